/*
 * Replays one of five composable calls as a Compose restart block. A constructor fills the six
 * slots and fixes kind, and invoke casts each slot to what its callee needs. Slot names therefore
 * do not always match their contents: in kind 3, modifier holds a SplitTunnelingState and content
 * a Modifier. Most kinds pass updateChangedFlags(flags | 1), while kind 4 uses a fixed mask and
 * sends flags as data.
 */
package app.ui.lambdas;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsAndHistoryScreenKt;
import com.dordarix.vpn.ui.features.settings.logs.LogsScreenKt;
import app.ui.compose3.ComposeSupport;

import ui.compose.ComposeComponents;
import screens.SplitTunnelingScreenKt;
import app.ui.state.SplitTunnelingState;

import profile.model.LeakItem;

import functions.ActionCallback;
import functions.ActionFunction;
import functions.ComposableFunction;

import java.util.List;

/** Composable content wrapper. */
public final class SettingsContentWrapper implements ComposableFunction {
    public final int kind;
    public final Object payload;
    public final boolean enabled;
    /**
     * Declared as kotlin.Function so it can hold either an ActionFunction or an ActionCallback;
     * each case casts it to the form its callee takes.
     */
    public final kotlin.Function onClick;
    public final Object content;
    public final Object modifier;
    /**
     * Changed mask for kinds 0 to 3; for kind 4 it is an ordinary int argument of
     * SplitTunnelingSection.
     */
    public final int flags;

    /**
     * The caller supplies kind, and this slot order fits cases 0 and 3. For kind 3, pass the
     * SplitTunnelingState as modifier, the List as payload, a Function1 as onClick and the
     * Modifier as content.
     */
    public SettingsContentWrapper(
            Object modifier, Object payload, boolean enabled, kotlin.Function onClick,
            Object content, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.payload = payload;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.flags = flags;
    }

    /**
     * Fixes kind 1 for AlertsActionBar; onClick and content are its two actions, passed in that
     * order.
     */
    public SettingsContentWrapper(
            LeakItem leakItem, boolean enabled, ActionFunction onClick,
            ActionFunction content, Modifier modifier, int flags) {
        kind = 1;
        this.payload = leakItem;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * Fixes kind 4. flags here is data passed straight to SplitTunnelingSection, the callback goes
     * to payload and the FocusRequester goes to content.
     */
    public SettingsContentWrapper(
            boolean enabled, int flags, ActionCallback callback,
            ActionFunction onClick, FocusRequester content, Modifier modifier, int unused) {
        kind = 4;
        this.enabled = enabled;
        this.flags = flags;
        this.payload = callback;
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
    }

    /**
     * Fixes kind 2 with the text in payload and the ScrollState in content, matching
     * AnimatedLogPanel's order.
     */
    public SettingsContentWrapper(
            boolean enabled, String text, ScrollState content,
            ActionFunction onClick, Modifier modifier, int flags) {
        kind = 2;
        this.enabled = enabled;
        this.payload = text;
        this.content = content;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * Each branch null-checks the changed Integer through getClass and ignores its value,
     * rebuilding the mask from stored data.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // With flags 2 the callee gets updateChangedFlags(3).
                int changedBits = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // The referral link field (link, copy, share) of ComposeSupport's referral section.
                ComposeSupport.referralLinkField(
                        (Modifier) modifier,
                        (String) payload,
                        enabled,
                        (ActionFunction) onClick,
                        (ActionFunction) content,
                        composer, changedBits);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Modifier modifier = (Modifier) this.modifier;
                // AlertsActionBar takes one more int after the mask, always 0 here.
                AlertsAndHistoryScreenKt.AlertsActionBar(
                        (LeakItem) this.payload,
                        this.enabled,
                        (kotlin.jvm.functions.Function0) this.onClick,
                        (kotlin.jvm.functions.Function0) this.content,
                        modifier, composer2, changedBits2, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ActionFunction action = (ActionFunction) this.onClick;
                Modifier modifier = (Modifier) this.modifier;
                // The boolean leads here, unlike case 1, where the LeakItem comes before it.
                LogsScreenKt.AnimatedLogPanel(
                        this.enabled,
                        (String) this.payload, (ScrollState) this.content
                        , (kotlin.jvm.functions.Function0) action,
                        modifier, composer3, changedBits3);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ActionCallback action = (ActionCallback) this.onClick;
                Modifier alignment = (Modifier) this.content;
                // The modifier and content slots carry state and a Modifier here, so a wrapper
                // built with an ordinary Modifier in modifier fails at the SplitTunnelingState
                // cast.
                SplitTunnelingScreenKt.SplitTunnelingScreen(
                        (SplitTunnelingState) this.modifier,
                        (List) this.payload,
                        this.enabled, (kotlin.jvm.functions.Function1) action, alignment,
                        composer4, changedBits4);
                return Unit.INSTANCE;
            }
            // Reached by kind 4 and by any other unlisted kind.
            default: {
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The mask is the constant 224257 passed through updateChangedFlags, independent
                // of flags, since flags is passed to SplitTunnelingSection as a data argument.
                int changedBits5 = RecomposeScopeImplKt.updateChangedFlags(224257);
                FocusRequester focus = (FocusRequester) this.content;
                Modifier modifier = (Modifier) this.modifier;
                ComposeComponents.SplitTunnelingSection(
                        this.enabled, this.flags,
                        (ActionCallback) this.payload,
                        (ActionFunction) this.onClick,
                        focus, modifier, composer5,
                        changedBits5);
                return Unit.INSTANCE;
            }
        }
    }
}
