@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tasks

import functions.ActionCallback
import functions.ActionFunction
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
// import androidx.compose.foundation.gestures.BringIntoViewSpec  (only the kinds that now throw used it)
// import androidx.compose.foundation.gestures.ContentInViewNode  (only the kinds that now throw used it)
// import androidx.compose.foundation.gestures.UpdatableAnimationState  (only the kinds that now throw used it)
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.LazyListState
// import androidx.compose.foundation.relocation.BringIntoViewResponderNode  (only the kinds that now throw used it)
import androidx.compose.foundation.text.TextLinkScope
// import androidx.compose.runtime.Anchor  (only the kinds that now throw used it)
// import androidx.compose.runtime.ComposerImpl  (only the kinds that now throw used it)
// import androidx.compose.runtime.MovableContentStateReference  (only the kinds that now throw used it)
import androidx.compose.runtime.MutableState
// import androidx.compose.runtime.SlotReader  (only the kinds that now throw used it)
// import androidx.compose.runtime.SlotWriter  (only the kinds that now throw used it)
import androidx.compose.runtime.State
// import androidx.compose.runtime.internal.AtomicInt  (only the kinds that now throw used it)
// import androidx.compose.ui.node.NodeCoordinator  (only the kinds that now throw used it)
import androidx.compose.ui.platform.ClipboardManager as AndroidClipboardManager
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.fragment.app.Fragment
import androidx.compose.ui.text.LinkAnnotation.Clickable as ClickAnnotation
import androidx.compose.ui.text.AnnotatedString as ClipEntry
import androidx.compose.ui.text.LinkAnnotation.Url as LinkAnnotation
import androidx.compose.ui.text.LinkAnnotation as TextAnnotation
import pridanix.tv.ui.screens.settings.OnAutoConnectClicked
import pridanix.tv.ui.screens.settings.SettingsTvUiState
import profile.model.UserInformation as ClipSource
// import clients.ClientHolder  (only the kinds that now throw used it)
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType
import com.dordarix.vpn.domain.model.user.ShortcutName
import com.dordarix.vpn.ui.features.profile.securityscore.featuredescription.OnOptionSelected
import com.dordarix.vpn.ui.features.profile.subscriptions.model.SubscriptionScreenType
import com.dordarix.vpn.ui.service.VpnAutoConnectMonitoringService
// import debug.DebugLog  (only the kinds that now throw used it)
import com.dordarix.vpn.ui.features.profile.sendissue.mvi.OnBackClicked as FeedbackDone
import feedback.OnSubmitClicked
import feedback.SendIssueState
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.FragmentNavigator as FragmentNavigatorSupport
// import geometry.GestureInput  (only the kinds that now throw used it)
import kotlin.ranges.IntRange as KeyProvider
// import kotlin.jvm.internal.Ref  (only the kinds that now throw used it)
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap as LazyItemKeys
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
// import resources.Releasable  (only the kinds that now throw used it)
// import slots.SlotResult  (only the kinds that now throw used it)
// import slots.SlotValue  (only the kinds that now throw used it)
// import store.ItemsSource  (only the kinds that now throw used it)
// import store.ScopeHolder  (only the kinds that now throw used it)
// import store.StateHolder  (only the kinds that now throw used it)
// import tracing.SlotTraces  (only the kinds that now throw used it)
// import units.OffsetEquals  (only the kinds that now throw used it)
// import java.util.NoSuchElementException  (only the kinds that now throw used it)

private typealias AnnotatedHolder = androidx.compose.ui.text.AnnotatedString.Range<*>

/**
 * One ActionFunction whose behaviour is chosen by kind. Each branch casts receiver, payload and
 * extra to the types it needs, so a task built with the wrong types for its kind throws
 * ClassCastException from run.
 */
class BackgroundTask(val receiver: Any?, val payload: Any?, val extra: Any?, val kind: Int) : ActionFunction {

    /**
     * Builds a kind 9 task with the composer as receiver, the change list as payload and the
     * reader as extra.
     */
    // Kind 9 constructor: its parameter types are Compose-internal (ComposerImpl, SlotReader) or exist
    // nowhere (MviFragment); nothing builds it. Lines kept:
    // constructor(
    //     composer: ComposerImpl,
    //     changeList: MviFragment,
    //     reader: SlotReader,
    //     reference: MovableContentStateReference
    // ) : this(composer, changeList, reader, 9)

    /**
     * Builds kind 15, which lands in the else branch. The navigator state is the receiver, and the
     * fragment is the extra, used only in the log message.
     */
    constructor(
        entry: NavBackStackEntry,
        navigatorState: NavigatorState,
        navigatorSupport: FragmentNavigatorSupport,
        fragment: Fragment
    ) : this(navigatorState, navigatorSupport, fragment, 15)

    override fun invoke(): Any? {
        val done = Unit
        when (kind) {
            0 -> {
                // Copy of a library's internal code; no app code builds kind 0. Original lines kept below.
                throw UnsupportedOperationException("BackgroundTask kind 0: Compose runtime's SlotWriter internals: a composition trace built from SlotWriter/Anchor members that are internal or private (advanceBy, anchorIndex, currentGroup); SlotTraces, SlotValue and SlotTraceSource exist nowhere")
                // val writer = payload as SlotWriter
                // val anchor = receiver as Anchor?
                // if (anchor != null) {
                //     // Moves the writer by the distance from the current group to the anchored
                //     // group. With no anchor, the trace starts at the current group.
                //     writer.advanceBy(writer.anchorIndex(anchor) - writer.currentGroup)
                // }
                // val trace: List<SlotValue> = SlotTraces.collect(writer, null, writer.currentGroup, null)
                // val last = trace.lastOrNull()
                // val parent = last?.parent
                // var parentTrace: List<SlotValue> = (extra as SlotTraceSource).framesFor(parent)
                // // Replaces the parent's first frame with one that keeps its offset but carries
                // // parent. This ties the child's trace to the parent's frames when the two are
                // // joined.
                // if (parent != null && parentTrace.isNotEmpty()) {
                //     val first = parentTrace.first()
                //     val rest = parentTrace.drop(1)
                //     parentTrace = listOf(SlotValue(first.offset, null, parent)) + rest
                // }
                // return SlotResult(trace + parentTrace)
            }

            1 -> {
                // Copy of a library's internal code; no app code builds kind 1. Original lines kept below.
                throw UnsupportedOperationException("BackgroundTask kind 1: a library lambda over ScopeHolder, ItemsSource and StateHolder, invented names for library classes not identified among the served ones")
                // // Throws NullPointerException when the scope holder has no handle.
                // val handle = (receiver as ScopeHolder).handle!!
                // val items = (payload as ItemsSource).items()
                // return handle.load((extra as StateHolder).config.key, items)
            }

            // The callback runs with the string before the flag is set back to false. Kind 12
            // follows the same order.
            2 -> {
                (receiver as (Any?) -> Any?).invoke(payload as String?)
                (extra as MutableState<Boolean>).value = false
                return done
            }

            3 -> {
                val systemService = (receiver as Context).getSystemService("clipboard")
                val manager = systemService as ClipboardManager
                val source = extra as ClipSource?
                var text: String? = null
                // With no source the clip text is null. The payload string is used as the clip
                // label.
                if (source != null) {
                    text = source.referralLink
                }
                manager.setPrimaryClip(ClipData.newPlainText(payload as String?, text))
                return done
            }

            4 -> {
                // Copy of a library's internal code; no app code builds kind 4. Original lines kept below.
                throw UnsupportedOperationException("BackgroundTask kind 4: Compose runtime internals: releases a Releasable and decrements an internal AtomicInt (androidx.compose.runtime.internal) of ClientHolder, an invented name for a runtime class not identified")
                // (receiver as Releasable).release()
                // val counter = (payload as ClientHolder).counter as AtomicInt
                // val element = (extra as Ref.IntRef).element
                // var current: Int
                // // Decrements only while the 4-bit field at bit 27 matches the expected value
                // do {
                //     current = counter.get()
                // } while (!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == element) current - 1 else current))
                // return done
            }

            5 -> {
                // Copy of a library's internal code; no app code builds kind 5. Original lines kept below.
                throw UnsupportedOperationException("BackgroundTask kind 5: foundation's ContentInViewNode internals: its bringIntoViewRequests, trackingFocusedChild, focusedChildBounds, isMaxVisible and calculateScrollDelta are private")
                // val node = receiver as ContentInViewNode
                // val queue = node.bringIntoViewRequests
                // // Resumes and removes the newest requests while their bounds are gone or fully visible
                // while (true) {
                //     val requests = queue.requests
                //     val size = requests.size
                //     if (size == 0) {
                //         break
                //     }
                //     if (size == 0) {
                //         throw NoSuchElementException("MutableVector is empty.")
                //     }
                //     // Only the newest request is inspected. Null bounds are treated like fully
                //     // visible bounds, so that request is resumed too.
                //     val bounds = (requests.content[size - 1] as ContentInViewNode.Request).currentBounds.run() as GestureInput?
                //     if (bounds != null && !node.isMaxVisible(bounds)) {
                //         break
                //     }
                //     val current = queue.requests
                //     (current.removeAt(current.size - 1) as ContentInViewNode.Request).continuation.resumeWith(Result.success(done))
                // }
                // // Focus tracking stops once the focused child's bounds are fully visible.
                // if (node.trackingFocusedChild) {
                //     val focused = node.focusedChildBounds.run() as GestureInput?
                //     if (focused != null && node.isMaxVisible(focused)) {
                //         node.trackingFocusedChild = false
                //     }
                // }
                // // The delta is computed after satisfied requests are removed, so they no longer
                // // affect the animation target.
                // val delta = node.calculateScrollDelta(extra as BringIntoViewSpec, 0L)
                // (payload as UpdatableAnimationState).value = delta
                // return done
            }

            6 -> {
                val content = (receiver as State<*>).value as LazyListIntervalContent
                val state = payload as LazyListState
                val keys = LazyItemKeys(state.scrollPosition.nearestRangeState.value as KeyProvider, content)
                return LazyListItemProviderImpl(state, content, extra as LazyItemScopeImpl, keys)
            }

            7 -> {
                // Copy of a library's internal code; no app code builds kind 7. Original lines kept below.
                throw UnsupportedOperationException("BackgroundTask kind 7: foundation's BringIntoViewResponderNode internals: localRect and responder are private; the responder's computeDestination is not public")
                // val coordinator = payload as NodeCoordinator
                // val boundsProvider = extra as ActionFunction
                // val node = receiver as BringIntoViewResponderNode
                // val bounds = node.localRect(coordinator, boundsProvider)
                // var result: Any? = null
                // if (bounds != null) {
                //     val responder = node.responder
                //     // A zero viewport is only reported. The destination is still computed from it.
                //     if (OffsetEquals.areEqual(responder.viewportSize, 0L)) {
                //         DebugLog.report("Expected BringIntoViewRequester to not be used before parents are placed.")
                //     }
                //     // Flipping both packed sign bits negates the offset
                //     result = bounds.translate(
                //         responder.computeDestination(bounds, responder.viewportSize, 0L) xor (Long.MIN_VALUE or 0x80000000L)
                //     )
                // }
                // // Null when the node cannot produce local bounds for the coordinator.
                // return result
            }

            8 -> {
                val uriHandler = extra as UriHandler
                val annotation = (payload as AnnotatedHolder).item as TextAnnotation
                receiver as TextLinkScope
                if (annotation is LinkAnnotation) {
                    // Only IllegalArgumentException is caught, so other failures from openUri
                    // propagate. A ClickAnnotation does nothing here.
                    try {
                        val url = annotation.url
                        (uriHandler as AndroidUriHandler).openUri(url)
                    } catch (e: IllegalArgumentException) {
                        // an URI that cannot be opened is ignored
                    }
                } else if (annotation is ClickAnnotation) {
                }
                return done
            }

            9 -> {
                // Copy of a library's internal code; no app code builds kind 9. Original lines kept below.
                throw UnsupportedOperationException("BackgroundTask kind 9: Compose runtime's ComposerImpl internals: changeListWriter, reader, nodeCountOverrides and invokeMovableContentLambda are private")
                // val changeList = payload as MviFragment
                // val reader = extra as SlotReader
                // val composer = receiver as ComposerImpl
                // val writer = composer.changeListWriter
                // val previousChangeList = writer.changeList
                // // Runs against the given change list and reader, restoring the previous ones afterwards
                // try {
                //     writer.changeList = changeList
                //     val previousReader = composer.reader
                //     val previousOverrides = composer.nodeCountOverrides
                //     val previousVirtualOverrides = composer.nodeCountVirtualOverrides
                //     composer.nodeCountOverrides = null
                //     composer.nodeCountVirtualOverrides = null
                //     try {
                //         composer.reader = reader
                //         val previousImplicitRootStart = writer.implicitRootStart
                //         try {
                //             writer.implicitRootStart = false
                //             composer.invokeMovableContentLambda(null, null)
                //             throw NullPointerException()
                //         } finally {
                //             writer.implicitRootStart = previousImplicitRootStart
                //         }
                //     } finally {
                //         composer.reader = previousReader
                //         composer.nodeCountOverrides = previousOverrides
                //         composer.nodeCountVirtualOverrides = previousVirtualOverrides
                //     }
                // } finally {
                //     writer.changeList = previousChangeList
                // }
            }

            10 -> {
                // Any other value, including null, runs the payload action.
                if ((extra as MutableState<*>).value as SubscriptionScreenType? == SubscriptionScreenType.GOOGLE_SUBSCRIPTIONS) {
                    (receiver as () -> Any?).invoke()
                } else {
                    (payload as () -> Any?).invoke()
                }
                return done
            }

            11 -> {
                val enabled = (receiver as SettingsTvUiState).isAutoConnectEnabled
                val context = payload as Context
                if (enabled) {
                    // The isRunning check avoids a second start request. A service started with
                    // startForegroundService must call startForeground soon after, or Android
                    // stops the app.
                    if (!VpnAutoConnectMonitoringService.isRunning) {
                        context.startForegroundService(Intent(context, VpnAutoConnectMonitoringService::class.java))
                    }
                } else {
                    // The disabled state is reported through the callback before the service is
                    // stopped.
                    val clicked = OnAutoConnectClicked(false)
                    (extra as (Any?) -> Any?).invoke(clicked)
                    context.stopService(Intent(context, VpnAutoConnectMonitoringService::class.java))
                }
                return done
            }

            12 -> {
                val selected = OnOptionSelected(payload as AutoConnectNetworkType)
                (receiver as (Any?) -> Any?).invoke(selected)
                (extra as MutableState<Boolean>).value = false
                return done
            }

            13 -> {
                val sent = (receiver as SendIssueState).isFeedbackSentSuccessfully
                val callback = payload as (Any?) -> Any?
                // Once the issue has been sent, the same action finishes instead of submitting
                // again.
                if (sent) {
                    callback.invoke(FeedbackDone)
                } else {
                    callback.invoke(OnSubmitClicked(extra as ShortcutName))
                }
                return done
            }

            14 -> {
                val text = ClipEntry(payload as String)
                (receiver as AndroidClipboardManager).setText(text)
                Toast.makeText(extra as Context, "Log copied", Toast.LENGTH_SHORT).show()
                return done
            }

            else -> {
                val navigatorState = receiver as NavigatorState
                // The value is read once before the loop. Every in-progress entry is marked
                // complete, not only entries tied to the fragment.
                for (entry in (navigatorState.transitionsInProgress as StateFlow<*>).value as Iterable<*>) {
                    if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                        Log.v(
                            "FragmentNavigator",
                            "Marking transition complete for entry " + entry + " due to fragment " + (extra as Fragment) + " viewmodel being cleared"
                        )
                    }
                    navigatorState.markTransitionComplete(entry as NavBackStackEntry)
                }
                return done
            }
        }
    }
}
