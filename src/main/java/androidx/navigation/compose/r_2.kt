package androidx.navigation.compose

import android.content.Context
import android.os.Bundle
import com.chuckerteam.chucker.internal.support.e_2
import com.chuckerteam.chucker.internal.support.p_2

class r_2(val context: Context, val variant: Int) : (Any?) -> Any?
{
	override operator fun invoke(o: Any?): Any?
	{
		// Variant 0 hands the bundle, possibly null, to a new controller; others map a p_2.
		return when (variant)
		{
			0 ->
			{
				val bundle = o as Bundle?
				val navController = o_2.h(context)
				navController.h(bundle)
				navController
			}
			else ->
			{
				val p = o as p_2
				e_2.i(p, context)
			}
		}
	}
}
