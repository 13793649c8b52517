package app.controls

import F.r_2
import F.v_2
import N8.q_2
import T.n_2
import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.animation.core.M_2
import androidx.compose.foundation.A_2
import androidx.compose.foundation.C0_2
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.k0_2
import androidx.compose.foundation.lazy.w_2
import androidx.compose.foundation.q0_2
import androidx.compose.foundation.text.a0_2
import androidx.compose.foundation.text.input.internal.s_2
import androidx.compose.foundation.text.w0_2
import androidx.compose.runtime.U0_2
import androidx.compose.ui.node.k_2
import com.dordarix.vpn.data.local.VpnRoomDatabase_Impl
import java.io.File
import java.io.IOException
import kotlin.collections.y_2
import okhttp3.internal.http2.ErrorCode
import w1.p_2

/**
 * Holds a target and runs the action chosen by kind. The target is cast to the type that branch
 * expects, so a mismatch throws ClassCastException. Branches without a return yield Unit.
 */
class DispatchingFunction0(
    val kind: Int,
    val target: Any?
) : k8.a_2<Any?> {
    override fun a(): Any? {
        when (kind) {
            0 -> {
                val node = target as ToggleableNode
                // The negated value is only passed to the callback. The node's value itself is not
                // changed here.
                node.onValueChange.invoke(!node.value)
            }
            1 -> {
                val pattern = target as String
                return p_2(pattern, null, null)
            }
            2 -> {
                val node = target as r_2
                node.W_3 = null
                k_2.m(node)
                k_2.l(node)
                k_2.k(node)
                return true
            }
            3 -> {
                val node = target as v_2
                node.R = null
                k_2.m(node)
                k_2.l(node)
                k_2.k(node)
                return true
            }
            4 -> {
                val controller = target as N1.h_2
                controller.lifecycle.a(N1.c_2(controller))
            }
            5 -> {
                val connection = target as q_2
                try {
                    // Only an IOException is handled, by closing with PROTOCOL_ERROR for both
                    // codes and passing the cause along. Other exceptions propagate.
                    connection.P.v(2, false, 0)
                } catch (e: IOException) {
                    connection.b(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
                }
            }
            6 -> {
                val intent = target as T.c_2
                val fields = intent.c
                // Throws IllegalArgumentException when v is still unset.
                val value = intent.v ?: throw IllegalArgumentException("Value should be initialized")
                return fields.e(intent, value)
            }
            7 -> {
                val receiver = target as n_2
                // Returns null when u is unset, and also when u leaves the map empty.
                val u = receiver.u ?: return null
                y_2.q()
                return R8.g_2.g(*arrayOf<Pair<String, Any?>>()).also(u::b).takeIf { !it.isEmpty }
            }
            8 -> {
                val receiver = target as T1.f_2
                // A named database with v set is placed under noBackupFilesDir, which Android
                // excludes from backups. Otherwise t is passed unchanged and may be null.
                val impl = if (receiver.t != null && receiver.v) {
                    val file = receiver.c.noBackupFilesDir.let {
                        File(it, receiver.t)
                    }
                    androidx.sqlite.db.framework.a_2(
                        receiver.c,
                        file.absolutePath,
                        S7.h_2(5),
                        receiver.u,
                        receiver.w
                    )
                } else {
                    androidx.sqlite.db.framework.a_2(
                        receiver.c,
                        receiver.t,
                        S7.h_2(5),
                        receiver.u,
                        receiver.w
                    )
                }
                // Write-ahead logging is applied after creation in both branches.
                impl.setWriteAheadLoggingEnabled(receiver.y)
                return impl
            }
            9 -> {
                H8.c_2.b(target as W8.i)
            }
            10 -> {
                val receiver = target as W8.e_2
                // !! throws NullPointerException if h is unset.
                receiver.h!!.cancel()
            }
            11 -> {
                val db = target as VpnRoomDatabase_Impl
                return a3.a_2(db)
            }
            12 -> {
                val dispatcher = target as kotlinx.coroutines.v_2
                return androidx.compose.animation.core.b_2.n(dispatcher.v())
            }
            13 -> {
                val animator = target as M_2
                val spec = animator.e
                // The Number is truncated toward zero by toLong. When e is null, f becomes 0.
                val maxDuration = spec?.let { (it.l.value as Number).toLong() }
                animator.f = maxDuration ?: 0L
            }
            14 -> {
                val callback = (target as A_2).e0
                // Returns true even when e0 is null and nothing runs.
                callback?.a()
                return true
            }
            15 -> {
                val parent = target as k0_2
                // Null means no value applies; this happens unless I.d() is strictly greater than
                // J.d().
                if (parent.I.d() <= parent.J.d()) return null
                val state = parent.O.value as androidx.compose.foundation.g0_2
                return (parent.I.d() + parent.U0()).toFloat()
            }
            16 -> {
                val receiver = target as C0_2
                val args = k_2.h(receiver, q0_2.a) as androidx.compose.foundation.e_2?
                receiver.S = args
                receiver.T = args?.let { androidx.compose.foundation.d_2(it.a, it.b, it.c, it.d) }
            }
            17 -> {
                val manager = target as w_2
                return manager.h().n
            }
            18 -> {
                return target as V.c_2
            }
            19 -> {
                return target as l0.h_2
            }
            20 -> {
                val receiver = target as a0_2
                return receiver.d()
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
                val receiver = target as w0.k_2
                return w0.j(receiver.d())
            }
            24 -> {
                val receiver = target as androidx.compose.foundation.text.contextmenu.provider.d_2
                return receiver.D0()
            }
            25 -> {
                (target as E.g_2).close()
            }
            26 -> {
                val pendingIntent = (target as RemoteAction).actionIntent
                // On API 34 and later, the send carries an options bundle and a cancelled intent
                // is only logged. On older versions, CanceledException propagates to the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(
                            B1.k_2.e(ActivityOptions.makeBasic()).toBundle()
                        )
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e(
                            "TextClassification",
                            "error sending pendingIntent: $pendingIntent error: $e"
                        )
                    }
                } else {
                    pendingIntent.send()
                }
            }
            27 -> {
                val receiver = target as androidx.compose.foundation.text.contextmenu.modifier.k_2
                // When F_3 is false, the constant E.c_2.b is returned.
                return if (receiver.F_3) {
                    androidx.compose.foundation.text.contextmenu.modifier.i.b(receiver)
                } else {
                    E.c_2.b
                }
            }
            28 -> {
                val receiver = target as androidx.compose.foundation.text.input.internal.l_2
                val view = receiver.t as View
                return view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            else -> {
                val receiver = target as s_2
                // Passing false marks the connection as not being a full editor.
                return BaseInputConnection(receiver.a, false)
            }
        }
        return Unit
    }
}
