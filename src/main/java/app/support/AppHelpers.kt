package app.support

import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.UserManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.EditText
import android.window.BackEvent
import androidx.activity.compose.m_2
import androidx.collection.O_2
import androidx.collection.a0_2
import androidx.compose.foundation.text.Z_2
import androidx.compose.material3.B1_2
import androidx.compose.material3.G0_2
import androidx.compose.material3.X_2
import androidx.compose.material3.l1
import androidx.compose.material3.z1_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.graphics.B_2
import androidx.compose.ui.graphics.E_2
import androidx.compose.ui.graphics.H
import androidx.compose.ui.graphics.I
import androidx.compose.ui.graphics.J_2
import androidx.compose.ui.graphics.r_2
import androidx.compose.ui.graphics.t_2
import androidx.compose.ui.l_2
import androidx.compose.ui.o_2
import androidx.work.u_2
import app.ids.DrawableResources
import app.ids.StringIds2
import app.theme.ColorCollection
import app.theme.LocalColorCollection
import app.typography.TypographyStyles
import pridanix.tv.ui.screens.auth.AuthScreenLambda
import app.activity.A_2
import com.dordarix.vpn.domain.model.user.ShortcutName
import com.dordarix.vpn.ui.common.ScreenContentLambda
import com.dordarix.vpn.ui.component.ConnectionComponentsKt
import com.dordarix.vpn.ui.component.IconType
import com.dordarix.vpn.ui.component.copy.CopyButtonContent
import com.dordarix.vpn.ui.component.copy.CopyButtonUpdate
import com.dordarix.vpn.ui.component.custom.CustomComponentsKt
import com.dordarix.vpn.ui.features.map.MapSheetContent
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.DarkWebMonitorActions
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.DarkWebMonitorCallback
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.DarkWebMonitorComposables
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.DarkWebMonitorTopBar
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsHistoryActionInvoker
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsHistoryEventDispatcher
import com.dordarix.vpn.ui.features.profile.sendissue.SendIssueComposables
import darkweb.DarkWebContent
import darkweb.DarkWebLoading
import darkweb.DarkWebState
import app.ui.map.BaseDialog
import dialog.LocalInsetsConsumed
import dialog.ProgressDialog
import feedback.SendIssueState
import mapper.MapCallbackAdapter
import o.S0_2
import okhttp3.TlsVersion
import y.V_2
import y.k0_2
import y.p0_2
import y.v_2
import K.L_2
import T0.Y_2
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Arrays
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.coroutines.EmptyCoroutineContext

abstract class AppHelpers : Y_2 {
    companion object {
        const val noFlagsPrimary: Int = 0
        const val noFlagsSecondary: Int = 0
        const val noFlagsTertiary: Int = 0
        const val noFlagsQuaternary: Int = 0
        const val noFlagsQuinary: Int = 0

        /**
         * Written only by getDynamiteClassLoader under the class lock; null means no loader has
         * been found yet.
         */
        @JvmField
        var dynamiteClassLoader: ClassLoader? = null

        @JvmField
        var dynamiteLoaderThread: Thread? = null

        @JvmField
        var cachedVectorA: androidx.compose.ui.graphics.vector.f_2? = null

        @JvmField
        var cachedVectorB: androidx.compose.ui.graphics.vector.f_2? = null

        /**
         * Starts true and only ever turns false, after the first NoSuchMethodError.
         */
        @JvmField
        var transitionAlphaSupported: Boolean = true

        @JvmField
        var viewFlagsField: Field? = null

        /**
         * Set after the first lookup whether it succeeded or not, so the lookup never repeats.
         */
        @JvmField
        var viewFlagsFieldFetched: Boolean = false

        @JvmStatic
        fun isInputTypeSet(view: EditText): Boolean {
            // An input type of 0 is InputType.TYPE_NULL.
            return view.inputType != 0
        }

        @JvmStatic
        fun isUserUnlocked2(context: Context): Boolean {
            // UserManager.isUserUnlocked requires API 24 or later.
            return context.getSystemService(UserManager::class.java).isUserUnlocked
        }

        // Interpolates both halves of two packed float pairs.
        @JvmStatic
        fun lerpColor(fraction: Float, l1: Long, l2: Long): Long {
            // The high 32 bits hold the first float and the low 32 bits the second, the same
            // layout packTwoFloats produces.
            val x = g8.a_2.p(
                java.lang.Float.intBitsToFloat((l1 shr 32).toInt()),
                java.lang.Float.intBitsToFloat((l2 shr 32).toInt()),
                fraction
            )
            val y = g8.a_2.p(
                java.lang.Float.intBitsToFloat((l1 and 0xffffffffL).toInt()),
                java.lang.Float.intBitsToFloat((l2 and 0xffffffffL).toInt()),
                fraction
            )
            // The low half is masked because toLong sign-extends. A negative float such as -1f has
            // its top bit set, and unmasked its bits would fill the high half with ones and
            // overwrite x.
            return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun readLittleEndianLong(index: Int, array: ByteArray): Long {
            // Reads four bytes, lowest first, into a value from 0 to 2^32 - 1; bytes 01 02 03 04
            // give 0x04030201. The and 255 keeps negative bytes from sign-extending. index + 3
            // must lie inside the array or ArrayIndexOutOfBoundsException is thrown.
            return (
                (array[index].toLong() and 255L) or
                    ((array[index + 1].toLong() and 255L) shl 8) or
                    ((array[index + 2].toLong() and 255L) shl 16) or
                    ((array[index + 3].toLong() and 255L) shl 24)
                ) and 0xffffffffL
        }

        @JvmStatic
        fun <I, O> mapAll(mapper: MapCallbackAdapter<I, O>, unmappedList: List<I>): ArrayList<O> {
            // The result keeps the input order and is a new list on every call; an empty input
            // gives an empty list.
            val mappedList = ArrayList<O>(unmappedList.size)
            for (unmappedItem in unmappedList) {
                mappedList.add(mapper.map(unmappedItem))
            }
            return mappedList
        }

        @JvmStatic
        fun requiresBody(method: String): Boolean {
            // The comparison is case-sensitive, so lowercase "get" or "head" counts as needing a
            // body.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun setBackgroundElevationCompat(viewGroup: ViewGroup, elevationCompat: Float) {
            // Backgrounds of any other type are left as they are.
            val drawable = viewGroup.background
            if (drawable is E5.j) {
                drawable.n(elevationCompat)
            }
        }

        // Sums the elevation of all parent views so the elevation overlay can be tinted.
        @JvmStatic
        fun updateShadowElevation(view: View, materialShapeDrawable: E5.j) {
            val overlayProvider = materialShapeDrawable.t.c
            // Nothing changes unless the provider exists and its a_3 is true.
            if (overlayProvider != null && overlayProvider.a_3) {
                var parent: ViewParent? = view.parent
                var elevationSum = 0f
                // The walk stops at the first parent that is not a View, and the view's own
                // elevation is not counted. A parent at 4 dp inside one at 2 dp gives 6.
                while (parent is View) {
                    elevationSum += parent.elevation
                    parent = parent.parent
                }
                val drawableState = materialShapeDrawable.t
                // materialShapeDrawable.t() runs only when the sum changed, so repeated calls on
                // an unchanged tree do no extra work.
                if (drawableState.m != elevationSum) {
                    drawableState.m = elevationSum
                    materialShapeDrawable.t()
                }
            }
        }

        @JvmStatic
        fun refreshShadowElevation(viewGroup: ViewGroup) {
            // Only a background of type E5.j gets its elevation recomputed; any other background
            // is ignored.
            val drawable = viewGroup.background
            if (drawable is E5.j) {
                updateShadowElevation(viewGroup, drawable)
            }
        }

        @JvmStatic
        fun writeIntLittleEndian(destinationArray: ByteArray, input: Long, index: Int) {
            // Only the low 32 bits of input are written, lowest byte first; 0x11223344 becomes 44
            // 33 22 11 at index to index + 3. Higher bits are discarded.
            var value = input
            for (i in 0 until 4) {
                destinationArray[index + i] = (value and 0xff).toByte()
                value = value shr 8
            }
        }

        // Serializes work data: magic, version, entry count and then every typed entry.
        @JvmStatic
        fun dataToByteArray(data: androidx.work.g_2): ByteArray {
            // The layout is a 2-byte marker, a 2-byte version, a 4-byte entry count, then each
            // entry as writeTypedValue writes it. The header alone is 8 bytes.
            return try {
                val stream = ByteArrayOutputStream()
                DataOutputStream(stream).use { output ->
                    output.writeShort(-21521)
                    output.writeShort(1)
                    val values = data.a
                    // The count is written before the entries, so it must equal the number of
                    // entries iterated below.
                    output.writeInt(values.size)
                    for (entry in values.entries) {
                        // A key that is not a String throws ClassCastException, which is not
                        // caught here.
                        writeTypedValue(output, entry.key as String, entry.value)
                    }
                    output.flush()
                    // The limit is checked only after everything is written, so an oversized
                    // payload is fully serialized before the IllegalStateException. That exception
                    // reaches the caller, unlike IOException.
                    if (output.size() > 10240) {
                        throw IllegalStateException("Data cannot occupy more than 10240 bytes when serialized")
                    }
                    stream.toByteArray()
                }
            } catch (error: IOException) {
                // On IOException, including a string too long for writeUTF, the error is logged
                // and an empty array is returned instead of a partial one.
                u_2.d().c(androidx.work.h_2.a, "Error in Data#toByteArray: ", error)
                ByteArray(0)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeTypedValue(stream: DataOutputStream, key: String, value: Any?) {
            // Each entry is a type byte, its payload, then the key. Because the key comes last, a
            // reader gets the value before the key. Type codes 0 to 14 must match readTypedValue
            // exactly.
            if (value == null) {
                stream.writeByte(0)
            } else if (value is Boolean) {
                stream.writeByte(1)
                stream.writeBoolean(value)
            } else if (value is Byte) {
                stream.writeByte(2)
                stream.writeByte(value.toInt())
            } else if (value is Int) {
                stream.writeByte(3)
                stream.writeInt(value)
            } else if (value is Long) {
                stream.writeByte(4)
                stream.writeLong(value)
            } else if (value is Float) {
                stream.writeByte(5)
                stream.writeFloat(value)
            } else if (value is Double) {
                stream.writeByte(6)
                stream.writeDouble(value)
            } else if (value is String) {
                stream.writeByte(7)
                // writeUTF stores a 2-byte length and modified UTF-8, so a string that encodes to
                // more than 65535 bytes throws UTFDataFormatException, which is an IOException.
                stream.writeUTF(value)
            } else {
                // Primitive arrays such as IntArray are not Array<*>, so only boxed arrays like
                // Array<Int> are accepted; anything else throws IllegalArgumentException.
                if (value !is Array<*>) {
                    throw IllegalArgumentException(
                        "Unsupported value type " + kotlin.jvm.internal.i.a(value.javaClass).c()
                    )
                }
                val arrayClass = kotlin.jvm.internal.i.a(value.javaClass)
                val typeCode: Int
                if (arrayClass == kotlin.jvm.internal.i.a(Array<Boolean>::class.java)) {
                    typeCode = 8
                } else if (arrayClass == kotlin.jvm.internal.i.a(Array<Byte>::class.java)) {
                    typeCode = 9
                } else if (arrayClass == kotlin.jvm.internal.i.a(Array<Int>::class.java)) {
                    typeCode = 10
                } else if (arrayClass == kotlin.jvm.internal.i.a(Array<Long>::class.java)) {
                    typeCode = 11
                } else if (arrayClass == kotlin.jvm.internal.i.a(Array<Float>::class.java)) {
                    typeCode = 12
                } else if (arrayClass == kotlin.jvm.internal.i.a(Array<Double>::class.java)) {
                    typeCode = 13
                } else {
                    if (arrayClass != kotlin.jvm.internal.i.a(Array<String>::class.java)) {
                        throw IllegalArgumentException(
                            "Unsupported value type " + kotlin.jvm.internal.i.a(value.javaClass).b()
                        )
                    }
                    typeCode = 14
                }
                // An array payload is its type code, a 4-byte element count, then the elements in
                // order.
                stream.writeByte(typeCode)
                stream.writeInt(value.size)
                for (element in value) {
                    when (typeCode) {
                        // Null elements in boolean and numeric arrays are written as false or zero
                        // and read back that way.
                        8 -> stream.writeBoolean((element as? Boolean) ?: false)
                        9 -> stream.writeByte((element as? Byte)?.toInt() ?: 0)
                        10 -> stream.writeInt((element as? Int) ?: 0)
                        11 -> stream.writeLong((element as? Long) ?: 0L)
                        12 -> stream.writeFloat((element as? Float) ?: 0f)
                        13 -> stream.writeDouble((element as? Double) ?: 0.0)
                        // A null string element is written as this marker string, which
                        // readTypedValue turns back into null. An element that equals the marker
                        // also reads back as null.
                        14 -> stream.writeUTF(
                            (element as? String) ?: "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d"
                        )
                    }
                }
            }
            stream.writeUTF(key)
        }

        // Finds or starts the "GmsDynamite" thread and caches its context class loader.
        @JvmStatic
        fun getDynamiteClassLoader(): ClassLoader? {
            // The whole lookup runs under the class lock, so concurrent callers start at most one
            // loader thread through this method.
            synchronized(AppHelpers::class.java) {
                // Only a non-null loader counts as cached. When the read yields null, later calls
                // repeat it but reuse dynamiteLoaderThread.
                if (dynamiteClassLoader == null) {
                    var thread: Thread? = dynamiteLoaderThread
                    var loader: ClassLoader? = null
                    if (thread == null) {
                        val mainThreadGroup = Looper.getMainLooper().thread.threadGroup
                        if (mainThreadGroup != null) {
                            // Void::class.java is a lock shared by any code in the process that
                            // locks the same class, so such code waits on this search.
                            synchronized(Void::class.java) {
                                try {
                                    val groupCount = mainThreadGroup.activeGroupCount()
                                    val groupArray = arrayOfNulls<ThreadGroup>(groupCount)
                                    mainThreadGroup.enumerate(groupArray)
                                    var loaderGroup: ThreadGroup? = null
                                    for (index in 0 until groupCount) {
                                        val group = groupArray[index]!!
                                        // An existing "dynamiteLoader" group and "GmsDynamite"
                                        // thread are reused, so repeated lookups find the same
                                        // thread instead of starting another.
                                        if ("dynamiteLoader" == group.name) {
                                            loaderGroup = group
                                            break
                                        }
                                    }
                                    if (loaderGroup == null) {
                                        loaderGroup = ThreadGroup(mainThreadGroup, "dynamiteLoader")
                                    }
                                    val threadCount = loaderGroup.activeCount()
                                    val threads = arrayOfNulls<Thread>(threadCount)
                                    loaderGroup.enumerate(threads)
                                    for (index in 0 until threadCount) {
                                        val candidate = threads[index]!!
                                        if ("GmsDynamite" == candidate.name) {
                                            thread = candidate
                                            break
                                        }
                                    }
                                    if (thread == null) {
                                        val loaderThread = S4.e_2(loaderGroup, "GmsDynamite")
                                        thread = loaderThread
                                        // The new thread starts with its context class loader
                                        // cleared, so the read below yields null until a loader is
                                        // set on that thread.
                                        loaderThread.contextClassLoader = null
                                        loaderThread.start()
                                    }
                                } catch (error: SecurityException) {
                                    Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup ${error.message}")
                                }
                            }
                        }
                        dynamiteLoaderThread = thread
                    }
                    val currentThread = thread
                    if (currentThread != null) {
                        // The loader is read while holding the thread's monitor;
                        // dynamiteLoaderThread holds the same thread as currentThread here.
                        synchronized(currentThread) {
                            try {
                                loader = dynamiteLoaderThread!!.contextClassLoader
                            } catch (error: SecurityException) {
                                Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader ${error.message}")
                            }
                        }
                    }
                    dynamiteClassLoader = loader
                }
                return dynamiteClassLoader
            }
        }

        @JvmStatic
        fun CopyButton(
            modifier: o_2,
            copied: Boolean,
            normalColor: Long,
            copiedColor: Long,
            onCopyClicked: () -> Unit,
            composer: k_2,
            changed: Int
        ) {
            val composerImpl = composer as p_2
            composerImpl.d0(-230495951)
            var iconColor = normalColor
            var copiedIconColor = copiedColor
            // copied adds 32 when composerImpl.g(copied) is true and 16 otherwise, and
            // onCopyClicked adds 16384 or 8192. 0x480 always sets bits 7 and 10.
            val dirty = changed or (if (composerImpl.g(copied)) 32 else 16) or 0x480 or
                (if (composerImpl.h(onCopyClicked)) 16384 else 8192)
            // 0x2493 tests bits 0, 1, 4, 7, 10 and 13, and 9362 requires all of them except bit 0.
            // The skip branch therefore needs bit 1 from changed, 16 for copied and 8192 for
            // onCopyClicked.
            if ((dirty and 0x2493) == 9362 && composerImpl.E()) {
                composerImpl.V()
            } else {
                composerImpl.X()
                val flags: Int
                // The caller's colors survive only in this branch. Otherwise the theme's accent
                // and textPrimary replace normalColor and copiedColor.
                if ((changed and 1) != 0 && !composerImpl.B()) {
                    composerImpl.V()
                    // Both branches clear bits 7 to 12 (0x1f80) from the flags passed on.
                    flags = dirty and 0x1f80.inv()
                } else {
                    // Default colors come from the app theme.
                    iconColor = (composerImpl.j(LocalColorCollection) as ColorCollection).accent
                    copiedIconColor = (composerImpl.j(LocalColorCollection) as ColorCollection).textPrimary
                    flags = dirty and 0x1f80.inv()
                }
                composerImpl.q()
                androidx.compose.material3.d_2.h(
                    onCopyClicked, modifier, false, null, null,
                    Q.g_2.d(2027948046, CopyButtonContent(iconColor, copiedIconColor, copied), composerImpl),
                    composerImpl, ((flags shr 12) and 0xe) or 0x30030, 28
                )
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // CopyButtonUpdate receives the resolved colors, so after the theme branch it
                // carries theme colors rather than the original arguments.
                scope.d = CopyButtonUpdate(modifier, copied, iconColor, copiedIconColor, onCopyClicked, changed)
            }
        }

        @JvmStatic
        fun DarkWebMonitorScreen(
            state: DarkWebState,
            showConfirmDialog: Boolean,
            userEvent: (Any?) -> Unit,
            modifier: l_2?,
            composer: k_2,
            changed: Int
        ) {
            val composerImpl = composer as p_2
            composerImpl.d0(-1627507339)
            // state adds 4 when composerImpl.f(state) is true and 2 otherwise. showConfirmDialog
            // and userEvent are examined only when their bits in changed are zero.
            var dirty = (if (composerImpl.f(state)) 4 else 2) or changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(showConfirmDialog)) 32 else 16)
            }
            val dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.h(userEvent)) 256 else 128) else dirty) or 0xc00
            val resolvedModifier: l_2?
            if ((dirtyAll and 0x493) == 1170 && composerImpl.E()) {
                composerImpl.V()
                resolvedModifier = modifier
            } else {
                resolvedModifier = l_2.b
                val darkTheme = androidx.compose.foundation.i.s(composerImpl)
                // state must be DarkWebLoading or DarkWebContent; any other subtype throws
                // NoWhenBranchMatchedException.
                if (state is DarkWebLoading) {
                    composerImpl.b0(-666446122)
                    CustomComponentsKt.LoadingContent(null, null, composerImpl, 0, 3)
                    composerImpl.p(false)
                } else {
                    if (state !is DarkWebContent) {
                        composerImpl.b0(-666445798)
                        composerImpl.p(false)
                        throw NoWhenBranchMatchedException()
                    }
                    composerImpl.b0(815148215)
                    G0_2.a(
                        null,
                        Q.g_2.d(-1241336656, DarkWebMonitorTopBar(userEvent, 1), composerImpl),
                        null, null, null, 0, 0L, 0L, null,
                        Q.g_2.d(2119061829, MapSheetContent(darkTheme, state, userEvent), composerImpl),
                        composerImpl, 805306416, 509
                    )
                    if (showConfirmDialog) {
                        composerImpl.b0(5004770)
                        // The two actions are rebuilt only when userEvent's bits equal 256 or
                        // nothing is stored yet. Otherwise ConfirmDialog receives the same
                        // instances as before.
                        val eventChanged = (dirtyAll and 0x380) == 256
                        var confirmAction = composerImpl.P()
                        val empty = androidx.compose.runtime.j.a
                        if (eventChanged || confirmAction === empty) {
                            // Tag 0 builds the action passed as onConfirm and tag 1 the one passed
                            // as onDismiss; swapping the tags swaps their roles.
                            confirmAction = DarkWebMonitorActions(userEvent, 0)
                            composerImpl.m0(confirmAction)
                        }
                        val onConfirm = confirmAction as () -> Unit
                        composerImpl.p(false)
                        composerImpl.b0(5004770)
                        var dismissAction = composerImpl.P()
                        if (eventChanged || dismissAction === empty) {
                            dismissAction = DarkWebMonitorActions(userEvent, 1)
                            composerImpl.m0(dismissAction)
                        }
                        val onDismiss = dismissAction as () -> Unit
                        composerImpl.p(false)
                        ConfirmDialog(onConfirm, onDismiss, composerImpl, 0)
                    }
                    composerImpl.p(false)
                }
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = ScreenContentLambda(state, showConfirmDialog, userEvent, resolvedModifier, changed, 1)
            }
        }

        @JvmStatic
        fun DarkWebMonitorRules(changed: Int, composer: k_2, modifier: l_2?, onHeaderClick: () -> Unit) {
            val composerImpl = composer as p_2
            composerImpl.d0(1817921695)
            // onHeaderClick adds 4 or 2, and 0x30 always sets bits 4 and 5. The skip test on 0x13
            // == 18 therefore needs the 2 value and bit 0 clear.
            val dirty = changed or (if (composerImpl.h(onHeaderClick)) 4 else 2) or 0x30
            val resolvedModifier: l_2?
            if ((dirty and 0x13) == 18 && composerImpl.E()) {
                composerImpl.V()
                resolvedModifier = modifier
            } else {
                val baseModifier = l_2.b
                resolvedModifier = baseModifier
                val padding = 16f
                val columnModifier = y.b_2.v(baseModifier, padding, 0f, 2)
                val verticalArrangement = y.k_2.c
                val horizontalAlignment = androidx.compose.ui.c_2.E
                val columnPolicy = v_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
                val compositeKey = java.lang.Long.hashCode(composerImpl.T)
                val locals = composerImpl.l()
                val materialized = androidx.compose.ui.a_2.c(composerImpl, columnModifier)
                val constructor = androidx.compose.ui.node.f_2.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.q_2.I(composerImpl, columnPolicy, androidx.compose.ui.node.f_2.f)
                androidx.compose.runtime.q_2.I(composerImpl, locals, androidx.compose.ui.node.f_2.e)
                androidx.compose.runtime.q_2.y(composerImpl, compositeKey, androidx.compose.ui.node.f_2.g)
                androidx.compose.runtime.q_2.E(composerImpl, androidx.compose.ui.node.f_2.h)
                androidx.compose.runtime.q_2.I(composerImpl, materialized, androidx.compose.ui.node.f_2.d)
                val title = e1.f_2.x(composerImpl, StringIds2.dark_web_monitor)
                val headerPadding = y.b_2.x(baseModifier, 0f, padding, 0f, 0f, 13)
                // 8f is both the corner radius and the small spacing inside the cards below.
                val cornerRadius = 8f
                val headerClip = androidx.compose.ui.draw.f_2.b(headerPadding, B.f_2.a(cornerRadius))
                val headerColor = (composerImpl.j(z_2.a) as androidx.compose.material3.x_2).p
                val shape = B_2.b
                val headerModifier = androidx.compose.foundation.i.f(headerClip, headerColor, shape)
                composerImpl.b0(5004770)
                // Both callbacks are rebuilt only when onHeaderClick's bits equal 4 or nothing is
                // stored yet. Tags 3 and 0 tell the two DarkWebMonitorCallback instances apart.
                val callbackChanged = (dirty and 0xe) == 4
                var expandAction = composerImpl.P()
                val empty = androidx.compose.runtime.j.a
                if (callbackChanged || expandAction === empty) {
                    expandAction = DarkWebMonitorCallback(3, onHeaderClick)
                    composerImpl.m0(expandAction)
                }
                val onExpandedChange = expandAction as (Any?) -> Unit
                composerImpl.p(false)
                composerImpl.b0(5004770)
                var clickAction = composerImpl.P()
                if (callbackChanged || clickAction === empty) {
                    clickAction = DarkWebMonitorCallback(0, onHeaderClick)
                    composerImpl.m0(clickAction)
                }
                val onClick = clickAction as (Any?) -> Unit
                composerImpl.p(false)
                a.a_2.g(title, false, onExpandedChange, headerModifier, false, onClick, 0, 0f, null, composerImpl, 27696)
                // The first two rules use the warning icon and the third the shield.
                val rules = listOf(
                    Triple(
                        e1.f_2.x(composerImpl, StringIds2.dark_web_monitor_rule_1_title),
                        e1.f_2.x(composerImpl, StringIds2.dark_web_monitor_rule_1_description),
                        DrawableResources.ic_warning
                    ),
                    Triple(
                        e1.f_2.x(composerImpl, StringIds2.dark_web_monitor_rule_2_title),
                        e1.f_2.x(composerImpl, StringIds2.dark_web_monitor_rule_2_description),
                        DrawableResources.ic_warning
                    ),
                    Triple(
                        e1.f_2.x(composerImpl, StringIds2.dark_web_monitor_rule_3_title),
                        e1.f_2.x(composerImpl, StringIds2.dark_web_monitor_rule_3_description),
                        DrawableResources.ic_shield
                    )
                )
                composerImpl.b0(-1406783792)
                for ((ruleTitle, ruleDescription, ruleIcon) in rules) {
                    val cardClip = androidx.compose.ui.draw.f_2.b(
                        y.b_2.x(baseModifier, 0f, padding, 0f, 0f, 13).j(p0_2.a),
                        B.f_2.a(cornerRadius)
                    )
                    val colorSchemeLocal = z_2.a
                    val cardModifier = y.b_2.t(
                        androidx.compose.foundation.i.f(
                            cardClip,
                            (composerImpl.j(colorSchemeLocal) as androidx.compose.material3.x_2).p,
                            shape
                        ),
                        padding
                    )
                    val cardPolicy = v_2.a(y.k_2.c, horizontalAlignment, composerImpl, 0)
                    val cardKey = java.lang.Long.hashCode(composerImpl.T)
                    val cardLocals = composerImpl.l()
                    val cardMaterialized = androidx.compose.ui.a_2.c(composerImpl, cardModifier)
                    val cardConstructor = androidx.compose.ui.node.f_2.b
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(cardConstructor)
                    } else {
                        composerImpl.p0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.f_2.f
                    androidx.compose.runtime.q_2.I(composerImpl, cardPolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.f_2.e
                    androidx.compose.runtime.q_2.I(composerImpl, cardLocals, setLocals)
                    val setCompositeKey = androidx.compose.ui.node.f_2.g
                    androidx.compose.runtime.q_2.y(composerImpl, cardKey, setCompositeKey)
                    val applyOnAttach = androidx.compose.ui.node.f_2.h
                    androidx.compose.runtime.q_2.E(composerImpl, applyOnAttach)
                    val setModifier = androidx.compose.ui.node.f_2.d
                    androidx.compose.runtime.q_2.I(composerImpl, cardMaterialized, setModifier)
                    val verticalAlignment = androidx.compose.ui.c_2.C
                    val rowModifier = y.b_2.x(baseModifier, 0f, 0f, 0f, cornerRadius, 7)
                    val rowPolicy = k0_2.a(y.k_2.a, verticalAlignment, composerImpl, 48)
                    val rowKey = java.lang.Long.hashCode(composerImpl.T)
                    val rowLocals = composerImpl.l()
                    val rowMaterialized = androidx.compose.ui.a_2.c(composerImpl, rowModifier)
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(cardConstructor)
                    } else {
                        composerImpl.p0()
                    }
                    androidx.compose.runtime.q_2.I(composerImpl, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.q_2.I(composerImpl, rowLocals, setLocals)
                    S0_2.e(rowKey, composerImpl, setCompositeKey, composerImpl, applyOnAttach)
                    androidx.compose.runtime.q_2.I(composerImpl, rowMaterialized, setModifier)
                    X_2.b(e5.i.y(ruleIcon, composerImpl, 6), null, p0_2.k(baseModifier, 24f), 0L, composerImpl, 432, 8)
                    val typographyLocal = B1_2.a
                    val titleStyle = (composerImpl.j(typographyLocal) as z1_2).h
                    l1.b(
                        ruleTitle, y.b_2.x(baseModifier, cornerRadius, 0f, 0f, 0f, 14), 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 0, 65532
                    )
                    composerImpl.p(true)
                    val descriptionStyle = (composerImpl.j(typographyLocal) as z1_2).k
                    l1.b(
                        ruleDescription, null, (composerImpl.j(colorSchemeLocal) as androidx.compose.material3.x_2).s,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle,
                        composerImpl, 0, 0, 65530
                    )
                    composerImpl.p(true)
                }
                composerImpl.p(false)
                composerImpl.p(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = AuthScreenLambda(onHeaderClick, resolvedModifier, changed, 5)
            }
        }

        @JvmStatic
        fun EmailMonitorList(
            changed: Int,
            composer: k_2,
            modifier: l_2?,
            emails: List<*>,
            onHeaderClick: () -> Unit,
            userEvent: (Any?) -> Unit
        ) {
            val composerImpl = composer as p_2
            composerImpl.d0(-1233012639)
            // emails, onHeaderClick and userEvent add 4 or 2, 32 or 16, and 256 or 128. The skip
            // test needs the lower value for each and bit 0 clear.
            val dirty = changed or (if (composerImpl.h(emails)) 4 else 2) or (if (composerImpl.h(onHeaderClick)) 32 else 16) or
                (if (composerImpl.h(userEvent)) 256 else 128) or 0xc00
            val resolvedModifier: l_2?
            if ((dirty and 0x493) == 1170 && composerImpl.E()) {
                composerImpl.V()
                resolvedModifier = modifier
            } else {
                val baseModifier = l_2.b
                resolvedModifier = baseModifier
                val padding = 16f
                val columnModifier = y.b_2.v(baseModifier, padding, 0f, 2)
                val verticalArrangement = y.k_2.c
                val horizontalAlignment = androidx.compose.ui.c_2.E
                val columnPolicy = v_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
                val compositeKey = java.lang.Long.hashCode(composerImpl.T)
                val locals = composerImpl.l()
                val materialized = androidx.compose.ui.a_2.c(composerImpl, columnModifier)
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
                androidx.compose.runtime.q_2.I(composerImpl, locals, setLocals)
                val setCompositeKey = androidx.compose.ui.node.f_2.g
                androidx.compose.runtime.q_2.y(composerImpl, compositeKey, setCompositeKey)
                val applyOnAttach = androidx.compose.ui.node.f_2.h
                androidx.compose.runtime.q_2.E(composerImpl, applyOnAttach)
                val setModifier = androidx.compose.ui.node.f_2.d
                androidx.compose.runtime.q_2.I(composerImpl, materialized, setModifier)
                val title = e1.f_2.x(composerImpl, StringIds2.dark_web_monitor)
                val headerPadding = y.b_2.x(baseModifier, 0f, padding, 0f, 0f, 13)
                val cornerRadius = 8f
                val headerClip = androidx.compose.ui.draw.f_2.b(headerPadding, B.f_2.a(cornerRadius))
                val headerColor = androidx.compose.material3.d_2.p(composerImpl).p
                val shape = B_2.b
                val headerModifier = androidx.compose.foundation.i.f(headerClip, headerColor, shape)
                composerImpl.b0(5004770)
                // The header callbacks depend only on onHeaderClick; tags 1 and 2 differ from the
                // 3 and 0 used in DarkWebMonitorRules.
                val headerCallbackChanged = (dirty and 0x70) == 32
                var expandAction = composerImpl.P()
                val empty = androidx.compose.runtime.j.a
                if (headerCallbackChanged || expandAction === empty) {
                    expandAction = DarkWebMonitorCallback(1, onHeaderClick)
                    composerImpl.m0(expandAction)
                }
                val onExpandedChange = expandAction as (Any?) -> Unit
                composerImpl.p(false)
                composerImpl.b0(5004770)
                var clickAction = composerImpl.P()
                if (headerCallbackChanged || clickAction === empty) {
                    clickAction = DarkWebMonitorCallback(2, onHeaderClick)
                    composerImpl.m0(clickAction)
                }
                val onClick = clickAction as (Any?) -> Unit
                composerImpl.p(false)
                a.a_2.g(title, true, onExpandedChange, headerModifier, false, onClick, 0, 0f, null, composerImpl, 27696)
                val statusModifier = y.b_2.t(
                    androidx.compose.foundation.i.f(
                        androidx.compose.ui.draw.f_2.b(
                            y.b_2.x(baseModifier, 0f, padding, 0f, 0f, 13).j(p0_2.a),
                            B.f_2.a(cornerRadius)
                        ),
                        androidx.compose.material3.d_2.p(composerImpl).p,
                        shape
                    ),
                    padding
                )
                val statusPolicy = v_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
                val statusKey = java.lang.Long.hashCode(composerImpl.T)
                val statusLocals = composerImpl.l()
                val statusMaterialized = androidx.compose.ui.a_2.c(composerImpl, statusModifier)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.q_2.I(composerImpl, statusPolicy, setMeasurePolicy)
                androidx.compose.runtime.q_2.I(composerImpl, statusLocals, setLocals)
                S0_2.e(statusKey, composerImpl, setCompositeKey, composerImpl, applyOnAttach)
                androidx.compose.runtime.q_2.I(composerImpl, statusMaterialized, setModifier)
                val safeTitle = e1.f_2.x(composerImpl, StringIds2.your_info_is_safe)
                val safeTitleStyle = androidx.compose.material3.d_2.s(composerImpl).h
                l1.b(
                    safeTitle, null, androidx.compose.material3.d_2.p(composerImpl).q, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, safeTitleStyle, composerImpl, 0, 0, 65530
                )
                val safeDescription = e1.f_2.x(
                    composerImpl,
                    StringIds2.we_ve_searched_the_dark_web_none_of_your_email_addresses_are_there
                )
                val safeDescriptionStyle = androidx.compose.material3.d_2.s(composerImpl).k
                val safeDescriptionColor = androidx.compose.material3.d_2.p(composerImpl).s
                l1.b(
                    safeDescription, y.b_2.x(baseModifier, 0f, 4f, 0f, 0f, 13), safeDescriptionColor, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, safeDescriptionStyle, composerImpl, 48, 0, 65528
                )
                composerImpl.p(true)
                // The heading's count argument is emails.size.
                val monitoredTitle = e1.f_2.w(StringIds2.monitored_emails, arrayOf<Any?>(emails.size), composerImpl)
                val monitoredTitleStyle = androidx.compose.material3.d_2.s(composerImpl).h
                l1.b(
                    monitoredTitle, y.b_2.x(baseModifier, 0f, 24f, 0f, cornerRadius, 5), 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, monitoredTitleStyle, composerImpl, 48, 0, 65532
                )
                val listModifier = androidx.compose.foundation.i.f(
                    androidx.compose.ui.draw.f_2.b(baseModifier, B.f_2.a(cornerRadius)),
                    androidx.compose.material3.d_2.p(composerImpl).p,
                    shape
                )
                val listPolicy = v_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
                val listKey = java.lang.Long.hashCode(composerImpl.T)
                val listLocals = composerImpl.l()
                val listMaterialized = androidx.compose.ui.a_2.c(composerImpl, listModifier)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.q_2.I(composerImpl, listPolicy, setMeasurePolicy)
                androidx.compose.runtime.q_2.I(composerImpl, listLocals, setLocals)
                S0_2.e(listKey, composerImpl, setCompositeKey, composerImpl, applyOnAttach)
                androidx.compose.runtime.q_2.I(composerImpl, listMaterialized, setModifier)
                composerImpl.b0(-594227916)
                emails.forEachIndexed { index, item ->
                    val email = item as String
                    val itemPolicy = v_2.a(y.k_2.c, horizontalAlignment, composerImpl, 0)
                    val itemKey = java.lang.Long.hashCode(composerImpl.T)
                    val itemLocals = composerImpl.l()
                    val itemMaterialized = androidx.compose.ui.a_2.c(composerImpl, baseModifier)
                    val itemConstructor = androidx.compose.ui.node.f_2.b
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(itemConstructor)
                    } else {
                        composerImpl.p0()
                    }
                    androidx.compose.runtime.q_2.I(composerImpl, itemPolicy, androidx.compose.ui.node.f_2.f)
                    androidx.compose.runtime.q_2.I(composerImpl, itemLocals, androidx.compose.ui.node.f_2.e)
                    androidx.compose.runtime.q_2.y(composerImpl, itemKey, androidx.compose.ui.node.f_2.g)
                    androidx.compose.runtime.q_2.E(composerImpl, androidx.compose.ui.node.f_2.h)
                    androidx.compose.runtime.q_2.I(composerImpl, itemMaterialized, androidx.compose.ui.node.f_2.d)
                    val letterIcon = e5.i.y(DrawableResources.ic_letter, composerImpl, 6)
                    composerImpl.b0(-1633490746)
                    val eventChanged = (dirty and 0x380) == 256
                    // The click action is rebuilt when this email or userEvent changes, so each
                    // row's action is built from its own address.
                    val itemChanged = composerImpl.f(email) or eventChanged
                    var emailAction = composerImpl.P()
                    if (itemChanged || emailAction === empty) {
                        emailAction = E8.e_2(userEvent, 28, email)
                        composerImpl.m0(emailAction)
                    }
                    val onEmailClick = emailAction as () -> Unit
                    composerImpl.p(false)
                    CustomComponentsKt.IconLabelRow(
                        email, androidx.compose.foundation.i.l(null, onEmailClick, baseModifier, false, 15), letterIcon,
                        null, null, 0f, null, composerImpl, 24576, 104
                    )
                    val statusStyle = (composerImpl.j(B1_2.a) as z1_2).k
                    val colorSchemeLocal = z_2.a
                    val statusColor = (composerImpl.j(colorSchemeLocal) as androidx.compose.material3.x_2).s
                    l1.b(
                        "No leaks", y.b_2.x(baseModifier, padding, 0f, 0f, cornerRadius, 6), statusColor, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, statusStyle, composerImpl, 54, 0, 65528
                    )
                    composerImpl.b0(1387690415)
                    // Dividers go between rows only; the last row and an empty list get none.
                    if (index < emails.lastIndex) {
                        androidx.compose.material3.d_2.g(
                            null, 1,
                            t_2.b(0.12f, (composerImpl.j(colorSchemeLocal) as androidx.compose.material3.x_2).q),
                            composerImpl, 48, 1
                        )
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
                composerImpl.p(false)
                composerImpl.p(true)
                val addEmailModifier = androidx.compose.foundation.i.f(
                    androidx.compose.ui.draw.f_2.b(y.b_2.v(baseModifier, 0f, cornerRadius, 1), B.f_2.a(cornerRadius)),
                    (composerImpl.j(z_2.a) as androidx.compose.material3.x_2).p,
                    shape
                )
                val addEmailPolicy = v_2.a(y.k_2.c, horizontalAlignment, composerImpl, 0)
                val addEmailKey = java.lang.Long.hashCode(composerImpl.T)
                val addEmailLocals = composerImpl.l()
                val addEmailMaterialized = androidx.compose.ui.a_2.c(composerImpl, addEmailModifier)
                val addEmailConstructor = androidx.compose.ui.node.f_2.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(addEmailConstructor)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.q_2.I(composerImpl, addEmailPolicy, androidx.compose.ui.node.f_2.f)
                androidx.compose.runtime.q_2.I(composerImpl, addEmailLocals, androidx.compose.ui.node.f_2.e)
                androidx.compose.runtime.q_2.y(composerImpl, addEmailKey, androidx.compose.ui.node.f_2.g)
                androidx.compose.runtime.q_2.E(composerImpl, androidx.compose.ui.node.f_2.h)
                androidx.compose.runtime.q_2.I(composerImpl, addEmailMaterialized, androidx.compose.ui.node.f_2.d)
                val lightningIcon = e5.i.y(DrawableResources.ic_lightning, composerImpl, 6)
                val addEmailLabel = e1.f_2.x(composerImpl, StringIds2.add_email)
                composerImpl.b0(5004770)
                // The add action is rebuilt only when userEvent's bits, selected by 0x380, equal
                // 256 or nothing is stored yet.
                val addEventChanged = (dirty and 0x380) == 256
                var addEmailAction = composerImpl.P()
                if (addEventChanged || addEmailAction === empty) {
                    addEmailAction = DarkWebMonitorActions(userEvent, 2)
                    composerImpl.m0(addEmailAction)
                }
                val onAddEmail = addEmailAction as () -> Unit
                composerImpl.p(false)
                CustomComponentsKt.IconLabelRow(
                    addEmailLabel, androidx.compose.foundation.i.l(null, onAddEmail, baseModifier, false, 15),
                    lightningIcon, null, null, 0f, null, composerImpl, 24576, 104
                )
                composerImpl.p(true)
                composerImpl.p(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = O3.i(emails, onHeaderClick, userEvent, resolvedModifier, changed, 3)
            }
        }

        @JvmStatic
        fun createBackEvent(event: BackEvent): B1.b_2 {
            val touchX = event.touchX
            val touchY = event.touchY
            val progress = event.progress
            val swipeEdge = event.swipeEdge
            // BackEvent.frameTimeMillis exists only from API 36; earlier releases get 0.
            val frameTimeMillis = if (Build.VERSION.SDK_INT >= 36) event.frameTimeMillis else 0L
            // B1.b_2 takes the swipe edge and progress before the touch coordinates, an order
            // different from the reads above.
            return B1.b_2(swipeEdge, progress, touchX, touchY, frameTimeMillis)
        }

        @JvmStatic
        fun packTwoFloats(float1: Float, float2: Float): Long {
            // packTwoFloats(1f, 2f) gives 0x3F80000040000000; floatToRawIntBits keeps NaN bit
            // patterns unchanged.
            val packedFloat1 = java.lang.Float.floatToRawIntBits(float1).toLong()
            val packedFloat2 = java.lang.Float.floatToRawIntBits(float2).toLong()
            // Masking the second value keeps its sign extension out of the first.
            return (packedFloat1 shl 32) or (packedFloat2 and 0xffffffffL)
        }

        @JvmStatic
        fun BackHandlerEffect(enabled: Boolean, onBack: Function2<*, *, *>, composer: k_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.d0(-642000585)
            // enabled and onBack are examined only when their bits in changed are zero; otherwise
            // the caller's bits are used as given.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.g(enabled)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onBack)) 32 else 16)
            }
            if (composerImpl.S(dirty and 1, (dirty and 0x13) != 18)) {
                // C1.a_2.a is tried first and m_2.a only when it returns null. If both are null,
                // IllegalStateException is thrown.
                var owner: Any? = C1.a_2.a(composerImpl)
                if (owner == null) {
                    composerImpl.b0(1512740606)
                    owner = m_2.a(composerImpl)
                    composerImpl.p(false)
                } else {
                    composerImpl.b0(1512737723)
                    composerImpl.p(false)
                }
                if (owner == null) {
                    throw IllegalStateException("No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two.")
                }
                val ownerChanged = composerImpl.f(owner)
                var dispatchersHolder = composerImpl.P()
                val empty = androidx.compose.runtime.j.a
                if (ownerChanged || dispatchersHolder === empty) {
                    // The owner may provide either dispatcher or both, and a missing one is passed
                    // on as null. The pair is rebuilt only when the owner changes.
                    val navigationOwner = owner as? B1.d_2
                    val navigationDispatcher = navigationOwner?.navigationEventDispatcher
                    val backPressedOwner = owner as? b.B_2
                    val backPressedDispatcher = backPressedOwner?.onBackPressedDispatcher
                    dispatchersHolder = c.b_2(navigationDispatcher, backPressedDispatcher)
                    composerImpl.m0(dispatchersHolder)
                }
                val dispatchers = dispatchersHolder as c.b_2
                var scopeHolder = composerImpl.P()
                // The coroutine scope is created once and then reused whatever the arguments.
                if (scopeHolder === empty) {
                    scopeHolder = androidx.compose.runtime.q_2.q(EmptyCoroutineContext, composerImpl)
                    composerImpl.m0(scopeHolder)
                }
                val coroutineScope = scopeHolder as kotlinx.coroutines.v_2
                val compositeKey = composerImpl.T
                // The handler is rebuilt when the dispatchers or composerImpl.T change, and a new
                // handler also rebuilds the callback, enabled effect and registration below.
                val keyChanged = composerImpl.f(dispatchers) or composerImpl.e(compositeKey)
                var handlerHolder = composerImpl.P()
                if (keyChanged || handlerHolder === empty) {
                    val handlerInfo = androidx.activity.compose.o_2(compositeKey, owner)
                    handlerHolder = androidx.activity.compose.j(coroutineScope, handlerInfo)
                    composerImpl.m0(handlerHolder)
                }
                val handler = handlerHolder as androidx.activity.compose.j
                composerImpl.b0(-348514256)
                val callbackChanged = composerImpl.h(handler) or composerImpl.h(onBack)
                var callbackUpdate = composerImpl.P()
                if (callbackChanged || callbackUpdate === empty) {
                    callbackUpdate = E8.e_2(handler, 9, onBack)
                    composerImpl.m0(callbackUpdate)
                }
                androidx.compose.runtime.q_2.j(callbackUpdate as () -> Unit, composerImpl)
                val handlerChanged = composerImpl.h(handler)
                val enabledFlags = dirty and 0xe
                // The enabled effect is rebuilt when enabled's bits equal 4 or the handler
                // changed.
                val enabledChanged = (enabledFlags == 4) or handlerChanged
                var enabledEffect = composerImpl.P()
                if (enabledChanged || enabledEffect === empty) {
                    enabledEffect = androidx.activity.compose.d_2(1, handler, enabled)
                    composerImpl.m0(enabledEffect)
                }
                androidx.lifecycle.compose.a_2.a(enabled, handler, null, enabledEffect as (Any?) -> Any?, composerImpl, enabledFlags)
                val registrationChanged = composerImpl.h(dispatchers) or composerImpl.h(handler)
                var registration = composerImpl.P()
                if (registrationChanged || registration === empty) {
                    registration = C8.c_2(dispatchers, 4, handler)
                    composerImpl.m0(registration)
                }
                androidx.compose.runtime.q_2.c(dispatchers, handler, registration as (Any?) -> Any?, composerImpl)
                composerImpl.p(false)
            } else {
                composerImpl.V()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = P3.a_2(enabled, onBack, changed, 1)
            }
        }

        @JvmStatic
        fun ReportIssueContent(
            state: SendIssueState,
            shortcutName: ShortcutName,
            userEvent: (Any?) -> Unit,
            dialogState: BaseDialog,
            modifier: l_2?,
            composer: k_2,
            changed: Int
        ) {
            val composerImpl = composer as p_2
            composerImpl.d0(1874678157)
            // shortcutName is compared by ordinal, so only a change of enum constant counts.
            val dirty = changed or (if (composerImpl.f(state)) 4 else 2) or
                (if (composerImpl.d(shortcutName.ordinal)) 32 else 16) or
                (if (composerImpl.h(userEvent)) 256 else 128) or
                (if (composerImpl.f(dialogState)) 2048 else 1024) or 0x6000
            val resolvedModifier: l_2?
            if ((dirty and 0x2493) == 9362 && composerImpl.E()) {
                composerImpl.V()
                resolvedModifier = modifier
            } else {
                val baseModifier = l_2.b
                resolvedModifier = baseModifier
                val colorsLocal = LocalColorCollection
                val background = (composerImpl.j(colorsLocal) as ColorCollection).background
                val shape = B_2.b
                val filled = androidx.compose.foundation.i.f(baseModifier, background, shape).j(p0_2.c)
                val padding = 16f
                val padded = y.b_2.v(filled, padding, 0f, 2)
                val insetsConsumed = composerImpl.j(LocalInsetsConsumed) as Boolean
                val scrollable = androidx.compose.foundation.i.w(
                    y.b_2.m(if (!insetsConsumed) y.b_2.z(padded) else padded),
                    androidx.compose.foundation.i.t(composerImpl)
                )
                val verticalArrangement = y.k_2.c
                val columnPolicy = v_2.a(verticalArrangement, androidx.compose.ui.c_2.E, composerImpl, 0)
                val compositeKey = java.lang.Long.hashCode(composerImpl.T)
                val locals = composerImpl.l()
                val materialized = androidx.compose.ui.a_2.c(composerImpl, scrollable)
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
                androidx.compose.runtime.q_2.I(composerImpl, locals, setLocals)
                val setCompositeKey = androidx.compose.ui.node.f_2.g
                androidx.compose.runtime.q_2.y(composerImpl, compositeKey, setCompositeKey)
                val applyOnAttach = androidx.compose.ui.node.f_2.h
                androidx.compose.runtime.q_2.E(composerImpl, applyOnAttach)
                val setModifier = androidx.compose.ui.node.f_2.d
                androidx.compose.runtime.q_2.I(composerImpl, materialized, setModifier)
                val empty = androidx.compose.runtime.j.a
                val submitted = state.isSubmitted
                // After submission only the thank-you content is shown, with the
                // return_to_homepage button. Before it, the form is shown with the submit button.
                if (submitted) {
                    composerImpl.b0(-2143354002)
                    val fillWidth = p0_2.a
                    composerImpl.b0(-346231668)
                    // Builds the annotated thank-you text without any span styles.
                    val builder = StringBuilder(16)
                    ArrayList<Any?>()
                    val annotations = ArrayList<Any?>()
                    ArrayList<Any?>()
                    builder.append(e1.f_2.x(composerImpl, StringIds2.we_appreciate_your_time))
                    val text = builder.toString()
                    val ranges = ArrayList<Any?>(annotations.size)
                    val size = annotations.size
                    for (index in 0 until size) {
                        ranges.add((annotations[index] as l0.d_2).a(builder.length))
                    }
                    val annotatedText = l0.h_2(text, ranges)
                    composerImpl.p(false)
                    FeedbackSuccessContent(annotatedText, fillWidth, composerImpl, 48)
                    composerImpl.p(false)
                } else {
                    composerImpl.b0(-2142937672)
                    val verticalAlignment = androidx.compose.ui.c_2.C
                    val largeSpacing = 20f
                    val headerModifier = y.b_2.x(baseModifier, 0f, largeSpacing, 0f, 8f, 5)
                    val rowPolicy = k0_2.a(y.k_2.a, verticalAlignment, composerImpl, 48)
                    val rowKey = java.lang.Long.hashCode(composerImpl.T)
                    val rowLocals = composerImpl.l()
                    val rowMaterialized = androidx.compose.ui.a_2.c(composerImpl, headerModifier)
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.p0()
                    }
                    androidx.compose.runtime.q_2.I(composerImpl, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.q_2.I(composerImpl, rowLocals, setLocals)
                    S0_2.e(rowKey, composerImpl, setCompositeKey, composerImpl, applyOnAttach)
                    androidx.compose.runtime.q_2.I(composerImpl, rowMaterialized, setModifier)
                    val iconModifier = p0_2.k(baseModifier, 24f)
                    composerImpl.b0(5004770)
                    // Every form callback below is rebuilt only when userEvent's bits equal 256 or
                    // nothing is stored yet.
                    val eventFlags = dirty and 0x380
                    val eventChanged = eventFlags == 256
                    var backAction = composerImpl.P()
                    if (eventChanged || backAction === empty) {
                        backAction = AlertsHistoryActionInvoker(userEvent, 4)
                        composerImpl.m0(backAction)
                    }
                    val onBack = backAction as () -> Unit
                    composerImpl.p(false)
                    androidx.compose.material3.d_2.h(
                        onBack, iconModifier, false, null, null, SendIssueComposables.backIcon, composerImpl, 196656, 28
                    )
                    val title = e1.f_2.x(composerImpl, StringIds2.report_an_issue)
                    val titleColor = (composerImpl.j(colorsLocal) as ColorCollection).textPrimary
                    val titleStyle = TypographyStyles.titleStyle
                    l1.b(
                        title, y.b_2.x(baseModifier, padding, 0f, 0f, 0f, 14), titleColor, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 1572864, 65528
                    )
                    composerImpl.p(true)
                    val spacing = 12f
                    y.b_2.f(composerImpl, p0_2.d(baseModifier, spacing))
                    ConnectionComponentsKt.SectionHeader(
                        null,
                        e1.f_2.x(composerImpl, StringIds2.help_us_fix_issues_in_dordarix),
                        e1.f_2.x(composerImpl, StringIds2.tell_us_what_went_wrong),
                        composerImpl, 0, 1
                    )
                    y.b_2.f(composerImpl, p0_2.d(baseModifier, spacing))
                    val descriptionLabel = e1.f_2.x(composerImpl, StringIds2.describe_your_issue)
                    val fillWidth = p0_2.a
                    composerImpl.b0(5004770)
                    var descriptionAction = composerImpl.P()
                    if (eventChanged || descriptionAction === empty) {
                        descriptionAction = U3.a_2(userEvent, 20)
                        composerImpl.m0(descriptionAction)
                    }
                    val onDescriptionChange = descriptionAction as (Any?) -> Unit
                    composerImpl.p(false)
                    g1.f_2.a(
                        state.description, onDescriptionChange, fillWidth, false, false, null, descriptionLabel, null,
                        state.showDescriptionError, null, null, null, false, 10, 5, null, null, false, composerImpl,
                        384, 807075840, 424888
                    )
                    composerImpl.b0(-346169230)
                    if (state.showDescriptionError) {
                        val errorText = e1.f_2.x(composerImpl, StringIds2.please_enter_at_least_5_words_to_proceed)
                        val errorStyle = TypographyStyles.errorStyle
                        val errorColor = (composerImpl.j(colorsLocal) as ColorCollection).error
                        l1.b(
                            errorText, y.b_2.x(baseModifier, padding, 4f, 0f, 4f, 4), errorColor, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, errorStyle, composerImpl, 48, 1572864, 65528
                        )
                    }
                    composerImpl.p(false)
                    y.b_2.f(composerImpl, p0_2.d(baseModifier, spacing))
                    composerImpl.b0(-346152308)
                    // When preferNotToSay is set, the localized prefer_not_to_say label replaces
                    // selectedOption.
                    val selection = if (state.preferNotToSay) {
                        e1.f_2.x(composerImpl, StringIds2.prefer_not_to_say)
                    } else {
                        state.selectedOption
                    }
                    composerImpl.p(false)
                    composerImpl.b0(5004770)
                    var selectAction = composerImpl.P()
                    if (eventChanged || selectAction === empty) {
                        selectAction = U3.a_2(userEvent, 21)
                        composerImpl.m0(selectAction)
                    }
                    val onSelect = selectAction as (Any?) -> Unit
                    composerImpl.p(false)
                    composerImpl.b0(5004770)
                    var toggleAction = composerImpl.P()
                    if (eventChanged || toggleAction === empty) {
                        toggleAction = AlertsHistoryActionInvoker(userEvent, 5)
                        composerImpl.m0(toggleAction)
                    }
                    val onToggle = toggleAction as () -> Unit
                    composerImpl.p(false)
                    m8.a_2.b(selection, state.selectionState, onSelect, onToggle, fillWidth, composerImpl, 24576)
                    y.b_2.f(composerImpl, p0_2.d(baseModifier, spacing))
                    val errorLabel = e1.f_2.x(composerImpl, StringIds2.what_was_the_error_you_received)
                    val errorKeyboard = Z_2.a(6)
                    composerImpl.b0(5004770)
                    var errorAction = composerImpl.P()
                    if (eventChanged || errorAction === empty) {
                        errorAction = U3.a_2(userEvent, 22)
                        composerImpl.m0(errorAction)
                    }
                    val onErrorChange = errorAction as (Any?) -> Unit
                    composerImpl.p(false)
                    g1.f_2.a(
                        state.errorMessage, onErrorChange, fillWidth, false, false, null, errorLabel, null, false, null,
                        errorKeyboard, null, true, 0, 0, null, null, false, composerImpl, 384, 805330950, 502712
                    )
                    y.b_2.f(composerImpl, p0_2.d(baseModifier, spacing))
                    val providerLabel = e1.f_2.x(composerImpl, StringIds2.your_internet_service_provider)
                    val providerKeyboard = Z_2.a(7)
                    composerImpl.b0(5004770)
                    var providerAction = composerImpl.P()
                    if (eventChanged || providerAction === empty) {
                        providerAction = U3.a_2(userEvent, 23)
                        composerImpl.m0(providerAction)
                    }
                    val onProviderChange = providerAction as (Any?) -> Unit
                    composerImpl.p(false)
                    g1.f_2.a(
                        state.internetProvider, onProviderChange, fillWidth, false, false, null, providerLabel, null,
                        false, null, providerKeyboard, null, true, 0, 0, null, null, false, composerImpl, 384,
                        805330950, 502712
                    )
                    y.b_2.f(composerImpl, p0_2.d(baseModifier, largeSpacing))
                    val centerHorizontally = androidx.compose.ui.c_2.F
                    val logsModifier = androidx.compose.foundation.i.f(
                        androidx.compose.foundation.i.i(
                            androidx.compose.ui.draw.f_2.b(fillWidth, B.f_2.a(spacing)),
                            1f,
                            t_2.b(0.12f, (composerImpl.j(colorsLocal) as ColorCollection).outline),
                            B.f_2.a(spacing)
                        ),
                        (composerImpl.j(colorsLocal) as ColorCollection).cardBackground,
                        shape
                    )
                    val logsPolicy = v_2.a(verticalArrangement, centerHorizontally, composerImpl, 48)
                    val logsKey = java.lang.Long.hashCode(composerImpl.T)
                    val logsLocals = composerImpl.l()
                    val logsMaterialized = androidx.compose.ui.a_2.c(composerImpl, logsModifier)
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.p0()
                    }
                    androidx.compose.runtime.q_2.I(composerImpl, logsPolicy, setMeasurePolicy)
                    androidx.compose.runtime.q_2.I(composerImpl, logsLocals, setLocals)
                    S0_2.e(logsKey, composerImpl, setCompositeKey, composerImpl, applyOnAttach)
                    androidx.compose.runtime.q_2.I(composerImpl, logsMaterialized, setModifier)
                    val logsLabel = e1.f_2.x(composerImpl, StringIds2.send_app_logs)
                    val logsIcon: Int? = DrawableResources.ic_send_anonymously
                    val toggleActive = (composerImpl.j(colorsLocal) as ColorCollection).toggleActive
                    val toggleInactive = (composerImpl.j(colorsLocal) as ColorCollection).toggleInactive
                    val type = IconType.TOGGLE
                    composerImpl.b0(-1633490746)
                    // This action also captures state, so it is rebuilt when state's bits equal 4
                    // as well.
                    val logsChanged = ((dirty and 0xe) == 4) or eventChanged
                    var logsClickAction = composerImpl.P()
                    if (logsChanged || logsClickAction === empty) {
                        logsClickAction = AlertsHistoryEventDispatcher(userEvent, 2, state)
                        composerImpl.m0(logsClickAction)
                    }
                    val onLogsClick = logsClickAction as () -> Unit
                    composerImpl.p(false)
                    composerImpl.b0(5004770)
                    var logsToggleAction = composerImpl.P()
                    if (eventChanged || logsToggleAction === empty) {
                        logsToggleAction = U3.a_2(userEvent, 24)
                        composerImpl.m0(logsToggleAction)
                    }
                    val onLogsToggle = logsToggleAction as (Any?) -> Unit
                    composerImpl.p(false)
                    ConnectionComponentsKt.SettingsRow(
                        null, logsIcon, toggleActive, toggleInactive, state.sendAppLogs, false, false, logsLabel, null,
                        null, type, onLogsClick, onLogsToggle, composerImpl, 0, 6, 865
                    )
                    composerImpl.p(true)
                    composerImpl.p(false)
                }
                if (!(1.0f > 0.0)) {
                    z.a_2.a("invalid weight; must be greater than zero")
                }
                y.b_2.f(composerImpl, V_2(1.0f, true))
                val buttonLabel = e1.f_2.x(
                    composerImpl,
                    if (submitted) StringIds2.return_to_homepage else StringIds2.submit
                )
                // The button is disabled while dialogState is a ProgressDialog.
                val buttonEnabled = dialogState !is ProgressDialog
                val buttonModifier = y.b_2.o(y.b_2.v(p0_2.a, 0f, 20f, 1))
                composerImpl.b0(-1746271574)
                // The button action captures state, userEvent and shortcutName, so a change in any
                // of them rebuilds it.
                val buttonChanged = ((dirty and 0x380) == 256) or ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
                var buttonAction = composerImpl.P()
                if (buttonChanged || buttonAction === empty) {
                    buttonAction = L_2(state, userEvent, shortcutName, 13)
                    composerImpl.m0(buttonAction)
                }
                val onButtonClick = buttonAction as () -> Unit
                composerImpl.p(false)
                ConnectionComponentsKt.PrimaryButton(
                    buttonLabel, onButtonClick, buttonModifier, buttonEnabled, false, false, false, 0L, 0L, 0L, 0L, 0L,
                    null, 0f, composerImpl, 0, 0, 16368
                )
                composerImpl.p(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = L3.a_2(state, shortcutName, userEvent, dialogState, resolvedModifier, changed, 4)
            }
        }

        @JvmStatic
        fun FeedbackSuccessContent(text: l0.h_2, modifier: o_2, composer: k_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.d0(-219818873)
            // modifier is never examined, so its bit 4 must come from changed for the skip branch.
            val dirty = changed or (if (composerImpl.f(text)) 4 else 2)
            if ((dirty and 0x13) == 18 && composerImpl.E()) {
                composerImpl.V()
            } else {
                val centerHorizontally = androidx.compose.ui.c_2.F
                val columnPolicy = v_2.a(y.k_2.c, centerHorizontally, composerImpl, 48)
                val compositeKey = java.lang.Long.hashCode(composerImpl.T)
                val locals = composerImpl.l()
                val materialized = androidx.compose.ui.a_2.c(composerImpl, modifier)
                val constructor = androidx.compose.ui.node.f_2.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.q_2.I(composerImpl, columnPolicy, androidx.compose.ui.node.f_2.f)
                androidx.compose.runtime.q_2.I(composerImpl, locals, androidx.compose.ui.node.f_2.e)
                androidx.compose.runtime.q_2.y(composerImpl, compositeKey, androidx.compose.ui.node.f_2.g)
                androidx.compose.runtime.q_2.E(composerImpl, androidx.compose.ui.node.f_2.h)
                androidx.compose.runtime.q_2.I(composerImpl, materialized, androidx.compose.ui.node.f_2.d)
                val image = e5.i.y(DrawableResources.ic_successful_feedback, composerImpl, 6)
                val baseModifier = l_2.b
                androidx.compose.foundation.i.d(
                    image, y.b_2.x(baseModifier, 0f, 80f, 0f, 0f, 13), null, composerImpl, 432, 120
                )
                val title = e1.f_2.x(composerImpl, StringIds2.thank_you_for_your_feedback)
                val headlineStyle = TypographyStyles.headlineStyle
                val colorsLocal = LocalColorCollection
                val titleColor = (composerImpl.j(colorsLocal) as ColorCollection).textPrimary
                l1.b(
                    title, y.b_2.v(y.b_2.x(baseModifier, 0f, 30f, 0f, 0f, 13), 36f, 0f, 2), titleColor, 0L, null, null,
                    null, 0L, null, v0.j(3), 0L, 0, false, 0, 0, null, headlineStyle, composerImpl, 48, 1572864, 65016
                )
                val bodyStyle = TypographyStyles.bodyStyle
                val bodyColor = (composerImpl.j(colorsLocal) as ColorCollection).textPrimary
                l1.c(
                    text, y.b_2.v(y.b_2.x(baseModifier, 0f, 20f, 0f, 0f, 13), 52f, 0f, 2), bodyColor, 0L, null, null,
                    null, 0L, null, v0.j(3), 0L, 0, false, 0, 0, null, null, bodyStyle, composerImpl,
                    (dirty and 0xe) or 0x30, 12582912, 130552
                )
                composerImpl.p(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = a8.b_2(changed, 9, text, modifier)
            }
        }

        @JvmStatic
        fun ConfirmDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, composer: k_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.d0(984398552)
            val dirty = changed or (if (composerImpl.h(onConfirm)) 4 else 2) or (if (composerImpl.h(onDismiss)) 32 else 16)
            if ((dirty and 0x13) == 18 && composerImpl.E()) {
                composerImpl.V()
            } else {
                androidx.compose.material3.d_2.a(
                    onDismiss,
                    Q.g_2.d(-1480928, C3.e_2(2, onConfirm), composerImpl),
                    null,
                    Q.g_2.d(1929644706, C3.e_2(3, onDismiss), composerImpl),
                    null,
                    DarkWebMonitorComposables.dialogTitle,
                    DarkWebMonitorComposables.dialogText,
                    null, 0L, 0L, 0L, 0L, 0f, null, composerImpl,
                    ((dirty shr 3) and 0xe) or 0x1b0c30, 0, 16276
                )
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = C3.d_2(onConfirm, onDismiss, changed, 2)
            }
        }

        @JvmStatic
        fun addBackCallback(dispatcher: b.z_2, owner: b.m_2, onBack: (Any?) -> Unit) {
            dispatcher.a(owner, A_2(onBack))
        }

        // Computes a Poly1305 tag over the text with a 32-byte one-time key.
        @JvmStatic
        fun poly1305Mac(key: ByteArray, text: ByteArray): ByteArray {
            // The first 16 key bytes give the multiplier r and the last 16 give the value added at
            // the end. Under the Poly1305 construction a key is used for one message only.
            if (key.size != 32) {
                throw IllegalArgumentException("The key length in bytes must be 32.")
            }

            // r is split into five 26-bit limbs starting at bits 0, 26, 52, 78 and 104. Each read
            // starts at byte bit/8 and shifts out the rest, so bit 26 is byte 3 plus 2 bits and
            // bit 52 is byte 6 plus 4. The masks also apply the Poly1305 clamp: they clear the top
            // four bits of key bytes 3, 7, 11 and 15 and the low two bits of bytes 4, 8 and 12.
            val r0 = readLittleEndianLong(0, key) and 0x3ffffffL
            val r1 = (readLittleEndianLong(3, key) shr 2) and 0x3ffff03L
            val r2 = (readLittleEndianLong(6, key) shr 4) and 0x3ffc0ffL
            val r3 = (readLittleEndianLong(9, key) shr 6) and 0x3f03fffL
            // Clamping byte 15 leaves only bits 104 to 123 of r, so this limb keeps 20 bits rather
            // than 26.
            val r4 = (readLittleEndianLong(12, key) shr 8) and 0x00fffffL

            // Arithmetic is modulo p = 2^130 - 5, so 2^130 is congruent to 5. These pre-multiplied
            // copies fold partial products that land at limb 5 or beyond back into the low limbs.
            val r1x5 = r1 * 5L
            val r2x5 = r2 * 5L
            val r3x5 = r3 * 5L
            val r4x5 = r4 * 5L

            var h0 = 0L
            var h1 = 0L
            var h2 = 0L
            var h3 = 0L
            var h4 = 0L
            // The extra 17th byte holds the padding bit that Poly1305 appends after each chunk.
            val block = ByteArray(17)

            var textIndex = 0
            while (textIndex < text.size) {
                val takeLength = minOf(16, text.size - textIndex)
                text.copyInto(block, 0, textIndex, textIndex + takeLength)
                // The 1 placed right after the data sets bit 8 times the chunk length. For a full
                // 16-byte chunk it lands in block[16], which is bit 128 of the value.
                block[takeLength] = 1
                // Zeroing the tail matters only for a short last chunk. Without it, bytes left
                // from the previous chunk would be counted.
                if (takeLength != 16) {
                    block.fill(0, takeLength + 1, 17)
                }

                h0 += readLittleEndianLong(0, block) and 0x3ffffffL
                h1 += (readLittleEndianLong(3, block) shr 2) and 0x3ffffffL
                h2 += (readLittleEndianLong(6, block) shr 4) and 0x3ffffffL
                h3 += (readLittleEndianLong(9, block) shr 6) and 0x3ffffffL
                // readLittleEndianLong stops at byte 15, so byte 16 is added separately at bit 24
                // of this limb, which is bit 104 + 24 = 128 overall.
                h4 += ((readLittleEndianLong(12, block) shr 8) and 0x3ffffffL) or (block[16].toLong() shl 24)

                // Limbs stay near 2^27 after the add and r limbs times 5 stay below 2^29. Each
                // product is therefore below 2^56, and a sum of five stays below 2^59, inside a
                // signed long.
                val x0 = h0 * r0 + h1 * r4x5 + h2 * r3x5 + h3 * r2x5 + h4 * r1x5
                val x1 = h0 * r1 + h1 * r0 + h2 * r4x5 + h3 * r3x5 + h4 * r2x5 + (x0 shr 26)
                val x2 = h0 * r2 + h1 * r1 + h2 * r0 + h3 * r4x5 + h4 * r3x5 + (x1 shr 26)
                val x3 = h0 * r3 + h1 * r2 + h2 * r1 + h3 * r0 + h4 * r4x5 + (x2 shr 26)
                val x4 = h0 * r4 + h1 * r3 + h2 * r2 + h3 * r1 + h4 * r0 + (x3 shr 26)

                h0 = x0 and 0x3ffffffL
                h1 = x1 and 0x3ffffffL
                h2 = x2 and 0x3ffffffL
                h3 = x3 and 0x3ffffffL
                h4 = x4 and 0x3ffffffL

                // The carry out of limb 4 is worth 2^130, so it re-enters limb 0 as 5 times the
                // carry.
                h0 += 5 * (x4 shr 26)
                h1 += h0 shr 26
                h0 = h0 and 0x3ffffffL

                textIndex += 16
            }

            // After the last block a full carry pass brings every limb back to 26 bits, with a
            // last small carry from limb 0 into limb 1.
            h2 += h1 shr 26
            h1 = h1 and 0x3ffffffL
            h3 += h2 shr 26
            h2 = h2 and 0x3ffffffL
            h4 += h3 shr 26
            h3 = h3 and 0x3ffffffL
            h0 += 5 * (h4 shr 26)
            h4 = h4 and 0x3ffffffL
            h1 += h0 shr 26
            h0 = h0 and 0x3ffffffL

            // Compute h + -p and keep it unless it went negative.
            val t0 = h0 + 5L
            val t1 = h1 + (t0 shr 26)
            val t2 = h2 + (t1 shr 26)
            val t3 = h3 + (t2 shr 26)
            val t4 = h4 + (t3 shr 26) - (1L shl 26)

            // t4 shr 63 is all ones when t4 went negative, meaning h was already below p, and zero
            // otherwise. The masks below then pick h or h - p without a branch that depends on the
            // data.
            val negative = t4 shr 63
            val inverseNegative = negative.inv()

            h0 = (h0 and negative) or (t0 and 0x3ffffffL and inverseNegative)
            h1 = (h1 and negative) or (t1 and 0x3ffffffL and inverseNegative)
            h2 = (h2 and negative) or (t2 and 0x3ffffffL and inverseNegative)
            h3 = (h3 and negative) or (t3 and 0x3ffffffL and inverseNegative)
            h4 = (h4 and negative) or (t4 and inverseNegative)

            // The 130-bit h is repacked from 26-bit limbs into four 32-bit words: word 1 takes h1
            // from bit 6 and h2 shifted up 20, and so on. s from key bytes 16 to 31 is added word
            // by word, with each carry passed on through shr 32.
            val k0 = readLittleEndianLong(16, key) + ((h0 or (h1 shl 26)) and 0xffffffffL)
            val k1 = readLittleEndianLong(20, key) + (((h1 shr 6) or (h2 shl 20)) and 0xffffffffL) + (k0 shr 32)
            val k2 = readLittleEndianLong(24, key) + (((h2 shr 12) or (h3 shl 14)) and 0xffffffffL) + (k1 shr 32)
            // The carry past 128 bits is dropped, so the tag is (h + s) mod 2^128.
            val k3 = (readLittleEndianLong(28, key) + (((h3 shr 18) or (h4 shl 8)) and 0xffffffffL) + (k2 shr 32)) and
                0xffffffffL

            // The tag is 16 bytes, little-endian. For empty text the loop never runs, h stays 0,
            // and the tag equals key bytes 16 to 31.
            val tag = ByteArray(16)
            writeIntLittleEndian(tag, k0 and 0xffffffffL, 0)
            writeIntLittleEndian(tag, k1 and 0xffffffffL, 4)
            writeIntLittleEndian(tag, k2 and 0xffffffffL, 8)
            writeIntLittleEndian(tag, k3, 12)
            return tag
        }

        @JvmStatic
        fun bundlesEqual(bundle1: Bundle, bundle2: Bundle): Boolean {
            if (bundle1 === bundle2) {
                return true
            }
            // Sizes are compared first, so the loop only walks bundle1's keys.
            if (bundle1.size() != bundle2.size()) {
                return false
            }
            for (key in bundle1.keySet()) {
                val value1 = bundle1.get(key)
                // get returns null for a missing key. With equal sizes, a key holding null in
                // bundle1 therefore matches a key that bundle2 lacks.
                val value2 = bundle2.get(key)
                if (value1 == value2) {
                    continue
                }
                if (value1 != null) {
                    if (value2 == null) {
                        return false
                    }
                    // Nested bundles compare recursively and arrays by content. Object arrays use
                    // contentDeepEquals, so nested arrays compare by content too.
                    if (value1 is Bundle && value2 is Bundle) {
                        if (!bundlesEqual(value1, value2)) {
                            return false
                        }
                        continue
                    }
                    if (value1 is Array<*> && value2 is Array<*>) {
                        if (!value1.contentDeepEquals(value2)) {
                            return false
                        }
                        continue
                    }
                    if (value1 is ByteArray && value2 is ByteArray) {
                        if (!value1.contentEquals(value2)) {
                            return false
                        }
                        continue
                    }
                    if (value1 is ShortArray && value2 is ShortArray) {
                        if (!value1.contentEquals(value2)) {
                            return false
                        }
                        continue
                    }
                    if (value1 is IntArray && value2 is IntArray) {
                        if (!value1.contentEquals(value2)) {
                            return false
                        }
                        continue
                    }
                    if (value1 is LongArray && value2 is LongArray) {
                        if (!value1.contentEquals(value2)) {
                            return false
                        }
                        continue
                    }
                    if (value1 is FloatArray && value2 is FloatArray) {
                        if (!value1.contentEquals(value2)) {
                            return false
                        }
                        continue
                    }
                    if (value1 is DoubleArray && value2 is DoubleArray) {
                        if (!value1.contentEquals(value2)) {
                            return false
                        }
                        continue
                    }
                    if (value1 is CharArray && value2 is CharArray) {
                        if (!value1.contentEquals(value2)) {
                            return false
                        }
                        continue
                    }
                    if (value1 is BooleanArray && value2 is BooleanArray) {
                        if (!value1.contentEquals(value2)) {
                            return false
                        }
                        continue
                    }
                    // Arrays of different element types reach this point and compare with !=, so
                    // an IntArray never matches a LongArray.
                    if (value1 != value2) {
                        return false
                    }
                } else if (value2 != null) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun bundleHashCode(bundle: Bundle): Int {
            // Only values feed the hash, never keys, and the result depends on keySet order. An
            // empty bundle gives 1; one entry holding 5 gives 31 + 5 = 36.
            var result = 1
            for (key in bundle.keySet()) {
                val value = bundle.get(key)
                // Arrays and nested bundles hash by content, following the same cases as
                // bundlesEqual.
                val valueCode = when (value) {
                    is Bundle -> bundleHashCode(value)
                    is Array<*> -> Arrays.deepHashCode(value)
                    is ByteArray -> value.contentHashCode()
                    is ShortArray -> value.contentHashCode()
                    is IntArray -> value.contentHashCode()
                    is LongArray -> value.contentHashCode()
                    is FloatArray -> value.contentHashCode()
                    is DoubleArray -> value.contentHashCode()
                    is CharArray -> value.contentHashCode()
                    is BooleanArray -> value.contentHashCode()
                    null -> 0
                    else -> value.hashCode()
                }
                result = result * 31 + valueCode
            }
            return result
        }

        @JvmStatic
        fun copyFloatArray(newLength: Int, original: FloatArray): FloatArray {
            // A negative length throws IllegalArgumentException. A longer length pads with 0f and
            // a shorter one truncates, so copyFloatArray(2, [1, 2, 3]) gives [1, 2].
            if (newLength < 0) {
                throw IllegalArgumentException()
            }
            if (original.size < 0) {
                throw ArrayIndexOutOfBoundsException()
            }
            val copyLength = minOf(newLength, original.size)
            val result = FloatArray(newLength)
            original.copyInto(result, 0, 0, copyLength)
            return result
        }

        @JvmStatic
        fun createEasing(type: Int): R8.g_2 {
            return when (type) {
                0 -> E5.l_2()
                1 -> E5.e_2()
                else -> E5.l_2()
            }
        }

        // Splits path data into command nodes, each with its parsed float arguments.
        @JvmStatic
        fun parsePathNodes(s: String): Array<L0.f_2> {
            // A new segment starts at every ASCII letter except e and E, which stay inside numbers
            // as exponent markers. The scan starts at index 1, so the first character always opens
            // the first segment.
            val arrayList = ArrayList<L0.f_2>()
            var start = 0
            var end = 1
            while (end < s.length) {
                while (end < s.length) {
                    val c = s[end]
                    // (c - 'Z') * (c - 'A') <= 0 holds exactly when c lies between 'A' and 'Z';
                    // the second product does the same for lowercase.
                    if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                        break
                    }
                    end++
                }
                // Characters up to ' ' count as whitespace and are trimmed, so a segment of only
                // whitespace adds no node.
                val substring = s.substring(start, end).trim { it <= ' ' }
                if (substring.isNotEmpty()) {
                    val fArr: FloatArray
                    // Z and z take no arguments, so their text is not scanned for numbers.
                    if (substring[0] != 'z' && substring[0] != 'Z') {
                        try {
                            // The array is sized to the segment length, an upper bound on the
                            // count of numbers, and cut down to index entries afterwards.
                            val fArr2 = FloatArray(substring.length)
                            val length = substring.length
                            var index = 0
                            // Scanning starts at 1 to skip the command letter. A number ends at a
                            // space or comma, at a minus that is not first and does not follow an
                            // exponent, or at a second dot. In the last two cases that character
                            // starts the next number. "M1-2.5.5" gives M with 1, -2.5 and 0.5,
                            // while "1e-3" stays one number.
                            var position = 1
                            while (position < length) {
                                var afterExponent = false
                                var seenDot = false
                                var endOfNumber = false
                                var keepSeparator = false
                                var end2 = position
                                while (end2 < substring.length) {
                                    when (substring[end2]) {
                                        ' ' -> {
                                            afterExponent = false
                                            endOfNumber = true
                                        }
                                        'E', 'e' -> afterExponent = true
                                        ',' -> {
                                            afterExponent = false
                                            endOfNumber = true
                                        }
                                        '-' -> {
                                            if (end2 != position && !afterExponent) {
                                                endOfNumber = true
                                                keepSeparator = true
                                            }
                                            afterExponent = false
                                        }
                                        '.' -> {
                                            if (!seenDot) {
                                                seenDot = true
                                            } else {
                                                endOfNumber = true
                                                keepSeparator = true
                                            }
                                            afterExponent = false
                                        }
                                        else -> afterExponent = false
                                    }
                                    if (endOfNumber) {
                                        break
                                    }
                                    end2++
                                }
                                // Repeated separators give empty ranges, which are skipped rather
                                // than parsed.
                                if (position < end2) {
                                    fArr2[index] = java.lang.Float.parseFloat(substring.substring(position, end2))
                                    index++
                                }
                                position = if (keepSeparator) end2 else end2 + 1
                            }
                            fArr = copyFloatArray(index, fArr2)
                        } catch (nfe: NumberFormatException) {
                            // A malformed number is rethrown as a RuntimeException naming the
                            // whole segment.
                            throw RuntimeException("error in parsing \"$substring\"", nfe)
                        }
                    } else {
                        fArr = FloatArray(0)
                    }
                    arrayList.add(L0.f_2(substring[0], fArr))
                }
                start = end
                end++
            }
            // A single letter at the very end, such as a closing z, is never emitted inside the
            // loop, so it is added here with no arguments. An empty string returns an empty array.
            if (end - start == 1 && start < s.length) {
                arrayList.add(L0.f_2(s[start], FloatArray(0)))
            }
            return arrayList.toTypedArray()
        }

        @JvmStatic
        fun copyPathNodes(source: Array<L0.f_2>): Array<L0.f_2> {
            return Array(source.size) { i -> L0.f_2(source[i]) }
        }

        // Draws a graphics layer into the draw scope's canvas, emulating layer properties in software.
        @JvmStatic
        fun drawGraphicsLayer(drawScope: W.d_2, layer: androidx.compose.ui.graphics.layer.a_2) {
            val canvas = drawScope.M().p()
            val parentLayer = drawScope.M().u as androidx.compose.ui.graphics.layer.a_2?
            if (!layer.s) {
                layer.a()
                val layerImpl = layer.a
                if (!layerImpl.F()) {
                    try {
                        layerImpl.H(layer.b, layer.c, layer, layer.e)
                    } catch (error: Throwable) {
                    }
                }
                // hasZ is kept so that the canvas.n() at the end pairs with the canvas.s() here.
                val hasZ = layerImpl.E() > 0f
                if (hasZ) {
                    canvas.s()
                }
                val nativeCanvas = androidx.compose.ui.graphics.c_2.a(canvas)
                val hardwareAccelerated = nativeCanvas.isHardwareAccelerated
                // When the canvas is not hardware accelerated, the layer's offset, matrix, alpha,
                // blend mode and color filter are applied to the native canvas here.
                if (!hardwareAccelerated) {
                    val topLeft = layer.t
                    // layer.t packs left in the high 32 bits and top in the low 32, and layer.u
                    // packs width and height the same way. Left 10, top 20 and size 100 x 50 give
                    // bounds 10, 20, 110, 70.
                    val left = (topLeft shr 32).toInt().toFloat()
                    val top = (topLeft and 0xffffffffL).toInt().toFloat()
                    val size = layer.u
                    val right = (size shr 32).toInt() + left
                    val bottom = (size and 0xffffffffL).toInt() + top
                    val alpha = layerImpl.a()
                    val colorFilter = layerImpl.v()
                    val blendMode = layerImpl.J()
                    // A plain save suffices when alpha is 1, the blend mode is 3, there is no
                    // color filter and layerImpl.t() is not 1. Otherwise saveLayer with a Paint
                    // carrying those values applies them to the whole content at once.
                    if (!(alpha < 1f) && blendMode == 3 && colorFilter == null && layerImpl.t() != 1) {
                        nativeCanvas.save()
                    } else {
                        var paint = layer.p
                        // The Paint is created once and kept on the layer for later draws.
                        if (paint == null) {
                            paint = B_2.g()
                            layer.p = paint
                        }
                        paint.j(alpha)
                        paint.k(blendMode)
                        paint.m(colorFilter)
                        nativeCanvas.saveLayer(left, top, right, bottom, paint.b as Paint)
                    }
                    nativeCanvas.translate(left, top)
                    nativeCanvas.concat(layerImpl.A())
                }
                // The outline clip is applied only in software mode and only when layer.w is true;
                // canvas.l() after drawing undoes the canvas.m() here.
                val clip = !hardwareAccelerated && layer.w
                if (clip) {
                    canvas.m()
                    val outline = layer.d()
                    if (outline is I) {
                        r_2.t(canvas, outline.a)
                    } else if (outline is J_2) {
                        // The path on layer.m is rewound and reused rather than allocated on each
                        // draw.
                        var path = layer.m
                        if (path != null) {
                            path.a.rewind()
                        } else {
                            path = androidx.compose.ui.graphics.l_2.a()
                            layer.m = path
                        }
                        androidx.compose.ui.graphics.L_2.c(path, outline.a)
                        canvas.q(path)
                    } else {
                        if (outline !is H) {
                            throw NoWhenBranchMatchedException()
                        }
                        canvas.q(outline.a)
                    }
                }
                // Drawing inside another layer records this layer as a dependency of parentLayer.
                // E_2.a is reached when tracker.a is false.
                if (parentLayer != null) {
                    val tracker = parentLayer.r
                    if (!tracker.a) {
                        E_2.a("Only add dependencies during a tracking")
                    }
                    val dependencies = tracker.d as O_2?
                    if (dependencies != null) {
                        dependencies.d(layer)
                    } else if (tracker.b as androidx.compose.ui.graphics.layer.a_2? != null) {
                        a0_2.a
                        val dependencySet = O_2()
                        val previous = tracker.b as androidx.compose.ui.graphics.layer.a_2?
                        dependencySet.d(previous!!)
                        dependencySet.d(layer)
                        tracker.d = dependencySet
                        tracker.b = null
                    } else {
                        tracker.b = layer
                    }
                    // layer.q rises only when the layer is not in tracker.e and is not tracker.c.
                    // When it is tracker.c, that field is cleared instead.
                    val oldDependencies = tracker.e as O_2?
                    val added: Boolean
                    if (oldDependencies != null) {
                        added = !oldDependencies.l(layer)
                    } else if (tracker.c as androidx.compose.ui.graphics.layer.a_2? !== layer) {
                        added = true
                    } else {
                        tracker.c = null
                        added = false
                    }
                    if (added) {
                        layer.q++
                    }
                }
                if (!androidx.compose.ui.graphics.c_2.a(canvas).isHardwareAccelerated) {
                    var softwareScope = layer.o
                    if (softwareScope == null) {
                        softwareScope = W.b_2()
                        layer.o = softwareScope
                    }
                    val density = layer.b
                    val layoutDirection = layer.c
                    val layerSize = g8.a_2.w(layer.u)
                    // The software scope's density, direction, canvas, size and layer are swapped
                    // for this layer's values. They are restored in finally, so an exception from
                    // layer.c still leaves the scope as it was.
                    val drawContext = softwareScope.t
                    val previousDensity = drawContext.s()
                    val previousDirection = drawContext.u()
                    val previousCanvas = drawContext.p()
                    val previousSize = drawContext.y()
                    val previousLayer = drawContext.u as androidx.compose.ui.graphics.layer.a_2?
                    drawContext.K(density)
                    drawContext.M(layoutDirection)
                    drawContext.J(canvas)
                    drawContext.N(layerSize)
                    drawContext.u = layer
                    canvas.m()
                    try {
                        layer.c(softwareScope)
                    } finally {
                        canvas.l()
                        drawContext.K(previousDensity)
                        drawContext.M(previousDirection)
                        drawContext.J(previousCanvas)
                        drawContext.N(previousSize)
                        drawContext.u = previousLayer
                    }
                } else {
                    layerImpl.M(canvas)
                }
                // Restores run in reverse order of the saves: clip, then z, then the native save
                // or saveLayer.
                if (clip) {
                    canvas.l()
                }
                if (hasZ) {
                    canvas.n()
                }
                if (!hardwareAccelerated) {
                    nativeCanvas.restore()
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readTypedValue(stream: DataInputStream, type: Byte): Serializable? {
            // Codes and payload layouts mirror writeTypedValue. A stream that ends early throws
            // EOFException from DataInputStream, and an unknown code throws IllegalStateException
            // rather than IOException.
            when (type.toInt()) {
                0 -> return null
                1 -> return stream.readBoolean()
                2 -> return stream.readByte()
                3 -> return stream.readInt()
                4 -> return stream.readLong()
                5 -> return stream.readFloat()
                6 -> return stream.readDouble()
                7 -> return stream.readUTF()
                8 -> {
                    // The count is taken from the stream unchecked; a negative value makes the
                    // array constructor throw NegativeArraySizeException.
                    val count = stream.readInt()
                    // Arrays come back boxed, matching the Array<Boolean>, Array<Int> and similar
                    // types the writer accepts.
                    return Array(count) { stream.readBoolean() }
                }
                9 -> {
                    val count = stream.readInt()
                    return Array(count) { stream.readByte() }
                }
                10 -> {
                    val count = stream.readInt()
                    return Array(count) { stream.readInt() }
                }
                11 -> {
                    val count = stream.readInt()
                    return Array(count) { stream.readLong() }
                }
                12 -> {
                    val count = stream.readInt()
                    return Array(count) { stream.readFloat() }
                }
                13 -> {
                    val count = stream.readInt()
                    return Array(count) { stream.readDouble() }
                }
                14 -> {
                    val count = stream.readInt()
                    return Array<String?>(count) {
                        val value = stream.readUTF()
                        // Turns the marker written for null elements back into null.
                        if ("androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d" == value) null else value
                    }
                }
                else -> throw IllegalStateException("Unsupported type " + type.toInt())
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun handshakeFrom(session: SSLSession): G8.r_2 {
            val cipherSuiteName = session.cipherSuite
                ?: throw IllegalStateException("cipherSuite == null")
            // These suite names mean no cipher was negotiated, so the session is rejected with
            // IOException. A null name throws IllegalStateException instead.
            if (cipherSuiteName == "TLS_NULL_WITH_NULL_NULL" || cipherSuiteName == "SSL_NULL_WITH_NULL_NULL") {
                throw IOException("cipherSuite == $cipherSuiteName")
            }
            val cipherSuite = G8.i.b.c(cipherSuiteName)
            val protocol = session.protocol
                ?: throw IllegalStateException("tlsVersion == null")
            // "NONE" likewise marks a session with no negotiated protocol.
            if ("NONE" == protocol) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion: TlsVersion = G8.V_2.a(protocol)
            // An unverified peer gives an empty certificate list instead of a failure.
            val peerCertificates = try {
                H8.e_2.l(session.peerCertificates)
            } catch (unused: SSLPeerUnverifiedException) {
                emptyList()
            }
            return G8.r_2(tlsVersion, cipherSuite, H8.e_2.l(session.localCertificates), G8.q_2(peerCertificates, 0))
        }
    }

    open fun setTransitionAlphaCompat(view: View, alpha: Float) {
        // The first NoSuchMethodError clears the shared flag. From then on this method and
        // getTransitionAlphaCompat use plain alpha without trying again.
        if (transitionAlphaSupported) {
            try {
                view.transitionAlpha = alpha
                return
            } catch (unused: NoSuchMethodError) {
                transitionAlphaSupported = false
            }
        }
        view.alpha = alpha
    }

    open fun setViewFlags(view: View, flags: Int) {
        // The reflective lookup runs once per process. If mViewFlags is missing, the failure is
        // logged, viewFlagsField stays null, and this method does nothing from then on.
        if (!viewFlagsFieldFetched) {
            try {
                val field = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField = field
                field.isAccessible = true
            } catch (unused: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            viewFlagsFieldFetched = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                val current = field.getInt(view)
                // Bits 2 and 3 of the current value are cleared before flags is ORed in; current
                // 0x1D with flags 0x4 gives 0x15. Bits of flags outside 0xC are ORed in too.
                viewFlagsField!!.setInt(view, flags or (current and 0xc.inv()))
            } catch (unused: IllegalAccessException) {
            }
        }
    }

    override fun b() {
    }

    override fun c() {
    }

    open fun getSuperTypeArgument(): Type {
        // Only the direct superclass of the runtime class is read. If it has no type arguments,
        // IllegalArgumentException is thrown; with several, the first is returned.
        val superclass = javaClass.genericSuperclass
        if (superclass !is ParameterizedType) {
            throw IllegalArgumentException(com.google.common.base.e_2.f("%s isn't parameterized", superclass))
        }
        return superclass.actualTypeArguments[0]
    }

    open fun getTransitionAlphaCompat(view: View): Float {
        if (transitionAlphaSupported) {
            try {
                return view.transitionAlpha
            } catch (unused: NoSuchMethodError) {
                transitionAlphaSupported = false
            }
        }
        return view.alpha
    }
}
