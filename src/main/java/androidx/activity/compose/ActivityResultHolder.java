package androidx.activity.compose;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Holds the registered launcher instance.
 */
public final class ActivityResultHolder {
    
    /**
     * Null until a launcher is set; disposing or launching while it is still null throws.
     */
    public ActivityResultLauncher launcher;
    
}
