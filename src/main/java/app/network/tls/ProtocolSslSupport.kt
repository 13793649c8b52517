/*
 * Bundles several unrelated single-method implementations in one class: a flag reader whose source
 * is chosen by variant, TLS socket matching and adapter creation for OpenSSL-style sockets, Mac
 * lookup, a wall clock, a domain-to-UI security score mapper and no-op listener callbacks. Only
 * getFlag reads variant, and every other member behaves the same for all instances. The companion
 * builds ALPN data: alpnProtocolNames turns Protocol values into names, and concatLengthPrefixed
 * writes that list into an okio buffer to produce the length-prefixed byte form. Nothing is shared
 * between calls beyond the immutable variant.
 */
package app.network.tls

import okio.Buffer as j
import android.graphics.Path
import com.google.firebase.installations.time.Clock as ConnectionCallback
import app.barcode.ConnectionEventListener
import app.connection.ConnectionListener
import mapping.Mapper as BarcodeEncoder
import com.google.crypto.tink.subtle.EngineWrapper as ProtocolSelector
import app.supplier.ValueSupplier as SecurityProvider
import com.dordarix.vpn.ui.features.profile.securityscore.SecurityScoreState as SecurityScoreInfo
import okhttp3.internal.platform.android.AndroidSocketAdapter as OpenSslSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter.Factory as ProtocolInterface
import okhttp3.internal.platform.android.SocketAdapter as SocketAdapterInterface
import com.dordarix.vpn.domain.model.SecurityScoreInfoDomain
import com.google.android.gms.internal.measurement.I2_2
import com.google.android.gms.internal.measurement.I3_2
import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.K2
import com.google.android.gms.internal.measurement.L2_2
import com.google.android.gms.internal.measurement.L3_2
import com.google.android.gms.internal.measurement.O2_2
import com.google.android.gms.internal.measurement.O3_2
import com.google.android.gms.internal.measurement.P3_2
import com.google.android.gms.internal.measurement.Q2_2
import com.google.android.gms.internal.measurement.R2_2
import com.google.android.gms.internal.measurement.R3
import com.google.android.gms.internal.measurement.S2
import com.google.android.gms.internal.measurement.T2_2
import com.google.android.gms.internal.measurement.U3_2
import com.google.android.gms.internal.measurement.V2_2
import com.google.android.gms.internal.measurement.V3_2
import com.google.android.gms.internal.measurement.X3_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.h3_2
import java.io.EOFException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import javax.crypto.Mac
import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * variant is fixed at construction and only affects getFlag, while the two listener callbacks have
 * empty bodies, so registering an instance as a listener has no effect.
 */
internal class ProtocolSslSupport(val variant: Int) : SecurityProvider, BarcodeEncoder<Any?, Any>, ProtocolInterface, ProtocolSelector<Mac>, ConnectionListener, ConnectionEventListener, ConnectionCallback {

    // Reads the measurement flag selected by [variant].
    override fun getFlag(): Any? {
        // Each branch evaluates to its last expression, so the returned value is a Boolean, Long,
        // Int or nullable String depending on variant, and callers must cast accordingly; any
        // variant outside 12 to 28 falls to the else branch and yields a nullable String.
        return when (variant) {
            12 -> {
                P3_2.t.get() as O3_2 as R3
                R3.d.a() as Boolean
            }
            13 -> {
                P3_2.t.get() as O3_2 as R3
                R3.k.a() as Boolean
            }
            14 -> {
                V3_2.t.get() as U3_2 as X3_2
                X3_2.b.a() as Boolean
            }
            15 -> {
                f3_2.t.get() as e3_2 as h3_2
                h3_2.a.a() as Boolean
            }
            16 -> {
                T2_2.t.get() as S2 as V2_2
                V2_2.a.a() as Boolean
            }
            17 -> {
                O2_2.t.get() as R2_2 as Q2_2
                Q2_2.a.a() as Boolean
            }
            // Variants 18, 22 and 25 narrow a Long with toInt, which keeps only the low 32 bits,
            // so a value above Int.MAX_VALUE wraps to a different number, whereas 19, 20, 21 and
            // 26 return the Long unchanged.
            18 -> {
                I2_2.t.get() as L2_2 as K2
                (K2.W.a() as Long).toInt()
            }
            19 -> {
                I2_2.t.get() as L2_2 as K2
                K2.d0.a() as Long
            }
            20 -> {
                I2_2.t.get() as L2_2 as K2
                K2.P.a() as Long
            }
            21 -> {
                I2_2.t.get() as L2_2 as K2
                K2.O.a() as Long
            }
            22 -> {
                I2_2.t.get() as L2_2 as K2
                (K2.a0.a() as Long).toInt()
            }
            23 -> {
                J3_2.t.get() as I3_2 as L3_2
                L3_2.a.a() as Boolean
            }
            24 -> {
                O2_2.t.get() as R2_2 as Q2_2
                Q2_2.d.a() as Boolean
            }
            25 -> {
                I2_2.t.get() as L2_2 as K2
                (K2.o.a() as Long).toInt()
            }
            26 -> {
                I2_2.t.get() as L2_2 as K2
                K2.M.a() as Long
            }
            27 -> {
                I2_2.t.get() as L2_2 as K2
                K2.I.a() as String?
            }
            28 -> {
                I2_2.t.get() as L2_2 as K2
                K2.e0.a() as String?
            }
            else -> {
                I2_2.t.get() as L2_2 as K2
                K2.f.a() as String?
            }
        }
    }

    /**
     * Matching is purely by fully qualified class name prefix, so any socket class in that package
     * matches and a subclass in another package does not.
     */
    override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        sslSocket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.")

    override fun onValuesChanged(first: Int, second: Int, third: Int, flag: Boolean) {}

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String?, provider: Provider?): Mac {
        // A null provider uses the default provider search order, and either path throws
        // NoSuchAlgorithmException when no provider supplies the algorithm.
        if (provider == null) {
            return Mac.getInstance(algorithm)
        }
        return Mac.getInstance(algorithm, provider)
    }

    /**
     * Returns null for every group and key, including null arguments.
     */
    override fun lookup(group: String?, key: String?): String? = null

    @Throws(NoSuchMethodException::class)
    override fun create(sslSocket: SSLSocket): SocketAdapterInterface {
        val socketClass: Class<*> = sslSocket.javaClass
        var possibleClass: Class<*> = socketClass
        // Walk up the hierarchy until the OpenSSLSocketImpl base class is found.
        while (possibleClass.simpleName != "OpenSSLSocketImpl") {
            // superclass becomes null after Object, so a socket with no ancestor of that simple
            // name ends in an AssertionError rather than looping forever; only the simple name is
            // compared, so the package of the matching class is not checked.
            possibleClass = possibleClass.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketClass")
        }
        // The cast is unchecked, and the adapter receives the matched ancestor class, not the
        // socket's own class.
        return OpenSslSocketAdapter(possibleClass as Class<in SSLSocket>)
    }

    /**
     * Wall-clock time, so values can jump if the device clock is changed.
     */
    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    override fun onBoundsChanged(left: Int, top: Int, right: Int, bottom: Int) {}

    override fun map(unmapped: Any?): Any {
        // Any argument that is not a SecurityScoreInfoDomain, including null, makes the cast
        // throw.
        val domain = unmapped as SecurityScoreInfoDomain
        return SecurityScoreInfo(domain.items, domain.securityScore)
    }

    companion object {
        @JvmStatic
        fun alpnProtocolNames(protocols: List<Protocol>): List<String> {
            // HTTP_1_0 is dropped and order is kept, so [HTTP_1_0, HTTP_1_1, HTTP_2] becomes
            // ["http/1.1", "h2"] via each Protocol's string form.
            val availableProtocols = protocols.filter { it != Protocol.HTTP_1_0 }
            return availableProtocols.map { it.toString() }
        }

        @JvmStatic
        @Throws(EOFException::class)
        fun concatLengthPrefixed(protocols: List<Protocol>): ByteArray {
            val concatBuffer = j().apply {
                for (protocol in alpnProtocolNames(protocols)) {
                    // Each name gets one length byte before its UTF-8 bytes, so "h2" becomes 0x02,
                    // 'h', '2'; writeByte keeps only the low 8 bits of the character count.
                    writeByte(protocol.length)
                    writeUtf8(protocol)
                }
            }

            // Reading size bytes drains the whole buffer into a single array, and an empty
            // protocol list yields an empty array.
            return concatBuffer.readByteArray(concatBuffer.size)
        }

        @JvmStatic
        fun createLineToLine(x0: Float, y0: Float, x1: Float, y1: Float): Path {
            // Returns a new Path holding a single straight segment from (x0, y0) to (x1, y1).
            val path = Path()
            path.moveTo(x0, y0)
            path.lineTo(x1, y1)
            return path
        }
    }
}
