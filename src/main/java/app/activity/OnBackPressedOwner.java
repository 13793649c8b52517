/*
 * Lifecycle owner that also provides an androidx OnBackPressedDispatcher.
 */
package app.activity;

public interface OnBackPressedOwner extends androidx.lifecycle.LifecycleOwner {
    androidx.activity.OnBackPressedDispatcher getOnBackPressedDispatcher();
}
