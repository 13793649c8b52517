/*
 * Provides a composition local for a ViewModelStoreOwner and a lookup that prefers the value
 * provided in the composition, falling back to the owner attached to the current Android view
 * tree.
 */
package app.ui.viewmodel;

import android.view.View;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

public abstract class ViewModelStoreOwners {

    // i(5): the default factory gives no owner (null).
    public static final ProvidableCompositionLocal<ViewModelStoreOwner> LocalViewModelStoreOwner = CompositionLocalKt.compositionLocalOf(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), () -> null);

    /**
     * Returns null when neither the local nor the view tree supplies an owner. Each branch opens a
     * replace group with its own key, so switching between branches replaces slots instead of
     * reusing those of the other path.
     */
    public static ViewModelStoreOwner currentViewModelStoreOwner(Composer composer) {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) composer.consume(LocalViewModelStoreOwner);
        if (owner == null) {
            Composer groupComposer = composer;
            groupComposer.startReplaceGroup(1260197609);
            Composer composerImpl = composer;
            owner = ViewTreeViewModelStoreOwner.get((View) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView()));
            composerImpl.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1260196493);
            composer.endReplaceGroup();
        }
        return owner;
    }

}
