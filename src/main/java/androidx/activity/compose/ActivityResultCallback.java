/*
 * Launcher facade that reads the androidx launcher from the shared ActivityResultHolder on every
 * launch, so the holder may be filled after this object exists.
 */
package androidx.activity.compose;

import result.ActivityResultLauncher;
import result.RegisteredLauncher;

/**
 * Launcher that forwards launches to the launcher stored in [holder].
 */
public final class ActivityResultCallback extends ActivityResultLauncher {
    
    public final ActivityResultHolder holder;
    
    public ActivityResultCallback(final ActivityResultHolder holder) {
       super();
        this.holder = holder;
   }
    
    @Override
    public final void launch(final Object o) {
        final androidx.activity.result.ActivityResultLauncher launcher = this.holder.launcher;
        if (launcher != null) {
            launcher.launch(o);
            return;
        }
        // Launching before the holder is filled fails here.
        throw new IllegalStateException("Launcher has not been initialized");
    }
    
}
