package com.dordarix.vpn.ui.features.profile.sendissue

import android.graphics.RectF
import androidx.compose.runtime.Composer
import app.ui.compose3.ComposeSupportNodes.updateChangedFlags
import app.support.callComposable
import androidx.compose.ui.unit.LayoutDirection
import com.dordarix.vpn.ui.base.BaseComposeFragment
import com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionFragment
import com.dordarix.vpn.ui.features.profile.suggestfeature.SuggestFeatureFragment
import com.dordarix.vpn.ui.features.settings.SettingsFragment
import com.dordarix.vpn.ui.features.settings.appearance.AppearanceFragment
import com.dordarix.vpn.ui.features.settings.autoconnect.AutoConnectFragment
import com.dordarix.vpn.ui.features.settings.autoconnect.servers.ServersFragment
import com.dordarix.vpn.ui.features.settings.killswitch.KillSwitchFragment
import com.dordarix.vpn.ui.features.settings.logs.LogsFragment
import com.dordarix.vpn.ui.features.settings.splittunneling.excludedapps.ExcludedAppsFragment
import com.dordarix.vpn.ui.features.statistics.StatisticsFragment

/**
 * Two-argument function shared by several call sites; [dispatchCase] selects the body applied to [receiver].
 */
class SendIssueDispatchFunction(
    val dispatchCase: Int,
    val receiver: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * The Int argument is discarded, and the fragment becomes the receiver.
     */
    constructor(fragment: BaseComposeFragment<*>, ignored: Int, dispatchCase: Int) : this(dispatchCase, fragment)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (dispatchCase) {
            // Cases 0 to 10 differ only in the fragment type the receiver is cast to. Another type
            // throws ClassCastException, and the second argument is never read.
            0 -> {
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(1)
                callComposable(composer) { (receiver as SendIssueFragment).Content() }
                return Unit
            }

            1 -> {
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(1)
                callComposable(composer) { (receiver as SubscriptionFragment).Content() }
                return Unit
            }

            2 -> {
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(1)
                callComposable(composer) { (receiver as SuggestFeatureFragment).Content() }
                return Unit
            }

            3 -> {
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(1)
                callComposable(composer) { (receiver as SettingsFragment).Content() }
                return Unit
            }

            4 -> {
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(1)
                callComposable(composer) { (receiver as AppearanceFragment).Content() }
                return Unit
            }

            5 -> {
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(1)
                callComposable(composer) { (receiver as AutoConnectFragment).Content() }
                return Unit
            }

            6 -> {
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(1)
                callComposable(composer) { (receiver as ServersFragment).Content() }
                return Unit
            }

            7 -> {
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(1)
                callComposable(composer) { (receiver as KillSwitchFragment).Content() }
                return Unit
            }

            8 -> {
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(1)
                callComposable(composer) { (receiver as LogsFragment).Content() }
                return Unit
            }

            9 -> {
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(1)
                callComposable(composer) { (receiver as ExcludedAppsFragment).Content() }
                return Unit
            }

            10 -> {
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(1)
                callComposable(composer) { (receiver as StatisticsFragment).Content() }
                return Unit
            }

            11 -> {
                // Kind 11 is kotlinx.coroutines' own SafeCollector context check (kotlinx.coroutines.flow.internal.SafeCollector, internal): no app code builds it.
                throw UnsupportedOperationException("SendIssueDispatchFunction case 11: kotlinx.coroutines' SafeCollector context check (internal kotlinx.coroutines.flow.internal.SafeCollector); library code, no app line builds it")
                // var count = p1 as Int
                // val element = p2 as a8.f_2
                // val key = element.key
                // val collectElement = (receiver as SafeCollector<*>).collectContext.f(key)
                // // A context element that is not the job must be the very instance in the
                // // collector's context. Otherwise Int.MIN_VALUE marks the mismatch instead of a
                // // count.
                // if (key !== t_2.t) {
                    // return if (element !== collectElement) {
                        // Int.MIN_VALUE
                    // } else {
                        // count + 1
                    // }
                // }
                // val collectJob = collectElement as Z_2?
                // var emissionJob = element as Z_2?
                // // Climb through scope coroutines until the collector's job or a non-scope job is reached
                // loop1@ while (true) {
                    // when {
                        // emissionJob == null -> {
                            // break@loop1
                        // }

                        // emissionJob === collectJob -> {
                            // break@loop1
                        // }

                        // emissionJob !is z8.q_2<*> -> {
                            // break@loop1
                        // }

                        // else -> {
                            // val parentHandle = f0.t.get(emissionJob) as j?
                            // emissionJob = parentHandle?.parent
                        // }
                    // }
                // }
                // // The climb stopped at a job that is not the collector's, so the emission comes
                // // from another coroutine and collection fails.
                // if (emissionJob !== collectJob) {
                    // throw IllegalStateException(
                        // ("Flow invariant is violated:\n" +
                                // "\t\tEmission from another coroutine is detected.\n" +
                                // "\t\tChild of $emissionJob, expected child of $collectJob.\n" +
                                // "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                // "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString()
                    // )
                // }
                // // The count increases only when the collector's context has a job; without one,
                // // the element adds nothing.
                // if (collectJob != null) {
                    // count += 1
                // }
                // return count
            }

            12 -> {
                // Kind 12 is compose-ui's own rectangle operation over library internals: no app code builds it.
                throw UnsupportedOperationException("SendIssueDispatchFunction case 12: compose-ui-text's text inclusion lambda over two RectF (minified internals); library code, no app line builds it")
                // val rect = p1 as RectF
                // val otherRect = p2 as RectF
                // // Both rectangles are converted before the receiver's mode picks the operation.
                // val composeRect = B_2.C(rect)
                // val otherComposeRect = B_2.C(otherRect)
                // return when ((receiver as i6.h_2).c) {
                    // 3 -> composeRect.i(otherComposeRect)
                    // else -> otherComposeRect.a(composeRect.c())
                // }
            }

            13 -> {
                val text = p1 as CharSequence
                val startIndex = p2 as Int
                val index = text.indexOfAny(receiver as CharArray, startIndex, false)
                // Each hit is a single character, so the match length is always 1. When no
                // character is found the result is null.
                return if (index < 0) null else Pair(index, 1)
            }

            14 -> {
                val text = p1 as CharSequence
                val startIndex = p2 as Int
                val match = text.findAnyOf(receiver as List<String>, startIndex, false)
                // The result is the start index and the length of whichever string matched. The
                // search is case-sensitive.
                return if (match != null)
                    Pair(match.first, match.second.length) else null
            }

            15 -> {
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(1)
                (receiver as BaseComposeFragment<*>).observeDialogs(composer, changedFlags)
                return Unit
            }

            16 -> {
                // Kind 16 is compose-ui's own alignment lambda (minified internals): no app code builds it.
                throw UnsupportedOperationException("SendIssueDispatchFunction case 16: foundation-layout's wrapContentWidth alignment lambda (internal WrapContentElement); library code, no app line builds it")
                // val size = p1 as l_2
                // val direction = p2 as LayoutDirection
                // // The packed size holds width in the high 32 bits. For example, (100 shl 32) or 50
                // // gives a width of 100.
                // val width = (size.a shr 32).toInt()
                // // The receiver's result goes into the high 32 bits and the low half stays zero.
                // return w0.j(
                    // (receiver as androidx.compose.ui.g_2).a(0, width, direction).toLong().shl(32) or
                            // (0L and 4294967295L),
                // )
            }

            17 -> {
                // Kind 17 is compose-ui's own alignment lambda (minified internals): no app code builds it.
                throw UnsupportedOperationException("SendIssueDispatchFunction case 17: foundation-layout's wrapContentHeight alignment lambda (internal WrapContentElement); library code, no app line builds it")
                // val size = p1 as l_2
                // val direction = p2 as LayoutDirection
                // // The height is read from the low 32 bits of the packed size.
                // val height = (size.a and 4294967295L).toInt()
                // // The receiver's result is masked into the low 32 bits, and the high half is zero.
                // return w0.j(
                    // 4294967295L and (receiver as androidx.compose.ui.h_2).a(0, height).toLong() or 0L.shl(32),
                // )
            }

            else -> {
                // Kind any other is compose-ui's own alignment lambda (minified internals): no app code builds it.
                throw UnsupportedOperationException("SendIssueDispatchFunction case $dispatchCase: foundation-layout's wrapContentSize alignment lambda (internal WrapContentElement); library code, no app line builds it")
                // // Any dispatch case outside 0 to 17, including a negative one, lands here.
                // val size = p1 as l_2
                // val direction = p2 as LayoutDirection
                // val packedSize = size.a
                // return w0.j((receiver as i).a(0L, packedSize, direction))
            }
        }
    }
}
