package app.ui.lambdas;

import androidx.compose.foundation.A0_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.focus.w_2;
import androidx.compose.ui.l_2;
import androidx.compose.ui.o_2;

import app.core.AnyFunction;
import app.core.UnitValue;

import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsAndHistoryScreenKt;
import com.dordarix.vpn.ui.features.settings.logs.LogsScreenKt;

import ui.compose.ComposeComponents;
import app.ui.screens.ScreenComposables;
import app.ui.state.SplitTunnelingState;

import profile.model.LeakItem;

import app.functions.ActionCallback;
import app.functions.ActionFunction;
import app.functions.ComposableFunction;

import java.util.List;

/** Composable content wrapper. */
public final class SettingsContentWrapper implements ComposableFunction {
    /**
     * Slot types depend on kind. payload holds a String, a LeakItem, a List or an ActionCallback,
     * and modifier holds a SplitTunnelingState for kind 3.
     */
    public final int kind;
    public final Object payload;
    public final boolean enabled;
    public final AnyFunction onClick;
    public final Object content;
    public final Object modifier;
    public final int flags;

    /**
     * General form used with a caller-supplied kind, such as 0 or 3. The values must have the
     * types that kind's case casts to.
     */
    public SettingsContentWrapper(
            Object modifier, Object payload, boolean enabled, AnyFunction onClick,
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
     * Kind 1: the leak item goes in payload.
     */
    public SettingsContentWrapper(
            LeakItem leakItem, boolean enabled, ActionFunction onClick,
            ActionFunction content, o_2 modifier, int flags) {
        kind = 1;
        this.payload = leakItem;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * Kind 4: flags is forwarded to SplitTunnelingSection as data and is not used to build the
     * changed bits.
     */
    public SettingsContentWrapper(
            boolean enabled, int flags, ActionCallback callback,
            ActionFunction onClick, w_2 content, o_2 modifier, int unused) {
        kind = 4;
        this.enabled = enabled;
        this.flags = flags;
        this.payload = callback;
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
    }

    /**
     * Kind 2: the text goes in payload and the A0_2 in content.
     */
    public SettingsContentWrapper(
            boolean enabled, String text, A0_2 content,
            ActionFunction onClick, o_2 modifier, int flags) {
        kind = 2;
        this.enabled = enabled;
        this.payload = text;
        this.content = content;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Each branch touches changedArg only so that a null fails early. Its value is not used.
        switch (kind) {
            case 0: {
                k_2 composer = (k_2) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits = q_2.M(flags | 1);
                ScreenComposables.ReferralSection(
                        (o_2) modifier,
                        (String) payload,
                        enabled,
                        (ActionFunction) onClick,
                        (ActionFunction) content,
                        composer, changedBits);
                return UnitValue.INSTANCE;
            }
            case 1: {
                k_2 composer2 = (k_2) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits2 = q_2.M(this.flags | 1);
                o_2 modifier = (o_2) this.modifier;
                AlertsAndHistoryScreenKt.AlertsActionBar(
                        (LeakItem) this.payload,
                        this.enabled,
                        (ActionFunction) this.onClick,
                        (ActionFunction) this.content,
                        modifier, composer2, changedBits2);
                return UnitValue.INSTANCE;
            }
            case 2: {
                k_2 composer3 = (k_2) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits3 = q_2.M(this.flags | 1);
                ActionFunction action = (ActionFunction) this.onClick;
                o_2 modifier = (o_2) this.modifier;
                LogsScreenKt.AnimatedLogPanel(
                        this.enabled,
                        (String) this.payload, (A0_2) this.content
                        , action,
                        modifier, composer3, changedBits3);
                return UnitValue.INSTANCE;
            }
            case 3: {
                k_2 composer4 = (k_2) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits4 = q_2.M(this.flags | 1);
                // For kind 3, onClick must hold an ActionCallback and content an l_2, whatever the
                // field names suggest.
                ActionCallback action = (ActionCallback) this.onClick;
                l_2 alignment = (l_2) this.content;
                ScreenComposables.SplitTunnelingScreen(
                        (SplitTunnelingState) this.modifier,
                        (List) this.payload,
                        this.enabled, action, alignment,
                        composer4, changedBits4);
                return UnitValue.INSTANCE;
            }
            // Serves kind 4 and any kind not listed above.
            default: {
                k_2 composer5 = (k_2) composerArg;
                ((Integer) changedArg).getClass();
                // Uses a fixed 224257 instead of flags | 1, since flags is already passed to the
                // callee as an argument.
                int changedBits5 = q_2.M(224257);
                w_2 focus = (w_2) this.content;
                o_2 modifier = (o_2) this.modifier;
                ComposeComponents.SplitTunnelingSection(
                        this.enabled, this.flags,
                        (ActionCallback) this.payload,
                        (ActionFunction) this.onClick,
                        focus, modifier, composer5,
                        changedBits5);
                return UnitValue.INSTANCE;
            }
        }
    }
}
