@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.text

// import androidx.compose.foundation.text.E_2  (only the kinds that now throw used it)
// import androidx.compose.foundation.text.HandleState  (only the kinds that now throw used it)
// import androidx.compose.foundation.text.l0_2  (only the kinds that now throw used it)
// import androidx.compose.foundation.text.selection.u0_2  (only the kinds that now throw used it)
// import androidx.compose.foundation.text.x0_2  (only the kinds that now throw used it)
// import androidx.compose.runtime.U0_2  (only the kinds that now throw used it)
// import androidx.compose.runtime.k_2  (only the kinds that now throw used it)
// import androidx.compose.runtime.p_2  (only the kinds that now throw used it)
// import androidx.compose.ui.l_2  (only the kinds that now throw used it)
// import androidx.compose.ui.layout.I  (only the kinds that now throw used it)
// import androidx.compose.ui.layout.L_2  (only the kinds that now throw used it)
// import androidx.compose.ui.layout.Y_2  (only the kinds that now throw used it)
// import androidx.compose.ui.layout.t_2  (only the kinds that now throw used it)
// import androidx.compose.ui.platform.b0_2  (only the kinds that now throw used it)
// import androidx.compose.ui.text.input.w_2  (only the kinds that now throw used it)
import androidx.compose.ui.unit.LayoutDirection

import kotlin.coroutines.CoroutineContext as ExecutionContext
// import font.FontResolver  (only the kinds that now throw used it)
// import font.FontResolverImpl  (only the kinds that now throw used it)
// import font.FontWeightValue  (only the kinds that now throw used it)
import kotlin.jvm.functions.Function3 as TriFunction_ // functions.TriFunction
// import placement.PlacementCallback  (only the kinds that now throw used it)
// import results.EmptyResult (exists nowhere: the shared result is kotlin.Unit)
// import text.TextFunctions  (only the kinds that now throw used it)
// import text.TextRangeValue  (only the kinds that now throw used it)
// import text.TextStyleData  (only the kinds that now throw used it)
// import unit.DisplayDensity  (only the kinds that now throw used it)
// import unit.LayoutConstraints  (only the kinds that now throw used it)

/** The handler the remaining kinds forward the failure cause to. */
private typealias CancellationCallback = (Throwable) -> Unit

/**
 * Several three-argument callbacks sharing one class; [kind] selects which one runs.
 */
class TextSelectionCallback(
    val kind: Int,
    val target: Any?,
) : TriFunction_<Any?, Any?, Any?, Any?> {
    /**
     * Each kind casts its arguments to the exact types it expects, so a call with the wrong types
     * fails with ClassCastException instead of running another branch. Kinds other than 0 to 3
     * fall through to the cancellation handler at the end.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val result = Unit // EmptyResult.VALUE
        val t = target
        when (kind) {
            0 -> {
                // These casts only check the argument types. The work is done on the target, and
                // the shared empty result is returned.
                val throwable = first as Throwable
                second as Unit
                third as ExecutionContext
                (t as kotlinx.coroutines.sync.SemaphoreAndMutexImpl).release()
                return result
            }
            1 -> {
                throw UnsupportedOperationException("TextSelectionCallback kind $kind: foundation's TextFieldSize internals: the textFieldMinSize layout lambda reads minSize of TextFieldSize (x0_2), a private class; LayoutConstraints and PlacementCallback exist nowhere; nothing builds it")
                // val scope = first as L_2
                // val measurable = second as I
                // val constraints = third as LayoutConstraints
                // // minSize packs the width in its upper 32 bits and the height in its lower 32
                // // bits. For example, (120L shl 32) or 48L means width 120 and height 48.
                // val minSize = (t as x0_2).f
                // val packed = constraints.value
                // val minWidth = LayoutConstraints.minWidthOf(packed)
                // val packed2 = constraints.value
                // // Raise the minimum width and height to the computed minimum size, kept within the incoming bounds.
                // val placeable: Y_2 = measurable.c(
                //     LayoutConstraints.copyDefault(
                //         packed,
                //         com.google.firebase.perf.util.j.h((minSize shr 32).toInt(), minWidth, LayoutConstraints.maxWidthOf(packed2)),
                //         0,
                //         com.google.firebase.perf.util.j.h((minSize and 0xFFFFFFFFL).toInt(), LayoutConstraints.minHeightOf(packed2), LayoutConstraints.maxHeightOf(packed2)),
                //         0,
                //         10,
                //     )
                // )
                // return L_2.s0(scope, placeable.c, placeable.t, PlacementCallback(placeable, 3))
            }
            2 -> {
                throw UnsupportedOperationException("TextSelectionCallback kind $kind: foundation's textFieldMinSize internals: builds and updates TextFieldSize (x0_2), a private class, and calls l0_2.b, a minified foundation helper; FontResolverImpl and TextStyleData exist nowhere; nothing builds it")
                // val modifier = first as androidx.compose.ui.o_2
                // val composer = second as k_2
                // third as Int
                // val composerImpl = composer as p_2
                // composerImpl.b0(1582736677)
                // val density = composerImpl.j(b0_2.h) as DisplayDensity
                // val fontResolver = composerImpl.j(b0_2.k) as FontResolver
                // val direction = composerImpl.j(b0_2.n) as LayoutDirection
                // val style = t as TextStyleData
                // // Using `or` instead of `||` makes both change checks run on every pass, even when
                // // the first one already reports a change.
                // val styleChanged = composerImpl.f(style) or composerImpl.d(direction.ordinal)
                // var resolvedSlot = composerImpl.P()
                // val empty = androidx.compose.runtime.j.a
                // // The resolved style is recomputed only when the style or the direction changed,
                // // or when nothing is cached yet. Otherwise the cached value is reused.
                // if (styleChanged || resolvedSlot === empty) {
                //     resolvedSlot = TextFunctions.resolveDefaults(style, direction)
                //     composerImpl.m0(resolvedSlot)
                // }
                // val resolvedStyle = resolvedSlot as TextStyleData
                // val fontChanged = composerImpl.f(fontResolver) or composerImpl.f(resolvedStyle)
                // var typefaceSlot = composerImpl.P()
                // // The typeface is resolved again only when the resolver or the resolved style
                // // changed, or when the slot is still empty.
                // if (fontChanged || typefaceSlot === empty) {
                //     val span = resolvedStyle.span
                //     val fontFamily = span.fontFamily
                //     val weight = span.fontWeight
                //     // A missing weight, style or synthesis gets a fixed default, so the resolver
                //     // always receives non-null arguments.
                //     val fontWeight = if (weight != null) weight else FontWeightValue.DEFAULT
                //     val fontStyle = span.fontStyle
                //     val styleValue = if (fontStyle != null) fontStyle.value else 0
                //     val synthesis = span.fontSynthesis
                //     val synthesisValue = if (synthesis != null) synthesis.value else 65535
                //     typefaceSlot = (fontResolver as FontResolverImpl).resolve(fontFamily, fontWeight, styleValue, synthesisValue)
                //     composerImpl.m0(typefaceSlot)
                // }
                // val typefaceState = typefaceSlot as U0_2
                // var sizeSlot = composerImpl.P()
                // // The size holder is built only on the first pass. Later passes update the same
                // // object in place below, so the cached object never changes.
                // if (sizeSlot === empty) {
                //     val typeface = typefaceState.getValue()
                //     val newSize = x0_2()
                //     newSize.a = direction
                //     newSize.b = density
                //     newSize.c = fontResolver
                //     newSize.d = style
                //     newSize.e = typeface
                //     newSize.f = l0_2.b(style, density, fontResolver)
                //     composerImpl.m0(newSize)
                //     sizeSlot = newSize
                // }
                // val size = sizeSlot as x0_2
                // val typeface = typefaceState.getValue()
                // // l0_2.b is called again only when one of the stored inputs differs from the
                // // current one.
                // if (direction != size.a || density != size.b || fontResolver != size.c || resolvedStyle != size.d || typeface != size.e) {
                //     size.a = direction
                //     size.b = density
                //     size.c = fontResolver
                //     size.d = resolvedStyle
                //     size.e = typeface
                //     size.f = l0_2.b(resolvedStyle, density, fontResolver)
                // }
                // val base = l_2.b
                // val sizeChanged = composerImpl.h(size)
                // var layoutSlot = composerImpl.P()
                // // A new kind-1 callback wrapping the holder is created only when the holder is
                // // reported changed or the slot is empty. Otherwise the cached callback is reused.
                // if (sizeChanged || layoutSlot === empty) {
                //     layoutSlot = TextSelectionCallback(1, size)
                //     composerImpl.m0(layoutSlot)
                // }
                // val sizedModifier = t_2.l(base, layoutSlot as TriFunction)
                // composerImpl.p(false)
                // return sizedModifier
            }
            3 -> {
                throw UnsupportedOperationException("TextSelectionCallback kind $kind: foundation's legacy text-field semantics internals: the setSelection action reads fields N, M, J, K and O of input.internal.f_2 and calls u0_2 (TextFieldSelectionManager) members, none of them public; nothing builds it")
                // var start = first as Int
                // var end = second as Int
                // val isOriginal = third as Boolean
                // val field = t as androidx.compose.foundation.text.input.internal.f_2
                // // Offsets not given in original text coordinates are mapped first.
                // if (!isOriginal) {
                //     start = field.N.a(start)
                // }
                // if (!isOriginal) {
                //     end = field.N.a(end)
                // }
                // // Unless field.M is set, no change is made and the caller receives false.
                // if (!field.M) {
                //     return false
                // }
                // val selection = field.J.b
                // val rangeMarker = TextRangeValue.SENTINEL
                // // The selection packs its start in the upper 32 bits and its end in the lower 32
                // // bits. Setting the same range again returns false and does not notify.
                // if (start == (selection shr 32).toInt()) {
                //     if (end == (selection and 4294967295L).toInt()) {
                //         return false
                //     }
                // }
                // // The ends may come in either order, so min and max check both bounds. For
                // // example, with text of length 5, (4, 2) passes and (2, 7) is rejected; a rejected
                // // range also hides the handles.
                // if (Math.min(start, end) < 0) {
                //     val manager: u0_2 = field.O
                //     manager.u(false)
                //     manager.r(HandleState.None)
                //     return false
                // }
                // if (Math.max(start, end) > field.J.a.text.length) {
                //     val manager: u0_2 = field.O
                //     manager.u(false)
                //     manager.r(HandleState.None)
                //     return false
                // }
                // // field.O.h(true) runs only for a non-empty range whose offsets were mapped. Every
                // // other accepted range hides the handles.
                // if (!isOriginal && start != end) {
                //     field.O.h(true)
                // } else {
                //     val manager: u0_2 = field.O
                //     manager.u(false)
                //     manager.r(HandleState.None)
                // }
                // val onValueChange: E_2 = field.K.v
                // val currentText = field.J.a
                // // The new value keeps the current text and replaces only the selection.
                // val newValue = w_2(currentText, TextFunctions.packRange(start, end), null)
                // onValueChange.invoke(newValue)
                // return true
            }
        }
        // Every remaining kind treats the first argument as the failure cause and forwards it to
        // the target.
        val cause = first as Throwable
        third as ExecutionContext
        (t as CancellationCallback).invoke(cause)
        return result
    }
}
