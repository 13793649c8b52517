/*
 * Passes dialog requests from callers that supply their own Composer and changed bits straight to
 * the AppDialogContent composables, adding no logic of its own.
 */
package alerts;

import androidx.compose.runtime.Composer;

import functions.ActionFunction;

/**
 * Entry points with an explicit composer, for callers written in the compiled shape.
 */
public final class AppDialog {
    /**
     * Only static entry points; no instances.
     */
    private AppDialog() {
    }

    public static void show(String title, String message, String confirmText, ActionFunction onConfirm,
                            Composer composer, int changed) {
        AppDialogContentKt.AppDialogContent(title, message, confirmText, onConfirm, composer, changed);
    }

    /**
     * The cancel action comes before the confirm action here, matching AppConfirmDialogContent's
     * parameter order.
     */
    public static void showConfirm(String title, String message, String cancelText, String confirmText,
                                   ActionFunction onCancel, ActionFunction onConfirm, Composer composer, int changed) {
        AppDialogContentKt.AppConfirmDialogContent(title, message, cancelText, confirmText, onCancel, onConfirm,
                composer, changed);
    }
}
