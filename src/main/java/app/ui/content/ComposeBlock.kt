@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.content

import androidx.compose.foundation.gestures.ScrollScope as V_2
import androidx.compose.material3.SnackbarHostState as T0_2
import androidx.compose.runtime.Composer as k_2
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Constraints
import app.support.AppHelpers
import app.support.callComposable
import app.support.lambdaOfAnyArity
import app.support.unreachable
import app.ui.compose3.ComposeSupportNodes as q_2
import com.dordarix.vpn.ui.component.snackbar.UpdateSnackbarController
import entries.EntryRow
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import update.InAppUpdateManager

/**
 * Several two-argument lambdas sharing one class; [type] selects the body. Nothing in the app builds
 * one. Kinds 2, 3, 5, 6, 7, 11 and 12 copy the private or internal code of Compose foundation, runtime,
 * ui and navigation-compose (lazy-layout item content and measure scope, slot-table writes, NavHost's
 * internals, BoxWithConstraints' scope): each throws UnsupportedOperationException with its lines
 * kept beside it. Kind 9 is AppHelpers' feedback success content (AppHelpers builds it as its
 * restart); kind 10 is EntryRow.row's restart.
 */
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
                accumulated.element = (second as V_2).scrollBy(target - previous) + previous
                return Unit
            }

            2 -> {
                val flags = changed as Int
                val composer = value as k_2
                // LazyLayout's item content (its factory, cached item and SkippableItem) is internal to foundation.
                if (true) throw UnsupportedOperationException("ComposeBlock kind 2: foundation's lazy-layout item content is internal (" + flags + ", " + composer + ")")
                // When S rejects the call, V skips the group and nothing below runs.
                // if (composer.S(flags and 1, (flags and 3) != 2)) {
                //     val state = first as H
                //     val provider = state.b.a() as I
                //     val item = second as G
                //     var index = item.c
                //     val key = item.a
                //     // Re-resolve the index when the key moved
                //     if (index >= provider.a() || provider.b(index) != key) {
                //         index = provider.d(key)
                //         // -1 means the key is gone. item.c keeps its old index and nothing is
                //         // emitted.
                //         if (index != -1) {
                //             item.c = index
                //         }
                //     }
                //     if (index != -1) {
                //         // The two branches open groups with different keys, and p(false) closes
                //         // whichever one was opened.
                //         composer.b0(-1664741271)
                //         n_2.d(provider, state.a, index, item.a, composer, 0)
                //     } else {
                //         composer.b0(-1668376610)
                //     }
                //     composer.p(false)
                //     val itemChanged = composer.h(item)
                //     var effect = composer.P()
                //     // The effect is rebuilt only when item changed or the slot is still empty
                //     // (j.a).
                //     if (itemChanged || effect === j.a) {
                //         effect = o_2(1, item)
                //         composer.m0(effect)
                //     }
                //     q_2.d(key, effect as Function1<Any?, Any?>, composer)
                // } else {
                //     composer.V()
                // }
                return Unit
            }

            3 -> {
                // LazyLayout's measure scope (LazyLayoutMeasureScopeImpl) is internal to foundation.
                throw UnsupportedOperationException("ComposeBlock kind 3: foundation's lazy-layout measure scope is internal")
                // val scope = value as i0
                // val constraints = changed as w0.a_2
                // val measureScope = N_2(first as H, scope)
                // return (second as M_2).a(measureScope, constraints.a)
            }

            4 -> {
                val flags = changed as Int
                val composer = value as k_2
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    (first as ComposableLambda)
                        .invoke(second, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                // Composition's remembered-slot release (RememberObserverHolder, SlotWriter) is internal to runtime.
                if (true) throw UnsupportedOperationException("ComposeBlock kind 5: runtime's slot-table writes are internal")
                // val slot = value as Int
                // val dispatcher = first as l_2
                // // Values of type i go to f, D0_2 values are ignored, and only A0_2 and t0 are
                // // written into the slot.
                // if (changed is androidx.compose.runtime.i) {
                //     dispatcher.f.c(changed)
                // } else if (changed !is D0_2) {
                //     val writer = second as K0_2
                //     if (changed is A0_2) {
                //         q_2.H(writer, slot, changed)
                //         dispatcher.e(changed)
                //     } else if (changed is t0) {
                //         q_2.H(writer, slot, changed)
                //         changed.d()
                //     }
                // }
                return Unit
            }

            6 -> {
                // NavHost's own composables are private to navigation-compose.
                if (true) throw UnsupportedOperationException("ComposeBlock kind 6: navigation-compose's NavHost internals are private")
                // androidx.navigation.compose.o_2.e(
                //     first as androidx.compose.runtime.snapshots.p_2,
                //     second as Collection<Any?>,
                //     value as k_2,
                //     q_2.M(1)
                // )
                return Unit
            }

            7 -> {
                if (true) throw UnsupportedOperationException("ComposeBlock kind 7: navigation-compose's NavHost internals are private")
                // androidx.navigation.compose.o_2.f(
                //     first as T.i,
                //     second as androidx.compose.runtime.internal.a_2,
                //     value as k_2,
                //     q_2.M(1)
                // )
                return Unit
            }

            8 -> {
                callComposable(value as k_2) { UpdateSnackbarController(
                    first as InAppUpdateManager,
                    second as T0_2,
                ) }
                q_2.updateChangedFlags(49)
                return Unit
            }

            9 -> {
                AppHelpers.FeedbackSuccessContent(
                    first as AnnotatedString,
                    second as Modifier,
                    value as k_2,
                    q_2.updateChangedFlags(49)
                )
                return Unit
            }

            10 -> {
                // The restart of the (text, modifier) row that HomeScreenLambda calls with changed 0
                // (EntryRow.row; shimmer.ShimmerLoadingCityItem here).
                EntryRow.row(
                    first as String,
                    second as Modifier,
                    value as k_2,
                    q_2.updateChangedFlags(1)
                )
                return Unit
            }

            11 -> {
                // Library code: a library composable under a minified name (w.e_2.a over a w.c_2) that no served
                // library has under a public name; no first-commit code builds this kind.
                if (true) throw UnsupportedOperationException("ComposeBlock kind 11: w.e_2.a is not a public library member (" + q_2.updateChangedFlags(1) + ")")
                // (first as w.e_2).a(second as w.c_2, value as k_2, q_2.M(1))
                return Unit
            }

            12 -> {
                val scope = value as SubcomposeMeasureScope
                val constraints = changed as Constraints
                // BoxWithConstraints' scope (BoxWithConstraintsScopeImpl) is private to foundation.
                val boxScope: Any = unreachable("ComposeBlock kind 12: BoxWithConstraintsScopeImpl($scope, $constraints)")
                // val boxScope = u_2(scope, constraints.a)
                // Builds a type 13 block that receives the box scope and is handled by the last
                // branch.
                val content = ComposeBlock(second as ComposableLambda, 13, boxScope)
                val measurables = scope.subcompose(Unit, lambdaOfAnyArity(composableLambdaInstance(-431986394, true, content)))
                return with(first as MeasurePolicy) { scope.measure(measurables, constraints) }
            }

            else -> {
                val flags = changed as Int
                val composer = value as k_2
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    (first as ComposableLambda).invoke(second, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
