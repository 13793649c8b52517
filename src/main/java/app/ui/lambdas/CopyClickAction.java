/*
 * Runs onClick and then calls CopyIconButtonState.trigger with copier. Both kinds take the same
 * two steps in the same order, so kind does not change the result. If onClick throws, trigger is
 * skipped.
 */
package app.ui.lambdas;

import kotlin.Unit;
import functions.ActionFunction;

import com.dordarix.vpn.ui.component.copy.CopyIconButtonState;

public final class CopyClickAction implements ActionFunction {
    public final int kind;
    public final ActionFunction onClick;
    public final CopyIconButtonState copier;

    public CopyClickAction(
            ActionFunction onClick, CopyIconButtonState copier, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.copier = copier;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                onClick.invoke();
                CopyIconButtonState.trigger(copier);
                return Unit.INSTANCE;
            default:
                onClick.invoke();
                CopyIconButtonState.trigger(copier);
                return Unit.INSTANCE;
        }
    }
}
