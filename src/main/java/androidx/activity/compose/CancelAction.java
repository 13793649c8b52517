/*
 * Disables a back handler: id 0 turns off both platform callbacks of a ComposeBackCallback
 * directly, while every other id calls setEnabled(false) on a ComposePredictiveBackHandler, which
 * also cancels a gesture still in progress.
 */
package androidx.activity.compose;

import activity.BackPressCallback;

import androidx.lifecycle.compose.LifecycleEffectScope;

import back.BackEventHandler;

import backevents.BackEventCallback;

public final class CancelAction {
    
    public final int id;
    
    public final BackEventHandler target;
    
    public CancelAction(final LifecycleEffectScope scope, final BackEventHandler target, final int id) {
        super();
        this.id = id;
        this.target = target;
    }
    
    public void run() {
        // The cast of target depends on id; a mismatched pair fails with ClassCastException.
        switch (this.id) {
            default: {
                ((ComposePredictiveBackHandler)this.target).setEnabled(false);
                return;
            }
            case 0: {
                ((BackPressCallback)((ComposeBackCallback)this.target).backPressedCallback).setEnabled(false);
                ((BackEventCallback)((ComposeBackCallback)this.target).eventCallback).setEnabled(false);
            }
        }
    }
    
}
