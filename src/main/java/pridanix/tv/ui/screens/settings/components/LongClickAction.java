/*
 * Click action for a LongClickConnectionType row. Unless its first flag is set, it either runs a
 * no-arg action or hands the selected marker to one of two callbacks, chosen by the type's ordinal
 * and its second flag.
 */
package pridanix.tv.ui.screens.settings.components;

import vpn.data.MapMarker;
import functions.ActionCallback;
import functions.ActionFunction;
import kotlin.Unit;

import kotlin.NoWhenBranchMatchedException;

public final class LongClickAction implements ActionFunction {
    public final boolean $connected;
    public final LongClickConnectionType $type;
    public final boolean $enabled;
    public final ActionFunction $onConnect;
    public final ActionCallback $onDelete;
    public final MapMarker $selected;
    public final ActionCallback $onSave;

    public LongClickAction(boolean z, LongClickConnectionType longClickConnectionType, boolean z2, ActionFunction actionFunction, ActionCallback actionCallback, MapMarker mapMarker, ActionCallback actionCallback2) {
        this.$connected = z;
        this.$type = longClickConnectionType;
        this.$enabled = z2;
        this.$onConnect = actionFunction;
        this.$onDelete = actionCallback;
        this.$selected = mapMarker;
        this.$onSave = actionCallback2;
    }

    @Override
    public final Object invoke() {
        onAction();
        return Unit.INSTANCE;
    }

    public final void onAction() {
        // ConnectionItemContent passes its enabled value as this flag, so clicks do nothing while
        // that value is true.
        if (this.$connected) {
            return;
        }
        // Switches on the raw ordinal, 0 or 1; any other ordinal throws
        // NoWhenBranchMatchedException.
        switch (this.$type.ordinal()) {
            case 0:
                if (this.$enabled) {
                    this.$onConnect.invoke();
                    break;
                }
                // Runs when the second flag is false and passes $selected as it is, including
                // null.
                this.$onDelete.invoke(this.$selected);
                break;
            case 1:
                // With no selected marker, a click on ordinal 1 does nothing.
                if (this.$selected != null) {
                    this.$onSave.invoke(this.$selected);
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
