/*
 * Dispose result that releases one resource; the id chosen at construction decides both how target
 * is cast and which release step runs. Ids 0 to 13 each have their own case, and any other id
 * closes a SubSamplingImageSource. Every step runs inside one try block, so exceptions thrown by
 * close or unregister calls, checked ones included, propagate unchanged through dispose, which
 * declares none.
 */
package androidx.activity.compose;

import android.view.ActionMode;
import android.view.View;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemState;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItem;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetcher;
import androidx.compose.foundation.text.contextmenu.internal.TextActionModeMenu;
import androidx.compose.foundation.text.contextmenu.provider.ContextMenuHost;
import androidx.compose.foundation.text.contextmenu.provider.ContextMenuSession;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.material3.SheetDialog;
import androidx.compose.material3.TooltipStateImpl;
import androidx.compose.material3.ViewLayoutObserver;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.ui.window.DialogWrapper;
import androidx.compose.ui.window.PopupLayout;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.dordarix.vpn.ui.common.ObserverRegistry;
import com.dordarix.vpn.ui.features.customtab.CustomTabRedirectHandler;

import kotlinx.coroutines.CancellableContinuation;

import me.saket.telephoto.subsamplingimage.SubSamplingImageSource;
import me.saket.telephoto.subsamplingimage.internal.ImageRegionDecoder;

import result.RegisteredLauncher;

import tasks.ScheduledTask;

/**
 * Dispose callback that releases the resource held by [target]; [id] selects the kind of resource.
 */
public final class CleanupRunnable implements DisposableEffectResult {
    
    /**
     * Selector for the switch in dispose; it must match the runtime type of target or the cast
     * fails.
     */
    public final int id;
    
    public final Object target;
    
    public CleanupRunnable(final int id, final Object target) {
        super();
        this.id = id;
        this.target = target;
    }
    
    @Override
    public void dispose() {
        try {
            switch (this.id) {
                case 0: {
                    // The holder's launcher is read at dispose time, so a launcher stored after
                    // construction is still unregistered; an empty holder throws instead of
                    // skipping.
                    final androidx.activity.result.ActivityResultLauncher launcher = ((ActivityResultHolder)this.target).launcher;
                    if (launcher != null) {
                        launcher.unregister();
                        return;
                    }
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                case 1:
                    ((LazyLayoutPinnedItem)this.target).parentHandle = null;
                    return;
                case 2:
                    final LazyLayoutPrefetcher prefetcher = (LazyLayoutPrefetcher)this.target;
                    final ScheduledTask task = prefetcher.currentTask;
                    if (task != null) {
                        // The task is flagged inactive and then detached; a null task is simply
                        // detached.
                        task.active = false;
                    }
                    ((LazyLayoutPrefetcher)this.target).currentTask = null;
                    return;
                case 3:
                    ((LazyLayoutItemState)this.target).disposed = true;
                    return;
                case 4:
                    ((SelectionManager)this.target).onRelease();
                    return;
                case 5:
                    final TextActionModeMenu menu = (TextActionModeMenu)this.target;
                    // The apply-observer handle is disposed before the observer is cleared, then
                    // any open action mode is finished and forgotten.
                    final ObserverHandle handle = menu.snapshotObserver.applyHandle;
                    if (handle != null) {
                        handle.dispose();
                    }
                    menu.snapshotObserver.clear();
                    final ActionMode actionMode = menu.actionMode;
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    menu.actionMode = null;
                    return;
                case 6:
                    // Only a session currently held in the host state is closed; an empty state
                    // does nothing.
                    final ContextMenuSession session = (ContextMenuSession)((ContextMenuHost)this.target).session.getValue();
                    if (session != null) {
                        session.close();
                    }
                    return;
                case 7: {
                    final ViewLayoutObserver observer = (ViewLayoutObserver)this.target;
                    final boolean listening = observer.listening;
                    final View view = observer.view;
                    // The global layout listener is removed only if it was registered, and
                    // resetting the flag keeps a repeat dispose from removing it twice; the
                    // attach-state listener is removed either way.
                    if (listening) {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(observer);
                        observer.listening = false;
                    }
                    view.removeOnAttachStateChangeListener(observer);
                    return;
                }
                case 8: {
                    final SheetDialog dialog = (SheetDialog)this.target;
                    // The dialog is dismissed before its composition is disposed; the
                    // DialogWrapper case follows the same order.
                    dialog.dismiss();
                    dialog.dialogLayout.disposeComposition();
                    return;
                }
                case 9: {
                        final CancellableContinuation continuation = ((TooltipStateImpl)this.target).continuation;
                        if (continuation != null) {
                            // A waiting tooltip continuation is cancelled with no cause; without
                            // one there is nothing to do.
                            continuation.cancel(null);
                            return;
                        }
                        return;
                }
                case 10:
                    final DialogWrapper wrapper = (DialogWrapper)this.target;
                    wrapper.dismiss();
                    wrapper.dialogLayout.disposeComposition();
                    return;
                case 11: {
                    final PopupLayout popup = (PopupLayout)this.target;
                    // Composition is disposed first, then the lifecycle owner is cleared and the
                    // view is taken off the window manager synchronously.
                    popup.disposeComposition();
                    ViewTreeLifecycleOwner.set(popup, null);
                    popup.windowManager.removeViewImmediate(popup);
                    return;
                }
                case 12:
                    // Unregisters the redirect handler from the shared static observer list.
                    ObserverRegistry.observers.remove((CustomTabRedirectHandler)this.target);
                    return;
                case 13:
                    final ImageRegionDecoder decoder = (ImageRegionDecoder)((MutableState)this.target).getValue();
                    if (decoder != null) {
                        // The decoder is closed and the state reset to null, so readers of the
                        // state no longer see a closed decoder.
                        decoder.close();
                    }
                    ((MutableState)this.target).setValue((Object)null);
                    return;
                default:
                    ((SubSamplingImageSource)this.target).close();
            }
        } catch (Throwable throwable) {
            // Rethrowing through the generic helper lets a checked exception leave dispose without
            // wrapping.
            throw rethrow(throwable);
        }
    }
    
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased, so the throwable is thrown as it is; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) throwable;
    }
    
}
