/*
 * Takes the four arguments of a composable animated-content lambda and decides which back stack
 * entry to render. Unless isPop is true or the navigator's c value equals the destination, the
 * passed entry is swapped for the last equal element of backStackEntries, or null if none matches.
 * A non-null entry is wrapped with m_2 and passed with saveableStateHolder to o_2.b. Both branches
 * end with composerImpl.p(false).
 */
package androidx.navigation.compose

import androidx.compose.animation.core.M_2
import androidx.compose.runtime.U0_2
import androidx.compose.runtime.Z_2

class w_2(
	val navigator: M_2,
	val destination: w1.h_2,
	val saveableStateHolder: T.i,
	val isPop: Z_2,
	val backStackEntries: U0_2): (Any?, Any?, Any?, Any?) -> Any?
{
	override operator fun invoke(
		animatedContentScope: Any?,
		entry: Any?,
		composer: Any?,
		changed: Any?): Any?
	{
		val scope = animatedContentScope as androidx.compose.animation.e_2
		var backStackEntry = entry as w1.h_2?
		(changed as Number).toInt()
		val isSettled = navigator.c.value == destination

		// unless popping or settled, only show the entry while it is still on the back stack
		if (!(isPop.value as Boolean) && !isSettled)
		{
			val entries = backStackEntries.value as List<*>
			// The iterator starts at entries.size and walks backwards, so the last equal element
			// wins; with entries [A, B, A] and entry A, index 2 is taken.
			val iterator = entries.listIterator(entries.size)
			var match: Any? = null
			while (iterator.hasPrevious())
			{
				val candidate = iterator.previous()
				if (backStackEntry == candidate as w1.h_2?)
				{
					match = candidate
					break
				}
			}
			// With no match the entry becomes null, so the branch that calls o_2.b is skipped.
			backStackEntry = match as w1.h_2?
		}

		val composerImpl = composer as androidx.compose.runtime.p_2
		if (backStackEntry == null)
		{
			composerImpl.b0(105930796)
		}
		else
		{
			composerImpl.b0(-1520603531)
			val content = Q.g_2.d(-1263531443, m_2(backStackEntry, scope), composerImpl)
			o_2.b(backStackEntry, saveableStateHolder, content, composerImpl, 384)
		}
		composerImpl.p(false)
		return Unit
	}
}
