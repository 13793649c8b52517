package androidx.navigation.compose

import androidx.compose.animation.B_2
import androidx.compose.animation.D_2
import androidx.compose.runtime.Z_2

class s_2(
    val transition: i,
    val popEnterTransition: (androidx.compose.animation.i) -> Any?,
    val enterTransition: (androidx.compose.animation.i) -> Any?,
    val isPop: Z_2,
    val variant: Int) : (Any?) -> Any?
{
	override operator fun invoke(o: Any?): Any?
	{
		val scope = o as androidx.compose.animation.i
		// Variant 0 yields a D_2 for the destination of scope.a(); other variants yield a B_2 for
		// scope.c().
		return when (variant)
		{
			0 ->
			{
				val destination = (scope.a() as w1.h_2).t as h_2
				// Both false picks enterTransition; either transition.c or isPop being true picks
				// popEnterTransition.
				val exit: D_2?
				if (!(transition.c.value as Boolean) && !(isPop.value as Boolean))
				{
					// the destination hierarchy is walked, but supplies no transition of its own
					for (parent in e1.f_2.l(destination))
					{
						if (parent is h_2) continue
						if (parent is f_2) continue
					}
					exit = enterTransition(scope) as D_2?
				}
				else
				{
					for (parent in e1.f_2.l(destination))
					{
						if (parent is h_2) continue
						if (parent is f_2) continue
					}
					exit = popEnterTransition(scope) as D_2?
				}
				exit
			}
			else ->
			{
				val destination = (scope.c() as w1.h_2).t as h_2
				val enter: B_2?
				if (!(transition.c.value as Boolean) && !(isPop.value as Boolean))
				{
					for (parent in e1.f_2.l(destination))
					{
						if (parent is h_2) continue
						if (parent is f_2) continue
					}
					enter = enterTransition(scope) as B_2?
				}
				else
				{
					for (parent in e1.f_2.l(destination))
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
