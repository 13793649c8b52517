/*
 * Acts as a one-argument function whose job is chosen by variant. Variant 0 builds a
 * NavHostController for the stored context, adds the Compose graph, composable and dialog
 * navigators, then restores its state from a Bundle. Any other variant turns a Chucker Sharable
 * into UTF-8 content with that context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.navigation.compose

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavHostController
import com.chuckerteam.chucker.internal.support.Sharable as p_2
import com.chuckerteam.chucker.internal.support.toSharableUtf8Content

class r_2(val context: Context, val variant: Int) : (Any?) -> Any?
{
	override operator fun invoke(o: Any?): Any?
	{
		return when (variant)
		{
			0 ->
			{
				// The nullable cast lets a null Bundle through, but any other argument type throws
				// here.
				val bundle = o as Bundle?
				val navController = NavHostController(context).apply {
					navigatorProvider.addNavigator(ComposeNavGraphNavigator(navigatorProvider))
					navigatorProvider.addNavigator(ComposeNavigator())
					navigatorProvider.addNavigator(DialogNavigator())
				}
				navController.restoreState(bundle)
				navController
			}
			else ->
			{
				// This cast is non-null, so a null argument fails here.
				val p = o as p_2
				p.toSharableUtf8Content(context)
			}
		}
	}
}
