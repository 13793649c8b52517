/*
 * Bundles several unrelated jobs behind one class whose integer kind picks the behaviour: reading
 * one of five Boolean flags, mapping a data object to a domain model, a logger that only writes a
 * debug line, and a text encoder. The encoder turns each character into values from 0 to 39, packs
 * every three values into two codewords and writes them into an EncoderContext. encode walks the
 * message and calls encodeChar for each character. At the end of the message it backs pos up when
 * leftover values would not fit, then hands the buffer to flush. flush writes the triplets through
 * writeTriplet and sets newEncoding to 0. The companion adds static helpers for building a
 * ViewModelProvider and an okio Path, plus the two mappers that map dispatches to.
 */
package app.barcode

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import pridanix.tv.ui.util.encodeQrCode
import app.vpn.model.TvDeviceAuthDto
import com.dordarix.vpn.domain.model.MapInformationDomain
import com.dordarix.vpn.domain.model.MapMarkerDomain
import com.dordarix.vpn.domain.model.TvDeviceAuthDomain
import android.content.Context as MappingContext
import app.supplier.ValueSupplier
import app.util.CodewordEncoder
import app.util.EncoderContext
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import mapping.Mapper
import okio.Path
import okio.Path.Companion.toPath
import vpn.data.MapInformation
import com.google.android.gms.internal.measurement.D3_2
import com.google.android.gms.internal.measurement.F3_2
import com.google.android.gms.internal.measurement.P3_2
import com.google.android.gms.internal.measurement.R3
import com.google.android.gms.internal.measurement.W3_2
import com.google.android.gms.internal.measurement.Y3
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.d4_2

open class MappingHelper(@JvmField val kind: Int) : ValueSupplier, AnalyticsEventLogger, Mapper<Any?, Any>, CodewordEncoder {

    /**
     * The Context is ignored; kind 13 matches no getFlag branch and is not 11, so such an instance
     * reads the else flag and maps MapInformation.
     */
    constructor(context: MappingContext) : this(13)

    /**
     * Google measurement's Boolean flag readers, merged here by the minifier.
     */
    override fun getFlag(): Any {
        // Kinds 0 to 3 select a branch and any other value takes the else branch; each branch
        // calls get() and drops its result, then casts the a() result to Boolean, so a non-Boolean
        // result throws ClassCastException.
        return when (kind) {
            0 -> {
                P3_2.t.get()
                R3.b.a() as Boolean
            }
            1 -> {
                b4_2.t.get()
                d4_2.a.a() as Boolean
            }
            2 -> {
                W3_2.t.get()
                Y3.d.a() as Boolean
            }
            3 -> {
                W3_2.t.get()
                Y3.c.a() as Boolean
            }
            else -> {
                D3_2.t.get()
                F3_2.a.a() as Boolean
            }
        }
    }

    fun b() {
    }

    fun c(): String? {
        return null
    }

    override fun map(input: Any?): Any {
        // Only kind 11 maps a TvDeviceAuthDto; every other kind casts to MapInformation, so a null
        // input or an object of the other type throws at the cast.
        return when (kind) {
            11 -> toTvDeviceAuth(input as TvDeviceAuthDto)
            else -> toMapInformation(input as MapInformation)
        }
    }

    fun e(name: String?, value: Long) {
        /* no-op */
    }

    override fun logEvent(name: String, bundle: Bundle?) {
        // name and bundle are ignored and nothing is forwarded; the only effect is a debug line,
        // written when the FirebaseCrashlytics tag is loggable at DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun encode(context: EncoderContext) {
        // Holds the values not yet packed; each whole group of three becomes two codewords in
        // flush.
        val buffer = StringBuilder()
        while (context.hasMoreCharacters()) {
            val c = context.current()
            context.pos++

            var newMode = encodeChar(c, buffer)

            // Two codewords per complete triplet, e.g. 7 buffered values give 2 triplets, so count
            // is 4 and the single leftover value is not counted.
            val count = (buffer.length / 3) shl 1

            val available = context.codewords.length + count
            // Sizing the symbol for the codewords these triplets would need makes remaining the
            // data capacity still free after them.
            context.updateSymbolInfo(available)
            val remaining = context.symbolInfo.dataCapacity - available
            if (!context.hasMoreCharacters()) {
                val removed = StringBuilder()
                // At the end of the message two leftover values are kept only when exactly two
                // codewords remain; otherwise the last character's newMode values are removed, pos
                // steps back onto it and symbolInfo is cleared so the size is recomputed.
                if (buffer.length % 3 == 2) {
                    if (remaining != 2) {
                        val curLen = buffer.length
                        buffer.delete(curLen - newMode, curLen)
                        context.pos--
                        newMode = encodeChar(context.current(), removed)
                        context.symbolInfo = null
                    }
                }

                // A single leftover value is kept only when one codeword remains and the last
                // character took at most 3 values; otherwise characters are backed out one at a
                // time until the buffer no longer leaves exactly one value.
                while (buffer.length % 3 == 1 && (newMode > 3 || remaining != 1)) {
                    val curLen = buffer.length
                    buffer.delete(curLen - newMode, curLen)
                    context.pos--
                    newMode = encodeChar(context.current(), removed)
                    context.symbolInfo = null
                }

                break
            }

            // The look-ahead runs only on a triplet boundary, so no values are left half-packed;
            // any result other than limit sets newEncoding to 0 and stops the loop with the
            // characters from pos on not yet encoded.
            if (buffer.length % 3 == 0) {
                val lookAhead = com.google.zxing.datamatrix.encoder.DataMatrixLookAhead.lookAheadTest(
                    context.message,
                    context.pos,
                    limit,
                )

                if (lookAhead != limit) {
                    context.newEncoding = 0
                    break
                }
            }
        }

        flush(context, buffer)
    }

    // Appends the values for one character and returns how many were appended.
    open fun encodeChar(c: Char, sb: StringBuilder): Int {
        // Every value lies in 0 to 39: space gives 3, digits give 4 to 13 ('0' is 48 - 44 = 4),
        // and capitals give 14 to 39 ('A' is 65 - 51 = 14).
        if (c == ' ') {
            sb.append(3.toChar())
            return 1
        }
        if (c in '0'..'9') {
            sb.append((c.code - 44).toChar())
            return 1
        }
        if (c in 'A'..'Z') {
            sb.append((c.code - 51).toChar())
            return 1
        }
        // Control codes append shift 0 and then their own code, e.g. tab (9) appends 0 and 9.
        if (c.code < 32) {
            sb.append(0.toChar())
            sb.append(c)
            return 2
        }
        // Punctuation is shifted down into 0 to 26 after shift 1, e.g. '!' (33) gives 1 and 0, and
        // '[' (91) gives 1 and 22.
        if (c.code <= 47) {
            sb.append(1.toChar())
            sb.append((c.code - 33).toChar())
            return 2
        }
        if (c.code <= 64) {
            sb.append(1.toChar())
            sb.append((c.code - 43).toChar())
            return 2
        }
        if (c.code <= 95) {
            sb.append(1.toChar())
            sb.append((c.code - 69).toChar())
            return 2
        }
        // Codes 96 to 127 use shift 2 with values 0 to 31, e.g. 'a' (97) gives 2 and 1.
        if (c.code <= 127) {
            sb.append(2.toChar())
            sb.append((c.code - 96).toChar())
            return 2
        }
        // Codes above 127 append the pair 1, 30 and then encode the code minus 128 recursively,
        // e.g. 'é' (233) becomes 105, which appends 2 and 9, for 4 values in all.
        sb.append("\u0001\u001e")
        val len = 2
        return len + encodeChar((c.code - 128).toChar(), sb)
    }

    /**
     * encode compares the look-ahead result with this value; a subclass that overrides it changes
     * which result keeps the loop going.
     */
    open val limit: Int
        get() = 1

    open fun flush(context: EncoderContext, buffer: StringBuilder) {
        val count = (buffer.length / 3) shl 1
        val restChars = buffer.length % 3

        val available = context.codewords.length + count
        context.updateSymbolInfo(available)
        val remaining = context.symbolInfo.dataCapacity - available
        // With two leftover values, a 0 value pads them into a full triplet, so the whole buffer
        // is written.
        if (restChars == 2) {
            buffer.append(0.toChar()) // Pads the last triplet.
            while (buffer.length >= 3) {
                writeTriplet(context, buffer)
            }
            if (context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe')
            }
        } else if (remaining == 1 && restChars == 1) {
            while (buffer.length >= 3) {
                writeTriplet(context, buffer)
            }
            if (context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe')
            }
            context.pos--
        } else if (restChars == 0) {
            while (buffer.length >= 3) {
                writeTriplet(context, buffer)
            }
            if (remaining > 0 || context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe')
            }
        } else {
            // Reached only when one value is left while remaining is not 1.
            throw IllegalStateException("Unexpected case. Please report!")
        }
        // Every branch that returns sets newEncoding to 0.
        context.newEncoding = 0
    }

    companion object {

        @JvmStatic
        fun createViewModelProvider(
            owner: ViewModelStoreOwner,
            factory: ViewModelProvider.Factory =
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else ViewModelProvider.NewInstanceFactory(),
        ): ViewModelProvider {
            // The extras come from the owner whenever it offers defaults, even when the caller
            // passes its own factory; otherwise CreationExtras.Empty is used.
            val extras: CreationExtras =
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            return ViewModelProvider(owner.viewModelStore, factory, extras)
        }

        @JvmStatic
        fun toPath(path: String): Path {
            return path.toPath(false)
        }

        @JvmStatic
        fun toMapInformation(unmapped: MapInformation): MapInformationDomain {
            // Each marker is copied field by field, keeping list order; an empty list gives an
            // empty list.
            val markers = unmapped.markers.map { marker ->
                MapMarkerDomain(
                    marker.id,
                    marker.position,
                    marker.status,
                    marker.countryName,
                    marker.countryCode,
                    marker.connectionState,
                    marker.city,
                    marker.apiGateways,
                    marker.isFavourite,
                    marker.isPrivate,
                )
            }
            // recentConnections become the second marker list with the same field-by-field copy.
            val secondaryMarkers = unmapped.recentConnections.map { marker ->
                MapMarkerDomain(
                    marker.id,
                    marker.position,
                    marker.status,
                    marker.countryName,
                    marker.countryCode,
                    marker.connectionState,
                    marker.city,
                    marker.apiGateways,
                    marker.isFavourite,
                    marker.isPrivate,
                )
            }
            return MapInformationDomain(
                unmapped.selectedCity,
                unmapped.connectedCity,
                unmapped.connectingToCity,
                unmapped.pausedCity,
                markers,
                secondaryMarkers,
                unmapped.connectionState,
            )
        }

        @JvmStatic
        fun toTvDeviceAuth(unmapped: TvDeviceAuthDto): TvDeviceAuthDomain {
            val userCode = unmapped.userCode
            val activationUri = unmapped.activationUri
            val activationUriComplete = unmapped.activationUriComplete
            // A non-numeric expiresAt gives null here and leaves secondsLeft at 0.
            val expiresAt = unmapped.expiresAt.toLongOrNull()
            // Seconds until expiry, never negative.
            var secondsLeft = 0L
            if (expiresAt != null) {
                // expiresAt is compared with the current epoch time in seconds, e.g. 1000600
                // against a clock of 1000000 gives 600; a time already past gives a negative value
                // and 0 is kept.
                val remaining = expiresAt - System.currentTimeMillis() / 1000
                if (remaining >= 0L) {
                    secondsLeft = remaining
                }
            }
            // The QR bitmap is rebuilt from activationUriComplete on every call.
            val qrCode: Bitmap? = encodeQrCode(unmapped.activationUriComplete)
            return TvDeviceAuthDomain(userCode, activationUri, activationUriComplete, secondsLeft, qrCode)
        }

        // Packs three values into two codewords.
        @JvmStatic
        fun writeTriplet(context: EncoderContext, buffer: StringBuilder) {
            // Needs at least three buffered values, each from 0 to 39 as encodeChar produces; the
            // largest sum, 1600*39 + 40*39 + 39 + 1 = 64000, fits in two bytes. E.g. values 4, 14
            // and 3 give 6400 + 560 + 3 + 1 = 6964, written as 27 and 52.
            val cValue = (
                1600 * buffer[0].code + 40 * buffer[1].code + buffer[2].code + 1
            )
            val cValueString =
                String(
                    charArrayOf(
                        (cValue / 256).toChar(),
                        (cValue % 256).toChar(),
                    ),
                )

            context.codewords.append(cValueString)
            // Dropping the three consumed values lets the callers' while loops keep writing
            // triplets until fewer than three remain.
            buffer.delete(0, 3)
        }
    }
}
