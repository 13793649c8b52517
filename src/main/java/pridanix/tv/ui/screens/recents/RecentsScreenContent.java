/*
 * Captures every argument of the recents TV screen content composable so it can be invoked again
 * later with a fresh composer. The constructor only stores the values. invoke casts its first
 * argument to a Composer, recomputes the change flags, forwards all captured values to
 * RecentsTvScreenKt.RecentsTvScreenContent in constructor order, and returns Unit.
 */
package pridanix.tv.ui.screens.recents;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import functions.ActionCallback;
import functions.ActionFunction;
import functions.ComposableFunction;
import vpn.data.MapInformation;

public final class RecentsScreenContent implements ComposableFunction {
   public final MapInformation listState;

   public final List items;

   public final ActionCallback onItemClick;

   public final ActionFunction onBackClick;

   public final ActionFunction onRetryClick;

   public final ActionFunction onEmptyClick;

   public final ActionCallback onFavoriteClick;

   public final boolean isLoading;

   public final boolean isRefreshing;

   public final boolean isEmpty;

   public final Modifier modifier;

   /**
    * Change flags recorded when the call was first made; invoke ORs in the lowest bit and passes
    * the result through updateChangedFlags rather than using the stored value directly.
    */
   public final int changedFlags;

   public RecentsScreenContent(
      MapInformation listState,
      List items,
      ActionCallback onItemClick,
      ActionFunction onBackClick,
      ActionFunction onRetryClick,
      ActionFunction onEmptyClick,
      ActionCallback onFavoriteClick,
      boolean isLoading,
      boolean isRefreshing,
      boolean isEmpty,
      Modifier modifier,
      int changedFlags
   ) {
      this.listState = listState;
      this.items = items;
      this.onItemClick = onItemClick;
      this.onBackClick = onBackClick;
      this.onRetryClick = onRetryClick;
      this.onEmptyClick = onEmptyClick;
      this.onFavoriteClick = onFavoriteClick;
      this.isLoading = isLoading;
      this.isRefreshing = isRefreshing;
      this.isEmpty = isEmpty;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The composer arrives as the first argument of this two-argument function.
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
      int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      // Callbacks are cast to Kotlin Function1 or Function0 to match the target's parameter types.
      // Argument order must mirror the constructor's, because swapping same-typed callbacks, such
      // as the three Function0 handlers, would still compile.
      RecentsTvScreenKt.RecentsTvScreenContent(
         this.listState,
         this.items,
         (kotlin.jvm.functions.Function1) this.onItemClick,
         (kotlin.jvm.functions.Function0) this.onBackClick,
         (kotlin.jvm.functions.Function0) this.onRetryClick,
         (kotlin.jvm.functions.Function0) this.onEmptyClick,
         (kotlin.jvm.functions.Function1) this.onFavoriteClick,
         this.isLoading,
         this.isRefreshing,
         this.isEmpty,
         this.modifier,
         composer,
         changed,
         0
      );
      return Unit.INSTANCE;
   }
}
