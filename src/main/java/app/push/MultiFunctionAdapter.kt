/*
 * One class implements many callback interfaces, and the constructor's type decides what the
 * shared methods c and e do: c returns a component, registrar or executor, and e applies a curve
 * to a double. The other methods ignore type. apply serializes a protobuf message into an exactly
 * sized byte array, b and f log the outcome of a token request, and m moves a view's top padding.
 * The rest return fixed values, pass their input through or do nothing. The only state shared
 * across calls is the lazily created static registrar used by c.
 */
package app.push

import android.view.View
import androidx.compose.animation.core.t_2
import androidx.compose.runtime.E0_2
import androidx.compose.runtime.g_2
import androidx.compose.ui.graphics.colorspace.i
import androidx.compose.ui.text.input.G
import T0.u_2
import T0.x0_2 as WindowInsetsCompat
import com.google.crypto.tink.internal.r_2
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.google.protobuf.o_2
import app.ui.util.p_2
import h6.n_2
import java.io.IOException
import java.util.concurrent.ScheduledExecutorService

/** Shared callback object; [type] selects the behaviour of the multi-purpose methods. */
class MultiFunctionAdapter(val type: Int) :
    r4.d_2<b7.A_2, ByteArray>,
    t_2,
    g_2,
    i,
    E0_2,
    a1.b_2,
    G,
    h6.d_2<Any?>,
    e5.c_2<Any?>,
    u_2,
    e5.d_2,
    e5.f_2<e7.g_2, Any?>,
    H6.a_2<Any?> {

    /**
     * Returns false for every type.
     */
    override fun a(): Boolean = false

    override fun apply(input: b7.A_2): ByteArray {
        val message: o_2 = input
        return try {
            // The message reports its own serialized size first, so the array is allocated once at
            // exactly that length.
            val size = message.h(null)
            val bytes = ByteArray(size)
            val output = com.google.protobuf.d_2(bytes, size)
            message.r(output)
            // After r writes, f must equal size. Any difference means the message wrote a
            // different amount than it announced, so it throws rather than return a partly filled
            // array.
            if (size - output.f != 0) {
                throw IllegalStateException("Did not write as much data as expected.")
            }
            bytes
        } catch (e: IOException) {
            // The IOException is rewrapped as an unchecked RuntimeException that names the message
            // class, so callers need no IOException handling.
            throw RuntimeException(
                "Serializing " + b7.A_2::class.java.name +
                        " to a byte array threw an IOException (should never happen).", e
            )
        }
    }

    override fun b(task: p_2<Any?>) {
        // Both outcomes log under the same tag and only the message differs. A failed task is
        // neither rethrown nor retried.
        if (!task.j()) {
            val tree = c9.d_2.a
            tree.k("VPNApp")
            tree.a("Fetching FCM registration token failed")
            return
        }
        val tree = c9.d_2.a
        tree.k("VPNApp")
        tree.a("FCM token received")
    }

    override fun c(componentContainer: r_2): Any? {
        // Only types 14 to 25 and 28 have their own branches. Every other type, including 4 to 9
        // used by e, falls to the else branch and returns executor c.
        return when (type) {
            14 -> AbtRegistrar.a(componentContainer)
            15 -> {
                val versions = componentContainer.f(n_2.a(c7.a_2::class.java))
                // Lazily created shared registrar (double-checked locking)
                var registrar = c7.c_2.b
                // The second read inside the lock stops two threads that both saw null from each
                // building an instance. The first to enter stores it, and the other reuses it.
                if (registrar == null) {
                    synchronized(c7.c_2::class.java) {
                        registrar = c7.c_2.b
                        if (registrar == null) {
                            registrar = c7.c_2(0)
                            c7.c_2.b = registrar
                        }
                    }
                }
                c7.b_2(versions, registrar)
            }

            20 -> FirebaseSessionsRegistrar.f(componentContainer)
            21 -> FirebaseSessionsRegistrar.e(componentContainer)
            22 -> FirebaseSessionsRegistrar.d(componentContainer)
            23 -> FirebaseSessionsRegistrar.c(componentContainer)
            24 -> FirebaseSessionsRegistrar.a(componentContainer)
            25 -> FirebaseSessionsRegistrar.b(componentContainer)
            28 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
            else -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
        }
    }

    override fun cancel() {
    }

    override fun d(f: Float): Float {
        // Identity for every type, unlike e.
        return f
    }

    override fun e(d: Double): Double {
        return when (type) {
            // sRGB encoding: linear to gamma
            4 -> {
                // Example: d = -0.5 gives magnitude 0.5, which is above the threshold, so the
                // power branch yields about 0.735. copySign then restores the sign, giving about
                // -0.735, so the curve is mirrored about zero.
                val magnitude = if (d < 0.0) -d else d
                Math.copySign(
                    if (magnitude >= 0.0031308049535603718)
                        (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                    else
                        magnitude / 0.07739938080495357,
                    d
                )
            }

            // sRGB decoding: gamma to linear
            5 -> {
                val magnitude = if (d < 0.0) -d else d
                // Example: d = 0.02 is below 0.04045, so the linear segment gives
                // 0.07739938080495357 × 0.02 ≈ 0.00155. A negative d gives the same value negated.
                Math.copySign(
                    if (magnitude >= 0.04045)
                        Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                    else
                        0.07739938080495357 * magnitude,
                    d
                )
            }

            // Types 6 to 9 delegate to the shared helper with one of two fixed parameter objects.
            // Any other type returns d unchanged.
            6 -> androidx.compose.ui.graphics.colorspace.d_2.b(androidx.compose.ui.graphics.colorspace.d_2.c, d)
            7 -> androidx.compose.ui.graphics.colorspace.d_2.a(androidx.compose.ui.graphics.colorspace.d_2.c, d)
            8 -> androidx.compose.ui.graphics.colorspace.d_2.d(androidx.compose.ui.graphics.colorspace.d_2.d, d)
            9 -> androidx.compose.ui.graphics.colorspace.d_2.c(androidx.compose.ui.graphics.colorspace.d_2.d, d)
            else -> d
        }
    }

    override fun f(e: Exception) {
        val tree = c9.d_2.a
        tree.k("MainViewModel")
        tree.d(e, "Failed to get FCM token on registration")
    }

    override fun g(provider: H6.b_2<Any?>) {
    }

    /** Applies the status-bar inset as the view's top padding. */
    override fun m(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only the top padding takes the inset's b value. Left, right and bottom keep their
        // current values, and the insets are returned as received.
        val systemInsets: L0.d_2 = insets.a.g(1)
        val paddingLeft = view.paddingLeft
        val paddingRight = view.paddingRight
        val paddingBottom = view.paddingBottom
        view.setPadding(paddingLeft, systemInsets.b, paddingRight, paddingBottom)
        return insets
    }

    override fun s(result: e7.g_2?): p_2<Any?> {
        // The incoming result is ignored, and every call yields a task built by e5.i.q from null.
        return e5.i.q(null)
    }
}
