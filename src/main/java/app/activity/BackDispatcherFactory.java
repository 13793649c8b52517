/*
 * Zero-argument factory whose product depends on kind. Kind 0 builds a NavigationInput, registers
 * it with the owner's navigation event dispatcher before returning it, so the caller receives an
 * input that is already attached. Other kinds return a LifecycleOwnerRef wrapping an IndexedAction
 * built from 16 and the owner.
 */
package app.activity;

import dispatch.IndexedAction;
import navigation.NavigationInput;

public final class BackDispatcherFactory implements functions.ActionFunction {
    public final int kind;
    public final NavigationEventOwner owner;

    public BackDispatcherFactory(NavigationEventOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    NavigationInput callback = new NavigationInput();
                    owner.getNavigationEventDispatcher().addInput(callback);
                    return callback;
                }
            default:
                return new LifecycleOwnerRef(new IndexedAction(16, owner));
        }
    }
}
