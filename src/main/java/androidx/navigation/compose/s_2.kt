/*
 * Picks the AnimatedContent transition for a composable navigation entry. Variant 0 reads the
 * initial entry and yields an ExitTransition. Any other variant reads the target entry and yields
 * an EnterTransition. Both call enterTransition while neither the navigator's isPop nor the
 * captured isPop is true, and popEnterTransition otherwise. The lambda's result is cast with a
 * nullable cast, so null can be returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition as B_2
import androidx.compose.animation.ExitTransition as D_2
import androidx.compose.runtime.MutableState as Z_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.ComposeNavGraphNavigator.ComposeNavGraph as f_2
import androidx.navigation.compose.ComposeNavigator as i
import androidx.navigation.compose.ComposeNavigator.Destination as h_2

class s_2(
    val transition: i,
    val popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any?,
    val enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any?,
    val isPop: Z_2<Boolean>,
    val variant: Int) : (Any?) -> Any?
{
	override operator fun invoke(o: Any?): Any?
	{
		val scope = o as AnimatedContentTransitionScope<NavBackStackEntry>
		return when (variant)
		{
			0 ->
			{
				// The leaving entry's destination must be a ComposeNavigator.Destination, or this
				// cast throws.
				val destination = (scope.initialState as NavBackStackEntry).destination as h_2
				val exit: D_2?
				if (!(transition.isPop.value as Boolean) && !(isPop.value as Boolean))
				{
					// the destination hierarchy is walked, but supplies no transition of its own
					for (parent in destination.hierarchy)
					{
						if (parent is h_2) continue
						if (parent is f_2) continue
					}
					exit = enterTransition(scope) as D_2?
				}
				else
				{
					for (parent in destination.hierarchy)
					{
						if (parent is h_2) continue
						if (parent is f_2) continue
					}
					// Either flag being true lands here; for example, the navigator's isPop false
					// with the captured isPop true still uses popEnterTransition.
					exit = popEnterTransition(scope) as D_2?
				}
				exit
			}
			else ->
			{
				// Unlike variant 0, this reads targetState, the entry being shown, to find the
				// destination.
				val destination = (scope.targetState as NavBackStackEntry).destination as h_2
				val enter: B_2?
				if (!(transition.isPop.value as Boolean) && !(isPop.value as Boolean))
				{
					for (parent in destination.hierarchy)
					{
						if (parent is h_2) continue
						if (parent is f_2) continue
					}
					enter = enterTransition(scope) as B_2?
				}
				else
				{
					for (parent in destination.hierarchy)
					{
						if (parent is h_2) continue
						if (parent is f_2) continue
					}
					enter = popEnterTransition(scope) as B_2?
				}
				enter
			}
		}
	}
}
