/*
 * Converts the keyframe config in a into a t0 through f_3: each keyframe's float goes through
 * converter.a into an s0_2 keyed by its time, times 0 and config.a are added if absent, and the
 * times are sorted.
 */
package androidx.compose.animation.core

import java.util.Arrays

class F_2(@JvmField val a: E_2) : s_2 {
  override fun a_4(converter: m0_2): q0_2 = f_3(converter)

  // Always built through b_2.j_2, whatever converter is passed in.
  override fun a(converter: m0_2): r0_2 = f_3(b_2.j_2)

  fun f_3(converter: m0_2): t0 {
    val config = a
    val keyframes = config.b
    val timestamps = androidx.collection.x_2(keyframes.e + 2)
    val timeToInfoMap = androidx.collection.y_2(keyframes.e)
    val keys = keyframes.b
    val values = keyframes.c
    val metadata = keyframes.a
    val lastIndex = metadata.size - 2
    // Visits every occupied slot of the keyframe map, eight slots per metadata word.
    if (lastIndex >= 0) {
      var i = 0
      while (true) {
        var slot = metadata[i]
        // When all eight metadata bytes of this word mark empty or deleted slots, the test fails
        // and the word is skipped.
        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
          // Below lastIndex the difference is negative, its inv is non-negative and count is 8; at
          // i == lastIndex, inv(0) is -1, so count is 7 and the loop ends.
          val count = 8 - ((i - lastIndex).inv() ushr 31)
          for (j in 0 until count) {
            // A byte below 128 marks an occupied slot; word i, byte j maps to index i*8+j, e.g.
            // i=2, j=3 gives 19.
            if ((slot and 0xffL) < 128L) {
              val index = (i shl 3) + j
              val time = keys[index]
              val entry = values[index] as D_2
              timestamps.b(time)
              timeToInfoMap.i(time, s0_2(converter.a.invoke(entry.a) as n_2, entry.b))
            }
            slot = slot shr 8
          }
          if (count != 8) {
            break
          }
        }
        if (i == lastIndex) {
          break
        }
        i++
      }
    }
    // Makes sure the start time 0 and the duration are among the timestamps.
    if (!keyframes.a(0)) {
      val size = timestamps.b
      if (size < 0) {
        u.a_2.d("Index must be between 0 and size")
      }
      timestamps.c(size + 1)
      val content = timestamps.a
      val currentSize = timestamps.b
      if (currentSize != 0) {
        // Shifts every existing time one place right to free index 0.
        content.copyInto(content, 1, 0, currentSize)
      }
      content[0] = 0
      timestamps.b++
    }
    if (!keyframes.a(config.a)) {
      timestamps.b(config.a)
    }
    val size = timestamps.b
    // Times arrive in table order, so they are sorted ascending before the t0 is built.
    if (size != 0) {
      val content = timestamps.a
      Arrays.sort(content, 0, size)
    }
    return t0(timestamps, timeToInfoMap, config.a, u_2.d)
  }
}
