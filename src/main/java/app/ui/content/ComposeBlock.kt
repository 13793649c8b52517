package app.ui.content

import Q.l_2
import androidx.compose.foundation.gestures.V_2
import androidx.compose.foundation.lazy.layout.G
import androidx.compose.foundation.lazy.layout.H
import androidx.compose.foundation.lazy.layout.I
import androidx.compose.foundation.lazy.layout.M_2
import androidx.compose.foundation.lazy.layout.N_2
import androidx.compose.foundation.lazy.layout.n_2
import androidx.compose.foundation.lazy.layout.o_2
import androidx.compose.material3.T0_2
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.D0_2
import androidx.compose.runtime.K0_2
import androidx.compose.runtime.j
import androidx.compose.runtime.k_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.q_2
import androidx.compose.runtime.t0
import androidx.compose.ui.layout.J_2
import androidx.compose.ui.layout.i0
import com.dordarix.vpn.ui.component.snackbar.UpdateSnackbarComposables
import feedback.FeedbackThanksContentKt
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import shimmer.ShimmerLoadingCityItem
import update.InAppUpdateManager
import y.u_2

/** Several two-argument lambdas sharing one class; [type] selects the body. */
class ComposeBlock(val first: Any?, val type: Int, val second: Any?) : (Any?, Any?) -> Any? {

    /**
     * The leading Int is discarded.
     */
    constructor(unused: Int, type: Int, first: Any?, second: Any?) : this(first, type, second)

    override fun invoke(
        value: Any?,
        changed: Any?
    ): Any? {
        when (type) {
            0 -> {
                // Copies each context element into the target array
                val element = changed as CoroutineContext.Element
                // Post-increment writes at the current slot and then advances, so the array needs
                // one slot per element or the store throws.
                val index = (second as Ref.IntRef).element++
                (first as Array<CoroutineContext?>)[index] = element
                return Unit
            }

            1 -> {
                val target = value as Float
                val accumulated = first as Ref.FloatRef
                val previous = accumulated.element
                // a receives only the step since the last value, and the total advances by what it
                // returns. Example: previous 10, target 15, a returns 3, total becomes 13.
                accumulated.element = (second as V_2).a(target - previous) + previous
                return Unit
            }

            2 -> {
                val flags = changed as Int
                val composer = value as k_2 as p_2
                // When S rejects the call, V skips the group and nothing below runs.
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    val state = first as H
                    val provider = state.b.a() as I
                    val item = second as G
                    var index = item.c
                    val key = item.a
                    // Re-resolve the index when the key moved
                    if (index >= provider.a() || provider.b(index) != key) {
                        index = provider.d(key)
                        // -1 means the key is gone. item.c keeps its old index and nothing is
                        // emitted.
                        if (index != -1) {
                            item.c = index
                        }
                    }
                    if (index != -1) {
                        // The two branches open groups with different keys, and p(false) closes
                        // whichever one was opened.
                        composer.b0(-1664741271)
                        n_2.d(provider, state.a, index, item.a, composer, 0)
                    } else {
                        composer.b0(-1668376610)
                    }
                    composer.p(false)
                    val itemChanged = composer.h(item)
                    var effect = composer.P()
                    // The effect is rebuilt only when item changed or the slot is still empty
                    // (j.a).
                    if (itemChanged || effect === j.a) {
                        effect = o_2(1, item)
                        composer.m0(effect)
                    }
                    q_2.d(key, effect as Function1<Any?, Any?>, composer)
                } else {
                    composer.V()
                }
                return Unit
            }

            3 -> {
                val scope = value as i0
                val constraints = changed as w0.a_2
                val measureScope = N_2(first as H, scope)
                return (second as M_2).a(measureScope, constraints.a)
            }

            4 -> {
                val flags = changed as Int
                val composer = value as k_2 as p_2
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    (first as androidx.compose.runtime.internal.a_2)
                        .c(second as androidx.compose.foundation.lazy.layout.i0, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }

            5 -> {
                val slot = value as Int
                val dispatcher = first as l_2
                // Values of type i go to f, D0_2 values are ignored, and only A0_2 and t0 are
                // written into the slot.
                if (changed is androidx.compose.runtime.i) {
                    dispatcher.f.c(changed)
                } else if (changed !is D0_2) {
                    val writer = second as K0_2
                    if (changed is A0_2) {
                        q_2.H(writer, slot, changed)
                        dispatcher.e(changed)
                    } else if (changed is t0) {
                        q_2.H(writer, slot, changed)
                        changed.d()
                    }
                }
                return Unit
            }

            6 -> {
                androidx.navigation.compose.o_2.e(
                    first as androidx.compose.runtime.snapshots.p_2,
                    second as Collection<Any?>,
                    value as k_2,
                    q_2.M(1)
                )
                return Unit
            }

            7 -> {
                androidx.navigation.compose.o_2.f(
                    first as T.i,
                    second as androidx.compose.runtime.internal.a_2,
                    value as k_2,
                    q_2.M(1)
                )
                return Unit
            }

            8 -> {
                UpdateSnackbarComposables.UpdateSnackbarEffect(
                    first as InAppUpdateManager,
                    second as T0_2,
                    value as k_2,
                    q_2.M(49)
                )
                return Unit
            }

            9 -> {
                FeedbackThanksContentKt.FeedbackThanksContent(
                    first as l0.h_2,
                    second as androidx.compose.ui.o_2,
                    value as k_2,
                    q_2.M(49)
                )
                return Unit
            }

            10 -> {
                ShimmerLoadingCityItem(
                    first as String,
                    second as androidx.compose.ui.o_2,
                    value as k_2,
                    q_2.M(1)
                )
                return Unit
            }

            11 -> {
                (first as w.e_2).a(second as w.c_2, value as k_2, q_2.M(1))
                return Unit
            }

            12 -> {
                val scope = value as i0
                val constraints = changed as w0.a_2
                val boxScope = u_2(scope, constraints.a)
                // Builds a type 13 block that receives the box scope and is handled by the last
                // branch.
                val content = ComposeBlock(second as androidx.compose.runtime.internal.a_2, 13, boxScope)
                val measurables = scope.B(Unit, androidx.compose.runtime.internal.a_2(-431986394, content, true))
                return (first as J_2).c(scope, measurables, constraints.a)
            }

            else -> {
                val flags = changed as Int
                val composer = value as k_2 as p_2
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    (first as androidx.compose.runtime.internal.a_2).c(second as u_2, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
