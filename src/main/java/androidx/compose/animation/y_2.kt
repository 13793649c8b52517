/*
 * Companion factories build C_2 and E_2 values, each wrapping a U_2 with exactly one of its first
 * five arguments set: a p_2 of spec, alignment and size function, an F_2 of a spec, an L_2 of
 * scale, origin and spec, or an S_2 of spec and offset function. Mask bits choose default specs or
 * alignments over arguments.
 */
package androidx.compose.animation

import androidx.compose.animation.core.P_2
import androidx.compose.animation.core.b_2
import androidx.compose.animation.core.l0_2
import androidx.compose.animation.core.m0_2
import androidx.compose.animation.core.v_2
import androidx.compose.ui.c_2
import androidx.compose.ui.d_2
import androidx.compose.ui.graphics.V_2
import androidx.compose.ui.h_2

abstract class y_2 {
  companion object {
    @JvmField
    val a: m0_2

    @JvmField
    val b: P_2

    @JvmField
    val c: P_2

    @JvmField
    val d: P_2

    init {
      val toVector = `EnterExitTransitionKt$TransformOriginVectorConverter$1`.c
      val fromVector = `EnterExitTransitionKt$TransformOriginVectorConverter$2`.c
      a = m0_2(toVector, fromVector)
      b = b_2.s(400.0f, null, 5)
      b_2.s(400.0f, null, 5)
      val one: Long = 1
      // Packs (1, 1) into one long, shared by the offset and the size threshold.
      val packedOne = one and 0xffffffffL or (one shl 32)
      // packedOne equals 4294967297, with one in each 32-bit half; c wraps it with w0.j and d with
      // w0.l_2.
      c = b_2.s(400.0f, w0.j(packedOne), 1)
      d = b_2.s(400.0f, w0.l_2(packedOne), 1)
    }

    @JvmStatic
    fun a(
      animationSpec: P_2,
      alignment: d_2,
      size: (w0.l_2) -> w0.l_2,
    ): C_2 = C_2(U_2(null, null, p_2(animationSpec, alignment, size), null, null, 123))

    /**
     * Mask bit value 2 picks c_2.D as the anchor, otherwise c_2.B; the when maps c_2.B to c_2.t
     * and c_2.D to c_2.z, so mask 2 yields c_2.z.
     */
    @JvmStatic
    fun b(mask: Int): C_2 {
      val givenAlignment = c_2.B
      val one: Long = 1
      // Builds a new spec on each call with the same arguments as d in init.
      val spec = b_2.s(400.0f, w0.l_2(one and 0xffffffffL or (one shl 32)), 1)
      val defaultAlignment = c_2.D
      val expandFrom: h_2 = if ((mask and 2) != 0) defaultAlignment else givenAlignment
      val height = `EnterExitTransitionKt$expandVertically$1`.c
      return a(
        spec,
        when (expandFrom) {
          givenAlignment -> c_2.t
          defaultAlignment -> c_2.z
          else -> c_2.w
        },
        `EnterExitTransitionKt$expandVertically$2`(height),
      )
    }

    /**
     * Mask bit value 1 replaces animationSpec with b_2.s(400f, null, 5), so with mask 1 the
     * argument is ignored and may be null; with mask 0 it is used as given.
     */
    @JvmStatic
    fun c(animationSpec: l0_2?, mask: Int): C_2 {
      val spec: v_2? = if ((mask and 1) != 0) b_2.s(400.0f, null, 5) else animationSpec
      return C_2(U_2(F_2(spec), null, null, null, null, 126))
    }

    /**
     * Same spec rule as c, but the result is an E_2.
     */
    @JvmStatic
    fun d(animationSpec: l0_2?, mask: Int): E_2 {
      val spec: v_2? = if ((mask and 1) != 0) b_2.s(400.0f, null, 5) else animationSpec
      return E_2(U_2(F_2(spec), null, null, null, null, 126))
    }

    /**
     * Same mask rule as c; scale and spec go into an L_2 with origin V_2.b.
     */
    @JvmStatic
    fun e(animationSpec: l0_2?, scale: Float, mask: Int): C_2 {
      val spec: v_2? = if ((mask and 1) != 0) b_2.s(400.0f, null, 5) else animationSpec
      val origin = V_2.b
      return C_2(U_2(null, null, null, L_2(scale, origin, spec), null, 119))
    }

    /**
     * Fixed-argument counterpart of e that returns an E_2 with scale 0.5f and the default spec.
     */
    @JvmStatic
    fun f(): E_2 {
      val spec = b_2.s(400.0f, null, 5)
      val origin = V_2.b
      return E_2(U_2(null, null, null, L_2(0.5f, origin, spec), null, 119))
    }

    @JvmStatic
    fun g(
      animationSpec: P_2,
      alignment: d_2,
      size: (w0.l_2) -> w0.l_2,
    ): E_2 = E_2(U_2(null, null, p_2(animationSpec, alignment, size), null, null, 123))

    /**
     * Same mask and alignment choice as b, using the shrinkVertically lambdas and returning an
     * E_2.
     */
    @JvmStatic
    fun h(mask: Int): E_2 {
      val givenAlignment = c_2.B
      val one: Long = 1
      val spec = b_2.s(400.0f, w0.l_2(one and 0xffffffffL or (one shl 32)), 1)
      val defaultAlignment = c_2.D
      val shrinkTowards: h_2 = if ((mask and 2) != 0) defaultAlignment else givenAlignment
      val height = `EnterExitTransitionKt$shrinkVertically$1`.c
      return g(
        spec,
        when (shrinkTowards) {
          givenAlignment -> c_2.t
          defaultAlignment -> c_2.z
          else -> c_2.w
        },
        `EnterExitTransitionKt$shrinkVertically$2`(height),
      )
    }

    /**
     * offsetX is wrapped in the slideInHorizontally adapter and paired with animationSpec in an
     * S_2, the second U_2 argument.
     */
    @JvmStatic
    fun i(animationSpec: v_2, offsetX: (Int) -> Int): C_2 {
      val slideOffset = `EnterExitTransitionKt$slideInHorizontally$2`(offsetX)
      return C_2(U_2(null, S_2(animationSpec, slideOffset), null, null, null, 125))
    }

    /**
     * Counterpart of i that uses the slideOutHorizontally adapter and returns an E_2.
     */
    @JvmStatic
    fun j(animationSpec: v_2, offsetX: (Int) -> Int): E_2 {
      val slideOffset = `EnterExitTransitionKt$slideOutHorizontally$2`(offsetX)
      return E_2(U_2(null, S_2(animationSpec, slideOffset), null, null, null, 125))
    }
  }
}
