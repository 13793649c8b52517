/*
 * Pairs a float with a mutable t_2 value; equality compares the float with Float.equals, so NaN
 * matches NaN.
 */
package androidx.compose.animation.core

class D_2(@JvmField val a: Float, @JvmField var b: t_2) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other is D_2 && other.a.equals(a) && other.b == b) return true
    return false
  }

  override fun hashCode(): Int {
    val combined = E0.i.d(0, a.hashCode() * 31, 31)
    return b.hashCode() + combined
  }
}
