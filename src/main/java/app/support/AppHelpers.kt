/*
 * Collects unrelated helpers in a companion object, plus a few instance methods. The byte and
 * float packing helpers (readLittleEndianLong, writeIntLittleEndian, packTwoFloats, lerpColor)
 * feed the Poly1305 tag computation and packed-pair interpolation. writeTypedValue and
 * readTypedValue share one set of type codes, so each entry that dataToByteArray writes can be
 * read back the same way. Other helpers adjust Material shape drawables and view flags, compare
 * and hash Bundles, split path data, turn an SSLSession into an okhttp Handshake and find a loader
 * thread's class loader. The Compose screens drive the Composer by hand: each opens and closes its
 * restart, replace and node groups in matching order, and uses per-parameter dirty bits to choose
 * between skipping and emitting again, while the companion fields hold shared caches and flags.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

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
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dordarix.vpn.ui.features.map.backgroundColor
import com.dordarix.vpn.ui.features.map.borderDp
import com.dordarix.vpn.ui.features.map.heightDp
import com.dordarix.vpn.ui.features.map.sizeDp
import com.dordarix.vpn.ui.util.padding
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import androidx.core.graphics.PathParser
import android.window.BackEvent
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.material3.ColorScheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as k_2
import androidx.compose.runtime.Composer as p_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier as l_2
import androidx.compose.ui.Modifier as o_2
import androidx.work.Data
import androidx.work.Logger
import app.ids.DrawableResources
import app.ids.StringIds2
import app.theme.ColorCollection
import app.theme.ThemeLocals.LocalColors as LocalColorCollection
import app.typography.TypographyStyles
import androidx.compose.foundation.layout.Box
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner
import com.dordarix.vpn.domain.model.user.ShortcutName
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Switch
import com.dordarix.vpn.ui.component.IconType
import androidx.compose.material3.TextButton
import androidx.compose.runtime.currentComposer
import app.ui.content.ComposeBlock
import app.ui.compose.ScopedEffectLambda
import com.dordarix.vpn.ui.common.ScreenContentLambda
import pridanix.tv.ui.screens.auth.AuthScreenLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.updateChangedFlags
import com.dordarix.vpn.ui.component.custom.LoadingIndicator
import com.dordarix.vpn.ui.component.custom.titledRow
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.DarkWebMonitorActions
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.DarkWebMonitorCallback
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.DarkWebMonitorComposables
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.HomeScreenKt as DarkWebMonitorTopBar
import com.dordarix.vpn.ui.features.profile.sendissue.mvi.OnBackClicked
import com.dordarix.vpn.ui.features.profile.sendissue.mvi.OnPreferNotToSayClicked
import com.dordarix.vpn.ui.features.profile.sendissue.SendIssueComposables
import monitorstate.MonitorState.MonitoredEmailsLoaded as DarkWebContent
import monitorstate.MonitorState.Loading as DarkWebLoading
import monitorstate.MonitorState as DarkWebState
import app.ui.map.BaseUiState as BaseDialog
import common.LocalEdgeToEdge as LocalInsetsConsumed
import app.ui.map.LoadingState as ProgressDialog
import feedback.OnCountryTextChange
import feedback.OnErrorMessageTextChange
import feedback.OnInternetProviderTextChange
import feedback.OnIssueTextChange
import feedback.SendIssueState
import feedback.ToggleEnabledEvent
import mapping.Mapper as MapCallbackAdapter
import androidx.compose.runtime.Updater
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import okhttp3.TlsVersion
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import feedback.OnSubmitClicked
import androidx.compose.material3.OutlinedTextField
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

abstract class AppHelpers {
    companion object {
        const val noFlagsPrimary: Int = 0
        const val noFlagsSecondary: Int = 0
        const val noFlagsTertiary: Int = 0
        const val noFlagsQuaternary: Int = 0
        const val noFlagsQuinary: Int = 0

        /** For library members the served libraries lack or keep non-public: the app never reaches them. */
        private fun <T> unreachable(member: String): T =
            throw UnsupportedOperationException("$member is not available from the served libraries")

        /**
         * Cached result of getDynamiteClassLoader, written only while holding the AppHelpers class
         * lock. It stays null when the lookup fails or finds a thread with no context class
         * loader, so every later call runs the lookup again.
         */
        @JvmField
        var dynamiteClassLoader: ClassLoader? = null

        /**
         * Thread found by name or started by getDynamiteClassLoader; once it is non-null it is
         * reused, and the thread-group search is not repeated.
         */
        @JvmField
        var dynamiteLoaderThread: Thread? = null

        @JvmField
        var cachedVectorA: androidx.compose.ui.graphics.vector.ImageVector? = null

        @JvmField
        var cachedVectorB: androidx.compose.ui.graphics.vector.ImageVector? = null

        /**
         * Starts true and is cleared the first time View.transitionAlpha throws NoSuchMethodError.
         * Because the flag lives in the companion, from then on both transition-alpha methods of
         * every instance go straight to View.alpha.
         */
        @JvmField
        var transitionAlphaSupported: Boolean = true

        /**
         * Reflective handle on View's mViewFlags, filled by setViewFlags on first use; it stays
         * null if the field is not found, and setViewFlags then changes nothing.
         */
        @JvmField
        var viewFlagsField: Field? = null

        /**
         * Set after the first lookup attempt whether or not it succeeded, so a missing field is
         * searched for only once.
         */
        @JvmField
        var viewFlagsFieldFetched: Boolean = false

        @JvmStatic
        fun isInputTypeSet(view: EditText): Boolean {
            // An inputType of 0 is InputType.TYPE_NULL, so any other value, even a bare class such
            // as plain text, counts as set.
            return view.inputType != 0
        }

        @JvmStatic
        fun isUserUnlocked2(context: Context): Boolean {
            // UserManager.isUserUnlocked exists from API 24; the !! throws NullPointerException if
            // the context returns no UserManager.
            return context.getSystemService(UserManager::class.java)!!.isUserUnlocked
        }

        // Interpolates both halves of two packed float pairs.
        @JvmStatic
        fun lerpColor(fraction: Float, l1: Long, l2: Long): Long {
            // The high 32 bits of each packed value hold the first float. Interpolating with
            // fraction 0.5 between the pairs (0, 10) and (4, 20) gives x = 2 and y = 15, which are
            // packed back as (2, 15).
            val x = androidx.compose.ui.util.lerp(
                java.lang.Float.intBitsToFloat((l1 shr 32).toInt()),
                java.lang.Float.intBitsToFloat((l2 shr 32).toInt()),
                fraction
            )
            // The low 32 bits hold the second float; masking with 0xffffffff before toInt keeps
            // only that half.
            val y = androidx.compose.ui.util.lerp(
                java.lang.Float.intBitsToFloat((l1 and 0xffffffffL).toInt()),
                java.lang.Float.intBitsToFloat((l2 and 0xffffffffL).toInt()),
                fraction
            )
            // Repacks in the same layout as packTwoFloats, so the result can be fed back into
            // lerpColor. The low half is masked because floatToRawIntBits of a negative float is a
            // negative Int, and its sign extension would otherwise fill the high half.
            return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun readLittleEndianLong(index: Int, array: ByteArray): Long {
            // Reads only four bytes, index through index + 3, least significant first, and returns
            // them as an unsigned 32-bit value. Masking each byte with 255 undoes Byte sign
            // extension: bytes 01 00 00 80 give 0x80000001, that is 2147483649, not a negative
            // number. At least four bytes must remain from index onward, or the read throws
            // ArrayIndexOutOfBoundsException.
            return (
                (array[index].toLong() and 255L) or
                    ((array[index + 1].toLong() and 255L) shl 8) or
                    ((array[index + 2].toLong() and 255L) shl 16) or
                    ((array[index + 3].toLong() and 255L) shl 24)
                ) and 0xffffffffL
        }

        @JvmStatic
        fun requiresBody(method: String): Boolean {
            // The comparison is exact and case-sensitive, so every method except the literal GET
            // and HEAD, including a lowercase get, is reported as needing a body.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun setBackgroundElevationCompat(viewGroup: ViewGroup, elevationCompat: Float) {
            // Only a MaterialShapeDrawable background receives the elevation; any other drawable,
            // or a null background, is left as it is.
            val drawable = viewGroup.background
            if (drawable is MaterialShapeDrawable) {
                drawable.setElevation(elevationCompat)
            }
        }

        // Sums the elevation of all parent views so the elevation overlay can be tinted.
        @JvmStatic
        fun updateShadowElevation(view: View, materialShapeDrawable: MaterialShapeDrawable) {
            // Nothing changes unless the drawable's elevation overlay is enabled.
            if (materialShapeDrawable.isElevationOverlayEnabled) {
                // The walk starts at the direct parent, so the view's own elevation is left out of
                // the sum.
                var parent: ViewParent? = view.parent
                var elevationSum = 0f
                // The loop ends at the first parent that is not a View, such as the window's view
                // root. With parents at elevations 2 and 4 the sum is 6.
                while (parent is View) {
                    elevationSum += parent.elevation
                    parent = parent.parent
                }
                // The drawable updates its shadow only when the sum changed, so repeated calls on
                // an unchanged tree do no extra work.
                materialShapeDrawable.parentAbsoluteElevation = elevationSum
            }
        }

        @JvmStatic
        fun refreshShadowElevation(viewGroup: ViewGroup) {
            // Wrapper for a group that owns its shape background: the overlay sum is refreshed
            // only when that background is a MaterialShapeDrawable, and other backgrounds are
            // ignored.
            val drawable = viewGroup.background
            if (drawable is MaterialShapeDrawable) {
                updateShadowElevation(viewGroup, drawable)
            }
        }

        @JvmStatic
        fun writeIntLittleEndian(destinationArray: ByteArray, input: Long, index: Int) {
            // Writes the low 32 bits of input into four bytes starting at index, least significant
            // first, and ignores any higher bits: 0x01020304 becomes 04 03 02 01.
            // readLittleEndianLong reads the same layout back, and poly1305Mac uses this to emit
            // its tag words.
            var value = input
            for (i in 0 until 4) {
                destinationArray[index + i] = (value and 0xff).toByte()
                value = value shr 8
            }
        }

        // Serializes work data: magic, version, entry count and then every typed entry.
        @JvmStatic
        fun dataToByteArray(data: Data): ByteArray {
            // Only IOException is caught here. The IllegalStateException for oversize output, and
            // the IllegalArgumentException that writeTypedValue throws for an unsupported value
            // type, both reach the caller.
            return try {
                val stream = ByteArrayOutputStream()
                // use closes the DataOutputStream, and with it the byte stream, even when a write
                // throws.
                DataOutputStream(stream).use { output ->
                    output.writeShort(-21521)
                    output.writeShort(1)
                    val values = data.keyValueMap
                    // The count is a 4-byte int. For a map that holds only the key n with the Int
                    // 5, the full output is 16 bytes: 2 for the magic, 2 for the version, 4 for
                    // the count, type byte 3, 4 value bytes, and then writeUTF's 2-byte length
                    // plus the single key byte.
                    output.writeInt(values.size)
                    for (entry in values.entries) {
                        // Keys are cast to String, so a map with a non-String key throws
                        // ClassCastException here, and that exception is not caught.
                        writeTypedValue(output, entry.key as String, entry.value)
                    }
                    output.flush()
                    // The size check runs only after everything has been written. An oversize map
                    // is therefore serialized in full before IllegalStateException is thrown, and
                    // the limit covers the whole output, header included.
                    if (output.size() > 10240) {
                        throw IllegalStateException("Data cannot occupy more than 10240 bytes when serialized")
                    }
                    stream.toByteArray()
                }
            } catch (error: IOException) {
                Logger.get().error(Logger.tagWithPrefix("Data"), "Error in Data#toByteArray: ", error)
                // An IOException is logged through WorkManager's Logger and turned into an empty
                // array rather than a partial one.
                ByteArray(0)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeTypedValue(stream: DataOutputStream, key: String, value: Any?) {
            // Each entry is a type byte, then its payload, then the key. Null writes type 0 with
            // no payload, so readTypedValue returns null without reading further.
            if (value == null) {
                stream.writeByte(0)
            } else if (value is Boolean) {
                // Codes 1 through 7 cover the scalar types in this order: Boolean, Byte, Int,
                // Long, Float, Double and String. readTypedValue uses the same codes, so the two
                // methods must stay in step.
                stream.writeByte(1)
                stream.writeBoolean(value)
            } else if (value is Byte) {
                stream.writeByte(2)
                // The Byte is widened to Int for writeByte, which writes only the low eight bits,
                // so the value round-trips unchanged.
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
                // writeUTF writes a 2-byte length first and throws UTFDataFormatException, an
                // IOException, when the encoded string exceeds 65535 bytes; dataToByteArray then
                // returns an empty array.
                stream.writeUTF(value)
            } else {
                // Only boxed object arrays get past this test. Primitive arrays such as IntArray
                // or BooleanArray are not Array<*>, so they end here with
                // IllegalArgumentException, as does any other type.
                if (value !is Array<*>) {
                    throw IllegalArgumentException(
                        "Unsupported value type " + kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(value.javaClass).qualifiedName
                    )
                }
                // The array's runtime class is matched against the boxed array classes
                // Array<Boolean> through Array<String>, which receive codes 8 to 14 in that order.
                val arrayClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(value.javaClass)
                val typeCode: Int
                if (arrayClass == kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Array<Boolean>::class.java)) {
                    typeCode = 8
                } else if (arrayClass == kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Array<Byte>::class.java)) {
                    typeCode = 9
                } else if (arrayClass == kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Array<Int>::class.java)) {
                    typeCode = 10
                } else if (arrayClass == kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Array<Long>::class.java)) {
                    typeCode = 11
                } else if (arrayClass == kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Array<Float>::class.java)) {
                    typeCode = 12
                } else if (arrayClass == kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Array<Double>::class.java)) {
                    typeCode = 13
                } else {
                    // An Object[], or an array of any other element class, fails this last test
                    // and is rejected, even when every element is of a supported type.
                    if (arrayClass != kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Array<String>::class.java)) {
                        throw IllegalArgumentException(
                            "Unsupported value type " + kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(value.javaClass).qualifiedName
                        )
                    }
                    typeCode = 14
                }
                // An array entry is written as its code, a 4-byte element count, and then each
                // element in the scalar encoding of its element type.
                stream.writeByte(typeCode)
                stream.writeInt(value.size)
                for (element in value) {
                    when (typeCode) {
                        // A null element in a boxed array is written as the type's zero value,
                        // false or 0, so it comes back as that value rather than as null; only
                        // String arrays keep nulls.
                        8 -> stream.writeBoolean((element as? Boolean) ?: false)
                        9 -> stream.writeByte((element as? Byte)?.toInt() ?: 0)
                        10 -> stream.writeInt((element as? Int) ?: 0)
                        11 -> stream.writeLong((element as? Long) ?: 0L)
                        12 -> stream.writeFloat((element as? Float) ?: 0f)
                        13 -> stream.writeDouble((element as? Double) ?: 0.0)
                        // A null String element is written as the fixed marker literal, and
                        // readTypedValue turns that literal back into null. A real string equal to
                        // the marker also comes back as null.
                        14 -> stream.writeUTF(
                            (element as? String) ?: "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d"
                        )
                    }
                }
            }
            // The key is written after the value, so a reader takes the type byte first, then the
            // value, and only then the key.
            stream.writeUTF(key)
        }

        // Finds or starts the "GmsDynamite" thread and caches its context class loader.
        @JvmStatic
        fun getDynamiteClassLoader(): ClassLoader? {
            // The AppHelpers class lock lets only one caller at a time run the lookup and write
            // the cache. A non-null cached loader is returned with no further work.
            synchronized(AppHelpers::class.java) {
                if (dynamiteClassLoader == null) {
                    // A thread kept from an earlier call skips the thread-group search entirely;
                    // only its class loader is read again.
                    var thread: Thread? = dynamiteLoaderThread
                    var loader: ClassLoader? = null
                    if (thread == null) {
                        // The search runs inside the main looper thread's group. If that group is
                        // null, no thread is found and the result stays null.
                        val mainThreadGroup = Looper.getMainLooper().thread.threadGroup
                        if (mainThreadGroup != null) {
                            // A second, nested lock on the Void class serializes the group search
                            // and thread creation with any other code that locks the same class
                            // object.
                            synchronized(Void::class.java) {
                                try {
                                    val groupCount = mainThreadGroup.activeGroupCount()
                                    val groupArray = arrayOfNulls<ThreadGroup>(groupCount)
                                    mainThreadGroup.enumerate(groupArray)
                                    var loaderGroup: ThreadGroup? = null
                                    for (index in 0 until groupCount) {
                                        val group = groupArray[index]!!
                                        if ("dynamiteLoader" == group.name) {
                                            loaderGroup = group
                                            break
                                        }
                                    }
                                    // The first child group with the expected name is used; if
                                    // there is none, a new group with that name is created under
                                    // the main thread's group.
                                    if (loaderGroup == null) {
                                        loaderGroup = ThreadGroup(mainThreadGroup, "dynamiteLoader")
                                    }
                                    val threadCount = loaderGroup.activeCount()
                                    val threads = arrayOfNulls<Thread>(threadCount)
                                    loaderGroup.enumerate(threads)
                                    for (index in 0 until threadCount) {
                                        val candidate = threads[index]!!
                                        // Threads are matched by name alone, so an existing thread
                                        // with that name in the group is reused no matter who
                                        // started it.
                                        if ("GmsDynamite" == candidate.name) {
                                            thread = candidate
                                            break
                                        }
                                    }
                                    if (thread == null) {
                                        // The new thread drops to priority 19, the lowest standard
                                        // level, and then waits on its own monitor forever; an
                                        // interrupt ends the wait and lets the thread finish.
                                        val loaderThread = object : Thread(loaderGroup, "GmsDynamite") {
                                            override fun run() {
                                                android.os.Process.setThreadPriority(19)
                                                synchronized(this) { try { while (true) (this as Object).wait() } catch (e: InterruptedException) {} }
                                            }
                                        }
                                        thread = loaderThread
                                        // Its context class loader is cleared before start, so
                                        // reading it right after creation yields null until other
                                        // code assigns one to this thread.
                                        loaderThread.contextClassLoader = null
                                        loaderThread.start()
                                    }
                                } catch (error: SecurityException) {
                                    // If enumeration or creation is denied, the failure is only
                                    // logged, and thread keeps whatever value it had, which may be
                                    // null.
                                    Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup ${error.message}")
                                }
                            }
                        }
                        // The outcome is cached even when it is null, and a null value makes the
                        // next call search again.
                        dynamiteLoaderThread = thread
                    }
                    val currentThread = thread
                    if (currentThread != null) {
                        // Locks the thread object itself, the same monitor its run loop waits on.
                        // wait releases that monitor, so this lock can be taken while the thread
                        // sleeps.
                        synchronized(currentThread) {
                            try {
                                // Reads the loader from the cached thread field, which was just
                                // set to this same thread.
                                loader = dynamiteLoaderThread!!.contextClassLoader
                            } catch (error: SecurityException) {
                                Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader ${error.message}")
                            }
                        }
                    }
                    // A null loader is stored as null, which keeps the cache empty and makes the
                    // whole lookup run again on the next call.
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
            // Opens the restart group whose key identifies this call site in the slot table.
            // endRestartGroup below closes it, and the scope it returns lets the runtime re-run
            // this function on its own.
            composerImpl.startRestartGroup(-230495951)
            var iconColor = normalColor
            var copiedIconColor = copiedColor
            // copied adds 32 when composerImpl.changed(copied) is true and 16 otherwise, and
            // onCopyClicked adds 16384 or 8192. 0x480 always sets bits 7 and 10.
            val dirty = changed or (if (composerImpl.changed(copied)) 32 else 16) or 0x480 or
                (if (composerImpl.changedInstance(onCopyClicked)) 16384 else 8192)
            // Skipping needs bit 0 clear and the "same" bit of every parameter slot set, that is
            // bits 1, 4, 7, 10 and 13. With changed 2, copied unchanged and the same
            // onCopyClicked, dirty is 2 | 16 | 0x480 | 8192 = 9362, which matches. A flipped
            // copied gives 32 instead of 16, and the content is emitted again.
            if ((dirty and 0x2493) == 9362 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // The defaults block decides whether the two color parameters keep the values
                // passed in or are replaced from the app theme.
                composerImpl.startDefaults()
                val flags: Int
                // Bit 0 of changed is set by the restart lambda below, which passes back the
                // colors already resolved. In that case the passed values are kept, unless the
                // runtime reports defaults as invalid.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    flags = dirty and 0x1f80.inv()
                } else {
                    // Default colors come from the app theme.
                    iconColor = (composerImpl.consume(LocalColorCollection) as ColorCollection).blueApexBlueMain
                    // On any other pass both incoming colors are overwritten with theme values:
                    // blueApexBlueMain for the idle icon and textAndIconsPrimaryText for the
                    // copied state.
                    copiedIconColor = (composerImpl.consume(LocalColorCollection) as ColorCollection).textAndIconsPrimaryText
                    flags = dirty and 0x1f80.inv()
                }
                composerImpl.endDefaults()
                // The icon switches between the check and copy drawables according to copied. Its
                // tint is the matching resolved color, reinterpreted from its packed Long bits as
                // a Color.
                callComposable(composerImpl) {
                    IconButton(
                        onCopyClicked, modifier,
                        content = { Icon(painterResource(if (copied) DrawableResources.ic_check else DrawableResources.ic_copy), null, tint = Color((if (copied) copiedIconColor else iconColor).toULong())) }
                    )
                }
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart lambda passes the resolved colors and changed with bit 0 set, so
                // recomposing this scope alone takes the branch that keeps the passed colors.
                scope.updateScope { c, _ -> CopyButton(modifier, copied, iconColor, copiedIconColor, onCopyClicked, c, updateChangedFlags(changed or 1)) }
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
            composerImpl.startRestartGroup(-1627507339)
            // state adds 4 when composerImpl.changed(state) is true and 2 otherwise. showConfirmDialog
            // and userEvent are examined only when their bits in changed are zero.
            var dirty = (if (composerImpl.changed(state)) 4 else 2) or changed
            // If the caller already set bits 4 or 5 of changed for showConfirmDialog, that report
            // is kept; the value is compared here only when both bits are clear.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(showConfirmDialog)) 32 else 16)
            }
            // The same rule applies to userEvent in bits 7 and 8, and 0xc00 marks the modifier
            // slot as needing no comparison. Skipping needs the 0x493 mask to equal 1170, meaning
            // state, showConfirmDialog and userEvent are all reported unchanged and bit 0 is
            // clear: changed 0 with all three unchanged gives 2 | 16 | 128 | 0xc00, which masks to
            // 1170.
            val dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.changedInstance(userEvent)) 256 else 128) else dirty) or 0xc00
            val resolvedModifier: l_2?
            if ((dirtyAll and 0x493) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                // When the body runs, the passed modifier is not applied. resolvedModifier becomes
                // the plain Modifier, and that is what the restart lambda receives.
                resolvedModifier = Modifier
                // Read once per pass and handed to the content sheet together with the state,
                // userEvent and the scaffold padding.
                val darkTheme = callComposable(composerImpl) { isSystemInDarkTheme() }
                // Loading shows only a full-size box with a centered LoadingIndicator, with no
                // scaffold and no dialog.
                if (state is DarkWebLoading) {
                    composerImpl.startReplaceGroup(-666446122)
                    callComposable(composerImpl) { Box(Modifier.fillMaxSize(), Alignment.Center) { LoadingIndicator() } }
                    composerImpl.endReplaceGroup()
                } else {
                    // Any state that is neither Loading nor MonitoredEmailsLoaded throws
                    // NoWhenBranchMatchedException, after an empty replace group has been opened
                    // and closed.
                    if (state !is DarkWebContent) {
                        composerImpl.startReplaceGroup(-666445798)
                        composerImpl.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                    composerImpl.startReplaceGroup(815148215)
                    callComposable(composerImpl) {
                        Scaffold(
                            topBar = composableLambda(composerImpl, -1241336656, true, DarkWebMonitorTopBar(userEvent.asActionCallback(), 1)) as @Composable () -> Unit,
                            content = { padding: PaddingValues -> DarkWebMonitorSheet(darkTheme, state, userEvent, padding) }
                        )
                    }
                    // The confirmation dialog is composed only while showConfirmDialog is true, so
                    // making the flag false removes it from composition.
                    if (showConfirmDialog) {
                        composerImpl.startReplaceGroup(5004770)
                        // A value of 256 in bits 7 to 9 means userEvent was reported different. In
                        // that case, or when nothing is remembered yet, both dialog callbacks are
                        // rebuilt; otherwise the remembered instances are reused, which lets
                        // ConfirmDialog skip.
                        val eventChanged = (dirtyAll and 0x380) == 256
                        var confirmAction = composerImpl.rememberedValue()
                        val empty = Composer.Empty
                        if (eventChanged || confirmAction === empty) {
                            // Confirm and dismiss wrap the same adapted userEvent in
                            // DarkWebMonitorActions with the different selector values 2 and 4,
                            // and each is remembered in its own group.
                            confirmAction = DarkWebMonitorActions(userEvent.asActionCallback(), 2)
                            composerImpl.updateRememberedValue(confirmAction)
                        }
                        val onConfirm = confirmAction as () -> Unit
                        composerImpl.endReplaceGroup()
                        composerImpl.startReplaceGroup(5004770)
                        var dismissAction = composerImpl.rememberedValue()
                        if (eventChanged || dismissAction === empty) {
                            dismissAction = DarkWebMonitorActions(userEvent.asActionCallback(), 4)
                            composerImpl.updateRememberedValue(dismissAction)
                        }
                        val onDismiss = dismissAction as () -> Unit
                        composerImpl.endReplaceGroup()
                        // changed 0 leaves ConfirmDialog to compare both callbacks itself, and the
                        // remembered instances keep those comparisons stable between passes.
                        ConfirmDialog(onConfirm, onDismiss, composerImpl, 0)
                    }
                    composerImpl.endReplaceGroup()
                }
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart scope is built from the same state, flag and handler, the resolved
                // modifier and the original changed value.
                scope.updateScope(ScreenContentLambda(state, showConfirmDialog, userEvent, resolvedModifier, changed, 1) as (p_2, Int) -> Unit)
            }
        }

        @JvmStatic
        fun DarkWebMonitorRules(changed: Int, composer: k_2, modifier: l_2?, onHeaderClick: () -> Unit) {
            val composerImpl = composer as p_2
            composerImpl.startRestartGroup(1817921695)
            // onHeaderClick occupies bits 1 to 3 (4 for a new instance, 2 for the same one), and
            // 0x30 marks the modifier slot as fixed. Skipping needs the 0x13 mask to equal 18:
            // with changed 0 and the same callback, dirty is 2 | 0x30 = 50, and 50 & 0x13 = 18.
            val dirty = changed or (if (composerImpl.changedInstance(onHeaderClick)) 4 else 2) or 0x30
            val resolvedModifier: l_2?
            if ((dirty and 0x13) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                // As on the other screens, the passed modifier is replaced by the plain Modifier
                // once the body runs.
                val baseModifier = Modifier
                resolvedModifier = baseModifier
                val padding = 16f
                val columnModifier = padding(baseModifier, padding, 0f, 2)
                val verticalArrangement = Arrangement.Center
                val horizontalAlignment = Alignment.Start
                val columnPolicy = callComposable(composerImpl) { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
                val compositeKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val locals = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(columnModifier)
                val constructor = ComposeUiNode.Constructor
                // Every layout node here follows the same order. The measure policy, composite key
                // hash and locals are read and the modifier is materialized; startReusableNode
                // then creates a node when inserting or reuses the existing one; the Updater calls
                // store policy, locals, key hash and modifier; and a matching endNode closes the
                // node after its children.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                // set writes a value when inserting or when it differs from the stored one, while
                // init writes the key hash only when the node is first created.
                Updater<ComposeUiNode>(composerImpl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composerImpl).init(compositeKey, ComposeUiNode.SetCompositeKeyHash)
                // reconcile runs its block on every pass, whether inserting or not.
                Updater<ComposeUiNode>(composerImpl).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
                // Text comes from the Context in LocalContext and is read again each time the body
                // runs.
                val title = (composerImpl.consume(LocalContext) as Context).getString(StringIds2.dark_web_monitor)
                val headerPadding = padding(baseModifier, 0f, padding, 0f, 0f, 13)
                val cornerRadius = 8f
                val headerClip = headerPadding.clip(RoundedCornerShape(cornerRadius.dp))
                // The surface color is passed on as its packed Long, the form that backgroundColor
                // takes.
                val headerColor = (composerImpl.consume(LocalColorScheme) as ColorScheme).surface.value.toLong()
                val shape = RectangleShape
                val headerModifier = backgroundColor(headerClip, headerColor, shape)
                composerImpl.startReplaceGroup(5004770)
                // Bits 1 to 3 equal to 4 mean onHeaderClick is a new instance. Only then, or on
                // the first pass, are both wrappers rebuilt.
                val callbackChanged = (dirty and 0xe) == 4
                var expandAction = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (callbackChanged || expandAction === empty) {
                    // Two distinct wrappers around the same onHeaderClick, selector 3 for the
                    // switch and selector 0 for the row click, are remembered in two separate
                    // groups that share a key.
                    expandAction = DarkWebMonitorCallback(3, onHeaderClick.asActionFunction())
                    composerImpl.updateRememberedValue(expandAction)
                }
                val onExpandedChange = expandAction as (Any?) -> Unit
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(5004770)
                var clickAction = composerImpl.rememberedValue()
                if (callbackChanged || clickAction === empty) {
                    clickAction = DarkWebMonitorCallback(0, onHeaderClick.asActionFunction())
                    composerImpl.updateRememberedValue(clickAction)
                }
                val onClick = clickAction as (Any?) -> Unit
                composerImpl.endReplaceGroup()
                // In this screen the header switch is drawn unchecked and a row click passes true.
                // EmailMonitorList does the reverse: it draws the switch checked and passes false.
                callComposable(composerImpl) { titledRow(title, headerModifier.clickable { onClick(true) }, trailing = { Switch(false, { onExpandedChange(it) }) }) }
                // Three fixed rule cards: the first two use the warning icon and the third the
                // shield icon, and each has a title and a description string.
                val rules = listOf(
                    Triple(
                        (composerImpl.consume(LocalContext) as Context).getString(StringIds2.dark_web_monitor_rule_1_title),
                        (composerImpl.consume(LocalContext) as Context).getString(StringIds2.dark_web_monitor_rule_1_description),
                        DrawableResources.ic_warning
                    ),
                    Triple(
                        (composerImpl.consume(LocalContext) as Context).getString(StringIds2.dark_web_monitor_rule_2_title),
                        (composerImpl.consume(LocalContext) as Context).getString(StringIds2.dark_web_monitor_rule_2_description),
                        DrawableResources.ic_warning
                    ),
                    Triple(
                        (composerImpl.consume(LocalContext) as Context).getString(StringIds2.dark_web_monitor_rule_3_title),
                        (composerImpl.consume(LocalContext) as Context).getString(StringIds2.dark_web_monitor_rule_3_description),
                        DrawableResources.ic_shield
                    )
                )
                // One replace group wraps the loop. The card count is constant, so the cards'
                // slots line up the same way on every pass.
                composerImpl.startReplaceGroup(-1406783792)
                for ((ruleTitle, ruleDescription, ruleIcon) in rules) {
                    // Each card fills the width, is clipped to rounded corners of cornerRadius (8
                    // dp) and is painted with the surface color. cornerRadius is reused as the
                    // spacing value for the row and the title.
                    val cardClip = padding(baseModifier, 0f, padding, 0f, 0f, 13).then(Modifier.fillMaxWidth()).clip(
                        RoundedCornerShape(cornerRadius.dp)
                    )
                    val colorSchemeLocal = LocalColorScheme
                    val cardModifier = padding(
                        backgroundColor(
                            cardClip,
                            (composerImpl.consume(colorSchemeLocal) as ColorScheme).surface.value.toLong(),
                            shape
                        ),
                        padding
                    )
                    val cardPolicy = callComposable(composerImpl) { columnMeasurePolicy(Arrangement.Center, horizontalAlignment) }
                    val cardKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                    val cardLocals = composerImpl.currentCompositionLocalMap
                    val cardMaterialized = composerImpl.materialize(cardModifier)
                    val cardConstructor = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(cardConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composerImpl).set(cardPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composerImpl).set(cardLocals, setLocals)
                    val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                    Updater<ComposeUiNode>(composerImpl).init(cardKey, setCompositeKey)
                    val applyOnAttach = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    Updater<ComposeUiNode>(composerImpl).reconcile(applyOnAttach)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composerImpl).set(cardMaterialized, setModifier)
                    val verticalAlignment = Alignment.CenterVertically
                    val rowModifier = padding(baseModifier, 0f, 0f, 0f, cornerRadius, 7)
                    val rowPolicy = callComposable(composerImpl) { rowMeasurePolicy(Arrangement.Start, verticalAlignment) }
                    val rowKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val rowMaterialized = composerImpl.materialize(rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        // The row node uses the same ComposeUiNode constructor as the card. The
                        // icon and title go into the row, and the description goes below it in the
                        // card column.
                        composerImpl.createNode(cardConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(rowLocals, setLocals)
                    Updater<ComposeUiNode>(composerImpl).init(rowKey, setCompositeKey)
                    Updater<ComposeUiNode>(composerImpl).reconcile(applyOnAttach)
                    Updater<ComposeUiNode>(composerImpl).set(rowMaterialized, setModifier)
                    callComposable(composerImpl) { Icon(painterResource(ruleIcon), null, sizeDp(baseModifier, 24f)) }
                    val typographyLocal = LocalTypography
                    val titleStyle = (composerImpl.consume(typographyLocal) as Typography).titleMedium
                    callComposable(composerImpl) { Text(ruleTitle, padding(baseModifier, cornerRadius, 0f, 0f, 0f, 14), style = titleStyle) }
                    // Closes the row. The description Text that follows is emitted into the card
                    // column, and the next endNode closes the card.
                    composerImpl.endNode()
                    val descriptionStyle = (composerImpl.consume(typographyLocal) as Typography).bodyMedium
                    callComposable(composerImpl) { Text(ruleDescription, color = (composerImpl.consume(colorSchemeLocal) as ColorScheme).onSurfaceVariant, style = descriptionStyle) }
                    composerImpl.endNode()
                }
                composerImpl.endReplaceGroup()
                // Closes the outer column opened before the header.
                composerImpl.endNode()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart scope is built from onHeaderClick, the resolved modifier and the
                // original changed value.
                scope.updateScope(AuthScreenLambda(onHeaderClick, resolvedModifier, changed, 5) as (p_2, Int) -> Unit)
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
            composerImpl.startRestartGroup(-1233012639)
            // emails is checked with changedInstance, an identity comparison, so a new list with
            // the same contents still counts as changed and the body runs. The slots are emails,
            // onHeaderClick, userEvent and the fixed modifier (0xc00), and skipping needs the
            // 0x493 mask to equal 1170, as in DarkWebMonitorScreen.
            val dirty = changed or (if (composerImpl.changedInstance(emails)) 4 else 2) or (if (composerImpl.changedInstance(onHeaderClick)) 32 else 16) or
                (if (composerImpl.changedInstance(userEvent)) 256 else 128) or 0xc00
            val resolvedModifier: l_2?
            if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                val baseModifier = Modifier
                resolvedModifier = baseModifier
                val padding = 16f
                val columnModifier = padding(baseModifier, padding, 0f, 2)
                val verticalArrangement = Arrangement.Center
                val horizontalAlignment = Alignment.Start
                val columnPolicy = callComposable(composerImpl) { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
                val compositeKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val locals = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(columnModifier)
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composerImpl).set(locals, setLocals)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                Updater<ComposeUiNode>(composerImpl).init(compositeKey, setCompositeKey)
                val applyOnAttach = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                Updater<ComposeUiNode>(composerImpl).reconcile(applyOnAttach)
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composerImpl).set(materialized, setModifier)
                val title = (composerImpl.consume(LocalContext) as Context).getString(StringIds2.dark_web_monitor)
                val headerPadding = padding(baseModifier, 0f, padding, 0f, 0f, 13)
                val cornerRadius = 8f
                val headerClip = headerPadding.clip(RoundedCornerShape(cornerRadius.dp))
                val headerColor = (composerImpl.consume(LocalColorScheme) as ColorScheme).surface.value.toLong()
                val shape = RectangleShape
                val headerModifier = backgroundColor(headerClip, headerColor, shape)
                composerImpl.startReplaceGroup(5004770)
                // Bits 4 to 6 equal to 32 mean onHeaderClick is a new instance; both header
                // wrappers are rebuilt then, or on the first pass.
                val headerCallbackChanged = (dirty and 0x70) == 32
                var expandAction = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (headerCallbackChanged || expandAction === empty) {
                    // Uses selectors 1 and 2 with the same DarkWebMonitorCallback type where
                    // DarkWebMonitorRules uses 3 and 0.
                    expandAction = DarkWebMonitorCallback(1, onHeaderClick.asActionFunction())
                    composerImpl.updateRememberedValue(expandAction)
                }
                val onExpandedChange = expandAction as (Any?) -> Unit
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(5004770)
                var clickAction = composerImpl.rememberedValue()
                if (headerCallbackChanged || clickAction === empty) {
                    clickAction = DarkWebMonitorCallback(2, onHeaderClick.asActionFunction())
                    composerImpl.updateRememberedValue(clickAction)
                }
                val onClick = clickAction as (Any?) -> Unit
                composerImpl.endReplaceGroup()
                // The header switch is drawn checked, and a row click passes false.
                callComposable(composerImpl) { titledRow(title, headerModifier.clickable { onClick(false) }, trailing = { Switch(true, { onExpandedChange(it) }) }) }
                // The status card is a full-width rounded surface block holding the safe title and
                // its explanation, laid out like a rule card.
                val statusModifier = padding(
                    backgroundColor(
                        padding(baseModifier, 0f, padding, 0f, 0f, 13).then(Modifier.fillMaxWidth()).clip(
                            RoundedCornerShape(cornerRadius.dp)
                        ),
                        (composerImpl.consume(LocalColorScheme) as ColorScheme).surface.value.toLong(),
                        shape
                    ),
                    padding
                )
                val statusPolicy = callComposable(composerImpl) { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
                val statusKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val statusLocals = composerImpl.currentCompositionLocalMap
                val statusMaterialized = composerImpl.materialize(statusModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(statusPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(statusLocals, setLocals)
                Updater<ComposeUiNode>(composerImpl).init(statusKey, setCompositeKey)
                Updater<ComposeUiNode>(composerImpl).reconcile(applyOnAttach)
                Updater<ComposeUiNode>(composerImpl).set(statusMaterialized, setModifier)
                val safeTitle = (composerImpl.consume(LocalContext) as Context).getString(StringIds2.your_info_is_safe)
                val safeTitleStyle = (composerImpl.consume(LocalTypography) as Typography).titleMedium
                callComposable(composerImpl) { Text(safeTitle, color = (composerImpl.consume(LocalColorScheme) as ColorScheme).onSurface, style = safeTitleStyle) }
                val safeDescription = (composerImpl.consume(LocalContext) as Context).getString(
                    StringIds2.we_ve_searched_the_dark_web_none_of_your_email_addresses_are_there
                )
                val safeDescriptionStyle = (composerImpl.consume(LocalTypography) as Typography).bodyMedium
                val safeDescriptionColor = (composerImpl.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong()
                callComposable(composerImpl) { Text(safeDescription, padding(baseModifier, 0f, 4f, 0f, 0f, 13), color = Color(safeDescriptionColor.toULong()), style = safeDescriptionStyle) }
                composerImpl.endNode()
                // The heading is formatted with the list size, so an empty list shows a count of 0
                // and no rows follow it.
                val monitoredTitle = (composerImpl.consume(LocalContext) as Context).getString(StringIds2.monitored_emails, *arrayOf<Any?>(emails.size))
                val monitoredTitleStyle = (composerImpl.consume(LocalTypography) as Typography).titleMedium
                callComposable(composerImpl) { Text(monitoredTitle, padding(baseModifier, 0f, 24f, 0f, cornerRadius, 5), style = monitoredTitleStyle) }
                // The list container is clipped and painted but not padded, and each email becomes
                // a child column inside it.
                val listModifier = backgroundColor(
                    baseModifier.clip(RoundedCornerShape(cornerRadius.dp)),
                    (composerImpl.consume(LocalColorScheme) as ColorScheme).surface.value.toLong(),
                    shape
                )
                val listPolicy = callComposable(composerImpl) { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
                val listKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val listLocals = composerImpl.currentCompositionLocalMap
                val listMaterialized = composerImpl.materialize(listModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(listPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(listLocals, setLocals)
                Updater<ComposeUiNode>(composerImpl).init(listKey, setCompositeKey)
                Updater<ComposeUiNode>(composerImpl).reconcile(applyOnAttach)
                Updater<ComposeUiNode>(composerImpl).set(listMaterialized, setModifier)
                composerImpl.startReplaceGroup(-594227916)
                // Every element is cast to String, so a list that holds anything else throws
                // ClassCastException during composition.
                emails.forEachIndexed { index, item ->
                    val email = item as String
                    val itemPolicy = callComposable(composerImpl) { columnMeasurePolicy(Arrangement.Center, horizontalAlignment) }
                    val itemKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                    val itemLocals = composerImpl.currentCompositionLocalMap
                    val itemMaterialized = composerImpl.materialize(baseModifier)
                    val itemConstructor = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(itemConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(itemPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(itemLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composerImpl).init(itemKey, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composerImpl).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composerImpl).set(itemMaterialized, ComposeUiNode.SetModifier)
                    val letterIcon = callComposable(composerImpl) { androidx.compose.ui.graphics.vector.ImageVector.vectorResource(DrawableResources.ic_letter) }
                    composerImpl.startReplaceGroup(-1633490746)
                    // Bits 7 to 9 equal to 256 mean userEvent was reported different.
                    val eventChanged = (dirty and 0x380) == 256
                    // Boolean or evaluates both sides, so changed(email) runs for every row on
                    // every pass. changed reads and stores a slot, so calling it on only some
                    // passes would misalign the slots after it. The click lambda is rebuilt when
                    // this row's email or the handler changed.
                    val itemChanged = composerImpl.changed(email) or eventChanged
                    var emailAction = composerImpl.rememberedValue()
                    if (itemChanged || emailAction === empty) {
                        // Captures this row's email and sends an EmailClicked event carrying it.
                        emailAction = { userEvent(app.events.EmailClicked(email)) }
                        composerImpl.updateRememberedValue(emailAction)
                    }
                    val onEmailClick = emailAction as () -> Unit
                    composerImpl.endReplaceGroup()
                    callComposable(composerImpl) { titledRow(
                        email, baseModifier.clickable(onClick = onEmailClick), icon = letterIcon
                    ) }
                    val statusStyle = (composerImpl.consume(LocalTypography) as Typography).bodyMedium
                    val colorSchemeLocal = LocalColorScheme
                    val statusColor = (composerImpl.consume(colorSchemeLocal) as ColorScheme).onSurfaceVariant.value.toLong()
                    // Every row shows the same fixed status text, whatever the email.
                    callComposable(composerImpl) { Text("No leaks", padding(baseModifier, padding, 0f, 0f, cornerRadius, 6), color = Color(statusColor.toULong()), style = statusStyle) }
                    composerImpl.startReplaceGroup(1387690415)
                    // Dividers go only between rows: with three emails, rows 0 and 1 each get one
                    // and the last row gets none.
                    if (index < emails.lastIndex) {
                        callComposable(composerImpl) { HorizontalDivider(thickness = 1.dp, color = (composerImpl.consume(colorSchemeLocal) as ColorScheme).onSurface.copy(alpha = 0.12f)) }
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.endNode()
                }
                composerImpl.endReplaceGroup()
                // Closes the list container, so the add-email card is emitted as its sibling
                // inside the outer column.
                composerImpl.endNode()
                val addEmailModifier = backgroundColor(
                    padding(baseModifier, 0f, cornerRadius, 1).clip(RoundedCornerShape(cornerRadius.dp)),
                    (composerImpl.consume(LocalColorScheme) as ColorScheme).surface.value.toLong(),
                    shape
                )
                val addEmailPolicy = callComposable(composerImpl) { columnMeasurePolicy(Arrangement.Center, horizontalAlignment) }
                val addEmailKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val addEmailLocals = composerImpl.currentCompositionLocalMap
                val addEmailMaterialized = composerImpl.materialize(addEmailModifier)
                val addEmailConstructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(addEmailConstructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(addEmailPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(addEmailLocals, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composerImpl).init(addEmailKey, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composerImpl).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                Updater<ComposeUiNode>(composerImpl).set(addEmailMaterialized, ComposeUiNode.SetModifier)
                val lightningIcon = callComposable(composerImpl) { androidx.compose.ui.graphics.vector.ImageVector.vectorResource(DrawableResources.ic_lightning) }
                val addEmailLabel = (composerImpl.consume(LocalContext) as Context).getString(StringIds2.add_email)
                composerImpl.startReplaceGroup(5004770)
                val addEventChanged = (dirty and 0x380) == 256
                var addEmailAction = composerImpl.rememberedValue()
                if (addEventChanged || addEmailAction === empty) {
                    // Selector 3 of DarkWebMonitorActions over the adapted userEvent, rebuilt only
                    // when userEvent changed.
                    addEmailAction = DarkWebMonitorActions(userEvent.asActionCallback(), 3)
                    composerImpl.updateRememberedValue(addEmailAction)
                }
                val onAddEmail = addEmailAction as () -> Unit
                composerImpl.endReplaceGroup()
                callComposable(composerImpl) { titledRow(
                    addEmailLabel, baseModifier.clickable(onClick = onAddEmail),
                    icon = lightningIcon
                ) }
                composerImpl.endNode()
                // The previous endNode closed the add-email card; this one closes the outer
                // column.
                composerImpl.endNode()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart lambda calls this function again with bit 0 of changed set, so the
                // body runs instead of being skipped.
                scope.updateScope { c, _ -> EmailMonitorList(updateChangedFlags(changed or 1), c, resolvedModifier, emails, onHeaderClick, userEvent) }
            }
        }

        @JvmStatic
        fun createBackEvent(event: BackEvent): Any {
            val touchX = event.touchX
            val touchY = event.touchY
            val progress = event.progress
            val swipeEdge = event.swipeEdge
            val frameTimeMillis = if (Build.VERSION.SDK_INT >= 36) unreachable<Long>("BackEvent.frameTimeMillis (API 36, newer than the served android-all) of $event") else 0L
            return unreachable("NavigationEvent($swipeEdge, $progress, $touchX, $touchY, $frameTimeMillis) of androidx.navigationevent (not served)")
        }

        @JvmStatic
        fun packTwoFloats(float1: Float, float2: Float): Long {
            // Raw bits keep NaN payloads exactly. float1 goes into the high half and float2 into
            // the low half.
            val packedFloat1 = java.lang.Float.floatToRawIntBits(float1).toLong()
            val packedFloat2 = java.lang.Float.floatToRawIntBits(float2).toLong()
            // The mask drops the sign extension of float2's bits. The bits of -1f are 0xBF800000,
            // which toLong turns into 0xFFFFFFFFBF800000, and without the mask the OR would wipe
            // out float1's half.
            return (packedFloat1 shl 32) or (packedFloat2 and 0xffffffffL)
        }

        @JvmStatic
        fun BackHandlerEffect(enabled: Boolean, onBack: Function2<*, *, *>, composer: k_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.startRestartGroup(-642000585)
            // enabled is compared only when the caller left bits 1 and 2 of changed clear;
            // otherwise the caller's report stands.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(enabled)) 4 else 2) or changed
            } else {
                changed
            }
            // The same holds for onBack in bits 4 and 5, which is compared by instance.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onBack)) 32 else 16)
            }
            // shouldExecute receives true when either parameter is not reported the same (the 0x13
            // mask differs from 18), together with the force bit from dirty. When it returns
            // false, the group is skipped.
            if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                var owner: Any? = unreachable<Any?>("LocalNavigationEventDispatcherOwner.current of androidx.navigationevent (not served)")
                if (owner == null) {
                    composerImpl.startReplaceGroup(1512740606)
                    owner = callComposable(composerImpl) { LocalOnBackPressedDispatcherOwner.current }
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(1512737723)
                    composerImpl.endReplaceGroup()
                }
                if (owner == null) {
                    throw IllegalStateException("No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two.")
                }
                val ownerChanged = composerImpl.changed(owner)
                var dispatchersHolder = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (ownerChanged || dispatchersHolder === empty) {
                    val navigationOwner: Any? = unreachable("$owner as? NavigationEventDispatcherOwner of androidx.navigationevent (not served)")
                    val navigationDispatcher: Any? = unreachable("NavigationEventDispatcherOwner.navigationEventDispatcher of $navigationOwner")
                    val backPressedOwner = owner as? androidx.activity.OnBackPressedDispatcherOwner
                    val backPressedDispatcher = backPressedOwner?.onBackPressedDispatcher
                    dispatchersHolder = unreachable<Any>("the dispatcher pair ($navigationDispatcher, $backPressedDispatcher) of activity-compose 1.12 (the served 1.10.1 lacks it)")
                    composerImpl.updateRememberedValue(dispatchersHolder)
                }
                val dispatchers = dispatchersHolder as Any
                var scopeHolder = composerImpl.rememberedValue()
                if (scopeHolder === empty) {
                    scopeHolder = androidx.compose.runtime.createCompositionCoroutineScope(EmptyCoroutineContext, composerImpl)
                    composerImpl.updateRememberedValue(scopeHolder)
                }
                val coroutineScope = scopeHolder as kotlinx.coroutines.CoroutineScope
                val compositeKey = composerImpl.compositeKeyHashCode
                // The handler is rebuilt when the dispatchers or composerImpl.compositeKeyHashCode change, and a new
                // handler also rebuilds the callback, enabled effect and registration below.
                val keyChanged = composerImpl.changed(dispatchers) or composerImpl.changed(compositeKey)
                var handlerHolder = composerImpl.rememberedValue()
                if (keyChanged || handlerHolder === empty) {
                    val handlerInfo: Any = unreachable("the back handler info ($compositeKey, $owner) of activity-compose 1.12 (the served 1.10.1 lacks it)")
                    handlerHolder = unreachable<Any>("the back handler ($coroutineScope, $handlerInfo) of activity-compose 1.12 (the served 1.10.1 lacks it)")
                    composerImpl.updateRememberedValue(handlerHolder)
                }
                val handler = handlerHolder as Any
                composerImpl.startReplaceGroup(-348514256)
                val callbackChanged = composerImpl.changedInstance(handler) or composerImpl.changedInstance(onBack)
                var callbackUpdate = composerImpl.rememberedValue()
                if (callbackChanged || callbackUpdate === empty) {
                    callbackUpdate = { unreachable<Unit>("setting onBack $onBack on the back handler $handler of activity-compose 1.12 (the served 1.10.1 lacks it)") }
                    composerImpl.updateRememberedValue(callbackUpdate)
                }
                callComposable(composerImpl) { androidx.compose.runtime.SideEffect(callbackUpdate as () -> Unit) }
                val handlerChanged = composerImpl.changedInstance(handler)
                val enabledFlags = dirty and 0xe
                val enabledChanged = (enabledFlags == 4) or handlerChanged
                var enabledEffect = composerImpl.rememberedValue()
                if (enabledChanged || enabledEffect === empty) {
                    enabledEffect = unreachable<Any>("the enabled effect ($handler, $enabled) of activity-compose 1.12 (the served 1.10.1 lacks it)")
                    composerImpl.updateRememberedValue(enabledEffect)
                }
                unreachable<Unit>("the lifecycle effect ($enabled, $handler, $enabledEffect, $enabledFlags) of activity-compose 1.12 (the served 1.10.1 lacks it)")
                val registrationChanged = composerImpl.changedInstance(dispatchers) or composerImpl.changedInstance(handler)
                var registration = composerImpl.rememberedValue()
                if (registrationChanged || registration === empty) {
                    registration = unreachable<Any>("the registration of $handler with $dispatchers of activity-compose 1.12 (the served 1.10.1 lacks it)")
                    composerImpl.updateRememberedValue(registration)
                }
                callComposable(composerImpl) { androidx.compose.runtime.DisposableEffect(dispatchers, handler, registration as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult) }
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart lambda repeats the call with the same enabled and onBack, with bit 0
                // of changed set.
                scope.updateScope { c, _ -> BackHandlerEffect(enabled, onBack, c, updateChangedFlags(changed or 1)) }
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
            composerImpl.startRestartGroup(1874678157)
            val dirty = changed or (if (composerImpl.changed(state)) 4 else 2) or
                (if (composerImpl.changed(shortcutName.ordinal)) 32 else 16) or
                (if (composerImpl.changedInstance(userEvent)) 256 else 128) or
                (if (composerImpl.changed(dialogState)) 2048 else 1024) or 0x6000
            // shortcutName is compared by its ordinal, so two values with the same ordinal count
            // as unchanged. The slots are state, shortcutName, userEvent, dialogState and a fixed
            // modifier (0x6000), and skipping needs the 0x2493 mask to equal 9362: changed 0 with
            // all four unchanged gives 2 | 16 | 128 | 1024 | 0x6000, which masks to 9362.
            val resolvedModifier: l_2?
            if ((dirty and 0x2493) == 9362 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                val baseModifier = Modifier
                resolvedModifier = baseModifier
                val colorsLocal = LocalColorCollection
                // The whole screen is filled with the theme background before any padding, so the
                // padded area shows the same color.
                val background = (composerImpl.consume(colorsLocal) as ColorCollection).backgroundBackground
                val shape = RectangleShape
                val filled = backgroundColor(baseModifier, background, shape).then(Modifier.fillMaxSize())
                val padding = 16f
                val padded = padding(filled, padding, 0f, 2)
                // When LocalInsetsConsumed is false, the column adds status bar padding itself.
                // Navigation bar padding is always added, and both come before verticalScroll, so
                // they stay outside the scrolling content.
                val insetsConsumed = composerImpl.consume(LocalInsetsConsumed) as Boolean
                val scrollable = (if (!insetsConsumed) padded.statusBarsPadding() else padded).navigationBarsPadding().verticalScroll(
                    callComposable(composerImpl) { rememberScrollState() }
                )
                val verticalArrangement = Arrangement.Center
                val columnPolicy = callComposable(composerImpl) { columnMeasurePolicy(verticalArrangement, Alignment.Start) }
                val compositeKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val locals = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(scrollable)
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composerImpl).set(locals, setLocals)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                Updater<ComposeUiNode>(composerImpl).init(compositeKey, setCompositeKey)
                val applyOnAttach = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                Updater<ComposeUiNode>(composerImpl).reconcile(applyOnAttach)
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composerImpl).set(materialized, setModifier)
                val empty = Composer.Empty
                // The success layout and the form sit in replace groups with different keys, so
                // switching between them drops one layout's slots and builds the other from
                // scratch.
                val submitted = state.isFeedbackSentSuccessfully
                if (submitted) {
                    composerImpl.startReplaceGroup(-2143354002)
                    val fillWidth = Modifier.fillMaxWidth()
                    composerImpl.startReplaceGroup(-346231668)
                    // Builds the annotated thank-you text without any span styles.
                    val builder = StringBuilder(16)
                    ArrayList<Any?>()
                    val annotations = ArrayList<Any?>()
                    ArrayList<Any?>()
                    // Only one plain string is appended and the annotation list stays empty, so
                    // the resulting AnnotatedString carries the text and no ranges.
                    builder.append((composerImpl.consume(LocalContext) as Context).getString(StringIds2.we_appreciate_your_time))
                    val text = builder.toString()
                    val ranges = ArrayList<Any?>(annotations.size)
                    val size = annotations.size
                    for (index in 0 until size) {
                        ranges.add((annotations[index] as AnnotatedString.Builder.MutableRange<*>).toRange(builder.length))
                    }
                    val annotatedText = AnnotatedString(text, ranges as List<AnnotatedString.Range<out AnnotatedString.Annotation>>)
                    composerImpl.endReplaceGroup()
                    // 48 sets bits 4 and 5, which tells FeedbackSuccessContent that its modifier
                    // needs no comparison, so only the text is checked.
                    FeedbackSuccessContent(annotatedText, fillWidth, composerImpl, 48)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-2142937672)
                    val verticalAlignment = Alignment.CenterVertically
                    val largeSpacing = 20f
                    val headerModifier = padding(baseModifier, 0f, largeSpacing, 0f, 8f, 5)
                    val rowPolicy = callComposable(composerImpl) { rowMeasurePolicy(Arrangement.Start, verticalAlignment) }
                    val rowKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val rowMaterialized = composerImpl.materialize(headerModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(rowLocals, setLocals)
                    Updater<ComposeUiNode>(composerImpl).init(rowKey, setCompositeKey)
                    Updater<ComposeUiNode>(composerImpl).reconcile(applyOnAttach)
                    Updater<ComposeUiNode>(composerImpl).set(rowMaterialized, setModifier)
                    val iconModifier = sizeDp(baseModifier, 24f)
                    composerImpl.startReplaceGroup(5004770)
                    val eventFlags = dirty and 0x380
                    // Bits 7 to 9 equal to 256 mean userEvent changed. Every callback below that
                    // captures only userEvent is rebuilt on that condition alone.
                    val eventChanged = eventFlags == 256
                    var backAction = composerImpl.rememberedValue()
                    if (eventChanged || backAction === empty) {
                        backAction = { userEvent(OnBackClicked) }
                        composerImpl.updateRememberedValue(backAction)
                    }
                    val onBack = backAction as () -> Unit
                    composerImpl.endReplaceGroup()
                    // The back button sends OnBackClicked, and its icon content is a shared
                    // composable lambda.
                    callComposable(composerImpl) { IconButton(onBack, iconModifier, content = SendIssueComposables.backIconLambda as @Composable () -> Unit) }
                    val title = (composerImpl.consume(LocalContext) as Context).getString(StringIds2.report_an_issue)
                    val titleColor = (composerImpl.consume(colorsLocal) as ColorCollection).textAndIconsPrimaryText
                    val titleStyle = TypographyStyles.medium18x22
                    callComposable(composerImpl) { Text(title, padding(baseModifier, padding, 0f, 0f, 0f, 14), color = Color(titleColor.toULong()), style = titleStyle) }
                    composerImpl.endNode()
                    val spacing = 12f
                    callComposable(composerImpl) { Spacer(heightDp(baseModifier, spacing)) }
                    callComposable(composerImpl) {
                        Column {
                            Text((composerImpl.consume(LocalContext) as Context).getString(StringIds2.help_us_fix_issues_in_dordarix), color = Color(titleColor.toULong()), style = TypographyStyles.medium16x22)
                            Text((composerImpl.consume(LocalContext) as Context).getString(StringIds2.tell_us_what_went_wrong), color = Color((composerImpl.consume(colorsLocal) as ColorCollection).textAndIconsSecondaryText.toULong()), style = TypographyStyles.book14x20)
                        }
                    }
                    callComposable(composerImpl) { Spacer(heightDp(baseModifier, spacing)) }
                    val descriptionLabel = (composerImpl.consume(LocalContext) as Context).getString(StringIds2.describe_your_issue)
                    val fillWidth = Modifier.fillMaxWidth()
                    composerImpl.startReplaceGroup(5004770)
                    var descriptionAction = composerImpl.rememberedValue()
                    if (eventChanged || descriptionAction === empty) {
                        descriptionAction = { value: Any? -> userEvent(OnIssueTextChange(value as String)) }
                        composerImpl.updateRememberedValue(descriptionAction)
                    }
                    val onDescriptionChange = descriptionAction as (Any?) -> Unit
                    composerImpl.endReplaceGroup()
                    // The issue field grows from 5 to 10 lines and takes its error state from
                    // state.isDescribeIssueError. Each keystroke is sent as OnIssueTextChange, and
                    // the shown text comes only from state.issueText.
                    callComposable(composerImpl) { OutlinedTextField(
                        state.issueText, onDescriptionChange, fillWidth, label = { Text(descriptionLabel) },
                        isError = state.isDescribeIssueError, maxLines = 10, minLines = 5
                    ) }
                    composerImpl.startReplaceGroup(-346169230)
                    // The red hint below the field appears under the same flag, inside its own
                    // replace group, so showing or hiding it does not shift the slots that follow.
                    if (state.isDescribeIssueError) {
                        val errorText = (composerImpl.consume(LocalContext) as Context).getString(StringIds2.please_enter_at_least_5_words_to_proceed)
                        val errorStyle = TypographyStyles.book12x16
                        val errorColor = (composerImpl.consume(colorsLocal) as ColorCollection).textAndIconsTextRed
                        callComposable(composerImpl) { Text(errorText, padding(baseModifier, padding, 4f, 0f, 4f, 4), color = Color(errorColor.toULong()), style = errorStyle) }
                    }
                    composerImpl.endReplaceGroup()
                    callComposable(composerImpl) { Spacer(heightDp(baseModifier, spacing)) }
                    composerImpl.startReplaceGroup(-346152308)
                    // When the user has chosen not to say, the selector shows the localized
                    // prefer-not-to-say label instead of state.countryText.
                    val selection = if (state.isPreferNotToSaySelected) {
                        (composerImpl.consume(LocalContext) as Context).getString(StringIds2.prefer_not_to_say)
                    } else {
                        state.countryText
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(5004770)
                    var selectAction = composerImpl.rememberedValue()
                    if (eventChanged || selectAction === empty) {
                        selectAction = { value: Any? -> userEvent(OnCountryTextChange(value as String)) }
                        composerImpl.updateRememberedValue(selectAction)
                    }
                    val onSelect = selectAction as (Any?) -> Unit
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(5004770)
                    var toggleAction = composerImpl.rememberedValue()
                    if (eventChanged || toggleAction === empty) {
                        toggleAction = { userEvent(OnPreferNotToSayClicked) }
                        composerImpl.updateRememberedValue(toggleAction)
                    }
                    val onToggle = toggleAction as () -> Unit
                    composerImpl.endReplaceGroup()
                    // The country selector gets the current label, the list of countries, a change
                    // callback that sends OnCountryTextChange and a toggle that sends
                    // OnPreferNotToSayClicked.
                    callComposable(composerImpl) { CountrySelector(selection, state.availableCountries, onSelect, onToggle, fillWidth) }
                    callComposable(composerImpl) { Spacer(heightDp(baseModifier, spacing)) }
                    val errorLabel = (composerImpl.consume(LocalContext) as Context).getString(StringIds2.what_was_the_error_you_received)
                    // Next on the error field moves input onward, while the provider field below
                    // ends input with Done.
                    val errorKeyboard = KeyboardOptions(imeAction = ImeAction.Next)
                    composerImpl.startReplaceGroup(5004770)
                    var errorAction = composerImpl.rememberedValue()
                    if (eventChanged || errorAction === empty) {
                        errorAction = { value: Any? -> userEvent(OnErrorMessageTextChange(value as String)) }
                        composerImpl.updateRememberedValue(errorAction)
                    }
                    val onErrorChange = errorAction as (Any?) -> Unit
                    composerImpl.endReplaceGroup()
                    callComposable(composerImpl) { OutlinedTextField(
                        state.errorMessageText, onErrorChange, fillWidth, label = { Text(errorLabel) },
                        keyboardOptions = errorKeyboard, singleLine = true
                    ) }
                    callComposable(composerImpl) { Spacer(heightDp(baseModifier, spacing)) }
                    val providerLabel = (composerImpl.consume(LocalContext) as Context).getString(StringIds2.your_internet_service_provider)
                    val providerKeyboard = KeyboardOptions(imeAction = ImeAction.Done)
                    composerImpl.startReplaceGroup(5004770)
                    var providerAction = composerImpl.rememberedValue()
                    if (eventChanged || providerAction === empty) {
                        providerAction = { value: Any? -> userEvent(OnInternetProviderTextChange(value as String)) }
                        composerImpl.updateRememberedValue(providerAction)
                    }
                    val onProviderChange = providerAction as (Any?) -> Unit
                    composerImpl.endReplaceGroup()
                    callComposable(composerImpl) { OutlinedTextField(
                        state.internetProviderText, onProviderChange, fillWidth, label = { Text(providerLabel) },
                        keyboardOptions = providerKeyboard, singleLine = true
                    ) }
                    callComposable(composerImpl) { Spacer(heightDp(baseModifier, largeSpacing)) }
                    val centerHorizontally = Alignment.CenterHorizontally
                    // The logs card is clipped to 12 dp corners, given a border of width 1 in the
                    // separator color at 12 % alpha, and filled with the table background.
                    val logsModifier = backgroundColor(
                        borderDp(
                            fillWidth.clip(RoundedCornerShape(spacing.dp)),
                            1f,
                            Color((composerImpl.consume(colorsLocal) as ColorCollection).textAndIconsSeparators.toULong()).copy(alpha = 0.12f).value.toLong(),
                            RoundedCornerShape(spacing.dp)
                        ),
                        (composerImpl.consume(colorsLocal) as ColorCollection).backgroundBgForTables,
                        shape
                    )
                    val logsPolicy = callComposable(composerImpl) { columnMeasurePolicy(verticalArrangement, centerHorizontally) }
                    val logsKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                    val logsLocals = composerImpl.currentCompositionLocalMap
                    val logsMaterialized = composerImpl.materialize(logsModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(logsPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(logsLocals, setLocals)
                    Updater<ComposeUiNode>(composerImpl).init(logsKey, setCompositeKey)
                    Updater<ComposeUiNode>(composerImpl).reconcile(applyOnAttach)
                    Updater<ComposeUiNode>(composerImpl).set(logsMaterialized, setModifier)
                    val logsLabel = (composerImpl.consume(LocalContext) as Context).getString(StringIds2.send_app_logs)
                    val logsIcon: Int? = DrawableResources.ic_send_anonymously
                    val toggleActive = (composerImpl.consume(colorsLocal) as ColorCollection).blueApexBlueMain
                    val toggleInactive = (composerImpl.consume(colorsLocal) as ColorCollection).disabledButton
                    // type is fixed to TOGGLE, so the trailing switch is always shown.
                    val type = IconType.TOGGLE
                    composerImpl.startReplaceGroup(-1633490746)
                    // The row-click lambda reads state.isSendLogs, so it is rebuilt when state
                    // changed (bits 1 to 3 equal to 4) as well as when userEvent changed. Without
                    // that, it would keep negating a value from an earlier state.
                    val logsChanged = ((dirty and 0xe) == 4) or eventChanged
                    var logsClickAction = composerImpl.rememberedValue()
                    if (logsChanged || logsClickAction === empty) {
                        // A row click sends the opposite of the current flag, while the trailing
                        // switch sends the value it was moved to.
                        logsClickAction = { userEvent(ToggleEnabledEvent(!state.isSendLogs)) }
                        composerImpl.updateRememberedValue(logsClickAction)
                    }
                    val onLogsClick = logsClickAction as () -> Unit
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(5004770)
                    var logsToggleAction = composerImpl.rememberedValue()
                    if (eventChanged || logsToggleAction === empty) {
                        logsToggleAction = { value: Any? -> userEvent(ToggleEnabledEvent(value as Boolean)) }
                        composerImpl.updateRememberedValue(logsToggleAction)
                    }
                    val onLogsToggle = logsToggleAction as (Any?) -> Unit
                    composerImpl.endReplaceGroup()
                    callComposable(composerImpl) { titledRow(
                        logsLabel, Modifier.clickable(onClick = onLogsClick), icon = logsIcon?.let { androidx.compose.ui.graphics.vector.ImageVector.vectorResource(it) },
                        trailing = if (type == IconType.TOGGLE) { { Switch(state.isSendLogs, { onLogsToggle(it) }, colors = androidx.compose.material3.SwitchDefaults.colors(checkedTrackColor = Color(toggleActive.toULong()), uncheckedTrackColor = Color(toggleInactive.toULong()))) } } else null
                    ) }
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                }
                if (!(1.0f > 0.0)) {
                    throwIllegalArgumentException("invalid weight; must be greater than zero")
                }
                // A weight-1 spacer with fill true sits between the content and the button, as the
                // column's only weighted child.
                callComposable(composerImpl) { Spacer(LayoutWeightElement(1.0f, true)) }
                val buttonLabel = (composerImpl.consume(LocalContext) as Context).getString(
                    if (submitted) StringIds2.return_to_homepage else StringIds2.submit
                )
                // The button is disabled while dialogState is LoadingState, imported here as
                // ProgressDialog, and enabled for any other dialog state.
                val buttonEnabled = dialogState !is ProgressDialog
                // imePadding keeps the button above the soft keyboard while the keyboard is open.
                val buttonModifier = padding(Modifier.fillMaxWidth(), 0f, 20f, 1).imePadding()
                composerImpl.startReplaceGroup(-1746271574)
                // The button lambda reads state and shortcutName as well as userEvent, so a change
                // in any of those three slots rebuilds it.
                val buttonChanged = ((dirty and 0x380) == 256) or ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
                var buttonAction = composerImpl.rememberedValue()
                if (buttonChanged || buttonAction === empty) {
                    // After a successful submit the button sends OnBackClicked, matching its
                    // return-to-homepage label; before that it sends OnSubmitClicked with the
                    // shortcut.
                    buttonAction = { userEvent(if (state.isFeedbackSentSuccessfully) OnBackClicked else OnSubmitClicked(shortcutName)) }
                    composerImpl.updateRememberedValue(buttonAction)
                }
                val onButtonClick = buttonAction as () -> Unit
                composerImpl.endReplaceGroup()
                callComposable(composerImpl) { Button(
                    onButtonClick, buttonModifier, buttonEnabled
                ) { Text(buttonLabel) } }
                // Closes the outer scrollable column.
                composerImpl.endNode()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart lambda passes every argument back with the resolved modifier, and
                // bit 0 of changed set.
                scope.updateScope { c, _ -> ReportIssueContent(state, shortcutName, userEvent, dialogState, resolvedModifier, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun FeedbackSuccessContent(text: AnnotatedString, modifier: o_2, composer: k_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.startRestartGroup(-219818873)
            // Only text is compared; the modifier slot's bits come from the caller. With changed
            // 48 and an unchanged text, dirty is 2 | 48 = 50, which masks with 0x13 to 18, so the
            // body is skipped.
            val dirty = changed or (if (composerImpl.changed(text)) 4 else 2)
            if ((dirty and 0x13) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val centerHorizontally = Alignment.CenterHorizontally
                val columnPolicy = callComposable(composerImpl) { columnMeasurePolicy(Arrangement.Center, centerHorizontally) }
                val compositeKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val locals = composerImpl.currentCompositionLocalMap
                // The caller's modifier is materialized directly onto the column, which centers
                // its children horizontally.
                val materialized = composerImpl.materialize(modifier)
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composerImpl).init(compositeKey, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composerImpl).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
                val image = callComposable(composerImpl) { painterResource(DrawableResources.ic_successful_feedback) }
                val baseModifier = Modifier
                // The illustration comes first, then the title and the body text, all stacked in
                // the centered column.
                callComposable(composerImpl) { Image(image, null, padding(baseModifier, 0f, 80f, 0f, 0f, 13)) }
                val title = (composerImpl.consume(LocalContext) as Context).getString(StringIds2.thank_you_for_your_feedback)
                val headlineStyle = TypographyStyles.medium24x32
                val colorsLocal = LocalColorCollection
                val titleColor = (composerImpl.consume(colorsLocal) as ColorCollection).textAndIconsPrimaryText
                // The title and body use centered text alignment, each wrapped in nested padding
                // calls, and the body shows the passed AnnotatedString.
                callComposable(composerImpl) { Text(title, padding(padding(baseModifier, 0f, 30f, 0f, 0f, 13), 36f, 0f, 2), color = Color(titleColor.toULong()), textAlign = TextAlign.Center, style = headlineStyle) }
                val bodyStyle = TypographyStyles.book16x22
                val bodyColor = (composerImpl.consume(colorsLocal) as ColorCollection).textAndIconsPrimaryText
                callComposable(composerImpl) { Text(text, padding(padding(baseModifier, 0f, 20f, 0f, 0f, 13), 52f, 0f, 2), color = Color(bodyColor.toULong()), textAlign = TextAlign.Center, style = bodyStyle) }
                composerImpl.endNode()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart scope is built from changed, selector 9, the text and the modifier.
                scope.updateScope(ComposeBlock(changed, 9, text, modifier) as (p_2, Int) -> Unit)
            }
        }

        @JvmStatic
        fun ConfirmDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, composer: k_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.startRestartGroup(984398552)
            // Both callbacks are compared by instance, and skipping needs the 0x13 mask to equal
            // 18. The callbacks that DarkWebMonitorScreen remembers therefore let the dialog skip
            // when neither has changed.
            val dirty = changed or (if (composerImpl.changedInstance(onConfirm)) 4 else 2) or (if (composerImpl.changedInstance(onDismiss)) 32 else 16)
            if ((dirty and 0x13) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                callComposable(composerImpl) {
                    // A dismiss request from outside the dialog and the dismiss button both call
                    // onDismiss; only the confirm button calls onConfirm. The button labels, title
                    // and text come from shared composable lambdas invoked with changed 0.
                    AlertDialog(
                        onDismiss,
                        { TextButton(onConfirm) { DarkWebMonitorComposables.darkWebTitleLambda.invoke(this, currentComposer, 0) } },
                        dismissButton = { TextButton(onDismiss) { DarkWebMonitorComposables.turnOffDescriptionLambda.invoke(this, currentComposer, 0) } },
                        title = DarkWebMonitorComposables.contentLambda as @Composable () -> Unit,
                        text = DarkWebMonitorComposables.previewLambda as @Composable () -> Unit
                    )
                }
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart scope is built from both callbacks, adapted by asActionFunction, and
                // the original changed value.
                scope.updateScope(ScopedEffectLambda(onConfirm.asActionFunction(), onDismiss.asActionFunction(), changed, 2) as (p_2, Int) -> Unit)
            }
        }

        @JvmStatic
        fun addBackCallback(dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner, onBack: (Any?) -> Unit) {
            // The callback starts enabled and is bound to owner's lifecycle, so it is active only
            // while owner is at least started, and it is removed when owner is destroyed. onBack
            // receives the callback itself and can disable or remove it.
            dispatcher.addCallback(owner, true) { onBack(this) }
        }

        // Computes a Poly1305 tag over the text with a 32-byte one-time key.
        @JvmStatic
        fun poly1305Mac(key: ByteArray, text: ByteArray): ByteArray {
            // The first 16 bytes form r and the last 16 bytes form the final addend s; any other
            // key length is rejected before any work is done.
            if (key.size != 32) {
                throw IllegalArgumentException("The key length in bytes must be 32.")
            }

            // r is split into five 26-bit limbs starting at bits 0, 26, 52, 78 and 104. They are
            // read from byte offsets 0, 3, 6, 9 and 12 with shifts 0, 2, 4, 6 and 8, and the masks
            // also clear the bits of r that Poly1305 requires to be zero.
            val r0 = readLittleEndianLong(0, key) and 0x3ffffffL
            val r1 = (readLittleEndianLong(3, key) shr 2) and 0x3ffff03L
            val r2 = (readLittleEndianLong(6, key) shr 4) and 0x3ffc0ffL
            val r3 = (readLittleEndianLong(9, key) shr 6) and 0x3f03fffL
            val r4 = (readLittleEndianLong(12, key) shr 8) and 0x00fffffL

            // Since 2^130 is congruent to 5 modulo p = 2^130 - 5, any product that lands past limb
            // 4 wraps around multiplied by 5. Precomputing r1 to r4 times 5 folds that wrap into
            // the products below.
            val r1x5 = r1 * 5L
            val r2x5 = r2 * 5L
            val r3x5 = r3 * 5L
            val r4x5 = r4 * 5L

            var h0 = 0L
            var h1 = 0L
            var h2 = 0L
            var h3 = 0L
            var h4 = 0L
            // The 17 bytes hold up to 16 message bytes plus the appended 1 that marks the block
            // length.
            val block = ByteArray(17)

            var textIndex = 0
            while (textIndex < text.size) {
                // The last block may be shorter than 16 bytes. An empty text skips the loop
                // entirely, which leaves h at zero, so the tag equals s.
                val takeLength = minOf(16, text.size - textIndex)
                text.copyInto(block, 0, textIndex, textIndex + takeLength)
                // The 1 byte goes right after the data. A full block puts it in block[16], which
                // adds 2^128; a 4-byte tail puts it at block[4] and zeros everything after it.
                block[takeLength] = 1
                if (takeLength != 16) {
                    block.fill(0, takeLength + 1, 17)
                }

                // The block is split into limbs the same way as r and added to the accumulator;
                // block[16] shifted left by 24 lands at bit 128 of the top limb.
                h0 += readLittleEndianLong(0, block) and 0x3ffffffL
                h1 += (readLittleEndianLong(3, block) shr 2) and 0x3ffffffL
                h2 += (readLittleEndianLong(6, block) shr 4) and 0x3ffffffL
                h3 += (readLittleEndianLong(9, block) shr 6) and 0x3ffffffL
                h4 += ((readLittleEndianLong(12, block) shr 8) and 0x3ffffffL) or (block[16].toLong() shl 24)

                // Multiplies h by r modulo p limb by limb, with each x taking the carry of the one
                // before. The limbs stay near 26 bits and each r times 5 stays below 2^29, so
                // every sum fits in a Long.
                val x0 = h0 * r0 + h1 * r4x5 + h2 * r3x5 + h3 * r2x5 + h4 * r1x5
                val x1 = h0 * r1 + h1 * r0 + h2 * r4x5 + h3 * r3x5 + h4 * r2x5 + (x0 shr 26)
                val x2 = h0 * r2 + h1 * r1 + h2 * r0 + h3 * r4x5 + h4 * r3x5 + (x1 shr 26)
                val x3 = h0 * r3 + h1 * r2 + h2 * r1 + h3 * r0 + h4 * r4x5 + (x2 shr 26)
                val x4 = h0 * r4 + h1 * r3 + h2 * r2 + h3 * r1 + h4 * r0 + (x3 shr 26)

                // Keeps 26 bits per limb. The carry out of x4 is worth 2^130, so it re-enters h0
                // multiplied by 5, and the carry out of h0 is pushed one limb further.
                h0 = x0 and 0x3ffffffL
                h1 = x1 and 0x3ffffffL
                h2 = x2 and 0x3ffffffL
                h3 = x3 and 0x3ffffffL
                h4 = x4 and 0x3ffffffL

                h0 += 5 * (x4 shr 26)
                h1 += h0 shr 26
                h0 = h0 and 0x3ffffffL

                // Advances a full 16 bytes even after a short last block, which ends the loop.
                textIndex += 16
            }

            // A complete carry pass brings every limb back to 26 bits, folding the top carry back
            // into h0 times 5 as before.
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
            // Subtracting 2^26 from the top limb subtracts 2^130, so t holds h + 5 - 2^130, that
            // is h - p.
            val t4 = h4 + (t3 shr 26) - (1L shl 26)

            // The arithmetic shift makes negative all ones when h < p and all zeros otherwise, so
            // the masks below choose h or h - p without a branch.
            val negative = t4 shr 63
            val inverseNegative = negative.inv()

            h0 = (h0 and negative) or (t0 and 0x3ffffffL and inverseNegative)
            h1 = (h1 and negative) or (t1 and 0x3ffffffL and inverseNegative)
            h2 = (h2 and negative) or (t2 and 0x3ffffffL and inverseNegative)
            h3 = (h3 and negative) or (t3 and 0x3ffffffL and inverseNegative)
            h4 = (h4 and negative) or (t4 and inverseNegative)

            // Repacks the five 26-bit limbs into four 32-bit words and adds s from key bytes 16 to
            // 31, carrying each word's overflow into the next word.
            val k0 = readLittleEndianLong(16, key) + ((h0 or (h1 shl 26)) and 0xffffffffL)
            val k1 = readLittleEndianLong(20, key) + (((h1 shr 6) or (h2 shl 20)) and 0xffffffffL) + (k0 shr 32)
            val k2 = readLittleEndianLong(24, key) + (((h2 shr 12) or (h3 shl 14)) and 0xffffffffL) + (k1 shr 32)
            // The last carry beyond 128 bits is dropped, which gives the sum modulo 2^128.
            val k3 = (readLittleEndianLong(28, key) + (((h3 shr 18) or (h4 shl 8)) and 0xffffffffL) + (k2 shr 32)) and
                0xffffffffL

            // The tag is the four words written little-endian, 16 bytes in all.
            val tag = ByteArray(16)
            writeIntLittleEndian(tag, k0 and 0xffffffffL, 0)
            writeIntLittleEndian(tag, k1 and 0xffffffffL, 4)
            writeIntLittleEndian(tag, k2 and 0xffffffffL, 8)
            writeIntLittleEndian(tag, k3, 12)
            return tag
        }

        @JvmStatic
        fun bundlesEqual(bundle1: Bundle, bundle2: Bundle): Boolean {
            // The same instance is always equal, and a size mismatch ends the check early.
            if (bundle1 === bundle2) {
                return true
            }
            if (bundle1.size() != bundle2.size()) {
                return false
            }
            // Keys are taken from bundle1 only. Because the sizes are equal, a key absent from
            // bundle2 reads as null there and is judged by the null checks below.
            for (key in bundle1.keySet()) {
                val value1 = bundle1.get(key)
                val value2 = bundle2.get(key)
                // == calls equals, which for arrays means identity, so arrays with equal contents
                // fall through to the typed content checks.
                if (value1 == value2) {
                    continue
                }
                if (value1 != null) {
                    if (value2 == null) {
                        return false
                    }
                    // Nested bundles are compared recursively under the same rules.
                    if (value1 is Bundle && value2 is Bundle) {
                        if (!bundlesEqual(value1, value2)) {
                            return false
                        }
                        continue
                    }
                    // Object arrays use contentDeepEquals, so any arrays nested inside them are
                    // also compared by content.
                    if (value1 is Array<*> && value2 is Array<*>) {
                        if (!value1.contentDeepEquals(value2)) {
                            return false
                        }
                        continue
                    }
                    // Each primitive array type matches only the same type. An IntArray and a
                    // LongArray holding the same numbers reach the final equals check and are
                    // unequal.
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
            // Folds the value codes as result * 31 + code, starting from 1 and following keySet
            // order; the keys themselves add nothing. A bundle whose only value is the Int 7
            // hashes to 31 + 7 = 38.
            var result = 1
            for (key in bundle.keySet()) {
                val value = bundle.get(key)
                // Arrays and nested bundles hash by content, in line with how bundlesEqual
                // compares them; any other value uses its own hashCode.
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
                    // A null value counts as 0.
                    null -> 0
                    else -> value.hashCode()
                }
                result = result * 31 + valueCode
            }
            return result
        }

        @JvmStatic
        fun copyFloatArray(newLength: Int, original: FloatArray): FloatArray {
            // A negative length is rejected with IllegalArgumentException.
            if (newLength < 0) {
                throw IllegalArgumentException()
            }
            if (original.size < 0) {
                throw ArrayIndexOutOfBoundsException()
            }
            // Copies up to newLength values and leaves any extra slots at 0: [1, 2, 3] with
            // newLength 5 gives [1, 2, 3, 0, 0], and with newLength 2 gives [1, 2].
            val copyLength = minOf(newLength, original.size)
            val result = FloatArray(newLength)
            original.copyInto(result, 0, 0, copyLength)
            return result
        }

        @JvmStatic
        fun createEasing(type: Int): CornerTreatment {
            // Type 1 gives a cut corner; 0 and every other value, negatives included, give a
            // rounded corner.
            return when (type) {
                0 -> RoundedCornerTreatment()
                1 -> CutCornerTreatment()
                else -> RoundedCornerTreatment()
            }
        }

        // Splits path data into command nodes, each with its parsed float arguments.
        @JvmStatic
        fun parsePathNodes(s: String): Array<PathParser.PathDataNode> {
            val arrayList = ArrayList<PathParser.PathDataNode>()
            // start marks the first character of the current command and end scans forward. end
            // begins at 1 so that the letter at start is not taken as the next boundary.
            var start = 0
            var end = 1
            while (end < s.length) {
                while (end < s.length) {
                    val c = s[end]
                    // A boundary is any ASCII letter except e and E, which belong to exponents
                    // inside numbers. Each product is at most 0 exactly when c lies between A and
                    // Z, or between a and z.
                    if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                        break
                    }
                    end++
                }
                // Whitespace and control characters are trimmed from both ends, so a stretch that
                // is all blanks produces no node.
                val substring = s.substring(start, end).trim { it <= ' ' }
                if (substring.isNotEmpty()) {
                    val fArr: FloatArray
                    // z and Z take no numbers, so their argument array is empty.
                    if (substring[0] != 'z' && substring[0] != 'Z') {
                        try {
                            // The array is sized to the segment length, which no count of values
                            // can exceed, and copyFloatArray trims it once counting is done.
                            val fArr2 = FloatArray(substring.length)
                            val length = substring.length
                            var index = 0
                            // Parsing starts after the command letter.
                            var position = 1
                            while (position < length) {
                                var afterExponent = false
                                var seenDot = false
                                var endOfNumber = false
                                var keepSeparator = false
                                var end2 = position
                                // A space or comma ends a number and is skipped. A minus ends the
                                // current number and starts the next one, unless it is the
                                // number's first character or follows an exponent; a second dot
                                // also starts a new number. For M1.5-2e-3,4 this yields 1.5, -2e-3
                                // and 4.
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
                                // Adjacent separators, such as a comma after a space, leave an
                                // empty stretch, which is skipped rather than parsed.
                                if (position < end2) {
                                    fArr2[index] = java.lang.Float.parseFloat(substring.substring(position, end2))
                                    index++
                                }
                                // After a minus or a second dot, the separator is the first
                                // character of the next number, so position stays on it; any other
                                // separator is stepped over.
                                position = if (keepSeparator) end2 else end2 + 1
                            }
                            fArr = copyFloatArray(index, fArr2)
                        } catch (nfe: NumberFormatException) {
                            // A malformed number is rethrown as a RuntimeException that names the
                            // whole segment.
                            throw RuntimeException("error in parsing \"$substring\"", nfe)
                        }
                    } else {
                        fArr = FloatArray(0)
                    }
                    // The node itself is built by PathParser from the same trimmed segment, using
                    // the first node it returns.
                    arrayList.add(PathParser.createNodesFromPathData(substring)[0])
                }
                // The next segment begins at the letter that ended this one.
                start = end
                end++
            }
            // A single command letter at the very end, such as the z in M0 0z or a string that is
            // just z, never reaches the loop body, so it is added here. For M0 0L1 1, start equals
            // the string length and nothing is added.
            if (end - start == 1 && start < s.length) {
                arrayList.add(PathParser.createNodesFromPathData(s[start].toString())[0])
            }
            return arrayList.toTypedArray()
        }

        @JvmStatic
        fun copyPathNodes(source: Array<PathParser.PathDataNode>): Array<PathParser.PathDataNode> {
            // Each node and its argument array are copied, so changing the copy leaves source
            // untouched.
            return PathParser.deepCopyNodes(source)
        }

        // Draws a graphics layer into the draw scope's canvas, emulating layer properties in software.
        @JvmStatic
        fun drawGraphicsLayer(drawScope: DrawScope, layer: GraphicsLayer) {
            // GraphicsLayer.draw (offset, matrix, alpha, blend mode, colour filter and outline clip
            // in software, the parent layer's dependency tracking) is internal to the library;
            // drawLayer is its public entry point and draws into the scope's canvas with the
            // scope's current layer as the parent.
            drawScope.drawLayer(layer)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readTypedValue(stream: DataInputStream, type: Byte): Serializable? {
            // type is the code byte already read from the stream. This method reads only the
            // payload, the caller reads the key afterwards, and an unknown code throws
            // IllegalStateException.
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
                    val count = stream.readInt()
                    // Arrays come back as boxed arrays, such as Array<Boolean>, matching what
                    // writeTypedValue accepts. A negative count throws NegativeArraySizeException,
                    // and a count larger than the remaining data throws EOFException.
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
                        // The marker literal stands for a null element, which is why this array
                        // alone is typed Array<String?>.
                        if ("androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d" == value) null else value
                    }
                }
                else -> throw IllegalStateException("Unsupported type " + type.toInt())
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun handshakeFrom(session: SSLSession): okhttp3.Handshake {
            // A null cipher suite throws IllegalStateException, while the two null-cipher suite
            // names throw IOException.
            val cipherSuiteName = session.cipherSuite
                ?: throw IllegalStateException("cipherSuite == null")
            if (cipherSuiteName == "TLS_NULL_WITH_NULL_NULL" || cipherSuiteName == "SSL_NULL_WITH_NULL_NULL") {
                throw IOException("cipherSuite == $cipherSuiteName")
            }
            val cipherSuite = okhttp3.CipherSuite.forJavaName(cipherSuiteName)
            val protocol = session.protocol
                ?: throw IllegalStateException("tlsVersion == null")
            // A protocol of NONE also throws IOException, and an unrecognized protocol name throws
            // from TlsVersion.forJavaName.
            if ("NONE" == protocol) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion: TlsVersion = TlsVersion.forJavaName(protocol)
            // An unverified peer gives an empty list rather than an exception, so a session
            // without peer certificates still produces a Handshake.
            val peerCertificates = try {
                session.peerCertificates?.let { okhttp3.internal.immutableListOf(*it) } ?: emptyList()
            } catch (unused: SSLPeerUnverifiedException) {
                emptyList()
            }
            // Local certificates also default to an empty list. The peer list was read once above,
            // and the lambda returns that same list whenever Handshake asks for it.
            return okhttp3.Handshake(tlsVersion, cipherSuite, session.localCertificates?.let { okhttp3.internal.immutableListOf(*it) } ?: emptyList()) { peerCertificates }
        }
    }

    open fun setTransitionAlphaCompat(view: View, alpha: Float) {
        // Once the flag is false, NoSuchMethodError is never retried and alpha is written
        // directly.
        if (transitionAlphaSupported) {
            try {
                view.transitionAlpha = alpha
                return
            } catch (unused: NoSuchMethodError) {
                // After the failed call, execution falls through to the plain View.alpha write
                // below, so this call still takes effect.
                transitionAlphaSupported = false
            }
        }
        view.alpha = alpha
    }

    open fun setViewFlags(view: View, flags: Int) {
        // The reflective lookup runs at most once per process, because the fetched flag is set
        // even when the field is missing.
        if (!viewFlagsFieldFetched) {
            try {
                val field = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField = field
                // isAccessible is set so that later getInt and setInt calls on the private field
                // succeed.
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
                // Clears bits 2 and 3 of the current flags, ORs in flags and keeps every other
                // bit. With current 0b1110 and flags 0b0100 the result is 0b0010 | 0b0100 =
                // 0b0110. An IllegalAccessException is swallowed and leaves the view unchanged.
                viewFlagsField!!.setInt(view, flags or (current and 0xc.inv()))
            } catch (unused: IllegalAccessException) {
            }
        }
    }

    /**
     * Empty body, so calling it on an instance that does not override it does nothing.
     */
    open fun b() {
    }

    /**
     * Also empty; an instance that does not override it does nothing when it is called.
     */
    open fun c() {
    }

    open fun getSuperTypeArgument(): Type {
        // Reads the generic superclass of the runtime class, so the type argument has to be fixed
        // in the direct superclass of the concrete subclass.
        val superclass = javaClass.genericSuperclass
        if (superclass !is ParameterizedType) {
            // A class whose direct parent is not generic, AppHelpers included, gets a plain Class
            // here, and the call throws IllegalArgumentException with that superclass in the
            // message.
            throw IllegalArgumentException(com.google.common.base.Strings.lenientFormat("%s isn't parameterized", superclass))
        }
        // Returns only the first type argument. For a subclass of Base<List<String>>, that is the
        // ParameterizedType List<String>.
        return superclass.actualTypeArguments[0]
    }

    open fun getTransitionAlphaCompat(view: View): Float {
        // Mirrors setTransitionAlphaCompat and shares its flag, so a failure in either method
        // moves both of them to View.alpha.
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
