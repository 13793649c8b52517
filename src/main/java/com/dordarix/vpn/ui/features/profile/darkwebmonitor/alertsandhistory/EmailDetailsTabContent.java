package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

import com.dordarix.vpn.ui.util.ComposeJvm;
import androidx.compose.material3.B1_2;
import androidx.compose.material3.z1_2;
import androidx.compose.runtime.n0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.q_2;

import kotlin.NoWhenBranchMatchedException;

import app.ids.StringIds2;
import androidx.compose.ui.res.StringResources_androidKt;

import y.k0_2;
import y.l0_2;

/**
 * Tab label: the leaks title with its count, or the archive title.
 */
public final class EmailDetailsTabContent implements kotlin.jvm.functions.Function2 {

    public final AlertsAndHistoryViewModel.EmailDetailsTab tab;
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

            // Only LEAKS and ARCHIVE draw a label. Any other value closes its group and throws
            // NoWhenBranchMatchedException.
            switch (tab) {
                case LEAKS: {
                    Composer rc = (Composer) composer;
                    rc.startReplaceGroup(-1422576250);
                    androidx.compose.ui.l_2 modifier = androidx.compose.ui.l_2.b;
                    // LEAKS places the title and the count side by side inside one row node.
                    l0_2 rowMeasure = k0_2.a(y.k_2.a, androidx.compose.ui.c_2.B, (Composer) rc, 0);
                    int hash = Long.hashCode(rc.T);
                    n0_2 compMap = rc.getCurrentCompositionLocalMap();
                    androidx.compose.ui.o_2 mod = androidx.compose.ui.a_2.c((Composer) rc, modifier);
                    androidx.compose.ui.node.g_2.j.getClass();
                    kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.f_2.b;
                    rc.startReusableNode();
                    // create the node when inserting, otherwise reuse the existing one
                    if (rc.S) {
                        rc.createNode(factory);
                    } else {
                        rc.useNode();
                    }
                    // rowMeasure, compMap, hash and mod are written only after the node has been
                    // created or reused, never before.
                    q_2.I((Composer) rc, rowMeasure, androidx.compose.ui.node.f_2.f);
                    q_2.I((Composer) rc, compMap, androidx.compose.ui.node.f_2.e);
                    q_2.y((Composer) rc, hash, androidx.compose.ui.node.f_2.g);
                    q_2.E((Composer) rc, androidx.compose.ui.node.f_2.h);
                    q_2.I((Composer) rc, mod, androidx.compose.ui.node.f_2.d);

                    ComposeJvm.Text(UiHelpers.getStringCompose((Composer) rc, StringIds2.leaks), null, null, null, null, (Composer) rc, 0);

                    rc.startReplaceGroup(-1651904745);
                    // The count appears only when above zero, with a leading space, so 3 renders
                    // as " 3". A count of zero or below shows the title alone.
                    if (state.getLeaksCount() > 0) {
                        ComposeJvm.Text(" " + state.getLeaksCount(), null, ((androidx.compose.material3.x_2) rc.consume(androidx.compose.material3.z_2.a)).w, null, ((z1_2) rc.consume(B1_2.a)).k, (Composer) rc, 0);
                    }

                    // Closes, in reverse order, the count group, the row node and the LEAKS group
                    // opened above.
                    rc.endReplaceGroup();
                    rc.endNode();
                    rc.endReplaceGroup();
                    break;
                }

                case ARCHIVE: {
                    Composer rc = (Composer) composer;
                    rc.startReplaceGroup(-1421879990);
                    ComposeJvm.Text(UiHelpers.getStringCompose((Composer) rc, StringIds2.archive), null, null, null, null, (Composer) rc, 0);
                    rc.endReplaceGroup();
                    break;
                }

                default: {
                    Composer rc = (Composer) composer;
                    rc.startReplaceGroup(508297803);
                    // The group is closed before throwing so that opens and closes stay balanced.
                    rc.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
