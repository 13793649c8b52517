@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import androidx.compose.animation.core.AnimationVector2D as k_2
// import androidx.compose.animation.y_2  (kind 8 calls the served fadeIn/scaleIn/fadeOut/scaleOut)
// import androidx.compose.runtime.n0_2  (used only by the kinds that now throw)
// import androidx.compose.runtime.q_2  (used only by the kinds that now throw)
// import androidx.compose.ui.platform.G  (used only by the kinds that now throw)
import androidx.compose.ui.semantics.SemanticsProperties as v_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as z_2
import androidx.lifecycle.createSavedStateHandle
import androidx.compose.animation.togetherWith
import com.dordarix.vpn.domain.model.statistics.DailyStatisticDomain
import java.time.LocalDate
// import w1.A_2  (used only by the kinds that now throw)
import androidx.navigation.NavDestination as s_2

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
                val receiver = params as z_2
                receiver.set(v_2.SelectableGroup, Unit)
            }
            1 -> {
                val ownerProducer = params as androidx.lifecycle.viewmodel.CreationExtras
                return app.factory.HandleViewModel(ownerProducer.createSavedStateHandle())
            }
            2 -> {
                // Copy of a library's internal code; no app code builds kind 2. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction1 kind 2: navigation's NavOptionsBuilder lambda setting its field c, launchSingleTop or restoreState (which of the two is not identified)")
                // val receiver = params as A_2
                // receiver.c = true
            }
            3 -> {
                val receiver = params as s_2
                val graph = receiver.parent
                // Returns the graph only when its start destination is this destination. Otherwise,
                // or when there is no parent, it returns null. Kind 4 is identical.
                return if (graph != null && graph.startDestinationId == receiver.id) graph else null
            }
            4 -> {
                val receiver = params as s_2
                val graph = receiver.parent
                return if (graph != null && graph.startDestinationId == receiver.id) graph else null
            }
            5 -> {
                val receiver = params as s_2
                return receiver.id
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
                return androidx.compose.animation.fadeIn(androidx.compose.animation.core.tween(150))
                    .plus(androidx.compose.animation.scaleIn(initialScale = 0.5f)).togetherWith(
                        androidx.compose.animation.fadeOut(androidx.compose.animation.core.tween(150)).plus(androidx.compose.animation.scaleOut(targetScale = 0.5f))
                    )
            }
            9 -> {
                // Copy of a library's internal code; no app code builds kind 9. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction1 kind 9: a library lambda over a Map<String, Parcelable?> calling T.i, a minified library member not identified among the public ones")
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
                // Copy of a library's internal code; no app code builds kind 14. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction1 kind 14: animation-core's SeekableTransitionState internals: its snapshot-observer lambda reads and writes private fields (playTimeNanos, currentAnimation) and the private SeekingAnimationState")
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
                val receiver = params as j
                return androidx.compose.ui.unit.Dp(receiver.value)
            }
            21 -> {
                val receiver = params as androidx.compose.ui.unit.DpOffset
                // The high 32 bits hold the raw bits of the first float and the low 32 bits hold
                // the second. The mask 4294967295L keeps only the low half.
                return k_2(
                    Float.fromBits((receiver.packedValue shr 32).toInt()),
                    Float.fromBits((receiver.packedValue and 4294967295L).toInt())
                )
            }
            22 -> {
                val receiver = params as k_2
                val it = receiver.v1
                val b = receiver.v2
                // The low half must be masked, because a negative raw-bits Int sign-extends. For
                // -1.0f, the bits 0xBF800000 would become 0xFFFFFFFFBF800000 and overwrite the
                // high half.
                return androidx.compose.ui.unit.DpOffset(
                    it.toRawBits().toLong().shl(32) or (b.toRawBits().toLong() and 4294967295L)
                )
            }
            23 -> {
                val receiver = params as androidx.compose.ui.geometry.Size
                return k_2(
                    Float.fromBits((receiver.packedValue shr 32).toInt()),
                    Float.fromBits((receiver.packedValue and 4294967295L).toInt())
                )
            }
            24 -> {
                val receiver = params as k_2
                val it = receiver.v1
                val b = receiver.v2
                return androidx.compose.ui.geometry.Size(
                    it.toRawBits().toLong().shl(32) or (b.toRawBits().toLong() and 4294967295L)
                )
            }
            25 -> {
                val receiver = params as androidx.compose.ui.geometry.Offset
                return k_2(
                    Float.fromBits((receiver.packedValue shr 32).toInt()),
                    Float.fromBits((receiver.packedValue and 4294967295L).toInt())
                )
            }
            26 -> {
                val receiver = params as k_2
                val it = receiver.v1
                val b = receiver.v2
                return androidx.compose.ui.geometry.Offset(
                    it.toRawBits().toLong().shl(32) or (b.toRawBits().toLong() and 4294967295L)
                )
            }
            27 -> {
                val receiver = params as androidx.compose.ui.unit.IntOffset
                val packed = receiver.packedValue
                // These halves are signed Ints, not float bits, so they are converted by value.
                // For example, a low half of 0xFFFFFFFF yields -1.0.
                return k_2(
                    (packed shr 32).toInt().toFloat(),
                    (packed and 4294967295L).toInt().toFloat()
                )
            }
            28 -> {
                val receiver = params as k_2
                val it = receiver.v1
                val b = receiver.v2
                // Math.round rounds half up, so 1.5 gives 2 and -1.5 gives -1. NaN gives 0, and
                // out-of-range values clamp to the Int limits.
                return androidx.compose.ui.unit.IntOffset(
                    Math.round(it).toLong().shl(32) or (Math.round(b).toLong() and 4294967295L)
                )
            }
            else -> {
                val receiver = params as androidx.compose.ui.unit.IntSize
                val packed = receiver.packedValue
                return k_2(
                    (packed shr 32).toInt().toFloat(),
                    (packed and 4294967295L).toInt().toFloat()
                )
            }
        }
        return Unit
    }
}
