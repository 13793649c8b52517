/*
 * Composable function object that redraws LongClickConnectionDrawer from a captured marker, three
 * flags, five actions and callbacks, and a focus requester. The incoming changed value is dropped,
 * and the stored int serves instead as the base of the changed flags.
 */
package pridanix.tv.ui.screens.settings.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import vpn.data.MapMarker;
import functions.ActionCallback;
import functions.ActionFunction;
import functions.ComposableFunction;
import kotlin.Unit;

public final class SettingsSectionContent implements ComposableFunction {
    public final MapMarker $connection;
    public final boolean $enabled;
    public final boolean $connected;
    public final boolean $selected;
    public final ActionFunction $onBack;
    public final ActionFunction $onConnect;
    public final ActionCallback $onDelete;
    public final ActionFunction $onPreferred;
    public final ActionCallback $onSave;
    public final FocusRequester $focusRequester;
    /**
     * Used only for the changed flags: it is ORed with 1 and passed through updateChangedFlags, so
     * 0 becomes 1.
     */
    public final int $highlighted;

    /**
     * Arguments map to fields in order and reach the drawer in that same order, so same-typed
     * neighbours such as the three flags are told apart only by position.
     */
    public SettingsSectionContent(MapMarker mapMarker, boolean z, boolean z2, boolean z3, ActionFunction actionFunction, ActionFunction actionFunction2, ActionCallback actionCallback, ActionFunction actionFunction3, ActionCallback actionCallback2, FocusRequester focusRequester, int i) {
        this.$connection = mapMarker;
        this.$enabled = z;
        this.$connected = z2;
        this.$selected = z3;
        this.$onBack = actionFunction;
        this.$onConnect = actionFunction2;
        this.$onDelete = actionCallback;
        this.$onPreferred = actionFunction3;
        this.$onSave = actionCallback2;
        this.$focusRequester = focusRequester;
        this.$highlighted = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // The Function0 and Function1 casts hold only if the stored ActionFunction and
        // ActionCallback values are those Kotlin function types.
        LongClickConnectionDrawerKt.LongClickConnectionDrawer(this.$connection, this.$enabled, this.$connected, this.$selected, (kotlin.jvm.functions.Function0) this.$onBack, (kotlin.jvm.functions.Function0) this.$onConnect, (kotlin.jvm.functions.Function1) this.$onDelete, (kotlin.jvm.functions.Function0) this.$onPreferred, (kotlin.jvm.functions.Function1) this.$onSave, this.$focusRequester, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$highlighted | 1));
    }
}
