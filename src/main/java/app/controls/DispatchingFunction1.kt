package app.controls

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Parcelable
// import androidx.compose.animation.core.M_2  (used only by the kinds that now throw)
import androidx.compose.animation.core.AnimationVector1D as j
// import androidx.compose.animation.core.j0_2  (used only by the kinds that now throw)
// import androidx.compose.animation.core.k_2  (used only by the kinds that now throw)
// import androidx.compose.animation.y_2  (used only by the kinds that now throw)
// import androidx.compose.runtime.n0_2  (used only by the kinds that now throw)
// import androidx.compose.runtime.q_2  (used only by the kinds that now throw)
// import androidx.compose.ui.platform.G  (used only by the kinds that now throw)
// import androidx.compose.ui.semantics.v_2  (used only by the kinds that now throw)
// import androidx.compose.ui.semantics.z_2  (used only by the kinds that now throw)
// import androidx.lifecycle.t_2  (used only by the kinds that now throw)
import com.dordarix.vpn.domain.model.statistics.DailyStatisticDomain
import java.time.LocalDate
// import w1.A_2  (used only by the kinds that now throw)
// import w1.s_2  (used only by the kinds that now throw)

/**
 * Dispatches on kind. Each branch casts params to one fixed type, so a mismatched argument throws
 * ClassCastException. Branches without a return yield Unit.
 */
class DispatchingFunction1(
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(params: Any?): Any? {
        when (kind) {
            0 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 0. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction1 kind 0: not buildable")
                // val receiver = params as z_2
                // receiver.e(v_2.e, Unit)
            }
            1 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 1. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction1 kind 1: not buildable")
                // val ownerProducer = params as r1.c_2
                // return A1.c_2(t_2.b(ownerProducer))
            }
            2 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 2. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction1 kind 2: not buildable")
                // val receiver = params as A_2
                // receiver.c = true
            }
            3 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 3. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction1 kind 3: not buildable")
                // val receiver = params as s_2
                // val graph = receiver.u
                // // Returns the graph only when its y.a matches t.e. Otherwise, or when u is unset,
                // // it returns null. Kind 4 is identical.
                // return if (graph != null && graph.y.a == receiver.t.e) graph else null
            }
            4 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 4. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction1 kind 4: not buildable")
                // val receiver = params as s_2
                // val graph = receiver.u
                // return if (graph != null && graph.y.a == receiver.t.e) graph else null
            }
            5 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 5. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction1 kind 5: not buildable")
                // val receiver = params as s_2
                // return receiver.t.e
            }
            6 -> {
                val receiver = params as Context
                // The filter keeps this app's own activities unconditionally, since && binds
                // tighter than ||. Activities from other apps must be exported, and must either
                // need no permission or need one this app has been granted.
                return receiver.packageManager.queryIntentActivities(
                    Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"),
                    /* flags= */ 0
                ).filter { resolveInfo ->
                    receiver.packageName == resolveInfo.activityInfo.packageName ||
                            resolveInfo.activityInfo.exported &&
                            (resolveInfo.activityInfo.permission == null ||
                                    receiver.checkSelfPermission(
                                        resolveInfo.activityInfo.permission
                                    ) == PackageManager.PERMISSION_GRANTED)
                }
            }
            // Kinds 7 and 13 do nothing and return Unit.
            7 -> { }
            8 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 8. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction1 kind 8: not buildable")
                // return androidx.compose.animation.c_2.c(
                //     y_2.c(androidx.compose.animation.core.b_2.t(150, 0, null, 6), 2)
                //         .a(y_2.e(null, 0.5f, 5)),
                //     y_2.d(androidx.compose.animation.core.b_2.t(150, 0, null, 6), 2).a(y_2.f())
                // )
            }
            9 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 9. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction1 kind 9: not buildable")
                // @Suppress("UNCHECKED_CAST")
                // val receiver = params as Map<String, Parcelable?>
                // return T.i(receiver)
            }
            10 -> return params
            11 -> {
                val receiver = params as DailyStatisticDomain
                // LocalDate.parse expects ISO yyyy-MM-dd. A malformed day gives a null date paired
                // with the session time instead of throwing.
                return runCatching { LocalDate.parse(receiver.day) }.getOrNull() to receiver.sessionTime
            }
            12 -> {
                val receiver = params as androidx.compose.runtime.CompositionLocalMap
                // Walks the baseContext chain until an Activity is found. The result is null when
                // the chain ends in a context that is not a ContextWrapper.
                fun Context.findActivity(): Activity? {
                    var context = this
                    while (context is ContextWrapper) {
                        if (context is Activity) return context
                        context = context.baseContext
                    }
                    return null
                }

                return (receiver.get(androidx.compose.ui.platform.LocalContext) as Context).findActivity()
            }
            13 -> { }
            14 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 14. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction1 kind 14: not buildable")
                // val receiver = params as M_2
                // // f is captured before the call so it can be compared afterwards. When the call
                // // leaves f unchanged, nothing else happens.
                // val frameNanos = receiver.f
                // ((j0_2.b as Lazy<*>).value as androidx.compose.runtime.snapshots.v_2)
                //     .d(receiver, j0_2.a, receiver.g)
                // val playTimeNanos = receiver.f
                // if (frameNanos != playTimeNanos) {
                //     val anim = receiver.n
                //     if (anim != null) {
                //         if (anim.a > playTimeNanos) receiver.l()
                //         else {
                //             anim.g = playTimeNanos
                //             if (anim.b == null) {
                //                 // Uses the new f, for example (1 - 0.25) * 1,000,000 = 750,000
                //                 // before S.
                //                 anim.h = m8.a_2.S((1.0 - anim.e.a(0)) * receiver.f)
                //             }
                //         }
                //     } else if (playTimeNanos != 0L) {
                //         receiver.o()
                //     }
                // }
            }
            15 -> {
                val receiver = params as () -> Any?
                receiver.invoke()
            }
            16 -> {
                val receiver = params as Float
                return j(receiver)
            }
            17 -> return j((params as Int).toFloat())
            // Float.toInt truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
            18 -> return (params as j).value.toInt()
            19 -> return j((params as androidx.compose.ui.unit.Dp).value)
            20 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 20. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction1 kind 20: not buildable")
                // val receiver = params as j
                // return w0.f_2(receiver.a)
            }
            21 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 21. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction1 kind 21: not buildable")
                // val receiver = params as w0.g_2
                // // The high 32 bits hold the raw bits of the first float and the low 32 bits hold
                // // the second. The mask 4294967295L keeps only the low half.
                // return k_2(
                //     Float.fromBits((receiver.a shr 32).toInt()),
                //     Float.fromBits((receiver.a and 4294967295L).toInt())
                // )
            }
            22 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 22. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction1 kind 22: not buildable")
                // val receiver = params as k_2
                // val it = receiver.a
                // val b = receiver.b
                // // The low half must be masked, because a negative raw-bits Int sign-extends. For
                // // -1.0f, the bits 0xBF800000 would become 0xFFFFFFFFBF800000 and overwrite the
                // // high half.
                // return w0.g_2(
                //     it.toRawBits().toLong().shl(32) or (b.toRawBits().toLong() and 4294967295L)
                // )
            }
            23 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 23. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction1 kind 23: not buildable")
                // val receiver = params as V.e_2
                // return k_2(
                //     Float.fromBits((receiver.a shr 32).toInt()),
                //     Float.fromBits((receiver.a and 4294967295L).toInt())
                // )
            }
            24 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 24. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction1 kind 24: not buildable")
                // val receiver = params as k_2
                // val it = receiver.a
                // val b = receiver.b
                // return V.e_2(
                //     it.toRawBits().toLong().shl(32) or (b.toRawBits().toLong() and 4294967295L)
                // )
            }
            25 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 25. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction1 kind 25: not buildable")
                // val receiver = params as V.b_2
                // return k_2(
                //     Float.fromBits((receiver.a shr 32).toInt()),
                //     Float.fromBits((receiver.a and 4294967295L).toInt())
                // )
            }
            26 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 26. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction1 kind 26: not buildable")
                // val receiver = params as k_2
                // val it = receiver.a
                // val b = receiver.b
                // return V.b_2(
                //     it.toRawBits().toLong().shl(32) or (b.toRawBits().toLong() and 4294967295L)
                // )
            }
            27 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 27. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction1 kind 27: not buildable")
                // val receiver = params as w0.j
                // val packed = receiver.a
                // // These halves are signed Ints, not float bits, so they are converted by value.
                // // For example, a low half of 0xFFFFFFFF yields -1.0.
                // return k_2(
                //     (packed shr 32).toInt().toFloat(),
                //     (packed and 4294967295L).toInt().toFloat()
                // )
            }
            28 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 28. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction1 kind 28: not buildable")
                // val receiver = params as k_2
                // val it = receiver.a
                // val b = receiver.b
                // // Math.round rounds half up, so 1.5 gives 2 and -1.5 gives -1. NaN gives 0, and
                // // out-of-range values clamp to the Int limits.
                // return w0.j(
                //     Math.round(it).toLong().shl(32) or (Math.round(b).toLong() and 4294967295L)
                // )
            }
            else -> {
                // Library-internal copy or names existing nowhere; no app code builds kind else. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction1 kind else: not buildable")
                // val receiver = params as w0.l_2
                // val packed = receiver.a
                // return k_2(
                //     (packed shr 32).toInt().toFloat(),
                //     (packed and 4294967295L).toInt().toFloat()
                // )
            }
        }
        return Unit
    }
}
