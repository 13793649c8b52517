package app.util4

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.Trace
import android.util.Log
import androidx.compose.material3.l1
import androidx.work.ExistingWorkPolicy
import pridanix.tv.ui.screens.home.compose.ScreenBody
import app.actions.ToggleClick
import app.anim.AnimationComposition
import app.appitem.AppSwitchItemRestarter
import app.checks.Preconditions
import app.components.ViewModelComponentBuilder
import app.composition.ComposableLambdaCache
import app.di.ComponentAccess
import app.http.HeadersBuilder
import app.httputil.HeaderRules
import app.ids.AnimIds
import app.ids.DrawableResources
import app.ids.StringIds2
import app.imaging.PixelDimension
import app.imaging.SizeDimension
import app.imaging.TargetSize
import app.insets.InsetLocals
import app.layout.Arrangements
import app.layout.BoxLayout
import app.layout.ColumnLayout
import app.layout.LayoutHelpers
import app.layout.RowLayout
import app.layout.Sizes
import app.layout.WeightModifier
import app.nodes.NodeUpdates
import app.painting.IconPainters
import app.preview.PreviewData
import app.resources.StringResources
import app.screens.EventAction
import app.screens.ProfileContentRestarter
import app.screens.StateScreenRestarter
import app.shapes.Shapes
import app.success.AnimationProgress
import app.success.SuccessContentRestarter
import app.success.SuccessScreenRestarter
import app.theme.ColorCollection
import app.theme.ThemeLocals
import app.tracing.TraceApi29
import app.typography.TypographyStyles
import app.ui.compose.ComposableLambdas
import app.ui.compose.ConfirmDialogRestarter
import app.ui.compose.DialogButton
import app.ui.state.AppInfo
import app.ui.zoom.PackedOffset
import app.viewmodel.FactoryEntryPoint
import app.viewmodel.ViewModelFactory
import coil3.size.Scale
import com.airbnb.lottie.AsyncUpdates
import com.dordarix.vpn.ui.FragmentComponent
import com.dordarix.vpn.ui.component.Components
import com.dordarix.vpn.ui.component.IconType
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.DarkWebTopBar
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.UserEventAction
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.VerifyEmailState
import com.dordarix.vpn.ui.features.statistics.StatisticsCharts
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Subclasses supply the byte encoding, and matchesBytes is built on compareBytes.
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
        // Any nonzero result, negative or positive, counts as a mismatch.
        return this.compareBytes(bytes, offset, length) == 0
    }

    companion object {
        var primaryVector: androidx.compose.ui.graphics.vector.f_2? = null
        var secondaryVector: androidx.compose.ui.graphics.vector.f_2? = null
        /**
         * Filled on the first successful reflective lookup below API 29 and reused afterwards.
         */
        var traceTagApp: Long = 0
        var isTagEnabledMethod: Method? = null
        var otherTraceMethod: Method? = null
        var extraTraceMethod: Method? = null
        const val SWITCH_ITEM_STABILITY = 0
        const val CONFIRM_DIALOG_STABILITY = 0
        const val PROFILE_STABILITY = 0
        const val STATISTICS_STABILITY = 0
        const val SUCCESS_STABILITY = 0

        /**
         * A header name must be non-empty and made only of the characters '!' through '~'. Space,
         * tab, control characters, DEL and anything beyond ASCII fail require with
         * IllegalArgumentException.
         */
        fun checkHeaderName(name: String) {
            require(name.isNotEmpty()) { "name is empty" }
            var i = 0
            val length = name.length
            while (i < length) {
                val c = name.get(i)
                val ok = c in '!'..<'\u007f'
                require(ok) {
                    // Single-digit hex is padded, so a newline is reported as 0x0a.
                    val hex = c.code.toString(16)
                    "Unexpected char 0x${if (hex.length < 2) "0$hex" else hex} at $i in header name: $name"
                }

                i++
            }
        }

        /**
         * Keeps one value per key until a second, different instance arrives. That instance and
         * the first then move into an O_2, and later values are added to that O_2.
         */
        fun addToScatterMultiMap(map: androidx.collection.N_2<Any?, Any?>, k: Any?, v: Any?) {
            val index = map.f(k)
            // A negative index marks a free slot for a key that is not in the map yet
            val isNewKey = index < 0
            val existing: Any? = if (isNewKey) null else map.c[index]
            val resolved = if (existing != null) {
                if (existing is androidx.collection.O_2<*>) {
                    (existing as androidx.collection.O_2<Any?>).d(v)
                    existing
                } else if (existing !== v) {
                    val arraySet = androidx.collection.O_2<Any?>()
                    arraySet.d(existing)
                    arraySet.d(v)
                    arraySet
                } else {
                    existing
                }
            } else {
                // A key with no value yet, or with a stored null, simply takes v.
                v
            }
            if (!isNewKey) {
                map.c[index] = resolved
            } else {
                // For a new key the free slot is index.inv(), so an index of -4 writes slot 3.
                map.b[index.inv()] = k
                map.c[index.inv()] = resolved
            }

        }

        /**
         * null sorts before any value, and the same reference, including two nulls, counts as
         * equal without calling compareTo. Otherwise a and b must be comparable with each other.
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
         * FILL takes the larger ratio so the source covers the destination, and FIT takes the
         * smaller so the source fits inside it. For a 200x100 source and a 100x100 target the
         * ratios are 0.5 and 1.0, so FILL gives 1.0 and FIT gives 0.5. A zero source side yields
         * Infinity or NaN rather than an exception, since the division is in Double.
         */
        fun computeScale(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double {
            val widthPercent = dstWidth.toDouble() / srcWidth
            val heightPercent = dstHeight.toDouble() / srcHeight
            return when (scale) {
                Scale.FILL -> widthPercent.coerceAtLeast(heightPercent)
                Scale.FIT -> widthPercent.coerceAtMost(heightPercent)
            }
        }

        fun removeFromScatterMap(map: androidx.collection.N_2<Any?, Any?>, k: Any?, v: Any?): Boolean {
            // A key that is absent or maps to null yields false and leaves the map untouched.
            val m: Any? = map.g(k) ?: return false

            if (m !is androidx.collection.O_2<*>) {
                // A single value is matched with == here, whereas addToScatterMultiMap compares by
                // reference.
                if (m == v) {
                    map.k(k)
                    return true
                } else {
                    return false
                }
            }

            val set = m as androidx.collection.O_2<Any?>
            val removed = set.l(v)
            if (removed && set.b()) {
                map.k(k)
            }
            return removed

        }

        fun removeFromAllSets(map: androidx.collection.N_2<Any?, Any?>, v: Any?) {
            val metadata = map.a
            // Groups 0 through metadata.size - 2 are scanned, one Long per group of eight slots,
            // so the final Long in metadata is never visited. With fewer than two Longs nothing is
            // scanned.
            val size = metadata.size - 2
            if (size >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    // Skip metadata groups that hold no full slots
                    if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                        // m is 8 for every group before the last one scanned and 7 for that last
                        // one. While i is below size, (i - size).inv() is non-negative and its top
                        // bit is 0. At i == size it is -1, so the shift yields 1.
                        val m = 8 - ((i - size).inv() ushr 31)
                        var j = 0
                        while (j < m) {
                            // Each slot owns one byte of the group, lowest byte first. A byte
                            // below 128 marks a slot that holds an entry, and that entry sits at
                            // index i * 8 + j in map.c.
                            if ((slot and 255L) < 128L) {
                                val entry = (i shl 3) + j
                                val entryValue = map.c[entry]
                                val act: Boolean
                                // A set entry loses v, and the whole entry is dropped only when
                                // the set's b() then holds. A single value is dropped only when it
                                // is the very instance v.
                                if (entryValue is androidx.collection.O_2<*>) {
                                    val set = entryValue as androidx.collection.O_2<Any?>
                                    set.l(v)
                                    act = set.b()
                                } else {
                                    act = entryValue === v
                                }

                                if (act) {
                                    map.l(entry)
                                }
                            }

                            slot = slot shr 8
                            ++j
                        }

                        // The seven-slot group is the last one scanned, so the loop ends here
                        // instead of reaching the size check below.
                        if (m != 8) {
                            return
                        }
                    }

                    if (i == size) {
                        return
                    }

                    ++i
                }
            }
        }

        fun newScatterMap(): androidx.collection.N_2<Any?, Any?> {
            return androidx.collection.N_2()
        }

        /**
         * Resolves attrId against the Animation_Activity style, and -1 means the attribute gave no
         * resource. The value is read before recycle, since the TypedArray must not be used after
         * it.
         */
        fun getResourceIdFromAttr(ctx: Context, attrId: Int): Int {
            val typedArray = ctx.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attrId))
            val value = typedArray.getResourceId(0, -1)
            typedArray.recycle()
            return value
        }

        /**
         * Walks from the application context through ContextWrapper base contexts until an
         * Application is found. Reaching a context that is neither throws IllegalStateException.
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

                    throw IllegalStateException("Could not find an Application in the given context: $applicationContext")
                } while (baseContext !is Application)

                baseContext as Application
            }

            return ComponentAccess.unwrapComponent(cls, unwrappedApplication)
        }

        /**
         * Substitutes args for "%s" only; no other specifier is recognised. Surplus placeholders
         * stay literal and surplus args are appended in brackets. For example, format("a %s b %s",
         * 1) gives "a 1 b %s", and format("x %s", 1, 2, 3) gives "x 1 [2, 3]".
         */
        fun format(template: String, vararg args: Any?): String {
            // The capacity assumes about 16 characters per argument; longer ones just grow the
            // builder.
            val builder = StringBuilder(template.length + 16 * args.size)
            var prev = 0
            var i = 0
            while (i < args.size) {
                val placeholderStart = template.indexOf("%s", prev)
                if (placeholderStart == -1) {
                    break
                }

                builder.append(template, prev, placeholderStart)
                builder.append(lenientToString(args[i]))
                // Skips the two characters of "%s" so the next search starts after it.
                prev = placeholderStart + 2
                i++
            }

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
         * Never throws on a failing toString. An Exception is logged at WARNING and replaced by
         * "<ClassName@identityhash threw ExceptionClass>", but an Error is not caught.
         */
        fun lenientToString(o: Any?): String {
            if (o == null) {
                return "null"
            } else {
                try {
                    return o.toString()
                } catch (e: Exception) {
                    val objectToString = o.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(o))
                    Logger.getLogger("com.google.common.base.Strings").logp(
                        Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for $objectToString", e
                    )
                    val exceptionName = e.javaClass.name
                    return "<$objectToString threw $exceptionName>"
                }
            }
        }

        /**
         * Strings of up to 127 characters come back unchanged, and the length counts UTF-16 units.
         */
        fun truncateTo127(string: String): String {
            return if (string.length > 127) string.substring(0, 127) else string
        }

        /**
         * Non-pixel dimensions become sentinels, Int.MIN_VALUE for FILL and Int.MAX_VALUE for FIT,
         * which packSize then leaves untouched.
         */
        fun toDimension(c: SizeDimension, scale: Scale): Int {
            return if (c is PixelDimension) (c as PixelDimension).pixels else when (scale) {
                Scale.FILL -> Int.MIN_VALUE
                Scale.FIT -> Int.MAX_VALUE
            }
        }

        /**
         * The mask clears bit 31 and bit 63, the sign bit of each 32-bit half, so values that
         * differ only in those bits are treated alike.
         */
        fun isUnspecified(offset: PackedOffset): Boolean {
            return offset.packedValue and 0x7fffffff7fffffffL == 9205357640488583168L
        }

        /**
         * Exact negation of isUnspecified, with the same mask.
         */
        fun isSpecified(offset: PackedOffset): Boolean {
            return offset.packedValue and 0x7fffffff7fffffffL != 9205357640488583168L
        }

        /**
         * owner must be non-null and parent's component must be a FragmentComponent, or this
         * throws.
         */
        fun createViewModel(parent: androidx.fragment.app.H, owner: androidx.lifecycle.a0_2?): ViewModelFactory {
            val dependencies = (ComponentAccess.unwrapComponent(FactoryEntryPoint::class.java, parent) as FragmentComponent).activityComponent
            val scoped = dependencies.viewModelKeys()
            val retained = dependencies.retainedComponent
            val singleton = dependencies.singletonComponent
            val builder = ViewModelComponentBuilder(singleton, retained)
            return ViewModelFactory(scoped, owner!!, builder)
        }

        /**
         * Resolves the target width and height and packs them into one Long. The height is masked
         * to its low 32 bits first, so a negative value such as the Int.MIN_VALUE sentinel cannot
         * spill sign bits into the width half. Width 100 and height 50 pack to 429496729650.
         */
        fun packSize(viewWidth: Int, viewHeight: Int, size: TargetSize, scale: Scale, maxSize: TargetSize): Long {
            val widthRaw = if (size != TargetSize.ORIGINAL) toDimension(size.width, scale) else viewWidth
            val heightRaw = if (size != TargetSize.ORIGINAL) toDimension(size.height, scale) else viewHeight
            val maxWidth = maxSize.width
            // The Int.MIN_VALUE and Int.MAX_VALUE sentinels from toDimension pass through
            // unclamped, so a pixel maximum never replaces them.
            val widthResolved = if (maxWidth !is PixelDimension || widthRaw == Int.MIN_VALUE || widthRaw == Int.MAX_VALUE) {
                widthRaw
            } else {
                widthRaw.coerceAtMost((maxWidth as PixelDimension).pixels)
            }

            val maxHeight = maxSize.height
            val heightResolved = if (maxHeight !is PixelDimension || heightRaw == Int.MIN_VALUE || heightRaw == Int.MAX_VALUE) {
                heightRaw
            } else {
                heightRaw.coerceAtMost((maxHeight as PixelDimension).pixels)
            }

            // Width in the high 32 bits, height in the low 32 bits
            return heightResolved.toLong() and 4294967295L or (widthResolved.toLong() shl 32)
        }

        /**
         * Reads the bits as an unsigned 64-bit value. The top 53 bits are shifted down without
         * sign, scaled back by 2048, and the low 11 bits are added. As a result -1L gives about
         * 1.8446744073709552E19 rather than -1.0.
         */
        fun toDouble(value: Long): Double {
            val bits = value
            return ((bits ushr 11).toDouble() * 2048.0).toDouble() + (value and 2047L).toDouble()
        }

        /**
         * An InvocationTargetException is unwrapped and its cause rethrown: a RuntimeException as
         * is, anything else wrapped in one. Every other exception is only logged at verbose level.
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
         * Reads a length-prefixed typed array. A declared size of 0 yields null, and nothing after
         * the header is read.
         */
        fun readTypedArray(parcel: Parcel, header: Int, creator: Parcelable.Creator<*>): Array<Any?>? {
            val size = readHeaderSize(parcel, header)
            // The position is taken after readHeaderSize, because a long-form header consumes an
            // extra int. Taking it earlier would make the jump below land four bytes short.
            val position = parcel.dataPosition()
            if (size == 0) {
                return null
            } else {
                val array = parcel.createTypedArray(creator as Parcelable.Creator<Any?>)
                // Jumping to position + size leaves the parcel at the declared end of the field,
                // whether the creator read fewer bytes or more.
                parcel.setDataPosition(position + size)
                return array
            }
        }

        /**
         * Same rules as readTypedArray: size 0 gives null, otherwise the parcel ends at the
         * declared end of the field.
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
            // The upper half is read as an unsigned 16-bit count, so any header whose top half is
            // 0x0008 gives 8. Only an all-ones top half switches to reading the size from the next
            // int.
            return if (sizeBits != -65536) (parcelHeader shr 16).toChar().code else parcel.readInt()
        }

        /**
         * Reads one int header whose low 16 bits must equal the fixed marker, then returns the end
         * offset start + size. The check rejects a sum that wraps past Int.MAX_VALUE (end < start)
         * and any end beyond dataSize.
         */
        fun readObjectHeader(parcel: Parcel): Int {
            val parcelHeader = parcel.readInt()
            val size = readHeaderSize(parcel, parcelHeader)
            val start = parcel.dataPosition()
            // The marker is tested only after readHeaderSize, so a long-form header has already
            // consumed its size int when this throws.
            return if ((parcelHeader and '\uffff'.code) != 20293) {
                throw ParseException("Expected object header. Got 0x${Integer.toHexString(parcelHeader)}", parcel)
            } else {
                val end = start + size
                if (end >= start && end <= parcel.dataSize()) {
                    end
                } else {
                    throw ParseException("Size read is invalid start=$start end=$end", parcel)
                }
            }
        }

        /**
         * Same rules as readTypedArray: size 0 gives null, otherwise the parcel ends at the
         * declared end of the field.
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

        fun checkFullyRead(parcel: Parcel, position: Int) {
            // Any mismatch throws, a short read as well as an overread, even though the message
            // names only the latter.
            if (parcel.dataPosition() != position) {
                throw ParseException("Overread allowed size end=$position", parcel)
            }
        }

        fun skipField(parcel: Parcel, header: Int) {
            val size = readHeaderSize(parcel, header)
            // Moves past the field by its declared size without reading it. A long-form header has
            // already consumed its size int at this point.
            parcel.setDataPosition(parcel.dataPosition() + size)
        }

        /**
         * For fixed-width fields the declared size must match exactly, so a field with the wrong
         * width is rejected instead of being read partly.
         */
        fun enforceSize(parcel: Parcel, parcelHeader: Int, size: Int) {
            val actual = readHeaderSize(parcel, parcelHeader)
            if (actual != size) {
                val hex = Integer.toHexString(actual)
                throw ParseException("Expected size $size got $actual (0x$hex)", parcel)
            }
        }

        fun enforceHeaderSize(parcel: Parcel, header: Int, sizeLimit: Int) {
            // Unlike enforceSize, header is compared as given and nothing is read from the parcel.
            if (header != sizeLimit) {
                val hex = Integer.toHexString(header)
                throw ParseException("Expected size $sizeLimit got $header (0x$hex)", parcel)
            }
        }

        /**
         * Same rules as readTypedArray: size 0 gives null, otherwise the parcel ends at the
         * declared end of the field.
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

        fun readBoolean(parcel: Parcel, header: Int): Boolean {
            enforceSize(parcel, header, 4)
            // Any nonzero int reads as true.
            return parcel.readInt() != 0
        }

        fun readInt(parcel: Parcel, header: Int): Int {
            enforceSize(parcel, header, 4)
            return parcel.readInt()
        }

        fun readLong(parcel: Parcel, header: Int): Long {
            enforceSize(parcel, header, 8)
            return parcel.readLong()
        }

        /**
         * Values allow tab and ' ' through '~', so unlike names they may contain spaces and may be
         * empty.
         */
        fun validateHeaderValue(value: String, name: String) {
            var i = 0
            val length = value.length
            while (i < length) {
                val c = value.get(i)
                val isAllowed = c == '\t' || c in ' '..<'\u007f'
                // For a name that HeaderRules marks as sensitive, the message leaves out the value
                // itself.
                require(isAllowed) {
                    val hex = c.code.toString(16)
                    "Unexpected char 0x${if (hex.length < 2) "0$hex" else hex} at $i in $name value" +
                        if (HeaderRules.isSensitiveHeader(name)) "" else ": $value"
                }

                i++
            }
        }

        /**
         * Names and values are stored flat in one list, each name followed by its value. The value
         * is trimmed, but the name is taken as given.
         */
        fun addHeader(builder: HeadersBuilder, name: String, value: String) {
            val headers = builder.namesAndValues
            headers.add(name)
            headers.add(value.trim())
        }

        fun skipUntilGroupEnd(reader: androidx.compose.runtime.K0_2, writer: androidx.compose.runtime.c_2, toSkipGroupEnd: Int) {
            while (true) {
                val parent = reader.v
                if ((toSkipGroupEnd > parent && toSkipGroupEnd < reader.u_3) || (parent == 0 && toSkipGroupEnd == 0)) {
                    return
                }

                reader.M()
                if (reader.y(reader.v)) {
                    writer.n()
                }

                reader.j()
            }
        }

        /**
         * From API 29 on, the platform call is used. Below that, TRACE_TAG_APP and
         * Trace.isTagEnabled are looked up by reflection once and kept in the companion fields.
         */
        fun isTraceTagEnabled(): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return TraceApi29.isEnabled()
            }
            try {
                if (isTagEnabledMethod == null) {
                    // The tag is stored before the method, and the null test is on the method. A
                    // lookup that fails at getMethod is therefore retried on the next call instead
                    // of leaving a half-filled cache.
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                }

                return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                logReflectionError("isTagEnabled", e)
                // Reached only for failures other than InvocationTargetException, which
                // logReflectionError rethrows.
                return false
            }
        }

        fun AppSwitchItem(
            changed: Int,
            app: AppInfo,
            composer: androidx.compose.runtime.k_2,
            modifier: androidx.compose.ui.o_2?,
            onCheckedChange: (Boolean) -> Unit,
            isChecked: Boolean
        ) {
            val composerImpl = composer as androidx.compose.runtime.p_2
            composerImpl.d0(1323599078)
            val changedValue = changed or (if (composerImpl.f(app)) 4 else 2) or (if (composerImpl.g(isChecked)) 32 else 16) or
                (if (composerImpl.h(onCheckedChange)) 256 else 128) or 0xc00
            val finalModifier: androidx.compose.ui.o_2?
            if ((changedValue and 0x493) == 1170 && composerImpl.E()) {
                composerImpl.V()
                finalModifier = modifier
            } else {
                val companion = androidx.compose.ui.l_2.b
                val verticalAlignment = androidx.compose.ui.c_2.C
                val fillWidth = Sizes.fillMaxWidth
                composerImpl.b0(-1633490746)
                // ToggleClick captures isChecked as well as the callback, so it has to be rebuilt
                // when either of them changes, not only the callback.
                val invalid = (changedValue and 0x70) == 32 || (changedValue and 0x380) == 256
                var onClick = composerImpl.P()
                if (invalid || onClick === androidx.compose.runtime.j.a) {
                    onClick = ToggleClick(onCheckedChange, isChecked, 1)
                    composerImpl.m0(onClick)
                }
                composerImpl.p(false)
                val rowModifier = LayoutHelpers.paddingSymmetric(
                    androidx.compose.foundation.i.l(null, onClick as () -> Unit, fillWidth, false, 15), 0f, 8f, 1
                )
                val rowPolicy = RowLayout.measurePolicy(Arrangements.start, verticalAlignment, composerImpl, 48)
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = androidx.compose.ui.a_2.c(composerImpl, rowModifier)
                val constructor = androidx.compose.ui.node.f_2.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.q_2.I(composerImpl, rowPolicy, androidx.compose.ui.node.f_2.f)
                androidx.compose.runtime.q_2.I(composerImpl, localMap, androidx.compose.ui.node.f_2.e)
                androidx.compose.runtime.q_2.y(composerImpl, keyHash, androidx.compose.ui.node.f_2.g)
                androidx.compose.runtime.q_2.E(composerImpl, androidx.compose.ui.node.f_2.h)
                androidx.compose.runtime.q_2.I(composerImpl, materialized, androidx.compose.ui.node.f_2.d)
                val painter = IconPainters.rememberIconPainter(app.icon, composerImpl)
                val iconModifier = androidx.compose.ui.draw.f_2.b(Sizes.size(companion, 48f), Shapes.circle)
                androidx.compose.foundation.i.c(painter, app.name, iconModifier, null, null, 0.0f, null, composerImpl, 8, 120)
                LayoutHelpers.spacer(composerImpl, Sizes.width(companion, 16f))
                val bodyStyle = TypographyStyles.body
                val colorsLocal = ThemeLocals.localColors
                val textColor = (composerImpl.j(colorsLocal) as ColorCollection).textPrimary
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                val weight = WeightModifier(1.0f, true)
                l1.b(
                    app.name, weight, textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    bodyStyle, composerImpl, 0, 1575984, 55288
                )
                val accentColor = (composerImpl.j(colorsLocal) as ColorCollection).accent
                val secondaryColor = (composerImpl.j(colorsLocal) as ColorCollection).textSecondary
                val thumbColor = androidx.compose.ui.graphics.t_2.k
                val defaults = androidx.compose.material3.d_2.r(
                    composerImpl.j(androidx.compose.material3.z_2.a) as androidx.compose.material3.x_2
                )
                val trackColor = androidx.compose.ui.graphics.t_2.j_2
                // 16L is the packed value of an unspecified color; those slots fall back to the defaults
                val checkedThumb = if (thumbColor != 16L) thumbColor else defaults.a
                val checkedTrack = if (trackColor != 16L) trackColor else defaults.b
                // The accent comparison is done once and reused for checkedBorder and
                // uncheckedIcon.
                val accentCompare = accentColor.compareTo(16L)
                val checkedBorder = if (accentCompare != 0) accentColor else defaults.c
                val checkedIcon = if (trackColor != 16L) trackColor else defaults.d
                val uncheckedThumb = if (thumbColor != 16L) thumbColor else defaults.e
                val uncheckedTrack = if (trackColor == 16L) defaults.f else trackColor
                val uncheckedBorder = if (thumbColor != 16L) thumbColor else defaults.g
                val uncheckedIcon = if (accentCompare == 0) defaults.h else accentColor
                val disabledCheckedThumb = if (secondaryColor == 16L) defaults.i_2 else secondaryColor
                val disabledCheckedTrack = if (thumbColor != 16L) thumbColor else defaults.j
                val disabledCheckedBorder = if (thumbColor != 16L) thumbColor else defaults.k
                val disabledCheckedIcon = if (thumbColor == 16L) defaults.l else thumbColor
                androidx.compose.material3.w_2.a(
                    isChecked, onCheckedChange, null, false,
                    androidx.compose.material3.u_2(
                        checkedThumb, checkedTrack, checkedBorder, checkedIcon, uncheckedThumb, uncheckedTrack,
                        uncheckedBorder, uncheckedIcon, disabledCheckedThumb, disabledCheckedTrack,
                        disabledCheckedBorder, disabledCheckedIcon
                    ),
                    null, composerImpl, changedValue shr 3 and 0x7e, 44
                )
                composerImpl.p(true)
                finalModifier = companion
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = AppSwitchItemRestarter(app, isChecked, onCheckedChange, finalModifier, changed, 0)
            }
        }

        fun ConfirmDialog(onAccept: () -> Unit, onDismiss: () -> Unit, composer: androidx.compose.runtime.k_2, changed: Int) {
            val composerImpl = composer as androidx.compose.runtime.p_2
            composerImpl.d0(2091638528)
            if (((changed or (if (composerImpl.h(onAccept)) 4 else 2)) and 0x13) == 18 && composerImpl.E()) {
                composerImpl.V()
            } else {
                val containerColor = (composerImpl.j(ThemeLocals.localColors) as ColorCollection).dialogBackground
                // onDismiss is passed in directly and also inside the second DialogButton, while
                // onAccept goes only into the first.
                androidx.compose.material3.d_2.a(
                    onDismiss,
                    ComposableLambdaCache.remember(-1979180616, DialogButton(0, onAccept), composerImpl),
                    null,
                    ComposableLambdaCache.remember(-1408908810, DialogButton(1, onDismiss), composerImpl),
                    null, ComposableLambdas.dialogTitle, ComposableLambdas.dialogText, null, containerColor,
                    0L, 0L, 0L, 0.0f, null, composerImpl, 1772598, 0, 16020
                )
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = ConfirmDialogRestarter(onAccept, onDismiss, changed, 0)
            }

        }

        fun ProfileContent(
            changed: Int,
            composer: androidx.compose.runtime.k_2,
            modifier: androidx.compose.ui.o_2,
            userEvent: Function1<*, *>
        ) {
            val composerImpl = composer as androidx.compose.runtime.p_2
            composerImpl.d0(-1214822900)
            var changedValue = if ((changed and 6) == 0) {
                changed or (if (composerImpl.h(userEvent)) 4 else 2)
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                changedValue = changedValue or (if (composerImpl.f(modifier)) 32 else 16)
            }
            if ((changedValue and 0x13) == 18 && composerImpl.E()) {
                composerImpl.V()
            } else {
                val colorsLocal = ThemeLocals.localColors
                val background = (composerImpl.j(colorsLocal) as ColorCollection).background
                val rectangle = androidx.compose.ui.graphics.B_2.b
                val filled = androidx.compose.foundation.i.f(modifier, background, rectangle).j(Sizes.fillMaxSize)
                val horizontalPadding = 16f
                val scrolled = androidx.compose.foundation.i.w(
                    LayoutHelpers.paddingSymmetric(filled, horizontalPadding, 0.0f, 2),
                    androidx.compose.foundation.i.t(composerImpl)
                )
                val content = if (!(composerImpl.j(InsetLocals.localInsetsHandled) as Boolean)) {
                    LayoutHelpers.insetsPadding(scrolled)
                } else {
                    scrolled
                }
                val top = Arrangements.top
                val columnPolicy = ColumnLayout.measurePolicy(top, androidx.compose.ui.c_2.E, composerImpl, 0)
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = androidx.compose.ui.a_2.c(composerImpl, content)
                val constructor = androidx.compose.ui.node.f_2.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.f_2.f
                androidx.compose.runtime.q_2.I(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.f_2.e
                androidx.compose.runtime.q_2.I(composerImpl, localMap, setLocals)
                val setKeyHash = androidx.compose.ui.node.f_2.g
                androidx.compose.runtime.q_2.y(composerImpl, keyHash, setKeyHash)
                val applyNode = androidx.compose.ui.node.f_2.h
                androidx.compose.runtime.q_2.E(composerImpl, applyNode)
                val setModifier = androidx.compose.ui.node.f_2.d
                androidx.compose.runtime.q_2.I(composerImpl, materialized, setModifier)
                val title = StringResources.stringResource(composerImpl, StringIds2.profile)
                val titleColor = (composerImpl.j(colorsLocal) as ColorCollection).textPrimary
                val titleStyle = TypographyStyles.screenTitle
                val companion = androidx.compose.ui.l_2.b
                l1.b(
                    title, LayoutHelpers.paddingEach(companion, 0.0f, 20f, 0.0f, 8f, 5), titleColor, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 1572864, 65528
                )
                composerImpl.b0(5004770)
                val eventFlags = changedValue and 0xe
                var firstAction = composerImpl.P()
                val empty = androidx.compose.runtime.j.a
                // All six cached actions below share this test, so a change that sets eventFlags
                // to 4 rebuilds every one of them.
                if (eventFlags == 4 || firstAction === empty) {
                    firstAction = EventAction(userEvent, 0)
                    composerImpl.m0(firstAction)
                }
                composerImpl.p(false)
                composerImpl.b0(5004770)
                var secondAction = composerImpl.P()
                if (eventFlags == 4 || secondAction === empty) {
                    secondAction = EventAction(userEvent, 1)
                    composerImpl.m0(secondAction)
                }
                composerImpl.p(false)
                composerImpl.b0(5004770)
                var thirdAction = composerImpl.P()
                if (eventFlags == 4 || thirdAction === empty) {
                    thirdAction = EventAction(userEvent, 2)
                    composerImpl.m0(thirdAction)
                }
                composerImpl.p(false)
                composerImpl.b0(5004770)
                var fourthAction = composerImpl.P()
                if (eventFlags == 4 || fourthAction === empty) {
                    fourthAction = EventAction(userEvent, 3)
                    composerImpl.m0(fourthAction)
                }
                composerImpl.p(false)
                // The quick actions take EventAction indexes 0 to 3 in order, while help center
                // uses 4 and contact us uses 5.
                Components.quickActions(
                    firstAction as () -> Unit, secondAction as () -> Unit, thirdAction as () -> Unit,
                    fourthAction as () -> Unit, LayoutHelpers.paddingSymmetric(companion, 0.0f, horizontalPadding, 1),
                    composerImpl, 24576
                )
                val controlPanel = StringResources.stringResource(composerImpl, StringIds2.control_panel)
                val sectionStyle = TypographyStyles.sectionTitle
                val sectionColor = (composerImpl.j(colorsLocal) as ColorCollection).textSecondary
                l1.b(
                    controlPanel, LayoutHelpers.paddingEach(companion, 2f, 24f, 0.0f, horizontalPadding, 4),
                    sectionColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, sectionStyle,
                    composerImpl, 48, 1572864, 65528
                )
                val centerHorizontally = androidx.compose.ui.c_2.F
                val cardBase = modifier.j(Sizes.fillMaxWidth)
                val cornerRadius = 12f
                val card = androidx.compose.foundation.i.f(
                    androidx.compose.foundation.i.i(
                        androidx.compose.ui.draw.f_2.b(cardBase, Shapes.rounded(cornerRadius)), 1f,
                        androidx.compose.ui.graphics.t_2.b(0.12f, (composerImpl.j(colorsLocal) as ColorCollection).outline),
                        Shapes.rounded(cornerRadius)
                    ),
                    (composerImpl.j(colorsLocal) as ColorCollection).cardBackground, rectangle
                )
                val cardPolicy = ColumnLayout.measurePolicy(top, centerHorizontally, composerImpl, 48)
                val cardKeyHash = composerImpl.T.hashCode()
                val cardLocalMap = composerImpl.l()
                val cardMaterialized = androidx.compose.ui.a_2.c(composerImpl, card)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.q_2.I(composerImpl, cardPolicy, setMeasurePolicy)
                androidx.compose.runtime.q_2.I(composerImpl, cardLocalMap, setLocals)
                NodeUpdates.applyKeyHash(cardKeyHash, composerImpl, setKeyHash, composerImpl, applyNode)
                androidx.compose.runtime.q_2.I(composerImpl, cardMaterialized, setModifier)
                val helpCenter = StringResources.stringResource(composerImpl, StringIds2.help_center)
                val helpIcon = DrawableResources.ic_help_center
                val helpTint = (composerImpl.j(colorsLocal) as ColorCollection).helpIconTint
                val helpBackground = (composerImpl.j(colorsLocal) as ColorCollection).helpIconBackground
                val type = IconType.ARROW
                composerImpl.b0(5004770)
                var helpAction = composerImpl.P()
                if (eventFlags == 4 || helpAction === empty) {
                    helpAction = EventAction(userEvent, 4)
                    composerImpl.m0(helpAction)
                }
                composerImpl.p(false)
                Components.settingsItem(
                    null, helpIcon, helpTint, helpBackground, false, false, true, helpCenter, null, null, type,
                    helpAction as () -> Unit, null, composerImpl, 1572864, 6, 4913
                )
                val contactUs = StringResources.stringResource(composerImpl, StringIds2.contact_us)
                val contactIcon = DrawableResources.ic_contact_us_button
                val contactTint = (composerImpl.j(colorsLocal) as ColorCollection).contactIconTint
                val contactBackground = (composerImpl.j(colorsLocal) as ColorCollection).contactIconBackground
                composerImpl.b0(5004770)
                var contactAction = composerImpl.P()
                if (eventFlags == 4 || contactAction === empty) {
                    contactAction = EventAction(userEvent, 5)
                    composerImpl.m0(contactAction)
                }
                composerImpl.p(false)
                Components.settingsItem(
                    null, contactIcon, contactTint, contactBackground, false, false, false, contactUs, null, null,
                    type, contactAction as () -> Unit, null, composerImpl, 1572864, 6, 4913
                )
                composerImpl.p(true)
                composerImpl.p(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = ProfileContentRestarter(userEvent, modifier, changed)
            }
        }

        fun StatisticsContent(userEvent: Function1<*, *>, composer: androidx.compose.runtime.k_2, changed: Int) {
            val companion = androidx.compose.ui.l_2.b
            val composerImpl = composer as androidx.compose.runtime.p_2
            composerImpl.d0(-2092751424)
            val withEvent = if ((changed and 6) == 0) {
                changed or (if (composerImpl.h(userEvent)) 4 else 2)
            } else {
                changed
            }
            val changedValue = if ((changed and 0x30) == 0) withEvent or (if (composerImpl.f(companion)) 32 else 16) else withEvent
            if ((changedValue and 0x13) == 18 && composerImpl.E()) {
                composerImpl.V()
            } else {
                val colorsLocal = ThemeLocals.localColors
                val filled = androidx.compose.foundation.i.f(
                    companion, (composerImpl.j(colorsLocal) as ColorCollection).background,
                    androidx.compose.ui.graphics.B_2.b
                ).j(Sizes.fillMaxSize)
                val horizontalPadding = 16f
                val scrolled = androidx.compose.foundation.i.w(
                    LayoutHelpers.paddingSymmetric(filled, horizontalPadding, 0.0f, 2),
                    androidx.compose.foundation.i.t(composerImpl)
                )
                val content = if (!(composerImpl.j(InsetLocals.localInsetsHandled) as Boolean)) {
                    LayoutHelpers.insetsPadding(scrolled)
                } else {
                    scrolled
                }
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, androidx.compose.ui.c_2.E, composerImpl, 0)
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = androidx.compose.ui.a_2.c(composerImpl, content)
                val constructor = androidx.compose.ui.node.f_2.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.f_2.f
                androidx.compose.runtime.q_2.I(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.f_2.e
                androidx.compose.runtime.q_2.I(composerImpl, localMap, setLocals)
                val setKeyHash = androidx.compose.ui.node.f_2.g
                androidx.compose.runtime.q_2.y(composerImpl, keyHash, setKeyHash)
                val applyNode = androidx.compose.ui.node.f_2.h
                androidx.compose.runtime.q_2.E(composerImpl, applyNode)
                val setModifier = androidx.compose.ui.node.f_2.d
                androidx.compose.runtime.q_2.I(composerImpl, materialized, setModifier)
                val title = StringResources.stringResource(composerImpl, StringIds2.statistics)
                val titleColor = (composerImpl.j(colorsLocal) as ColorCollection).textPrimary
                val titleStyle = TypographyStyles.screenTitle
                val largeGap = 20f
                val smallGap = 8f
                l1.b(
                    title, LayoutHelpers.paddingEach(companion, 0.0f, largeGap, 0.0f, smallGap, 5), titleColor, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48,
                    1572864, 65528
                )
                composerImpl.b0(5004770)
                val eventFlags = changedValue and 0xe
                var firstAction = composerImpl.P()
                val empty = androidx.compose.runtime.j.a
                if (eventFlags == 4 || firstAction === empty) {
                    // The statistics quick actions use UserEventAction indexes 14 to 17 in order.
                    firstAction = UserEventAction(userEvent, 14)
                    composerImpl.m0(firstAction)
                }
                composerImpl.p(false)
                composerImpl.b0(5004770)
                var secondAction = composerImpl.P()
                if (eventFlags == 4 || secondAction === empty) {
                    secondAction = UserEventAction(userEvent, 15)
                    composerImpl.m0(secondAction)
                }
                composerImpl.p(false)
                composerImpl.b0(5004770)
                var thirdAction = composerImpl.P()
                if (eventFlags == 4 || thirdAction === empty) {
                    thirdAction = UserEventAction(userEvent, 16)
                    composerImpl.m0(thirdAction)
                }
                composerImpl.p(false)
                composerImpl.b0(5004770)
                var fourthAction = composerImpl.P()
                if (eventFlags == 4 || fourthAction === empty) {
                    fourthAction = UserEventAction(userEvent, 17)
                    composerImpl.m0(fourthAction)
                }
                composerImpl.p(false)
                Components.quickActions(
                    firstAction as () -> Unit, secondAction as () -> Unit, thirdAction as () -> Unit,
                    fourthAction as () -> Unit,
                    LayoutHelpers.paddingEach(companion, 0.0f, horizontalPadding, 0.0f, largeGap, 5), composerImpl, 24576
                )
                LayoutHelpers.spacer(composerImpl, Sizes.height(companion, largeGap))
                l1.b(
                    StringResources.stringResource(composerImpl, StringIds2.activity_overview), null,
                    (composerImpl.j(colorsLocal) as ColorCollection).textSecondary, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, TypographyStyles.sectionTitle, composerImpl, 0, 1572864, 65530
                )
                LayoutHelpers.spacer(composerImpl, Sizes.height(companion, smallGap))
                val loginHint = StringResources.stringResource(composerImpl, StringIds2.log_in_to_view_full_statistics)
                val hintColor = (composerImpl.j(colorsLocal) as ColorCollection).textPrimary
                val bodyStyle = TypographyStyles.body
                l1.b(
                    loginHint, LayoutHelpers.paddingSymmetric(companion, 0.0f, horizontalPadding, 1), hintColor, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 48,
                    1572864, 65528
                )
                androidx.compose.material3.d_2.g(
                    LayoutHelpers.paddingSymmetric(companion, 0.0f, smallGap, 1), 0.0f, 0L, composerImpl, 6, 6
                )
                // The statistics preview is drawn half transparent
                val faded = androidx.compose.ui.draw.f_2.a(companion, 0.5f)
                val boxPolicy = BoxLayout.measurePolicy(androidx.compose.ui.c_2.c, false)
                val boxKeyHash = composerImpl.T.hashCode()
                val boxLocalMap = composerImpl.l()
                val boxMaterialized = androidx.compose.ui.a_2.c(composerImpl, faded)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.q_2.I(composerImpl, boxPolicy, setMeasurePolicy)
                androidx.compose.runtime.q_2.I(composerImpl, boxLocalMap, setLocals)
                NodeUpdates.applyKeyHash(boxKeyHash, composerImpl, setKeyHash, composerImpl, applyNode)
                androidx.compose.runtime.q_2.I(composerImpl, boxMaterialized, setModifier)
                // The chart is fed PreviewData.statistics(), not figures passed in to this screen.
                StatisticsCharts.chart(
                    PreviewData.statistics(), LayoutHelpers.paddingEach(companion, 0.0f, 12f, 0.0f, 0.0f, 13),
                    composerImpl, 48
                )
                composerImpl.p(true)
                composerImpl.p(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = androidx.compose.foundation.lazy.j(userEvent, changed)
            }
        }

        fun SuccessScreen(modifier: androidx.compose.ui.l_2?, composer: androidx.compose.runtime.k_2, changed: Int) {
            var currentModifier = modifier
            val composerImpl = composer as androidx.compose.runtime.p_2
            composerImpl.d0(-1122241152)
            if (((changed or 6) and 3) == 2 && composerImpl.E()) {
                composerImpl.V()
            } else {
                currentModifier = androidx.compose.ui.l_2.b
                SuccessContent(currentModifier, composerImpl, 6)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = SuccessScreenRestarter(currentModifier, changed, 0)
            }
        }

        fun SuccessContent(modifier: androidx.compose.ui.o_2, composer: androidx.compose.runtime.k_2, changed: Int) {
            val composerImpl = composer as androidx.compose.runtime.p_2
            composerImpl.d0(951133329)
            val changedValue = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
            if ((changedValue and 3) == 2 && composerImpl.E()) {
                composerImpl.V()
            } else {
                val animation = AnimIds.anim_success
                val compositionResult = com.airbnb.lottie.compose.a_2.e(com.airbnb.lottie.compose.j(animation), composerImpl)
                val progress = com.airbnb.lottie.compose.a_2.c(
                    compositionResult.value as AnimationComposition, composerImpl, 958
                )
                val filled = modifier.j(Sizes.fillMaxSize)
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.center, androidx.compose.ui.c_2.F, composerImpl, 54)
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = androidx.compose.ui.a_2.c(composerImpl, filled)
                val constructor = androidx.compose.ui.node.f_2.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.q_2.I(composerImpl, columnPolicy, androidx.compose.ui.node.f_2.f)
                androidx.compose.runtime.q_2.I(composerImpl, localMap, androidx.compose.ui.node.f_2.e)
                androidx.compose.runtime.q_2.y(composerImpl, keyHash, androidx.compose.ui.node.f_2.g)
                androidx.compose.runtime.q_2.E(composerImpl, androidx.compose.ui.node.f_2.h)
                androidx.compose.runtime.q_2.I(composerImpl, materialized, androidx.compose.ui.node.f_2.d)
                val companion = androidx.compose.ui.l_2.b
                val animationModifier = Sizes.size(companion, 180f)
                val composition = compositionResult.value as AnimationComposition
                val updates = AsyncUpdates.ENABLED
                composerImpl.b0(5004770)
                // AnimationProgress captures progress, so it is rebuilt whenever progress changes.
                val progressChanged = composerImpl.f(progress)
                var progressProvider = composerImpl.P()
                if (progressChanged || progressProvider === androidx.compose.runtime.j.a) {
                    progressProvider = AnimationProgress(progress, 0)
                    composerImpl.m0(progressProvider)
                }
                composerImpl.p(false)
                com.airbnb.lottie.compose.a_2.a(
                    composition, progressProvider as () -> Float, animationModifier, false, false, false, false, null,
                    false, null, null, false, false, null, updates, false, composerImpl, 384, 196608, 98296
                )
                LayoutHelpers.spacer(composerImpl, Sizes.height(companion, 24f))
                val description = StringResources.stringResource(composerImpl, StringIds2.success_description)
                val descriptionStyle = TypographyStyles.description
                androidx.tv.material3.l0_2.b(
                    description, null, (composerImpl.j(ThemeLocals.localColors) as ColorCollection).textPrimary, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composerImpl, 0,
                    1572864, 65530
                )
                composerImpl.p(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = SuccessContentRestarter(modifier, changed, 0, 0.toByte())
            }
        }

        fun VerifyEmailScreen(
            state: VerifyEmailState,
            userEvent: Function1<*, *>,
            modifier: androidx.compose.ui.l_2?,
            composer: androidx.compose.runtime.k_2,
            changed: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.p_2
            composerImpl.d0(1327792044)
            val withState = changed or (if (composerImpl.f(state)) 4 else 2)
            val withEvent = if ((changed and 0x30) == 0) withState or (if (composerImpl.h(userEvent)) 32 else 16) else withState
            val finalModifier: androidx.compose.ui.l_2?
            if (((withEvent or 0x180) and 0x93) == 146 && composerImpl.E()) {
                composerImpl.V()
                finalModifier = modifier
            } else {
                finalModifier = androidx.compose.ui.l_2.b
                androidx.compose.material3.G0_2.a(
                    null,
                    ComposableLambdaCache.remember(-1913009048, DarkWebTopBar(userEvent, 5), composerImpl),
                    null, null, null, 0, 0L, 0L, null,
                    ComposableLambdaCache.remember(-1637143619, ScreenBody(state, userEvent), composerImpl),
                    composerImpl, 805306416, 509
                )
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = StateScreenRestarter(state, userEvent, finalModifier, changed, 13)
            }
        }

    }

    /**
     * Works only when this object is an androidx.work.impl.p_2; any other subclass fails with
     * ClassCastException.
     */
    open fun enqueueUniqueWork(uniqueWorkName: String, existingWorkPolicy: ExistingWorkPolicy, work: androidx.work.w_2?) {
        val objectWorks = com.google.firebase.perf.util.k_2.s(work)
        val workManager = this as androidx.work.impl.p_2
        androidx.work.impl.l_2(workManager, uniqueWorkName, existingWorkPolicy, objectWorks).d0()
    }
}
