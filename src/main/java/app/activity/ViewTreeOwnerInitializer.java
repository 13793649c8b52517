/*
 * Final class whose only member is a constructor taking an ActionCallback.
 */
package app.activity;

public final class ViewTreeOwnerInitializer {

    public ViewTreeOwnerInitializer(functions.ActionCallback callback) {}
}
