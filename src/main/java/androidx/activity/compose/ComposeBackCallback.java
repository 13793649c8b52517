package androidx.activity.compose;

import back.BackEventHandler;

import functions.ActionFunction;

import app.ui.screens.ScreenComposables;

/**
 * Back handler that invokes [job] when the back gesture completes.
 */
public final class ComposeBackCallback extends BackEventHandler {
    
    public ActionFunction job;
    
    public ComposeBackCallback(final ScreenComposables $entryPoint) {
        super($entryPoint);
    }
    
    @Override
    public final void onBackCompleted() {
        // job must be set before a gesture completes, or this throws NullPointerException.
        this.job.invoke();
    }
    
}
