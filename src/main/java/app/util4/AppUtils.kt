/*
 * Bundles static helpers under an abstract byte-and-string codec base: checks on HTTP header names
 * and values, a multimap on androidx ScatterMap, Coil size scaling and packing, lenient %s
 * formatting, reflective trace-tag checks, and readers for a Parcel made of length-prefixed
 * fields. Every parcel reader first calls readHeaderSize on the field header, then moves the data
 * position to the field's end, so the next header read lines up. The multimap keeps one value per
 * key directly and switches to a MutableScatterSet once a second distinct value arrives; its three
 * functions agree on that layout. The Compose functions each open a restart group and skip when
 * the flags and composer allow. Otherwise they emit nodes with startReusableNode, the updater
 * calls and endNode in matching pairs, then register a lambda that calls the same function again.
 * enqueueUniqueWork ties an instance to WorkManager by casting itself.
 */
@file:OptIn(InternalComposeApi::class)

package app.util4

import app.support.unreachable
import app.ui.compose3.ComposeSupportNodes
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.Trace
import android.util.Log
import androidx.compose.runtime.Composer
import app.ui.lambdas.ComposeBlockWrapper
import app.ui.lambdas.ContentWrapper
import app.ui.compose.ScopedEffectLambda
import app.support.asActionFunction
import androidx.work.ExistingWorkPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import com.airbnb.lottie.LottieComposition as AnimationComposition
import com.dordarix.vpn.ui.util.updaterSet
import com.dordarix.vpn.ui.util.updaterInit
import com.dordarix.vpn.ui.util.updaterReconcile
import androidx.compose.ui.materialize
import androidx.compose.runtime.InternalComposeApi
import okhttp3.Headers.Builder as HeadersBuilder
import app.ids.AnimIds
import app.ids.DrawableResources
import app.ids.StringIds2
import coil3.size.Dimension.Pixels as PixelDimension
import coil3.size.Dimension as SizeDimension
import coil3.size.Size as TargetSize
import app.theme.ColorCollection
import app.theme.ThemeLocals
import app.typography.TypographyStyles
import app.ui.state.AppInfo
import androidx.compose.ui.geometry.Offset as PackedOffset
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint as FactoryEntryPoint
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory as ViewModelFactory
import coil3.size.Scale
import com.airbnb.lottie.AsyncUpdates
import com.dordarix.vpn.ui.component.IconType
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.HomeScreenKt as DarkWebTopBar
import app.support.asActionCallback
import pridanix.tv.ui.screens.home.compose.HomeScreenLambda
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.UIState as VerifyEmailState
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Subclasses supply the four abstract byte and string operations; the companion functions below
 * never touch an instance and can be called without one.
 */
@Suppress("RestrictedApiAndroidX", "UNCHECKED_CAST")
abstract class AppUtils {
    abstract fun encodeString(
        input: String,
        output: ByteArray?,
        offset: Int,
        length: Int
    ): Int

    abstract fun decodeBytes(
        bytes: ByteArray?,
        offset: Int,
        length: Int
    ): String

    abstract fun compareBytes(
        bytes: ByteArray?,
        offset: Int,
        length: Int
    ): Int

    abstract fun resolveNames(
        hostname: String?,
        ipAddresses: List<*>?
    ): List<*>?

    open fun matchesBytes(bytes: ByteArray?, offset: Int, length: Int): Boolean {
        // Equality is decided only by compareBytes, so any nonzero result, positive or negative,
        // gives false.
        return this.compareBytes(bytes, offset, length) == 0
    }

    companion object {
        var primaryVector: androidx.compose.ui.graphics.vector.ImageVector? = null
        var secondaryVector: androidx.compose.ui.graphics.vector.ImageVector? = null
        /**
         * Filled by isTraceTagEnabled on its first reflective call below API 29 and stays 0 until
         * then.
         */
        var traceTagApp: Long = 0
        /**
         * Stays null until the reflective lookup in isTraceTagEnabled succeeds, so a failed lookup
         * is retried on the next call instead of being cached.
         */
        var isTagEnabledMethod: Method? = null
        var otherTraceMethod: Method? = null
        var extraTraceMethod: Method? = null
        const val SWITCH_ITEM_STABILITY = 0
        const val CONFIRM_DIALOG_STABILITY = 0
        const val PROFILE_STABILITY = 0
        const val STATISTICS_STABILITY = 0
        const val SUCCESS_STABILITY = 0

        /**
         * Rejects an empty name with IllegalArgumentException, then walks every character and
         * stops at the first one outside the allowed range, so the error message names only that
         * first bad index.
         */
        fun checkHeaderName(name: String) {
            require(name.isNotEmpty()) { "name is empty" }
            var i = 0
            val length = name.length
            while (i < length) {
                val c = name.get(i)
                // The range runs from '!' up to '~' inclusive, so a space, a tab, DEL or any
                // non-ASCII character fails; "Content Type" fails at index 7 with 0x20.
                val ok = c in '!'..<'\u007f'
                require(ok) {
                    // Codes below 16 get a leading zero, so a tab (code 9) is reported as 0x09
                    // rather than 0x9.
                    val hex = c.code.toString(16)
                    "Unexpected char 0x${if (hex.length < 2) "0$hex" else hex} at $i in header name: $name"
                }

                i++
            }
        }

        /**
         * Adds v under k without losing earlier values: the first value is stored bare, a second
         * distinct one turns the slot into a MutableScatterSet holding both, and later values are
         * added to that set. removeFromScatterMap and removeFromAllSets read the same layout.
         */
        fun addToScatterMultiMap(map: androidx.collection.MutableScatterMap<Any?, Any?>, k: Any?, v: Any?) {
            val index = AppUtilsNodes.findInsertIndex(map, k)
            // A negative index marks a free slot for a key that is not in the map yet
            val isNewKey = index < 0
            // For a new key there is no stored value yet, so existing is null and v is stored bare
            // below.
            val existing: Any? = if (isNewKey) null else AppUtilsNodes.values(map)[index]
            val resolved = if (existing != null) {
                if (existing is androidx.collection.MutableScatterSet<*>) {
                    (existing as androidx.collection.MutableScatterSet<Any?>).add(v)
                    existing
                } else if (existing !== v) {
                    val arraySet = androidx.collection.MutableScatterSet<Any?>()
                    arraySet.add(existing)
                    arraySet.add(v)
                    arraySet
                } else {
                    existing
                }
            } else {
                v
            }
            // An existing key has its value replaced in place; a new key needs both arrays written
            // at the decoded slot.
            if (!isNewKey) {
                AppUtilsNodes.values(map)[index] = resolved
            } else {
                // inv() turns the negative marker back into the slot index, so an index of -6
                // writes key and value at slot 5.
                AppUtilsNodes.keys(map)[index.inv()] = k
                AppUtilsNodes.values(map)[index.inv()] = resolved
            }

        }

        /**
         * Orders nulls before any non-null value and treats the same reference, including two
         * nulls, as equal; otherwise compareTo is called directly, so values of incompatible types
         * throw ClassCastException.
         */
        fun compareNullable(a: Comparable<*>?, b: Comparable<*>?): Int {
            return if (a === b) {
                0
            } else if (a == null) {
                -1
            } else if (b == null) {
                1
            } else {
                (a as Comparable<Any>).compareTo(b)
            }
        }

        /**
         * Returns the factor that maps the source size onto the target: for a 200x100 source into
         * 100x100, the width ratio is 0.5 and the height ratio 1.0, so FILL gives 1.0 (covering
         * the target) and FIT gives 0.5 (fitting inside it). A zero source side yields Infinity or
         * NaN from double division.
         */
        fun computeScale(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double {
            val widthPercent = dstWidth.toDouble() / srcWidth
            val heightPercent = dstHeight.toDouble() / srcHeight
            return when (scale) {
                Scale.FILL -> widthPercent.coerceAtLeast(heightPercent)
                Scale.FIT -> widthPercent.coerceAtMost(heightPercent)
            }
        }

        /**
         * Removes one value from the multimap built by addToScatterMultiMap and returns true only
         * if something was actually removed; a missing key or a stored null returns false at once.
         */
        fun removeFromScatterMap(map: androidx.collection.MutableScatterMap<Any?, Any?>, k: Any?, v: Any?): Boolean {
            val m: Any? = map.get(k) ?: return false

            if (m !is androidx.collection.MutableScatterSet<*>) {
                // A bare value is matched with equals here, while removeFromAllSets matches bare
                // values by identity.
                if (m == v) {
                    map.remove(k)
                    return true
                } else {
                    return false
                }
            }

            val set = m as androidx.collection.MutableScatterSet<Any?>
            val removed = set.remove(v)
            // The key is dropped once its set is empty, so the map never keeps a key mapped to an
            // empty set.
            if (removed && set.isEmpty()) {
                map.remove(k)
            }
            return removed

        }

        /**
         * Removes v from every key of the multimap, dropping keys whose set becomes empty or whose
         * bare value is this same instance. It walks the metadata words directly rather than
         * iterating entries, so removing during the walk does not disturb the loop.
         */
        fun removeFromAllSets(map: androidx.collection.MutableScatterMap<Any?, Any?>, v: Any?) {
            val metadata = AppUtilsNodes.metadata(map)
            // size is the index of the last metadata word scanned; with three words it is 1, and a
            // map with fewer than two words is not scanned at all.
            val size = metadata.size - 2
            if (size >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    // Skip metadata groups that hold no full slots
                    if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                        // Gives 8 for every word before the last and 7 for the last: at i == size,
                        // (0).inv() is -1 and its top bit shifted down is 1. With size 1, word 0
                        // scans 8 slots and word 1 scans 7, then the method returns.
                        val m = 8 - ((i - size).inv() ushr 31)
                        var j = 0
                        while (j < m) {
                            // Each metadata word packs eight one-byte slot markers, lowest byte
                            // first, and only a byte below 128 marks a full slot, whose entry
                            // index is i * 8 + j.
                            if ((slot and 255L) < 128L) {
                                val entry = (i shl 3) + j
                                val entryValue = AppUtilsNodes.values(map)[entry]
                                val act: Boolean
                                if (entryValue is androidx.collection.MutableScatterSet<*>) {
                                    val set = entryValue as androidx.collection.MutableScatterSet<Any?>
                                    set.remove(v)
                                    act = set.isEmpty()
                                } else {
                                    // A bare value is removed only when it is the same instance as
                                    // v; an equal but distinct object stays.
                                    act = entryValue === v
                                }

                                if (act) {
                                    // The slot is removed at its index, so the loop goes on with
                                    // the next byte of the copy of the metadata word held in slot.
                                    AppUtilsNodes.removeValueAt(map, entry)
                                }
                            }

                            // Shifting by one byte brings the next slot's marker into the low byte
                            // checked above.
                            slot = slot shr 8
                            ++j
                        }

                        if (m != 8) {
                            return
                        }
                    }

                    // Ends the scan after the last word even when its group held no full slots and
                    // was skipped above.
                    if (i == size) {
                        return
                    }

                    ++i
                }
            }
        }

        fun newScatterMap(): androidx.collection.MutableScatterMap<Any?, Any?> {
            return androidx.collection.MutableScatterMap()
        }

        /**
         * Reads the given attribute through the platform style Animation_Activity and returns its
         * resource id, or -1 when the style leaves it unset. The TypedArray is recycled before
         * returning, so it must not be kept.
         */
        fun getResourceIdFromAttr(ctx: Context, attrId: Int): Int {
            val typedArray = ctx.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attrId))
            val value = typedArray.getResourceId(0, -1)
            typedArray.recycle()
            return value
        }

        /**
         * Finds the Application behind the context by unwrapping ContextWrapper layers from the
         * application context until an Application is reached, then asks
         * ComponentAccess.unwrapComponent for the object matching cls.
         */
        fun getAppSingleton(context: Context, cls: Class<*>): Any {
            val applicationContext = context.applicationContext
            val unwrappedApplication = if (applicationContext is Application) {
                applicationContext
            } else {
                var baseContext = applicationContext
                do {
                    if (baseContext is ContextWrapper) {
                        baseContext = baseContext.baseContext
                        continue
                    }

                    // Reached when a layer is neither an Application nor a ContextWrapper, so no
                    // Application can be found underneath it.
                    throw IllegalStateException("Could not find an Application in the given context: $applicationContext")
                } while (baseContext !is Application)

                baseContext as Application
            }

            return ComponentAccess.unwrapComponent(cls, unwrappedApplication)
        }

        /**
         * Fills each %s in the template with the next argument in order, and puts any arguments
         * left over in brackets at the end. format("a %s b %s", 1) gives "a 1 b %s", and
         * format("x=%s", 1, 2, 3) gives "x=1 [2, 3]". Only the exact two-character token %s
         * counts; other format specifiers are copied as text.
         */
        fun format(template: String, vararg args: Any?): String {
            // Reserves 16 characters per argument on top of the template so that short arguments
            // fit without the builder growing.
            val builder = StringBuilder(template.length + 16 * args.size)
            var prev = 0
            var i = 0
            while (i < args.size) {
                val placeholderStart = template.indexOf("%s", prev)
                // The template ran out of %s tokens before the arguments did; the rest are handled
                // in the bracket list below.
                if (placeholderStart == -1) {
                    break
                }

                builder.append(template, prev, placeholderStart)
                builder.append(lenientToString(args[i]))
                // Skips past the two-character token so the next search starts after it, which
                // stops an argument that itself contains %s from being expanded again.
                prev = placeholderStart + 2
                i++
            }

            // Copies whatever follows the last used token, including any %s left over when there
            // were fewer arguments than tokens.
            builder.append(template, prev, template.length)
            if (i < args.size) {
                builder.append(" [")
                builder.append(lenientToString(args[i]))
                var i1 = i + 1

                while (i1 < args.size) {
                    builder.append(", ")
                    builder.append(lenientToString(args[i1]))
                    ++i1
                }

                builder.append(']')
            }

            return builder.toString()
        }

        /**
         * Never lets a failing toString escape: null becomes "null", and an Exception thrown by
         * toString is logged as a WARNING through java.util.logging and replaced by a marker text.
         * Throwables that are not Exceptions still propagate.
         */
        fun lenientToString(o: Any?): String {
            if (o == null) {
                return "null"
            } else {
                try {
                    return o.toString()
                } catch (e: Exception) {
                    // Builds the identity form from the class name and the identity hash code in
                    // hex, so the marker does not call the failing toString again.
                    val objectToString = o.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(o))
                    Logger.getLogger("com.google.common.base.Strings").logp(
                        Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for $objectToString", e
                    )
                    val exceptionName = e.javaClass.name
                    // The result has the form "<com.example.Foo@1b6d3586 threw
                    // java.lang.IllegalStateException>".
                    return "<$objectToString threw $exceptionName>"
                }
            }
        }

        /**
         * Keeps at most the first 127 characters: a 200-character string is cut to 127, and one of
         * 127 characters or fewer comes back unchanged.
         */
        fun truncateTo127(string: String): String {
            return if (string.length > 127) string.substring(0, 127) else string
        }

        /**
         * A pixel dimension gives its px count; any other dimension becomes a scale-dependent
         * marker, Int.MIN_VALUE for FILL and Int.MAX_VALUE for FIT, which packSize then leaves
         * unclamped.
         */
        fun toDimension(c: SizeDimension, scale: Scale): Int {
            return if (c is PixelDimension) (c as PixelDimension).px else when (scale) {
                Scale.FILL -> Int.MIN_VALUE
                Scale.FIT -> Int.MAX_VALUE
            }
        }

        /**
         * Masks the sign bit of each 32-bit half before comparing with one fixed packed pattern,
         * so both signs of the matching halves count as a match.
         */
        fun isUnspecified(offset: PackedOffset): Boolean {
            return offset.packedValue and 0x7fffffff7fffffffL == 9205357640488583168L
        }

        /**
         * Always the exact negation of isUnspecified, using the same mask and pattern.
         */
        fun isSpecified(offset: PackedOffset): Boolean {
            return offset.packedValue and 0x7fffffff7fffffffL != 9205357640488583168L
        }

        /**
         * Reads the activity-level dependencies from the fragment's component and builds the
         * ViewModel factory from their view-model keys, the retained and singleton components, and
         * the delegate factory. A null owner throws NullPointerException at the !! below.
         */
        fun createViewModel(parent: androidx.fragment.app.Fragment, owner: androidx.lifecycle.ViewModelProvider.Factory?): ViewModelFactory {
            val dependencies = (ComponentAccess.unwrapComponent(FactoryEntryPoint::class.java, parent) as FragmentComponent).activityComponent
            val scoped = dependencies.viewModelKeys()
            val retained = dependencies.retainedComponent
            val singleton = dependencies.singletonComponent
            val builder = ViewModelComponentBuilder(singleton, retained)
            return ViewModelFactory(scoped, owner!!, builder)
        }

        /**
         * Resolves the requested size into pixels and packs it into one Long. The view's own width
         * and height are used only when size is ORIGINAL. Each side is capped by the matching
         * pixel side of maxSize unless it is a FILL or FIT marker. Example: a requested 500x300
         * with a 400x400 maximum becomes 400x300, packed as (400 shl 32) or 300.
         */
        fun packSize(viewWidth: Int, viewHeight: Int, size: TargetSize, scale: Scale, maxSize: TargetSize): Long {
            val widthRaw = if (size != TargetSize.ORIGINAL) toDimension(size.width, scale) else viewWidth
            val heightRaw = if (size != TargetSize.ORIGINAL) toDimension(size.height, scale) else viewHeight
            val maxWidth = maxSize.width
            // The two marker values from toDimension are left as they are, so clamping never turns
            // them into real pixel counts.
            val widthResolved = if (maxWidth !is PixelDimension || widthRaw == Int.MIN_VALUE || widthRaw == Int.MAX_VALUE) {
                widthRaw
            } else {
                widthRaw.coerceAtMost((maxWidth as PixelDimension).px)
            }

            val maxHeight = maxSize.height
            val heightResolved = if (maxHeight !is PixelDimension || heightRaw == Int.MIN_VALUE || heightRaw == Int.MAX_VALUE) {
                heightRaw
            } else {
                // Masking the height to its low 32 bits before combining keeps a negative height,
                // such as the FILL marker, from sign-extending over the width bits.
                heightRaw.coerceAtMost((maxHeight as PixelDimension).px)
            }

            // Width in the high 32 bits, height in the low 32 bits
            return heightResolved.toLong() and 4294967295L or (widthResolved.toLong() shl 32)
        }

        /**
         * Converts the 64 bits as an unsigned number: ushr 11 gives a non-negative value of at
         * most 53 bits, which a double holds exactly, and scaling it by 2048 before adding the low
         * 11 bits restores the full value. -1L therefore becomes about 1.8446744073709552E19
         * instead of -1.0.
         */
        fun toDouble(value: Long): Double {
            val bits = value
            return ((bits ushr 11).toDouble() * 2048.0).toDouble() + (value and 2047L).toDouble()
        }

        /**
         * Separates failures inside the invoked method from failures to find or call it: an
         * InvocationTargetException rethrows its cause, wrapping checked causes in
         * RuntimeException, while every other exception is only logged at verbose level under the
         * tag "Trace".
         */
        fun logReflectionError(methodName: String, e: Exception) {
            if (e is InvocationTargetException) {
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                } else {
                    throw RuntimeException(cause)
                }
            } else {
                Log.v("Trace", "Unable to call $methodName via reflection", e)
            }
        }

        /**
         * Reads a field that holds an array of parcelables, using the size taken from its header.
         * A zero-size field gives null without moving the data position, since there is nothing to
         * skip.
         */
        fun readTypedArray(parcel: Parcel, header: Int, creator: Parcelable.Creator<*>): Array<Any?>? {
            val size = readHeaderSize(parcel, header)
            // The position is taken after readHeaderSize, which may already have read a separate
            // size int, so position + size is exactly the field's end.
            val position = parcel.dataPosition()
            if (size == 0) {
                return null
            } else {
                val array = parcel.createTypedArray(creator as Parcelable.Creator<Any?>)
                // Jumping to the field end, rather than trusting how far createTypedArray read,
                // keeps the next field header aligned even if the array used fewer bytes than the
                // header declared.
                parcel.setDataPosition(position + size)
                return array
            }
        }

        /**
         * Like readTypedArray, but for a single parcelable built by the given creator, with the
         * same null result for size 0 and the same jump to the field end.
         */
        fun readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<*>): Parcelable? {
            val size = readHeaderSize(parcel, header)
            val position = parcel.dataPosition()
            if (size == 0) {
                return null
            } else {
                val parcelable = creator.createFromParcel(parcel) as Parcelable?
                parcel.setDataPosition(position + size)
                return parcelable
            }
        }

        // The size sits in the upper 16 bits unless they are all set, then it follows as a separate int
        fun readHeaderSize(parcel: Parcel, parcelHeader: Int): Int {
            val sizeBits = parcelHeader and -65536
            // A header of 0x00080002 gives size 8 with nothing more read, while a header whose
            // upper half is 0xFFFF makes the next int in the parcel the size. toChar() keeps the
            // 16 bits unsigned, so a size of 0x8000 stays positive.
            return if (sizeBits != -65536) (parcelHeader shr 16).toChar().code else parcel.readInt()
        }

        /**
         * Starts a whole object: reads its header, checks the marker in the low 16 bits and
         * returns the absolute end position of the object's data. Callers pass that end to
         * checkFullyRead once every field has been read.
         */
        fun readObjectHeader(parcel: Parcel): Int {
            val parcelHeader = parcel.readInt()
            val size = readHeaderSize(parcel, parcelHeader)
            val start = parcel.dataPosition()
            // The low 16 bits must equal the fixed object-header marker; anything else is rejected
            // with the full header in hex.
            return if ((parcelHeader and '\uffff'.code) != 20293) {
                throw ParseException("Expected object header. Got 0x${Integer.toHexString(parcelHeader)}", parcel)
            } else {
                val end = start + size
                // end < start only happens when start + size overflows Int, and end beyond
                // dataSize means the declared object is longer than the parcel; both throw
                // ParseException. With start 100 and size 40 the end is 140, valid only if
                // dataSize is at least 140.
                if (end >= start && end <= parcel.dataSize()) {
                    end
                } else {
                    throw ParseException("Size read is invalid start=$start end=$end", parcel)
                }
            }
        }

        /**
         * Reads a nested Bundle field with the same rules as the other readers: null for size 0,
         * otherwise the position jumps to the field end after readBundle.
         */
        fun readBundle(parcel: Parcel, header: Int): Bundle? {
            val size = readHeaderSize(parcel, header)
            val position = parcel.dataPosition()
            if (size == 0) {
                return null
            } else {
                val bundle = parcel.readBundle()
                parcel.setDataPosition(position + size)
                return bundle
            }
        }

        /**
         * Throws on any difference between the current position and the expected end, in either
         * direction, even though the message speaks only of reading too far.
         */
        fun checkFullyRead(parcel: Parcel, position: Int) {
            if (parcel.dataPosition() != position) {
                throw ParseException("Overread allowed size end=$position", parcel)
            }
        }

        /**
         * Moves past a field of any type without reading it, so callers can ignore fields they do
         * not handle; the size is not checked against dataSize here.
         */
        fun skipField(parcel: Parcel, header: Int) {
            val size = readHeaderSize(parcel, header)
            parcel.setDataPosition(parcel.dataPosition() + size)
        }

        /**
         * Used for fixed-width fields, whose header must declare exactly the expected byte count;
         * a mismatch reports the actual size in decimal and hex.
         */
        fun enforceSize(parcel: Parcel, parcelHeader: Int, size: Int) {
            val actual = readHeaderSize(parcel, parcelHeader)
            if (actual != size) {
                val hex = Integer.toHexString(actual)
                throw ParseException("Expected size $size got $actual (0x$hex)", parcel)
            }
        }

        /**
         * Unlike enforceSize, this compares the given header value itself with the limit and reads
         * nothing from the parcel.
         */
        fun enforceHeaderSize(parcel: Parcel, header: Int, sizeLimit: Int) {
            if (header != sizeLimit) {
                val hex = Integer.toHexString(header)
                throw ParseException("Expected size $sizeLimit got $header (0x$hex)", parcel)
            }
        }

        /**
         * Gives null for a zero-size field, so an absent string and an empty string stay distinct
         * only if the writer gave the empty string a nonzero size.
         */
        fun readString(parcel: Parcel, header: Int): String? {
            val size = readHeaderSize(parcel, header)
            val position = parcel.dataPosition()
            if (size == 0) {
                return null
            } else {
                val string = parcel.readString()
                parcel.setDataPosition(position + size)
                return string
            }
        }

        /**
         * A boolean travels as a 4-byte int, and any nonzero value reads as true.
         */
        fun readBoolean(parcel: Parcel, header: Int): Boolean {
            enforceSize(parcel, header, 4)
            return parcel.readInt() != 0
        }

        fun readInt(parcel: Parcel, header: Int): Int {
            // Both int and boolean fields must declare exactly 4 bytes, so a field written with
            // another size throws instead of being misread.
            enforceSize(parcel, header, 4)
            return parcel.readInt()
        }

        fun readLong(parcel: Parcel, header: Int): Long {
            // A long field must declare exactly 8 bytes.
            enforceSize(parcel, header, 8)
            return parcel.readLong()
        }

        /**
         * Accepts a tab or any character from space to '~' and fails on the first other character
         * with IllegalArgumentException.
         */
        fun validateHeaderValue(value: String, name: String) {
            var i = 0
            val length = value.length
            while (i < length) {
                val c = value.get(i)
                val isAllowed = c == '\t' || c in ' '..<'\u007f'
                // When HeaderRules.isSensitiveHeader returns true for the header name, the message
                // gives only the position and character, not the value.
                require(isAllowed) {
                    val hex = c.code.toString(16)
                    "Unexpected char 0x${if (hex.length < 2) "0$hex" else hex} at $i in $name value" +
                        if (HeaderRules.isSensitiveHeader(name)) "" else ": $value"
                }

                i++
            }
        }

        /**
         * Appends the name and then the value, with leading and trailing whitespace trimmed, to
         * the builder's flat list of alternating names and values. Neither checkHeaderName nor
         * validateHeaderValue is called here.
         */
        fun addHeader(builder: HeadersBuilder, name: String, value: String) {
            val headers = AppUtilsNodes.namesAndValues(builder)
            headers.add(name)
            headers.add(value.trim())
        }

        // SlotReader and the change-list writer are internal to the Compose runtime.
        fun skipUntilGroupEnd(reader: Any, writer: Any, toSkipGroupEnd: Int) {
            while (true) {
                val parent = unreachable<Int>("SlotReader.parent of $reader")
                if ((toSkipGroupEnd > parent && toSkipGroupEnd < unreachable<Int>("SlotReader.currentEnd")) || (parent == 0 && toSkipGroupEnd == 0)) {
                    return
                }

                unreachable<Unit>("SlotReader.skipToGroupEnd")
                if (unreachable<Boolean>("SlotReader.isNode(parent)")) {
                    unreachable<Unit>("ComposerChangeListWriter.moveUp of $writer")
                }

                unreachable<Unit>("SlotReader.endGroup")
            }
        }

        /**
         * Returns whether app tracing is on. From API 29 it delegates to TraceApi29; below that it
         * reads the hidden tag constant and method from android.os.Trace by reflection and caches
         * both in the companion fields above.
         */
        fun isTraceTagEnabled(): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return TraceApi29.isEnabled()
            }
            try {
                if (isTagEnabledMethod == null) {
                    // The tag is stored before the method lookup, so if getMethod fails the field
                    // is already set but the method stays null, and the lookup is tried again on
                    // the next call.
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                }

                return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                // An InvocationTargetException is rethrown by logReflectionError, so false is
                // returned only for lookup or access failures.
                logReflectionError("isTagEnabled", e)
                return false
            }
        }

        /**
         * Draws one row for an app: a round 48-unit icon, a 16-unit gap, the name filling the
         * remaining width with weight 1, and a switch. Tapping anywhere on the row calls
         * onCheckedChange with the opposite of isChecked.
         */
        fun AppSwitchItem(
            changed: Int,
            app: AppInfo,
            composer: Composer,
            modifier: Modifier?,
            onCheckedChange: (Boolean) -> Unit,
            isChecked: Boolean
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1323599078)
            // Builds this call's change flags: for each argument, one bit is set when the composer
            // sees it changed and another when it is unchanged. The skip test below reads these
            // bits.
            val changedValue = changed or (if (composerImpl.changed(app)) 4 else 2) or (if (composerImpl.changed(isChecked)) 32 else 16) or
                (if (composerImpl.changedInstance(onCheckedChange)) 256 else 128) or 0xc00
            val finalModifier: Modifier?
            if ((changedValue and 0x493) == 1170 && composerImpl.skipping) {
                // Skipping reuses the composed content as it was, so the modifier from the caller
                // is handed on unchanged to the restart lambda.
                composerImpl.skipToGroupEnd()
                finalModifier = modifier
            } else {
                val companion = Modifier
                val verticalAlignment = Alignment.CenterVertically
                val fillWidth = Sizes.fillMaxWidth
                composerImpl.startReplaceGroup(-1633490746)
                // The remembered click lambda captures both isChecked and onCheckedChange, so it
                // is rebuilt when the flags show either one changed; otherwise it would call an
                // old callback or toggle from an old state.
                val invalid = (changedValue and 0x70) == 32 || (changedValue and 0x380) == 256
                var onClick = composerImpl.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = { onCheckedChange(!isChecked) }
                    composerImpl.updateRememberedValue(onClick)
                }
                composerImpl.endReplaceGroup()
                // The clickable area spans the full width, and the symmetric padding is applied
                // outside the click modifier.
                val rowModifier = LayoutHelpers.paddingSymmetric(
                    Foundation.clickable(null, onClick as () -> Unit, fillWidth, false, 15), 0f, 8f, 1
                )
                val rowPolicy = RowLayout.measurePolicy(Arrangements.start, verticalAlignment, composerImpl, 48)
                val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(rowModifier)
                val constructor = ComposeSupportNodes.constructor()
                // startReusableNode must be matched by the endNode further down; the node is
                // created on first insertion and reused on recomposition.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                // The updater calls push the measure policy, composition locals, key hash and
                // materialized modifier onto the node, and must follow the node start and come
                // before its children.
                updaterSet(composerImpl, rowPolicy, ComposeSupportNodes.setMeasurePolicy())
                updaterSet(composerImpl, localMap, ComposeSupportNodes.setResolvedCompositionLocals())
                updaterInit(composerImpl, keyHash, ComposeSupportNodes.setCompositeKeyHash())
                updaterReconcile(composerImpl, ComposeSupportNodes.applyOnDeactivatedNodeAssertion())
                updaterSet(composerImpl, materialized, ComposeSupportNodes.setModifier())
                // The icon painter is remembered against app.icon, and app.name is used as the
                // image's content description.
                val painter = IconPainters.rememberIconPainter(app.icon, composerImpl)
                val iconModifier = DrawModifiers.clip(Sizes.size(companion, 48f), Shapes.circle)
                Foundation.image(painter, app.name, iconModifier, null, null, 0.0f, null, composerImpl, 8, 120)
                LayoutHelpers.spacer(composerImpl, Sizes.width(companion, 16f))
                val bodyStyle = TypographyStyles.book16x22
                val colorsLocal = ThemeLocals.LocalColors
                val textColor = (composerImpl.consume(colorsLocal) as ColorCollection).textAndIconsPrimaryText
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // A weight of 1 with fill enabled makes the name take all width not used by the
                // icon, the gap and the switch.
                val weight = WeightModifier(1.0f, true)
                text(
                    app.name, weight, textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    bodyStyle, composerImpl, 0, 1575984, 55288
                )
                val accentColor = (composerImpl.consume(colorsLocal) as ColorCollection).blueApexBlueMain
                val secondaryColor = (composerImpl.consume(colorsLocal) as ColorCollection).textAndIconsSecondaryText
                val thumbColor = Colors.unspecified
                val defaults = Switches.defaults(
                    composerImpl
                )
                val trackColor = Colors.transparent
                // 16L is the packed value of an unspecified color; those slots fall back to the defaults
                val checkedThumb = if (thumbColor != 16L) thumbColor else defaults.checkedThumb
                val checkedTrack = if (trackColor != 16L) trackColor else defaults.checkedTrack
                // The comparison result is computed once and reused by both the checked border and
                // the unchecked icon, which fall back to defaults together when the accent color
                // is the unspecified value.
                val accentCompare = accentColor.compareTo(16L)
                val checkedBorder = if (accentCompare != 0) accentColor else defaults.checkedBorder
                val checkedIcon = if (trackColor != 16L) trackColor else defaults.checkedIcon
                val uncheckedThumb = if (thumbColor != 16L) thumbColor else defaults.uncheckedThumb
                val uncheckedTrack = if (trackColor == 16L) defaults.uncheckedTrack else trackColor
                val uncheckedBorder = if (thumbColor != 16L) thumbColor else defaults.uncheckedBorder
                val uncheckedIcon = if (accentCompare == 0) defaults.uncheckedIcon else accentColor
                val disabledCheckedThumb = if (secondaryColor == 16L) defaults.disabledCheckedThumb else secondaryColor
                val disabledCheckedTrack = if (thumbColor != 16L) thumbColor else defaults.disabledCheckedTrack
                val disabledCheckedBorder = if (thumbColor != 16L) thumbColor else defaults.disabledCheckedBorder
                val disabledCheckedIcon = if (thumbColor == 16L) defaults.disabledCheckedIcon else thumbColor
                // The switch gets isChecked and onCheckedChange directly, so a tap on the switch
                // itself and a tap on the row both report the new state through the same callback.
                Switches.switch(
                    isChecked, onCheckedChange, null, false,
                    Switches.colors(
                        defaults,
                        checkedThumb, checkedTrack, checkedBorder, checkedIcon, uncheckedThumb, uncheckedTrack,
                        uncheckedBorder, uncheckedIcon, disabledCheckedThumb, disabledCheckedTrack,
                        disabledCheckedBorder, disabledCheckedIcon
                    ),
                    null, composerImpl, changedValue shr 3 and 0x7e, 44
                )
                // Closes the row node opened by startReusableNode.
                composerImpl.endNode()
                finalModifier = companion
            }
            // endRestartGroup returns null when nothing in the group can trigger recomposition, so
            // the restart lambda is registered only when a scope exists.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // Setting bit 1 in changed before the restarted call marks it as a forced
                // recomposition of this same group.
                scope.updateScope { c, _ -> AppSwitchItem(ComposeSupportNodes.updateChangedFlags(changed or 1), app, c, finalModifier, onCheckedChange, isChecked) }
            }
        }

        /**
         * Shows an alert dialog whose two buttons run onAccept and onDismiss; dismissing the
         * dialog from outside also calls onDismiss.
         */
        fun ConfirmDialog(onAccept: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(2091638528)
            // Only a change of onAccept feeds into the skip test here.
            if (((changed or (if (composerImpl.changedInstance(onAccept)) 4 else 2)) and 0x13) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val containerColor = (composerImpl.consume(ThemeLocals.LocalColors) as ColorCollection).backgroundPopupBackground
                // Each button's content lambda is cached under its own key, with index 0 for the
                // accept button and 1 for the dismiss button.
                Dialogs.alertDialog(
                    onDismiss,
                    ComposableLambdaCache.remember(-1979180616, DialogButton(0, onAccept), composerImpl),
                    null,
                    ComposableLambdaCache.remember(-1408908810, DialogButton(1, onDismiss), composerImpl),
                    null, ComposableLambdas.dialogTitle, ComposableLambdas.dialogText, null, containerColor,
                    0L, 0L, 0L, 0.0f, null, composerImpl, 1772598, 0, 16020
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart lambda receives the original changed value and both callbacks, so a
                // restarted call sees the same inputs.
                scope.updateScope(ScopedEffectLambda(onAccept.asActionFunction(), onDismiss.asActionFunction(), changed, 0) as (Composer, Int) -> Unit)
            }

        }

        /**
         * Draws the profile screen: a full-size scrolling column with a title, a row of four quick
         * actions, a section caption, and a rounded card holding two settings rows. The six
         * actions are built from userEvent with indexes 0 to 5.
         */
        fun ProfileContent(
            changed: Int,
            composer: Composer,
            modifier: Modifier,
            userEvent: Function1<*, *>
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1214822900)
            // Flags are only computed when the caller did not already supply them in the matching
            // bit group of changed.
            var changedValue = if ((changed and 6) == 0) {
                changed or (if (composerImpl.changedInstance(userEvent)) 4 else 2)
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                changedValue = changedValue or (if (composerImpl.changed(modifier)) 32 else 16)
            }
            if ((changedValue and 0x13) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val colorsLocal = ThemeLocals.LocalColors
                val background = (composerImpl.consume(colorsLocal) as ColorCollection).backgroundBackground
                val rectangle = Colors.rectangle
                val filled = Foundation.background(modifier, background, rectangle).then(Sizes.fillMaxSize)
                val horizontalPadding = 16f
                // Horizontal padding of 16 is applied before verticalScroll, so it stays fixed
                // while the content scrolls.
                val scrolled = Foundation.verticalScroll(
                    LayoutHelpers.paddingSymmetric(filled, horizontalPadding, 0.0f, 2),
                    Foundation.rememberScrollState(composerImpl)
                )
                // System-inset padding is added only when no outer layout has already handled the
                // insets, so they are never applied twice.
                val content = if (!(composerImpl.consume(InsetLocals.localInsetsHandled) as Boolean)) {
                    LayoutHelpers.insetsPadding(scrolled)
                } else {
                    scrolled
                }
                val top = Arrangements.top
                val columnPolicy = ColumnLayout.measurePolicy(top, Alignment.Start, composerImpl, 0)
                val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(content)
                val constructor = ComposeSupportNodes.constructor()
                // Outer column node; it stays open until the second of the two endNode calls at
                // the end of this branch.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeSupportNodes.setMeasurePolicy()
                updaterSet(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeSupportNodes.setResolvedCompositionLocals()
                updaterSet(composerImpl, localMap, setLocals)
                val setKeyHash = ComposeSupportNodes.setCompositeKeyHash()
                updaterInit(composerImpl, keyHash, setKeyHash)
                val applyNode = ComposeSupportNodes.applyOnDeactivatedNodeAssertion()
                updaterReconcile(composerImpl, applyNode)
                val setModifier = ComposeSupportNodes.setModifier()
                updaterSet(composerImpl, materialized, setModifier)
                val title = StringResources.stringResource(composerImpl, StringIds2.profile)
                val titleColor = (composerImpl.consume(colorsLocal) as ColorCollection).textAndIconsPrimaryText
                val titleStyle = TypographyStyles.medium24x32
                val companion = Modifier
                text(
                    title, LayoutHelpers.paddingEach(companion, 0.0f, 20f, 0.0f, 8f, 5), titleColor, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 1572864, 65528
                )
                composerImpl.startReplaceGroup(5004770)
                // A value of 4 in these bits means userEvent changed since the last composition,
                // which forces every remembered action below to be rebuilt.
                val eventFlags = changedValue and 0xe
                // Each action is remembered in its own replace group; remembered values are
                // matched by call order, so reordering these blocks would swap the actions between
                // slots.
                var firstAction = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (eventFlags == 4 || firstAction === empty) {
                    firstAction = EventAction(userEvent, 0)
                    composerImpl.updateRememberedValue(firstAction)
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(5004770)
                var secondAction = composerImpl.rememberedValue()
                if (eventFlags == 4 || secondAction === empty) {
                    secondAction = EventAction(userEvent, 1)
                    composerImpl.updateRememberedValue(secondAction)
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(5004770)
                var thirdAction = composerImpl.rememberedValue()
                if (eventFlags == 4 || thirdAction === empty) {
                    thirdAction = EventAction(userEvent, 2)
                    composerImpl.updateRememberedValue(thirdAction)
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(5004770)
                var fourthAction = composerImpl.rememberedValue()
                if (eventFlags == 4 || fourthAction === empty) {
                    fourthAction = EventAction(userEvent, 3)
                    composerImpl.updateRememberedValue(fourthAction)
                }
                composerImpl.endReplaceGroup()
                // The four quick actions use indexes 0 to 3, in the same order as their
                // parameters.
                Components.quickActions(
                    firstAction as () -> Unit, secondAction as () -> Unit, thirdAction as () -> Unit,
                    fourthAction as () -> Unit, LayoutHelpers.paddingSymmetric(companion, 0.0f, horizontalPadding, 1),
                    composerImpl, 24576
                )
                val controlPanel = StringResources.stringResource(composerImpl, StringIds2.control_panel)
                val sectionStyle = TypographyStyles.medium16x22
                val sectionColor = (composerImpl.consume(colorsLocal) as ColorCollection).textAndIconsSecondaryText
                text(
                    controlPanel, LayoutHelpers.paddingEach(companion, 2f, 24f, 0.0f, horizontalPadding, 4),
                    sectionColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, sectionStyle,
                    composerImpl, 48, 1572864, 65528
                )
                val centerHorizontally = Alignment.CenterHorizontally
                val cardBase = companion.then(Sizes.fillMaxWidth)
                val cornerRadius = 12f
                // The card is clipped to a 12-unit rounded shape, outlined with the separator
                // color at 12% alpha, and filled with the table background.
                val card = Foundation.background(
                    Foundation.border(
                        DrawModifiers.clip(cardBase, Shapes.rounded(cornerRadius)), 1f,
                        Colors.withAlpha(0.12f, (composerImpl.consume(colorsLocal) as ColorCollection).textAndIconsSeparators),
                        Shapes.rounded(cornerRadius)
                    ),
                    (composerImpl.consume(colorsLocal) as ColorCollection).backgroundBgForTables, rectangle
                )
                val cardPolicy = ColumnLayout.measurePolicy(top, centerHorizontally, composerImpl, 48)
                val cardKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val cardLocalMap = composerImpl.currentCompositionLocalMap
                val cardMaterialized = composerImpl.materialize(card)
                // Inner card node, nested inside the outer column; the constructor and updater
                // functions obtained above are reused for it.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                updaterSet(composerImpl, cardPolicy, setMeasurePolicy)
                updaterSet(composerImpl, cardLocalMap, setLocals)
                // Applies the key hash for the card node; NodeUpdates.applyKeyHash takes the same
                // key-hash and reconcile functions that the outer node passed to updaterInit and
                // updaterReconcile.
                NodeUpdates.applyKeyHash(cardKeyHash, composerImpl, setKeyHash, composerImpl, applyNode)
                updaterSet(composerImpl, cardMaterialized, setModifier)
                val helpCenter = StringResources.stringResource(composerImpl, StringIds2.help_center)
                val helpIcon = DrawableResources.ic_help_center
                val helpTint = (composerImpl.consume(colorsLocal) as ColorCollection).blueIcon
                val helpBackground = (composerImpl.consume(colorsLocal) as ColorCollection).blueIconBackground
                val type = IconType.ARROW
                composerImpl.startReplaceGroup(5004770)
                var helpAction = composerImpl.rememberedValue()
                // The help-center row uses index 4 and the contact row below uses index 5, both
                // under the same rebuild rule as the quick actions.
                if (eventFlags == 4 || helpAction === empty) {
                    helpAction = EventAction(userEvent, 4)
                    composerImpl.updateRememberedValue(helpAction)
                }
                composerImpl.endReplaceGroup()
                Components.settingsItem(
                    null, helpIcon, helpTint, helpBackground, false, false, true, helpCenter, null, null, type,
                    helpAction as () -> Unit, null, composerImpl, 1572864, 6, 4913
                )
                val contactUs = StringResources.stringResource(composerImpl, StringIds2.contact_us)
                val contactIcon = DrawableResources.ic_contact_us_button
                val contactTint = (composerImpl.consume(colorsLocal) as ColorCollection).greenIcon
                val contactBackground = (composerImpl.consume(colorsLocal) as ColorCollection).greenIconBackground
                composerImpl.startReplaceGroup(5004770)
                var contactAction = composerImpl.rememberedValue()
                if (eventFlags == 4 || contactAction === empty) {
                    contactAction = EventAction(userEvent, 5)
                    composerImpl.updateRememberedValue(contactAction)
                }
                composerImpl.endReplaceGroup()
                Components.settingsItem(
                    null, contactIcon, contactTint, contactBackground, false, false, false, contactUs, null, null,
                    type, contactAction as () -> Unit, null, composerImpl, 1572864, 6, 4913
                )
                // The first endNode closes the card and the second closes the outer column,
                // matching the two startReusableNode calls in reverse order.
                composerImpl.endNode()
                composerImpl.endNode()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ContentWrapper((userEvent as (Any?) -> Unit).asActionCallback(), modifier, changed) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Draws the statistics screen in the same scrolling column layout as ProfileContent: a
         * title, four quick actions built from userEvent with indexes 14 to 17, an activity
         * caption, a login hint, a divider and a half-transparent sample chart.
         */
        fun StatisticsContent(userEvent: Function1<*, *>, composer: Composer, changed: Int) {
            val companion = Modifier
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-2092751424)
            val withEvent = if ((changed and 6) == 0) {
                changed or (if (composerImpl.changedInstance(userEvent)) 4 else 2)
            } else {
                changed
            }
            // The modifier compared here is always the Modifier companion, so this bit group only
            // records it as unchanged once the composer has seen it.
            val changedValue = if ((changed and 0x30) == 0) withEvent or (if (composerImpl.changed(companion)) 32 else 16) else withEvent
            if ((changedValue and 0x13) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val colorsLocal = ThemeLocals.LocalColors
                val filled = Foundation.background(
                    companion, (composerImpl.consume(colorsLocal) as ColorCollection).backgroundBackground,
                    Colors.rectangle
                ).then(Sizes.fillMaxSize)
                val horizontalPadding = 16f
                val scrolled = Foundation.verticalScroll(
                    LayoutHelpers.paddingSymmetric(filled, horizontalPadding, 0.0f, 2),
                    Foundation.rememberScrollState(composerImpl)
                )
                val content = if (!(composerImpl.consume(InsetLocals.localInsetsHandled) as Boolean)) {
                    LayoutHelpers.insetsPadding(scrolled)
                } else {
                    scrolled
                }
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignment.Start, composerImpl, 0)
                val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(content)
                val constructor = ComposeSupportNodes.constructor()
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeSupportNodes.setMeasurePolicy()
                updaterSet(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeSupportNodes.setResolvedCompositionLocals()
                updaterSet(composerImpl, localMap, setLocals)
                val setKeyHash = ComposeSupportNodes.setCompositeKeyHash()
                updaterInit(composerImpl, keyHash, setKeyHash)
                val applyNode = ComposeSupportNodes.applyOnDeactivatedNodeAssertion()
                updaterReconcile(composerImpl, applyNode)
                val setModifier = ComposeSupportNodes.setModifier()
                updaterSet(composerImpl, materialized, setModifier)
                val title = StringResources.stringResource(composerImpl, StringIds2.statistics)
                val titleColor = (composerImpl.consume(colorsLocal) as ColorCollection).textAndIconsPrimaryText
                val titleStyle = TypographyStyles.medium24x32
                val largeGap = 20f
                val smallGap = 8f
                text(
                    title, LayoutHelpers.paddingEach(companion, 0.0f, largeGap, 0.0f, smallGap, 5), titleColor, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48,
                    1572864, 65528
                )
                composerImpl.startReplaceGroup(5004770)
                val eventFlags = changedValue and 0xe
                var firstAction = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (eventFlags == 4 || firstAction === empty) {
                    // These indexes, 14 to 17, are distinct from the 0 to 5 used by
                    // ProfileContent, and the same rebuild-on-4 rule applies.
                    firstAction = UserEventAction(userEvent, 14)
                    composerImpl.updateRememberedValue(firstAction)
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(5004770)
                var secondAction = composerImpl.rememberedValue()
                if (eventFlags == 4 || secondAction === empty) {
                    secondAction = UserEventAction(userEvent, 15)
                    composerImpl.updateRememberedValue(secondAction)
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(5004770)
                var thirdAction = composerImpl.rememberedValue()
                if (eventFlags == 4 || thirdAction === empty) {
                    thirdAction = UserEventAction(userEvent, 16)
                    composerImpl.updateRememberedValue(thirdAction)
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(5004770)
                var fourthAction = composerImpl.rememberedValue()
                if (eventFlags == 4 || fourthAction === empty) {
                    fourthAction = UserEventAction(userEvent, 17)
                    composerImpl.updateRememberedValue(fourthAction)
                }
                composerImpl.endReplaceGroup()
                Components.quickActions(
                    firstAction as () -> Unit, secondAction as () -> Unit, thirdAction as () -> Unit,
                    fourthAction as () -> Unit,
                    LayoutHelpers.paddingEach(companion, 0.0f, horizontalPadding, 0.0f, largeGap, 5), composerImpl, 24576
                )
                LayoutHelpers.spacer(composerImpl, Sizes.height(companion, largeGap))
                text(
                    StringResources.stringResource(composerImpl, StringIds2.activity_overview), null,
                    (composerImpl.consume(colorsLocal) as ColorCollection).textAndIconsSecondaryText, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, TypographyStyles.medium16x22, composerImpl, 0, 1572864, 65530
                )
                LayoutHelpers.spacer(composerImpl, Sizes.height(companion, smallGap))
                val loginHint = StringResources.stringResource(composerImpl, StringIds2.log_in_to_view_full_statistics)
                val hintColor = (composerImpl.consume(colorsLocal) as ColorCollection).textAndIconsPrimaryText
                val bodyStyle = TypographyStyles.book16x22
                text(
                    loginHint, LayoutHelpers.paddingSymmetric(companion, 0.0f, horizontalPadding, 1), hintColor, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 48,
                    1572864, 65528
                )
                Dialogs.horizontalDivider(
                    LayoutHelpers.paddingSymmetric(companion, 0.0f, smallGap, 1), 0.0f, 0L, composerImpl, 6, 6
                )
                // The statistics preview is drawn half transparent
                val faded = DrawModifiers.alpha(companion, 0.5f)
                // The box holding the chart has alpha 0.5 and a top-start alignment, and it is the
                // second nested node in this function.
                val boxPolicy = BoxLayout.measurePolicy(Alignment.TopStart, false)
                val boxKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val boxLocalMap = composerImpl.currentCompositionLocalMap
                val boxMaterialized = composerImpl.materialize(faded)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                updaterSet(composerImpl, boxPolicy, setMeasurePolicy)
                updaterSet(composerImpl, boxLocalMap, setLocals)
                NodeUpdates.applyKeyHash(boxKeyHash, composerImpl, setKeyHash, composerImpl, applyNode)
                updaterSet(composerImpl, boxMaterialized, setModifier)
                // The chart shows the data returned by PreviewData.statistics(), with 12 units of
                // top padding.
                StatisticsCharts.chart(
                    PreviewData.statistics(), LayoutHelpers.paddingEach(companion, 0.0f, 12f, 0.0f, 0.0f, 13),
                    composerImpl, 48
                )
                // Closes the box first, then the outer column.
                composerImpl.endNode()
                composerImpl.endNode()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> StatisticsContent(userEvent, c, ComposeSupportNodes.updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Always renders SuccessContent with the Modifier companion, ignoring the modifier
         * argument once it composes, and hands that companion to the restart lambda.
         */
        fun SuccessScreen(modifier: Modifier?, composer: Composer, changed: Int) {
            var currentModifier = modifier
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1122241152)
            // Or-ing in 6 sets that bit group as already known, so only the skipping flag and the
            // low bits of changed decide whether composition is skipped.
            if (((changed or 6) and 3) == 2 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                currentModifier = Modifier
                SuccessContent(currentModifier, composerImpl, 6)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> SuccessScreen(currentModifier, c, ComposeSupportNodes.updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Shows the success animation, 180 units square, above a 24-unit gap and the description
         * text, all centered in a full-size column.
         */
        fun SuccessContent(modifier: Modifier, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(951133329)
            val changedValue = if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
            if ((changedValue and 3) == 2 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val animation = AnimIds.anim_success
                // The composition loads asynchronously, so its value may be null at first;
                // animateAsState and the animation call both accept null and draw nothing until it
                // loads.
                val compositionResult = Lottie.rememberComposition(animation, composerImpl)
                val progress = Lottie.animateAsState(
                    compositionResult.value as AnimationComposition?, composerImpl, 958
                )
                val filled = modifier.then(Sizes.fillMaxSize)
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.center, Alignment.CenterHorizontally, composerImpl, 54)
                val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(filled)
                val constructor = ComposeSupportNodes.constructor()
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                updaterSet(composerImpl, columnPolicy, ComposeSupportNodes.setMeasurePolicy())
                updaterSet(composerImpl, localMap, ComposeSupportNodes.setResolvedCompositionLocals())
                updaterInit(composerImpl, keyHash, ComposeSupportNodes.setCompositeKeyHash())
                updaterReconcile(composerImpl, ComposeSupportNodes.applyOnDeactivatedNodeAssertion())
                updaterSet(composerImpl, materialized, ComposeSupportNodes.setModifier())
                val companion = Modifier
                val animationModifier = Sizes.size(companion, 180f)
                val composition = compositionResult.value as AnimationComposition?
                val updates = AsyncUpdates.ENABLED
                composerImpl.startReplaceGroup(5004770)
                // The progress provider is rebuilt when the animation-state object changes, so it
                // never reads progress from an old state.
                val progressChanged = composerImpl.changed(progress)
                var progressProvider = composerImpl.rememberedValue()
                if (progressChanged || progressProvider === Composer.Empty) {
                    // Reading progress inside a lambda rather than passing it as a value lets the
                    // animation read the latest frame without recomposing this function on every
                    // frame.
                    progressProvider = { progress.progress }
                    composerImpl.updateRememberedValue(progressProvider)
                }
                composerImpl.endReplaceGroup()
                Lottie.animation(
                    composition, progressProvider as () -> Float, animationModifier, false, false, false, false, null,
                    false, null, null, false, false, null, updates, false, composerImpl, 384, 196608, 98296
                )
                LayoutHelpers.spacer(composerImpl, Sizes.height(companion, 24f))
                val description = StringResources.stringResource(composerImpl, StringIds2.success_description)
                val descriptionStyle = TypographyStyles.book16x22
                // tvText takes the same argument layout as the text calls in the other screens and
                // draws the description in the primary text color.
                tvText(
                    description, null, (composerImpl.consume(ThemeLocals.LocalColors) as ColorCollection).textAndIconsPrimaryText, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composerImpl, 0,
                    1572864, 65530
                )
                composerImpl.endNode()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> SuccessContent(modifier, c, ComposeSupportNodes.updateChangedFlags(changed or 1)) }
            }
        }

        fun VerifyEmailScreen(
            state: VerifyEmailState,
            userEvent: Function1<*, *>,
            modifier: Modifier?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1327792044)
            val withState = changed or (if (composerImpl.changed(state)) 4 else 2)
            val withEvent = if ((changed and 0x30) == 0) withState or (if (composerImpl.changedInstance(userEvent)) 32 else 16) else withState
            // After a skip the caller's modifier is kept for the restart lambda; after a full
            // composition the Modifier companion is used instead.
            val finalModifier: Modifier?
            if (((withEvent or 0x180) and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                finalModifier = modifier
            } else {
                finalModifier = Modifier
                // The scaffold gets two cached lambdas: a top bar with the event callback and
                // index 5, and a body built from the current state and the same callback. Both are
                // cached by key, so they are reused across recompositions.
                Dialogs.scaffold(
                    null,
                    ComposableLambdaCache.remember(-1913009048, DarkWebTopBar((userEvent as (Any?) -> Unit).asActionCallback(), 5), composerImpl),
                    null, null, null, 0, 0L, 0L, null,
                    ComposableLambdaCache.remember(-1637143619, HomeScreenLambda(state, (userEvent as (Any?) -> Unit).asActionCallback()), composerImpl),
                    composerImpl, 805306416, 509
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart wrapper keeps the original changed value together with state,
                // userEvent and the chosen modifier, so a restarted call sees the same inputs.
                scope.updateScope(ComposeBlockWrapper(state, userEvent, finalModifier, changed, 13) as (Composer, Int) -> Unit)
            }
        }

    }

    /**
     * Works only when this object is an androidx.work.impl.WorkManagerImpl; any other subclass fails with
     * ClassCastException.
     */
    open fun enqueueUniqueWork(uniqueWorkName: String, existingWorkPolicy: ExistingWorkPolicy, work: androidx.work.WorkRequest?) {
        // Wraps the single request in a one-element list and enqueues a continuation under
        // uniqueWorkName; existingWorkPolicy decides what WorkManager does with pending work
        // already queued under that name.
        val objectWorks = listOf(work)
        val workManager = this as androidx.work.impl.WorkManagerImpl
        androidx.work.impl.WorkContinuationImpl(workManager, uniqueWorkName, existingWorkPolicy, objectWorks).enqueue()
    }
}
