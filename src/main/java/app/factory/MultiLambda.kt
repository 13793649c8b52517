package app.factory

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

// import androidx.compose.foundation.gestures.P_2  (used only by the kinds that now throw)
// import androidx.compose.foundation.gestures.Q_2  (used only by the kinds that now throw)
// import androidx.compose.foundation.gestures.S_2  (used only by the kinds that now throw)
// import androidx.compose.foundation.gestures.k0_2  (used only by the kinds that now throw)
// import androidx.compose.foundation.text.E_2  (used only by the kinds that now throw)
// import androidx.compose.foundation.text.a0_2  (used only by the kinds that now throw)
// import androidx.compose.foundation.text.j0_2  (used only by the kinds that now throw)
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState as Y_2
import androidx.compose.runtime.MutableState as Z_2
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusRequester
import app.support.lambdaOfAnyArity
import billing.SubscriptionState
// import androidx.compose.ui.graphics.U_2  (used only by the kinds that now throw)
// import androidx.compose.ui.node.F_2  (used only by the kinds that now throw)
// import androidx.compose.ui.platform.G0_2  (used only by the kinds that now throw)
// import androidx.compose.ui.platform.b0_2  (used only by the kinds that now throw)
// import androidx.compose.ui.text.input.q_2  (used only by the kinds that now throw)
// import androidx.compose.ui.text.input.w_2  (used only by the kinds that now throw)
// import androidx.fragment.app.d0_2  (used only by the kinds that now throw)

import pridanix.tv.ui.screens.allservers.CharAtIndexFunction
import pridanix.tv.ui.screens.payments.PaymentCategoryItem
import pridanix.tv.ui.screens.settings.SettingCategory
import pridanix.tv.ui.screens.settings.SettingsSwitchCallback

// import app.common.InputState  (used only by the kinds that now throw)
// import app.dispatch.ResultCallback  (used only by the kinds that now throw)
// import app.ui.style.DrawScope  (used only by the kinds that now throw)
import functions.ActionCallback
import functions.ActionFunction
// import app.geometry.Rect  (used only by the kinds that now throw)
import app.ids.StringIds2
// import app.navigation.NavBackStackEntry  (used only by the kinds that now throw)
// import app.result.ActivityResultRegistry  (used only by the kinds that now throw)
import app.ui.state.Pending
import app.ui.state.SettingsAction
import app.util.sorting.SortComparator

import com.dordarix.vpn.domain.model.settings.SettingsName
import com.dordarix.vpn.ui.features.settings.OnSettingClicked

import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.round

import java.util.ArrayList

/**
 * One callback whose behaviour is picked by kind; each branch casts the slots to its own types, so
 * a slot of the wrong type throws ClassCastException.
 */
class MultiLambda(
    val fifth: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : ActionCallback {
    /**
     * Fixes kind to 2, the drag branch, so its slots get checked types.
     */
    // Kind 2 constructor: its parameter types are foundation-internal names; nothing calls it. Kept:
    // constructor(
    //     first: S_2,
    //     second: Ref.ObjectRef<Q_2>,
    //     third: Ref.FloatRef,
    //     fourth: k0_2,
    //     fifth: Ref.BooleanRef,
    // ) : this(
    //     kind = 2,
    //     fifth = fifth,
    //     first = first,
    //     second = second,
    //     third = third,
    //     fourth = fourth,
    // )

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // Copy of a library's internal code; nothing builds kind 0. Original lines kept below.
                throw UnsupportedOperationException("MultiLambda kind 0: navigation's NavController internals: its back-stack restore lambda passes entries to addEntryToBackStack, which is private; NavBackStackEntry's field t is not public")
                // val entry = arg as NavBackStackEntry
                // val flag = fifth as Ref.BooleanRef
                // val entries = first as ArrayList<NavBackStackEntry>
                // val counter = second as Ref.IntRef
                // val invoke = third as LabelPair
                // val bundle = fourth as Bundle
                // // The flag is set even when the entry is not in the list.
                // flag.element = true
                // val index = entries.indexOf(entry)
                // // Takes the run from counter up to and including the entry, then moves counter
                // // past it. With counter 0 and the entry at 2, this gives 0..2 and counter becomes
                // // 3. An entry before counter throws, because subList needs from <= to.
                // val scratch: List<NavBackStackEntry> = if (index != -1) {
                //     // ArrayList.subList is a view, so later changes to entries show through it.
                //     val item = entries.subList(counter.element, index + 1)
                //     counter.element = index + 1
                //     item
                // } else {
                //     // A missing entry gives an empty run and leaves counter unchanged.
                //     emptyList()
                // }
                // invoke.invoke(entry.t, bundle, entry, scratch)
                // Unit
            }
            1 -> {
                // Copy of a library's internal code; nothing builds kind 1. Original lines kept below.
                throw UnsupportedOperationException("MultiLambda kind 1: activity-compose's rememberLauncherForActivityResult internals: its DisposableEffect lambda returns the onDispose result (b_2), a synthetic class of activity-compose that only it can build, and its result callback (ResultCallback kind 11) exists nowhere")
                // val registry = first as ActivityResultRegistry
                // val key = second as String
                // val cont = third as d0_2
                // val callback = ResultCallback(11, fourth as Z_2)
                // val contract = registry.d(key, cont, callback)
                // val holder = fifth as androidx.activity.compose.a_2
                // // The holder must get the registration before b_2 is built from it.
                // holder.a = contract
                // androidx.activity.compose.b_2(0, holder)
            }
            2 -> {
                // Copy of a library's internal code; nothing builds kind 2. Original lines kept below.
                throw UnsupportedOperationException("MultiLambda kind 2: foundation's drag-gesture internals: the touch-slop detector classes S_2, Q_2 and k0_2 are minified foundation classes with non-public members")
                // val dragged = arg as Float
                // val state = first as S_2
                // // The refs are written only when an offset comes back, and the branch returns true
                // // only then. Callers must check the result before reading them.
                // val startedOffset = S_2.e(state.e)
                // if (startedOffset != null) {
                //     state.f(startedOffset)
                //     val holder = second as Ref.ObjectRef<Q_2>
                //     val updatedDetector = (holder.element as Q_2).a(startedOffset)
                //     holder.element = updatedDetector
                //     val value = fourth as k0_2
                //     val offset = value.i(value.e(updatedDetector.a))
                //     (third as Ref.FloatRef).element = offset
                //     (fifth as Ref.BooleanRef).element = !P_2.a(offset - dragged)
                // }
                // startedOffset != null
            }
            3 -> {
                // Copy of a library's internal code; nothing builds kind 3. Original lines kept below.
                throw UnsupportedOperationException("MultiLambda kind 3: foundation's text-field cursor internals: the cursor draw lambda reads non-public fields of text.input.internal.g_2 and of the minified layout classes q_2, w_2 and a0_2")
                // val scope = arg as F_2
                // scope.a()
                // val checkbox = fifth as androidx.compose.foundation.text.input.internal.g_2
                // // When this is 0 nothing is drawn, though scope.a() has already run.
                // val checkboxWidth = checkbox.c.d()
                // if (checkboxWidth != 0f) {
                //     val composition = second as w_2
                //     // The upper 32 bits of the packed pair are the start. For b = (5 shl 32) or 9,
                //     // start is 5.
                //     val start = (composition.b shr 32).toInt()
                //     val layoutStartRect = (first as q_2).b(start)
                //     val layoutEndRect = (third as a0_2).d()
                //     val endRoot = layoutEndRect?.a
                //     // If the end layout or its root is null, the zero rect puts the line at the
                //     // left clamp.
                //     val destination = if (layoutEndRect != null && endRoot != null) {
                //         endRoot.c(layoutStartRect)
                //     } else {
                //         Rect(0f, 0f, 0f, 0f)
                //     }
                //     // Floored to whole pixels but never below 1, so 2.7 becomes 2 and 0.4 becomes
                //     // 1.
                //     val height = floor(scope.F(j0_2.a)).coerceAtLeast(1f)
                //     val half = height / 2f
                //     // Keeps the whole stroke inside the width held in the upper half of
                //     // scope.c.d(). With width 100 and height 2, x stays in 1..99. If width is
                //     // below height, the final lower bound wins.
                //     val x = (destination.a + half).coerceAtMost(Float.fromBits((scope.c.d() shr 32).toInt()) - half).coerceAtLeast(half)
                //     // Odd stroke widths are centred on a half pixel to keep the line crisp
                //     val rawLeft = if (height.toInt() % 2 == 1) {
                //         // With height 1, x = 10.3 becomes 10.5.
                //         floor(x) + 0.5f
                //     } else {
                //         // Even heights snap to a whole pixel, so 10.3 becomes 10.
                //         round(x)
                //     }
                //     // x goes in the high 32 bits and y in the low 32 bits. The mask stops y's sign
                //     // bits from overwriting x.
                //     val cursorTop = (rawLeft.toRawBits().toLong() shl 32) or (destination.b.toRawBits().toLong() and 0xFFFFFFFFL)
                //     val cursorBottom = (rawLeft.toRawBits().toLong() shl 32) or (destination.d.toRawBits().toLong() and 0xFFFFFFFFL)
                //     DrawScope.r(scope, fourth as U_2, cursorTop, cursorBottom, height, checkboxWidth, 432)
                // }
                // Unit
            }
            4 -> {
                // Copy of a library's internal code; nothing builds kind 4. Original lines kept below.
                throw UnsupportedOperationException("MultiLambda kind 4: foundation's legacy text-input internals: writes fields of text.input.internal.s_2 and reads input.internal.b_2, minified foundation classes whose fields are not public")
                // val transform = arg as androidx.compose.foundation.text.input.internal.s_2
                // val input = first as androidx.compose.foundation.text.input.internal.b_2
                // val value = fifth as w_2
                // val transformed = second as androidx.compose.ui.text.input.j
                // val filter = third as InputState
                // val scroll = fourth as E_2
                // val layout = input.a
                // // When input.a is null, e, f and g are cleared to null.
                // with(transform) {
                //     h = value
                //     i = transformed
                //     c = filter
                //     d = scroll
                //     e = layout?.H
                //     f = layout?.I
                //     g = layout?.let { androidx.compose.ui.node.k_2.h(it, b0_2.s) as G0_2 }
                // }
                // Unit
            }
            5 -> {
                val lazyRow = arg as LazyListScope
                val states = fifth as SubscriptionState
                val focusEntry = third as Z_2<Any?>
                val isDarkTheme = fourth as Y_2
                val activity = first as Activity
                val paymentHandler = second as ActionCallback
                // A fresh sorted copy is made on each call. Keys and item content use this same
                // list, so their indices line up.
                val items = states.plans.sortedWith(SortComparator(11))
                lazyRow.items(
                    items.size,
                    null,
                    CharAtIndexFunction(items, 7),
                    lambdaOfAnyArity(composableLambdaInstance(
                        2039820996,
                        true,
                        PaymentCategoryItem(items, states, activity, paymentHandler, focusEntry, isDarkTheme)
                    ))
                )
                Unit
            }
            6 -> {
                val state = arg as LazyListScope
                // One item per category in declaration order. Keys, content type and renderer
                // share this list.
                val entries = SettingCategory.entries
                // KeyFunction kind 16 exists nowhere: the category itself is the key. The merged
                // key lambda runtime.P_2 kind 9: the key of the category at the index.
                val keyFunction: (SettingCategory) -> Any = { it }
                val keyFactory: (Int) -> Any = { index -> keyFunction(entries[index]) }
                val contentType = SettingsSwitchCallback(1, entries)
                val lightModeBackground = second as Z_2<Any?>
                val darkModeBackground = third as Z_2<Any?>
                val lightModeWidth = fourth as Z_2<Any?>
                val darkModeWidth = fifth as Z_2<Any?>
                val focusRequester = first as FocusRequester
                val renderer = PaymentCategoryItem(
                    entries,
                    darkModeWidth,
                    focusRequester,
                    lightModeBackground,
                    darkModeBackground,
                    lightModeWidth
                )
                state.items(entries.size, keyFactory, contentType, lambdaOfAnyArity(composableLambdaInstance(2039820996, true, renderer)))
                Unit
            }
            else -> {
                val setting = arg as SettingsName
                val context = fifth as Context
                // Chosen by ordinal, so reordering SettingsName constants changes which action
                // runs; other ordinals do nothing.
                when (setting.ordinal) {
                    5 -> {
                        val callback = first as (Any?) -> Any?
                        callback.invoke(OnSettingClicked(SettingsName.SUBSCRIPTION_AND_PRIVACY))
                    }
                    7 -> {
                        val packageName = context.packageName
                        // The market URI fails when no store app is installed, so the web page is
                        // tried instead. An exception from that second attempt propagates.
                        try {
                            context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("market://details?id=$packageName")))
                        } catch (_: ActivityNotFoundException) {
                            context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                        }
                    }
                    8 -> {
                        val appName = second as String
                        val url = context.getString(StringIds2.check_out_apex, appName)
                        // A null title leaves the chooser's heading to the system.
                        context.startActivity(Intent.createChooser(Intent("android.intent.action.SEND").apply {
                            putExtra("android.intent.extra.TEXT", url)
                            type = "text/plain"
                        }, null as? CharSequence))
                    }
                    9 -> {
                        val action = third as SettingsAction
                        // The action is skipped while it is Pending.
                        if (action !is Pending) {
                            (fourth as () -> Any?).invoke()
                        }
                    }
                }
                Unit
            }
        }
    }
}
