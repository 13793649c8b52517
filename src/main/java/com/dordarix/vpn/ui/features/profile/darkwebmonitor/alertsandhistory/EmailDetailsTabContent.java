/*
 * Draws one tab's label for the alerts screen's tab row. For the leaks tab it builds a Row layout
 * node by hand, places the leaks title in it, and adds the leak count in the error color when that
 * count is above zero. For the archive tab it shows only the archive title. The body is skipped
 * when Compose reports no parameter change and skipping is allowed.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

import com.dordarix.vpn.ui.util.ComposeJvm;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.compose3.ComposeSupportNodes;

import kotlin.NoWhenBranchMatchedException;

import app.ids.StringIds2;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Tab label: the leaks title with its count, or the archive title.
 */
public final class EmailDetailsTabContent implements kotlin.jvm.functions.Function2 {

    /**
     * Selects the branch. A tab that is neither LEAKS nor ARCHIVE ends in
     * NoWhenBranchMatchedException.
     */
    public final AlertsAndHistoryViewModel.EmailDetailsTab tab;
    /**
     * Read only for its leaks count, in the LEAKS branch.
     */
    public final AlertsAndHistoryState state;

    public EmailDetailsTabContent(AlertsAndHistoryViewModel.EmailDetailsTab tab, AlertsAndHistoryState state) {
        this.tab = tab;
        this.state = state;
    }

    @Override
    public Object invoke(Object composerObj, Object flags) {
        Composer composer = (Composer) composerObj;
        if ((((Number) flags).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {

            switch (tab) {
                case LEAKS: {
                    Composer rc = (Composer) composer;
                    // Each branch opens its own replace group with a distinct key, so switching
                    // tabs swaps whole groups instead of mixing their slots.
                    rc.startReplaceGroup(-1422576250);
                    Modifier modifier = Modifier.Companion;
                    // The Row places children from the start edge, aligned to the top, so the
                    // count follows the title on one line.
                    MeasurePolicy rowMeasure = ComposeSupportNodes.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), (Composer) rc, 0);
                    // The composite key hash and the current composition locals are captured
                    // before the node starts, then written into it by the updaters below.
                    int hash = Long.hashCode(rc.getCompositeKeyHashCode());
                    CompositionLocalMap compMap = rc.getCurrentCompositionLocalMap();
                    Modifier mod = ComposedModifierKt.materializeModifier((Composer) rc, modifier);
                    ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // startReusableNode must come before createNode or useNode. endNode below
                    // closes the node after its children are emitted.
                    rc.startReusableNode();
                    // create the node when inserting, otherwise reuse the existing one
                    if (rc.getInserting()) {
                        rc.createNode(factory);
                    } else {
                        rc.useNode();
                    }
                    // The measure policy and locals are written only when they change. The key
                    // hash is written once at creation through updaterInit, and the modifier is
                    // applied last.
                    ComposeJvm.updaterSet((Composer) rc, rowMeasure, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeJvm.updaterSet((Composer) rc, compMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposeJvm.updaterInit((Composer) rc, Integer.valueOf(hash), ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposeJvm.updaterReconcile((Composer) rc, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposeJvm.updaterSet((Composer) rc, mod, ComposeUiNode.Companion.getSetModifier());

                    ComposeJvm.Text(StringResources_androidKt.stringResource(StringIds2.leaks, (Composer) rc, 0), null, null, null, null, (Composer) rc, 0);

                    // An inner group wraps the optional count, so the slot layout stays the same
                    // whether or not the count text is emitted.
                    rc.startReplaceGroup(-1651904745);
                    if (state.getLeaksCount() > 0) {
                        // With a count of 3 this shows " 3", where the leading space separates it
                        // from the title. A count of 0 shows nothing.
                        ComposeJvm.Text(" " + state.getLeaksCount(), null, AlertsHistoryJvm.error(MaterialTheme.INSTANCE.getColorScheme((Composer) rc, MaterialTheme.$stable)), null, MaterialTheme.INSTANCE.getTypography((Composer) rc, MaterialTheme.$stable).getBodyMedium(), (Composer) rc, 0);
                    }

                    rc.endReplaceGroup();
                    rc.endNode();
                    rc.endReplaceGroup();
                    break;
                }

                case ARCHIVE: {
                    Composer rc = (Composer) composer;
                    rc.startReplaceGroup(-1421879990);
                    ComposeJvm.Text(StringResources_androidKt.stringResource(StringIds2.archive, (Composer) rc, 0), null, null, null, null, (Composer) rc, 0);
                    rc.endReplaceGroup();
                    break;
                }

                default: {
                    Composer rc = (Composer) composer;
                    // An empty group is opened and closed before the throw, so the group stack
                    // stays balanced.
                    rc.startReplaceGroup(508297803);
                    rc.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
