package ui.dispatch

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState as Z_2
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue as w_2
import com.dordarix.vpn.domain.model.user.ShortcutName
import com.dordarix.vpn.ui.features.map.component.isZoomed
import com.dordarix.vpn.ui.features.map.model.MapTab
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.ShowDeleteDialog as DialogDismissed
import event.TextEvent
import java.io.Serializable
import me.saket.telephoto.zoomable.ZoomableState as s_2
import profile.model.Shortcut
import profile.model.UserInformation

/**
 * Runs one of several actions chosen by kind; target and argument must have the types that kind
 * casts to, or invoke throws ClassCastException. The kinds that copy library internals (kotlinx-coroutines-test,
 * OkHttp's HTTP/2, Compose runtime/foundation/ui, activity- and navigation-compose), and kind 20
 * (it names members that exist nowhere and nothing builds it), throw UnsupportedOperationException with
 * their lines kept beside.
 */
class ActionDispatcher(val target: Any?, val kind: Int, val argument: Any?) : () -> Any? {

    /**
     * Reorders arguments into the primary form; the third parameter is discarded.
     */
    constructor(target: Any?, argument: Serializable?, ignored: Any?, kind: Int) : this(target, kind, argument)

    @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun invoke(): Any? {
        return when (this.kind) {
            0 -> {
                throw UnsupportedOperationException("ActionDispatcher kind 0: kotlinx-coroutines-test's TestMainDispatcher internals (MissingMainCoroutineDispatcher) are internal")
                // val factory = target as MainDispatcherFactory
                // val allFactories = argument as ArrayList<MainDispatcherFactory>
                // val dispatcher: i0 = try {
                //     factory.a(allFactories)
                // } catch (e: Throwable) {
                //     throw IllegalStateException("Dispatchers.Main was accessed when the platform dispatcher was absent and the test dispatcher was unset. Please make sure that Dispatchers.setMain() is called before accessing Dispatchers.Main and that Dispatchers.Main is not accessed after Dispatchers.resetMain().", e)
                // }
                // // Returns the dispatcher unless its w0() is an m_2; that case always ends in the
                // // exception below.
                // if (dispatcher.w0() !is m_2) {
                //     return dispatcher
                // }
                // // Dispatching on the missing dispatcher yields the failure used as the cause
                // val result = runCatching { dispatcher.s0(dispatcher, Runnable { }) }
                // throw IllegalStateException("Dispatchers.Main was accessed when the platform dispatcher was absent and the test dispatcher was unset. Please make sure that Dispatchers.setMain() is called before accessing Dispatchers.Main and that Dispatchers.Main is not accessed after Dispatchers.resetMain().", result.exceptionOrNull())
            }
            1 -> {
                throw UnsupportedOperationException("ActionDispatcher kind 1: OkHttp's Http2Connection internals are internal")
                // val connection = target as q_2
                // val stream = argument as y_2
                // // A listener failure is logged and the stream closed with PROTOCOL_ERROR; an error
                // // while closing is swallowed.
                // try {
                //     connection.c.b(stream)
                // } catch (e: IOException) {
                //     Q8.d_2.a.h("Http2Connection.Listener failure for " + connection.u, 4, e)
                //     try {
                //         stream.c(ErrorCode.PROTOCOL_ERROR, e)
                //     } catch (ignored: IOException) {
                //     }
                // }
                // Unit
            }
            2 -> {
                throw UnsupportedOperationException("ActionDispatcher kind 2: OkHttp's Http2Connection internals are internal")
                // val reader = target as p_2
                // val settings = argument as C_2
                // val newPeerSettings = Ref.ObjectRef<C_2>()
                // val connection = reader.u as q_2
                // var streamsToNotify: Array<y_2>? = null
                // var delta = 0L
                // // Locks connection.P before connection; other code taking both locks must use the
                // // same order.
                // synchronized(connection.P) {
                //     synchronized(connection) {
                //         val previousPeerSettings = connection.K
                //         val mergedSettings = C_2()
                //         mergedSettings.b(previousPeerSettings)
                //         mergedSettings.b(settings)
                //         newPeerSettings.element = mergedSettings
                //         // Delta of the merged a() against the previous one, e.g. 150 - 100 = 50
                //         // added to every open stream's e.
                //         delta = mergedSettings.a().toLong() - previousPeerSettings.a()
                //         // Streams are snapshotted only when delta is nonzero and some exist;
                //         // otherwise none are touched.
                //         if (delta != 0L && !connection.t.isEmpty()) {
                //             streamsToNotify = connection.t.values.toTypedArray()
                //         }
                //         connection.K = newPeerSettings.element
                //         // The ref's element is set before scheduling, so kind 3 sees the merged
                //         // settings.
                //         J8.c_2.b(connection.B, connection.u + " onSettings", 0L, ActionDispatcher(connection, 3, newPeerSettings), 6)
                //     }
                //     try {
                //         connection.P.b(newPeerSettings.element)
                //     } catch (e: IOException) {
                //         val code = ErrorCode.PROTOCOL_ERROR
                //         // A failed write closes the connection with PROTOCOL_ERROR as both codes.
                //         connection.b(code, code, e)
                //     }
                // }
                // val streams = streamsToNotify
                // if (streams != null) {
                //     // Adjusted outside the connection locks; waiters are woken only when delta
                //     // grows.
                //     for (stream in streams) {
                //         synchronized(stream) {
                //             stream.e += delta
                //             if (delta > 0L) {
                //                 (stream as Object).notifyAll()
                //             }
                //         }
                //     }
                // }
                // Unit
            }
            3 -> {
                throw UnsupportedOperationException("ActionDispatcher kind 3: OkHttp's Http2Connection internals are internal")
                // val connection = target as q_2
                // connection.c.a(connection, (argument as Ref.ObjectRef<C_2>).element)
                // Unit
            }
            4 -> {
                val userInformation = target as UserInformation?
                val referralLink = userInformation?.referralLink ?: ""
                val intent = Intent("android.intent.action.SEND")
                intent.putExtra("android.intent.extra.TEXT", referralLink)
                intent.setType("text/plain")
                // Chooser with no title.
                val shareIntent = Intent.createChooser(intent, null)
                (argument as Context).startActivity(shareIntent)
                Unit
            }
            5 -> {
                throw UnsupportedOperationException("ActionDispatcher kind 5: Compose runtime's slot-table reader is internal")
                // val composition = (target as U.d_2).c
                // val slotTable = composition.c
                // val reader = slotTable.j()
                // var location: h_2? = null
                // try {
                //     // Find the group, or the slot within a group, that holds the argument
                //     var group = 0
                //     // First match wins: a group's node is checked before its slots.
                //     search@ while (group < slotTable.t) {
                //         if (reader.l(group)) {
                //             val node = reader.n(group)
                //             if (node === argument || (node as? A0_2)?.a === argument) {
                //                 location = h_2(group, null)
                //                 break@search
                //             }
                //         }
                //         val groups = reader.b
                //         val slotStart = J0_2.c(groups, group)
                //         val nextGroup = group + 1
                //         // The slot count is the next group's slot start (field 4 of 5 ints per
                //         // group) minus this one's; the last group ends at reader.e.
                //         val slotCount = (if (nextGroup < reader.c) groups[nextGroup * 5 + 4] else reader.e) - slotStart
                //         for (slot in 0 until slotCount) {
                //             val value = reader.h(group, slot)
                //             if (value === argument || (value as? A0_2)?.a === argument) {
                //                 location = h_2(group, slot)
                //                 break@search
                //             }
                //         }
                //         group = nextGroup
                //     }
                // } finally {
                //     // Closed in finally so a throw during the search still releases the reader.
                //     reader.c()
                // }
                // val found = location
                // // With no match the path is empty.
                // val path = if (found != null) {
                //     val pathReader = slotTable.j()
                //     val groupPath = try {
                //         O2.a_2.J(pathReader, found.a, found.b)
                //     } finally {
                //         pathReader.c()
                //     }
                //     kotlin.collections.p_2.f0(groupPath, composition.I() as Iterable<Any?>)
                // } else {
                //     emptyList()
                // }
                // U.a_2(path)
            }
            6 -> {
                (target as (Boolean) -> Unit)(!(argument as Boolean))
                Unit
            }
            7 -> {
                throw UnsupportedOperationException("ActionDispatcher kind 7: OkHttp's closeQuietly and its socket type are internal")
                // // The target is closed first; the argument's element is closed only when non-null.
                // H8.c_2.b((target as Ref.ObjectRef<*>).element as Closeable)
                // val element = (argument as Ref.ObjectRef<*>).element as r_2?
                // if (element != null) {
                //     H8.c_2.b(element)
                // }
                // Unit
            }
            8 -> {
                throw UnsupportedOperationException("ActionDispatcher kind 8: activity-compose's back-handler internals are internal")
                // (target as androidx.activity.compose.i).c = argument as () -> Unit
                // Unit
            }
            9 -> {
                throw UnsupportedOperationException("ActionDispatcher kind 9: activity-compose's back-handler internals are internal")
                // (target as androidx.activity.compose.j).d = argument as Function2<Any?, Any?, Any?>
                // Unit
            }
            10 -> {
                throw UnsupportedOperationException("ActionDispatcher kind 10: foundation's border node fields are private")
                // val border = target as androidx.compose.foundation.j
                // val shape = border.H
                // val node = argument as F_2
                // border.M = shape.a(node.c.d(), node.layoutDirection, node)
                // Unit
            }
            11 -> {
                throw UnsupportedOperationException("ActionDispatcher kind 11: ui's node-coordinator internals are internal")
                // (target as Ref.ObjectRef<Any?>).element = k_2.h(argument as K_2, W_2.a)
                // Unit
            }
            12 -> {
                throw UnsupportedOperationException("ActionDispatcher kind 12: foundation's node internals are internal")
                // val node = argument as k0_2
                // k_2.u(node).S
                // node.I.d()
                // val value = node.J.d()
                // // A third of value, e.g. 30 gives 10.
                // m8.a_2.R(0.33333334f * value)
            }
            13 -> {
                throw UnsupportedOperationException("ActionDispatcher kind 13: foundation's lazy-grid internals are internal")
                // val content = (target as D_2<*>).value as androidx.compose.foundation.lazy.grid.h_2
                // val state = argument as v_2
                // val range = state.d.f.value as p8.g_2
                // val keyIndexMap = K0.d_2(range, content)
                // androidx.compose.foundation.lazy.grid.i(state, content, keyIndexMap)
            }
            14 -> {
                throw UnsupportedOperationException("ActionDispatcher kind 14: foundation's lazy-layout internals are internal")
                // val map = kotlin.collections.y_2.q()
                // androidx.compose.foundation.lazy.layout.i0(target as T.k_2, map, argument as T.i)
            }
            15 -> {
                val newValue = target as w_2
                val state = argument as Z_2<w_2>
                // Equal b and c leave the state untouched even if other fields differ.
                if (newValue.selection == state.value.selection && newValue.composition == state.value.composition) {
                    return Unit
                }
                state.value = newValue
                Unit
            }
            16 -> {
                throw UnsupportedOperationException("ActionDispatcher kind 16: foundation's text-state internals are internal")
                // val textState = target as androidx.compose.foundation.text.A0_2?
                // if (textState != null) {
                //     val transforms = textState.c
                //     val text: l0.h_2?
                //     if (transforms.isEmpty()) {
                //         text = textState.b
                //     } else {
                //         // Transforms run in list order on one builder.
                //         val builder = f0(textState.b)
                //         val size = transforms.size
                //         for (i in 0 until size) {
                //             (transforms[i] as (f0) -> Unit)(builder)
                //         }
                //         text = builder.b
                //     }
                //     // The result is cached back, so later calls skip the transforms once they have
                //     // run.
                //     textState.b = text
                //     if (text != null) {
                //         return text
                //     }
                // }
                // // Falls back to argument when there is no state or no text.
                // argument as l0.h_2?
            }
            17 -> {
                throw UnsupportedOperationException("ActionDispatcher kind 17: Compose runtime's pausable-composition internals are internal")
                // // a() runs only while the counter reads zero.
                // if (((target as x0_2).c as AtomicInt).get() == 0) {
                //     (argument as u0_2).a()
                // }
                // Unit
            }
            18 -> {
                throw UnsupportedOperationException("ActionDispatcher kind 18: Compose runtime's internal scatter-set walk over its own observers")
                // val set: androidx.collection.Z_2 = target as O_2
                // val elements = set.b
                // val metadata = set.a
                // val lastIndex = metadata.size - 2
                // if (lastIndex >= 0) {
                //     var index = 0
                //     // Visit every occupied slot, eight control bytes per metadata word
                //     while (true) {
                //         var word = metadata[index]
                //         if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                //             // 8 slots per word, but 7 on the last word: at index == lastIndex the
                //             // shift yields 1.
                //             val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                //             for (slot in 0 until slotCount) {
                //                 // A control byte below 128 marks a slot to visit; its element sits
                //                 // at index * 8 + slot.
                //                 if ((word and 0xffL) < 128L) {
                //                     (argument as androidx.compose.runtime.w_2).A(elements[(index shl 3) + slot])
                //                 }
                //                 word = word shr 8
                //             }
                //             if (slotCount != 8) {
                //                 break
                //             }
                //         }
                //         if (index == lastIndex) {
                //             break
                //         }
                //         index++
                //     }
                // }
                // Unit
            }
            19 -> {
                throw UnsupportedOperationException("ActionDispatcher kind 19: navigation-compose's ComposeNavigator internals are internal")
                // (target as androidx.navigation.compose.q_2).i(argument as w1.h_2, false)
                // Unit
            }
            20 -> {
                throw UnsupportedOperationException("ActionDispatcher kind 20: TvActivity.openMap and MapViewModel.onMapOpened exist under no name (the TV graph has no map destination to open) and no line shows their bodies; nothing builds this kind")
                // val tvActivity = target as TvActivity
                // val mapViewModel = argument as MapViewModel
                // // Map opens before the view model is told.
                // tvActivity.openMap()
                // mapViewModel.onMapOpened()
                // Unit
            }
            21 -> {
                (target as (Any?) -> Unit)(argument)
                Unit
            }
            22 -> {
                mapOf(Pair(target, argument))
            }
            23 -> {
                (target as (Any?) -> Unit)(argument)
                Unit
            }
            24 -> {
                (target as (MapTab) -> Unit)(argument as MapTab)
                Unit
            }
            25 -> {
                val zoomed = isZoomed(argument as Z_2<Boolean>)
                val transformation = (target as s_2).contentTransformation
                Pair(zoomed, transformation)
            }
            26 -> {
                val userInformation = argument as UserInformation?
                val email = userInformation?.email ?: ""
                val text = AnnotatedString(email)
                (target as ClipboardManager).setText(text)
                Unit
            }
            27 -> {
                (target as (ShortcutName) -> Unit)((argument as Shortcut).shortcutName)
                Unit
            }
            28 -> {
                (target as (TextEvent) -> Unit)(TextEvent(argument as String))
                Unit
            }
            else -> {
                (argument as Z_2<Boolean>).value = false
                (target as (Any?) -> Unit)(DialogDismissed)
                Unit
            }
        }
    }
}
