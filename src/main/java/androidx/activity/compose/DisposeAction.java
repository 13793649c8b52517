/*
 * Dispose result that undoes one registration made when an effect started: id picks how target and
 * argument are cast and which step runs. Most ids remove argument from a collection, dispatcher or
 * lifecycle held by target; id 10 finishes navigation transitions, id 12 writes a zoom flag, and
 * any id above 12 or below 0 releases a shared window-insets holder. The constructor order is
 * target, id, argument.
 */
package androidx.activity.compose;

import android.content.Context;
import android.view.View;

import androidx.compose.animation.core.DeferredAnimation;
import androidx.compose.animation.core.DeferredAnimationData;
import androidx.compose.animation.core.InfiniteAnimationState;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionAnimationState;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.ImageVectorCacheCallbacks;
import androidx.compose.ui.platform.ResourceIdCacheCallbacks;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.EntryLifecycleObserver;

import backevents.BackEventDispatcher;

import insets.WindowInsetsHolder;

import java.util.List;

import me.saket.telephoto.zoomable.ZoomableState;

import navigation.NavBackStackEntry;

import views.ViewCompat;
import views.ViewInsetsCompat;

public final class DisposeAction implements DisposableEffectResult {
    
    public final Object target;
    
    public final int id;
    
    public final Object argument;
    
    public DisposeAction(final Object target, final int id, final Object argument) {
       super();
       this.id = id;
       this.target = target;
       this.argument = argument;
    }
    
    @Override
    public void dispose() {
        switch (this.id) {
            case 0: {
                ((BackEventDispatcher)this.target).removeHandler((ComposeBackCallback)this.argument);
                break;
            }
            case 1: {
                ((BackEventDispatcher)this.target).removeHandler((ComposePredictiveBackHandler)this.argument);
                break;
            }
            case 2: {
                ((InfiniteTransition)this.target).animations.remove((InfiniteAnimationState)this.argument);
                break;
            }
            case 3: {
                ((Transition)this.target).transitions.remove((Transition)this.argument);
                break;
            }
            case 4: {
                final Transition target = (Transition)this.target;
                target.getClass();
                // The deferred animation's data is read at dispose time; if it was never set there
                // is no animation to remove.
                final DeferredAnimationData data = (DeferredAnimationData)((DeferredAnimation)this.argument).data.getValue();
                if (data != null) {
                    target.animations.remove(data.animation);
                    break;
                }
                break;
            }
            case 5: {
                ((Transition)this.target).animations.remove((TransitionAnimationState)this.argument);
                break;
            }
            case 6: {
                ((LazySaveableStateHolder)this.target).composedKeys.remove(this.argument);
                break;
            }
            case 7: {
                ((Context)this.target).getApplicationContext().unregisterComponentCallbacks((ImageVectorCacheCallbacks)this.argument);
                break;
            }
            case 8: {
                ((Context)this.target).getApplicationContext().unregisterComponentCallbacks((ResourceIdCacheCallbacks)this.argument);
                break;
            }
            case 9: {
                ((NavBackStackEntry)this.target).impl.lifecycleRegistry.removeObserver((EntryLifecycleObserver)this.argument);
                break;
            }
            case 10: {
                // Every entry in the state's list at dispose time is marked transition-complete on
                // the navigator's state; an empty list does nothing.
                for (NavBackStackEntry entry : (List<NavBackStackEntry>)((State)this.target).getValue()) {
                    ((ComposeNavigator)this.argument).getState().markTransitionComplete(entry);
                }
                break;
            }
            case 11: {
                ((LifecycleOwner)this.target).getLifecycle().removeObserver((EntryLifecycleObserver)this.argument);
                break;
            }
            case 12: {
                final Float value = (Float)((ZoomableState)this.target).transformation.zoomFraction.getValue();
                // Not a removal: records whether any zoom is applied, so a fraction of 0.0 or a
                // missing value stores false and 0.3 stores true.
                final Boolean value2 = value != null && value > 0.0f;
                ((MutableState)this.argument).setValue((Object)value2);
                break;
            }
            default: {
                final WindowInsetsHolder holder = (WindowInsetsHolder)this.target;
                // Reference count of views sharing the holder; with 2 accessors the first dispose
                // leaves 1 and keeps the listeners, the second sees 1, drops to 0 and detaches
                // them.
                final int count = holder.accessCount;
                final boolean lastAccessor = count == 1;
                holder.accessCount = count - 1;
                // The last accessor detaches the insets listeners from the view.
                if (lastAccessor) {
                    ViewInsetsCompat.setOnApplyWindowInsetsListener((View)this.argument, null);
                    ViewCompat.setWindowInsetsAnimationCallback((View)this.argument, null);
                    ((View)this.argument).removeOnAttachStateChangeListener(holder.insetsListener);
                    break;
                }
                break;
            }
        }
    }
    
}
