@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.controls

import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode as r_2
import androidx.navigation.NavDeepLink as p_2
// import F.v_2  (used only by the kinds that now throw)
import okhttp3.internal.http2.Http2Connection as q_2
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
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest as s_2
import androidx.compose.foundation.text.TextFieldScrollerPosition as w0_2
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import com.dordarix.vpn.data.local.VpnRoomDatabase_Impl
import java.io.File
import java.io.IOException
// import kotlin.collections.y_2  (used only by the kinds that now throw)
import okhttp3.internal.http2.ErrorCode

private typealias U0_2 = androidx.compose.runtime.State<*>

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
                // Copy of a library's internal code; no app code builds kind 0. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 0: foundation's ToggleableNode internals: its onClick lambda reads value and onValueChange, private fields of a package-private class")
                // val node = target as ToggleableNode
                // // The negated value is only passed to the callback. The node's value itself is not
                // // changed here.
                // node.onValueChange.invoke(!node.value)
            }
            1 -> {
                val pattern = target as String
                return p_2(pattern, null, null)
            }
            2 -> {
                val node = target as r_2
                node.textSubstitution = null
                node.invalidateSemantics()
                node.invalidateMeasurement()
                node.invalidateDraw()
                return true
            }
            3 -> {
                // Copy of a library's internal code; no app code builds kind 3. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 3: foundation's TextStringSimpleNode internals: its clearTextSubstitution lambda writes textSubstitution, a private field with no accessor")
                // val node = target as v_2
                // node.R = null
                // k_2.m(node)
                // k_2.l(node)
                // k_2.k(node)
                // return true
            }
            4 -> {
                val controller = target as androidx.savedstate.SavedStateRegistryOwner
                controller.lifecycle.addObserver(androidx.savedstate.Recreator(controller))
            }
            5 -> {
                val connection = target as q_2
                try {
                    // Only an IOException is handled, by closing with PROTOCOL_ERROR for both
                    // codes and passing the cause along. Other exceptions propagate.
                    connection.writer.ping(false, 2, 0)
                } catch (e: IOException) {
                    connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
                }
            }
            6 -> {
                // Copy of a library's internal code; no app code builds kind 6. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 6: runtime-saveable's SaveableHolder internals: the valueProvider lambda of rememberSaveable reads saver and value, private fields of a package-private class")
                // val intent = target as T.c_2
                // val fields = intent.c
                // // Throws IllegalArgumentException when v is still unset.
                // val value = intent.v ?: throw IllegalArgumentException("Value should be initialized")
                // return fields.e(intent, value)
            }
            7 -> {
                // Copy of a library's internal code; no app code builds kind 7. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 7: a saved-state provider lambda of a library class (T.n_2, not identified among the served classes); its field u is not public")
                // val receiver = target as n_2
                // // Returns null when u is unset, and also when u leaves the map empty.
                // val u = receiver.u ?: return null
                // y_2.q()
                // return R8.g_2.g(*arrayOf<Pair<String, Any?>>()).also(u::b).takeIf { !it.isEmpty }
            }
            8 -> {
                // Copy of a library's internal code; no app code builds kind 8. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 8: sqlite-framework's FrameworkSQLiteOpenHelper internals: its lazyDelegate lambda reads context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery and writeAheadLoggingEnabled, all private")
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
                // Copy of a library's internal code; no app code builds kind 9. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 9: okhttp internals: closeQuietly over W8.i, an okhttp-internal type not identified among the served classes")
                // H8.c_2.b(target as W8.i)
            }
            10 -> {
                // Copy of a library's internal code; no app code builds kind 10. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 10: okhttp internals: cancels the private Call field h of W8.e_2, an okhttp-internal class not identified among the served classes")
                // val receiver = target as W8.e_2
                // // !! throws NullPointerException if h is unset.
                // receiver.h!!.cancel()
            }
            11 -> {
                val db = target as VpnRoomDatabase_Impl
                return app.holder.DatabaseHolder(db)
            }
            12 -> {
                // Copy of a library's internal code; no app code builds kind 12. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 12: animation-core internals: calls b_2.n, a merged private helper of animation-core on a scope's coroutineContext, not identified among the public members")
                // val dispatcher = target as kotlinx.coroutines.v_2
                // return androidx.compose.animation.core.b_2.n(dispatcher.v())
            }
            13 -> {
                // Copy of a library's internal code; no app code builds kind 13. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 13: animation-core's SeekableTransitionState internals: its recalculateTotalDurationNanos lambda reads transition, a private field with no accessor")
                // val animator = target as M_2
                // val spec = animator.e
                // // The Number is truncated toward zero by toLong. When e is null, f becomes 0.
                // val maxDuration = spec?.let { (it.l.value as Number).toLong() }
                // animator.f = maxDuration ?: 0L
            }
            14 -> {
                // Copy of a library's internal code; no app code builds kind 14. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 14: foundation's CombinedClickableNode internals: its onLongClick semantics lambda reads onLongClick, a private field of a package-private class")
                // val callback = (target as A_2).e0
                // // Returns true even when e0 is null and nothing runs.
                // callback?.a()
                // return true
            }
            15 -> {
                // Copy of a library's internal code; no app code builds kind 15. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 15: foundation internals: k0_2, a minified foundation scroll class whose fields I, J and O are not public")
                // val parent = target as k0_2
                // // Null means no value applies; this happens unless I.d() is strictly greater than
                // // J.d().
                // if (parent.I.d() <= parent.J.d()) return null
                // val state = parent.O.value as androidx.compose.foundation.g0_2
                // return (parent.I.d() + parent.U0()).toFloat()
            }
            16 -> {
                // Copy of a library's internal code; no app code builds kind 16. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 16: foundation internals: C0_2 reads q0_2.a and builds foundation's d_2 and e_2, minified foundation classes not identified among the public ones")
                // val receiver = target as C0_2
                // val args = k_2.h(receiver, q0_2.a) as androidx.compose.foundation.e_2?
                // receiver.S = args
                // receiver.T = args?.let { androidx.compose.foundation.d_2(it.a, it.b, it.c, it.d) }
            }
            17 -> {
                // Copy of a library's internal code; no app code builds kind 17. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 17: foundation internals: reads field n of a LazyListState measure result (w_2.h()), not identified among the public members")
                // val manager = target as w_2
                // return manager.h().n
            }
            18 -> {
                // Copy of a library's internal code; no app code builds kind 18. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 18: V.c_2 is a minified library class not identified among the served classes (an identity lambda)")
                // return target as V.c_2
            }
            19 -> {
                return target as androidx.compose.ui.text.AnnotatedString
            }
            20 -> {
                // Copy of a library's internal code; no app code builds kind 20. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 20: foundation's text internals: a0_2.d() of a minified foundation text class not identified among the public ones")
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
                // Copy of a library's internal code; no app code builds kind 23. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 23: ui-unit internals: w0.k_2 and w0.j are minified ui-unit members not identified among the public ones")
                // val receiver = target as w0.k_2
                // return w0.j(receiver.d())
            }
            24 -> {
                // Copy of a library's internal code; no app code builds kind 24. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 24: foundation's text context-menu internals: provider d_2.D0() of a minified foundation class not identified among the public ones")
                // val receiver = target as androidx.compose.foundation.text.contextmenu.provider.d_2
                // return receiver.D0()
            }
            25 -> {
                // Copy of a library's internal code; no app code builds kind 25. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 25: foundation's text context-menu internals: E.g_2 is a minified foundation class not identified among the public ones")
                // (target as E.g_2).close()
            }
            26 -> {
                val pendingIntent = (target as RemoteAction).actionIntent
                // On API 34 and later, the send carries an options bundle and a cancelled intent
                // is only logged. On older versions, a cancelled intent is also only logged.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(
                            ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED).toBundle()
                        )
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e(
                            "TextClassification",
                            "error sending pendingIntent: $pendingIntent error: $e"
                        )
                    }
                } else {
                    try {
                        pendingIntent.send()
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e(
                            "TextClassification",
                            "error sending pendingIntent: $pendingIntent error: $e"
                        )
                    }
                }
            }
            27 -> {
                // Copy of a library's internal code; no app code builds kind 27. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 27: foundation's text context-menu internals: modifier k_2 (field F_3) and i.b are minified foundation members not identified among the public ones")
                // val receiver = target as androidx.compose.foundation.text.contextmenu.modifier.k_2
                // // When F_3 is false, the constant E.c_2.b is returned.
                // return if (receiver.F_3) {
                //     androidx.compose.foundation.text.contextmenu.modifier.i.b(receiver)
                // } else {
                //     E.c_2.b
                // }
            }
            28 -> {
                // Copy of a library's internal code; no app code builds kind 28. Original lines kept below.
                throw UnsupportedOperationException("DispatchingFunction0 kind 28: foundation's InputMethodManagerImpl internals: its imm lazy lambda reads view, a private field with no accessor")
                // val receiver = target as androidx.compose.foundation.text.input.internal.l_2
                // val view = receiver.t as View
                // return view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            else -> {
                val receiver = target as s_2
                // Passing false marks the connection as not being a full editor.
                return BaseInputConnection(receiver.view, false)
            }
        }
        return Unit
    }
}
