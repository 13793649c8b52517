@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.controls

// import F.r_2  (used only by the kinds that now throw)
// import F.v_2  (used only by the kinds that now throw)
// import N8.q_2  (used only by the kinds that now throw)
// import T.n_2  (used only by the kinds that now throw)
import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
// import androidx.compose.animation.core.M_2  (used only by the kinds that now throw)
// import androidx.compose.foundation.A_2  (used only by the kinds that now throw)
// import androidx.compose.foundation.C0_2  (used only by the kinds that now throw)
import androidx.compose.foundation.gestures.Orientation
// import androidx.compose.foundation.k0_2  (used only by the kinds that now throw)
// import androidx.compose.foundation.lazy.w_2  (used only by the kinds that now throw)
// import androidx.compose.foundation.q0_2  (used only by the kinds that now throw)
// import androidx.compose.foundation.text.a0_2  (used only by the kinds that now throw)
// import androidx.compose.foundation.text.input.internal.s_2  (used only by the kinds that now throw)
import androidx.compose.foundation.text.TextFieldScrollerPosition as w0_2
// import androidx.compose.ui.node.k_2  (used only by the kinds that now throw)
import com.dordarix.vpn.data.local.VpnRoomDatabase_Impl
import java.io.File
import java.io.IOException
// import kotlin.collections.y_2  (used only by the kinds that now throw)
import okhttp3.internal.http2.ErrorCode

private typealias U0_2 = androidx.compose.runtime.State<*>
// import w1.p_2  (used only by the kinds that now throw)

/**
 * Holds a target and runs the action chosen by kind. The target is cast to the type that branch
 * expects, so a mismatch throws ClassCastException. Branches without a return yield Unit.
 */
class DispatchingFunction0(
    val kind: Int,
    val target: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 0. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 0: not buildable")
                // val node = target as ToggleableNode
                // // The negated value is only passed to the callback. The node's value itself is not
                // // changed here.
                // node.onValueChange.invoke(!node.value)
            }
            1 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 1. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 1: not buildable")
                // val pattern = target as String
                // return p_2(pattern, null, null)
            }
            2 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 2. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 2: not buildable")
                // val node = target as r_2
                // node.W_3 = null
                // k_2.m(node)
                // k_2.l(node)
                // k_2.k(node)
                // return true
            }
            3 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 3. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 3: not buildable")
                // val node = target as v_2
                // node.R = null
                // k_2.m(node)
                // k_2.l(node)
                // k_2.k(node)
                // return true
            }
            4 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 4. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 4: not buildable")
                // val controller = target as N1.h_2
                // controller.lifecycle.a(N1.c_2(controller))
            }
            5 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 5. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 5: not buildable")
                // val connection = target as q_2
                // try {
                //     // Only an IOException is handled, by closing with PROTOCOL_ERROR for both
                //     // codes and passing the cause along. Other exceptions propagate.
                //     connection.P.v(2, false, 0)
                // } catch (e: IOException) {
                //     connection.b(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
                // }
            }
            6 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 6. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 6: not buildable")
                // val intent = target as T.c_2
                // val fields = intent.c
                // // Throws IllegalArgumentException when v is still unset.
                // val value = intent.v ?: throw IllegalArgumentException("Value should be initialized")
                // return fields.e(intent, value)
            }
            7 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 7. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 7: not buildable")
                // val receiver = target as n_2
                // // Returns null when u is unset, and also when u leaves the map empty.
                // val u = receiver.u ?: return null
                // y_2.q()
                // return R8.g_2.g(*arrayOf<Pair<String, Any?>>()).also(u::b).takeIf { !it.isEmpty }
            }
            8 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 8. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 8: not buildable")
                // val receiver = target as T1.f_2
                // // A named database with v set is placed under noBackupFilesDir, which Android
                // // excludes from backups. Otherwise t is passed unchanged and may be null.
                // val impl = if (receiver.t != null && receiver.v) {
                //     val file = receiver.c.noBackupFilesDir.let {
                //         File(it, receiver.t)
                //     }
                //     androidx.sqlite.db.framework.a_2(
                //         receiver.c,
                //         file.absolutePath,
                //         S7.h_2(5),
                //         receiver.u,
                //         receiver.w
                //     )
                // } else {
                //     androidx.sqlite.db.framework.a_2(
                //         receiver.c,
                //         receiver.t,
                //         S7.h_2(5),
                //         receiver.u,
                //         receiver.w
                //     )
                // }
                // // Write-ahead logging is applied after creation in both branches.
                // impl.setWriteAheadLoggingEnabled(receiver.y)
                // return impl
            }
            9 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 9. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 9: not buildable")
                // H8.c_2.b(target as W8.i)
            }
            10 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 10. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 10: not buildable")
                // val receiver = target as W8.e_2
                // // !! throws NullPointerException if h is unset.
                // receiver.h!!.cancel()
            }
            11 -> {
                val db = target as VpnRoomDatabase_Impl
                return app.holder.DatabaseHolder(db)
            }
            12 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 12. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 12: not buildable")
                // val dispatcher = target as kotlinx.coroutines.v_2
                // return androidx.compose.animation.core.b_2.n(dispatcher.v())
            }
            13 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 13. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 13: not buildable")
                // val animator = target as M_2
                // val spec = animator.e
                // // The Number is truncated toward zero by toLong. When e is null, f becomes 0.
                // val maxDuration = spec?.let { (it.l.value as Number).toLong() }
                // animator.f = maxDuration ?: 0L
            }
            14 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 14. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 14: not buildable")
                // val callback = (target as A_2).e0
                // // Returns true even when e0 is null and nothing runs.
                // callback?.a()
                // return true
            }
            15 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 15. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 15: not buildable")
                // val parent = target as k0_2
                // // Null means no value applies; this happens unless I.d() is strictly greater than
                // // J.d().
                // if (parent.I.d() <= parent.J.d()) return null
                // val state = parent.O.value as androidx.compose.foundation.g0_2
                // return (parent.I.d() + parent.U0()).toFloat()
            }
            16 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 16. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 16: not buildable")
                // val receiver = target as C0_2
                // val args = k_2.h(receiver, q0_2.a) as androidx.compose.foundation.e_2?
                // receiver.S = args
                // receiver.T = args?.let { androidx.compose.foundation.d_2(it.a, it.b, it.c, it.d) }
            }
            17 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 17. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 17: not buildable")
                // val manager = target as w_2
                // return manager.h().n
            }
            18 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 18. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 18: not buildable")
                // return target as V.c_2
            }
            19 -> {
                return target as androidx.compose.ui.text.AnnotatedString
            }
            20 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 20. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 20: not buildable")
                // val receiver = target as a0_2
                // return receiver.d()
            }
            21 -> {
                val orientation = target as Orientation
                return w0_2(orientation, 0.0f)
            }
            22 -> {
                val rtl = target as U0_2
                return rtl.value as Boolean
            }
            23 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 23. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 23: not buildable")
                // val receiver = target as w0.k_2
                // return w0.j(receiver.d())
            }
            24 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 24. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 24: not buildable")
                // val receiver = target as androidx.compose.foundation.text.contextmenu.provider.d_2
                // return receiver.D0()
            }
            25 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 25. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 25: not buildable")
                // (target as E.g_2).close()
            }
            26 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 26. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 26: not buildable")
                // val pendingIntent = (target as RemoteAction).actionIntent
                // // On API 34 and later, the send carries an options bundle and a cancelled intent
                // // is only logged. On older versions, CanceledException propagates to the caller.
                // if (Build.VERSION.SDK_INT >= 34) {
                //     try {
                //         pendingIntent.send(
                //             B1.k_2.e(ActivityOptions.makeBasic()).toBundle()
                //         )
                //     } catch (e: PendingIntent.CanceledException) {
                //         Log.e(
                //             "TextClassification",
                //             "error sending pendingIntent: $pendingIntent error: $e"
                //         )
                //     }
                // } else {
                //     pendingIntent.send()
                // }
            }
            27 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 27. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 27: not buildable")
                // val receiver = target as androidx.compose.foundation.text.contextmenu.modifier.k_2
                // // When F_3 is false, the constant E.c_2.b is returned.
                // return if (receiver.F_3) {
                //     androidx.compose.foundation.text.contextmenu.modifier.i.b(receiver)
                // } else {
                //     E.c_2.b
                // }
            }
            28 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 28. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 28: not buildable")
                // val receiver = target as androidx.compose.foundation.text.input.internal.l_2
                // val view = receiver.t as View
                // return view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            else -> {
                // Library-internal copy or names existing nowhere; no app code builds kind else. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind else: not buildable")
                // val receiver = target as s_2
                // // Passing false marks the connection as not being a full editor.
                // return BaseInputConnection(receiver.a, false)
            }
        }
        return Unit
    }
}
