/*
 * Groups static helpers for several parts of the app. It creates, combines and blocks on Play
 * services tasks, and runs index range checks. It maps WorkManager enum codes to ints and decodes
 * WorkManager trigger and request bytes. It parses vector drawable XML into a Compose ImageVector,
 * which vectorResource caches per resource in the composition. It also emits three composable
 * cards by calling the Composer directly: restart groups, node creation and remembered values.
 * Apart from the Composer passed into the composables, the members share no state.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.util

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.Shader
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.util.TypedValue
import android.util.Xml
import android.view.View

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester as w_2
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor as U_2
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner as e0_2
import androidx.navigation.fragment.NavHostFragment
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.impl.utils.NetworkRequest28
import androidx.work.impl.utils.NetworkRequestCompat
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo.State

import ui.compose.settingsItem
import pridanix.tv.ui.util.ShimmerText as LinkSegment
import pridanix.tv.ui.util.TextItem as PlainSegment
import pridanix.tv.ui.util.TvItem as TextSegment

import app.ids.DrawableResources as DrawableIds
import app.ids.StringIds2
import com.dordarix.vpn.ui.features.map.component.SignUpComponents

import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType
import com.dordarix.vpn.ui.util.padding
import com.dordarix.vpn.ui.util.updaterInit
import com.dordarix.vpn.ui.util.updaterReconcile
import com.dordarix.vpn.ui.util.updaterSet

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.tasks.TaskCompletionSource
import androidx.navigation.NavType as ArgumentType
import androidx.navigation.NavController as NavigationController
import app.theme.ColorCollection as AppColors
import app.theme.ThemeLocals
import androidx.compose.ui.graphics.vector.compat.AndroidVectorParser as VectorAttributeReader
import androidx.core.content.res.TypedArrayUtils as TypedArrays
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.util.Collections
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

object AppHelpers {

    @JvmStatic
    @Throws(IOException::class)
    fun appendValue(
        builder: StringBuilder,
        value: Any?,
        transform: ((Any?) -> CharSequence)?,
    ) {
        // A non-null transform wins even for null values. Without one, null goes through
        // append(CharSequence), which writes the text "null". A Char is appended as that single
        // character, and any other value is appended as its toString().
        when {
            transform != null -> builder.append(transform(value))
            value == null || value is CharSequence -> builder.append(value as CharSequence?)
            value is Char -> builder.append(value)
            else -> builder.append(value.toString())
        }
    }

    // Packs the raw bits of two floats into one long, the first in the high half.
    @JvmStatic
    fun packFloats(val1: Float, val2: Float): Long {
        val v1 = val1.toRawBits().toLong()
        val v2 = val2.toRawBits().toLong()
        // The mask is needed because toLong() sign-extends. For val2 = -1.0f the raw bits
        // 0xBF800000 become 0xFFFFFFFFBF800000, and without the mask that OR would fill the high
        // half with ones. The shift by 32 pushes v1's own sign-extended bits out of the long, so
        // val1 needs no mask.
        return v1 shl 32 or (v2 and 0xFFFFFFFF)
    }

    @JvmStatic
    fun failedTask(exception: Exception?): Task<Any?> {
        val task = TaskCompletionSource<Any?>()
        // A null exception fails here with NullPointerException from !!, so no task is created.
        task.setException(exception!!)
        return task.task
    }

    @JvmStatic
    fun completedTask(result: Any?): Task<Any?> {
        val task = TaskCompletionSource<Any?>()
        // Returns a task that is already successful with the given result, which may be null;
        // combineTasks uses it to return an empty list at once.
        task.setResult(result)
        return task.task
    }

    @JvmStatic
    fun whenAllTasks(tasks: List<Task<*>?>?): Task<Any?> {
        // A null or empty list gives an already-finished task with a null result. Every element is
        // checked before any work is done, so a single null element throws NullPointerException.
        if (tasks == null || tasks.isEmpty()) return completedTask(null)
        for (task in tasks) {
            if (task == null) throw NullPointerException("null tasks are not accepted")
        }
        // Play services' own whenAll registers one counting listener for success, failure and
        // cancel on each task (its listener and result task are not public).
        @Suppress("UNCHECKED_CAST")
        return Tasks.whenAll(tasks) as Task<Any?>
    }

    @JvmStatic
    @Throws(ExecutionException::class)
    fun getTaskResult(task: Task<*>): Any? {
        // Meant for a task that has already completed. Success is tested first and returns the
        // result, a cancelled task throws CancellationException, and any other outcome wraps
        // task.exception in ExecutionException.
        return if (task.isSuccessful) {
            task.result
        } else if (task.isCanceled) {
            throw CancellationException("Task is already canceled")
        } else {
            throw ExecutionException(task.exception)
        }
    }

    @JvmStatic
    @Throws(InterruptedException::class, ExecutionException::class)
    fun awaitTask(task: Task<*>): Any? {
        // Blocking is refused on the main thread and on the thread named GoogleApiHandler. The
        // name check uses Objects.equals, so a thread with no Looper gives a null name and passes.
        Preconditions.checkNotMainThread("Must not be called on the main application thread")
        val myLooper = Looper.myLooper()
        if (Objects.equals(myLooper?.thread?.name, "GoogleApiHandler")) {
            throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
        }
        Preconditions.checkNotNull(task, "Task must not be null")
        // A finished task is read at once, so no listener is attached and nothing blocks.
        if (task.isComplete) {
            return getTaskResult(task)
        }
        // The one listener is attached for success, failure and cancellation on a synchronous
        // executor, so any outcome reaches it. The thread then waits on its latch and reads the
        // outcome through getTaskResult.
        val listener = AwaitListener(1)
        val synchronousExecutor = TaskExecutors.SYNCHRONOUS
        task.addOnSuccessListener(synchronousExecutor, listener)
        task.addOnFailureListener(synchronousExecutor, listener)
        task.addOnCanceledListener(synchronousExecutor, listener)
        listener.latch.await()
        return getTaskResult(task)
    }

    @JvmStatic
    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    fun awaitTaskWithTimeout(task: Task<*>, timeout: Long, timeUnit: TimeUnit): Any? {
        Preconditions.checkNotMainThread("Must not be called on the main application thread")
        val myLooper = Looper.myLooper()
        if (Objects.equals(myLooper?.thread?.name, "GoogleApiHandler")) {
            throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
        }
        Preconditions.checkNotNull(task, "Task must not be null")
        Preconditions.checkNotNull(timeUnit, "TimeUnit must not be null")
        if (task.isComplete) {
            return getTaskResult(task)
        }
        val listener = AwaitListener(1)
        val synchronousExecutor = TaskExecutors.SYNCHRONOUS
        task.addOnSuccessListener(synchronousExecutor, listener)
        task.addOnFailureListener(synchronousExecutor, listener)
        task.addOnCanceledListener(synchronousExecutor, listener)
        // await returns false when the time runs out. That case throws TimeoutException, and the
        // listeners stay attached to the task.
        if (listener.latch.await(timeout, timeUnit)) {
            return getTaskResult(task)
        }
        throw TimeoutException("Timed out waiting for Task")
    }

    @JvmStatic
    fun callAsync(executor: Executor?, callable: Callable<*>): Task<*> {
        // A null executor is rejected with NullPointerException before Tasks.call schedules the
        // callable on it.
        if (executor == null) throw NullPointerException("Executor must not be null")
        return Tasks.call(executor, callable)
    }

    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        // Valid indices are 0 to size - 1. With size 3, index 2 passes and index 3 or -1 throws.
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException(StringConcat.joinPair("index: ", index, size, ", size: "))
        }
    }

    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) {
        // Unlike checkElementIndex, index == size is accepted, so with size 3 an index of 3 passes
        // and 4 throws.
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException(StringConcat.joinPair("index: ", index, size, ", size: "))
        }
    }

    @JvmStatic
    fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
        // Bounds are checked before order. (0, 4, 3) throws IndexOutOfBoundsException, while (2,
        // 1, 3) passes the bounds check and then throws IllegalArgumentException.
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException(StringConcat.joinPair("fromIndex: ", fromIndex, toIndex, " > toIndex: "))
        }
    }

    @JvmStatic
    fun combineTasks(vararg tasks: Task<*>): Task<*> {
        // No tasks gives an already-successful task holding the shared empty list.
        if (tasks.isEmpty()) {
            return completedTask(Collections.EMPTY_LIST)
        }
        // The vararg array is copied into a list, and that same list goes both to whenAllTasks and
        // to the continuation.
        val taskList = tasks.toList()
        val executor = TaskExecutors.DEFAULT
        return when {
            taskList.isEmpty() -> completedTask(Collections.EMPTY_LIST)
            else -> {
                val list: List<Task<*>> = taskList
                // continueWith runs ResultsContinuation on the default executor once every task
                // has finished, whatever their outcome.
                whenAllTasks(list).continueWith(executor, ResultsContinuation(list))
            }
        }
    }

    // Read errors are only printed; the entries read so far are still returned.
    @JvmStatic
    fun deserializeUriSet(bytes: ByteArray): LinkedHashSet<Constraints.ContentUriTrigger> {
        // The expected layout is an int count, then count pairs of a UTF string (parsed as a Uri)
        // and a boolean. Empty input returns an empty set. The LinkedHashSet keeps the order in
        // which entries were read.
        val linkedHashSet = LinkedHashSet<Constraints.ContentUriTrigger>()
        if (bytes.isNotEmpty()) {
            ByteArrayInputStream(bytes).use { byteArrayInputStream ->
                try {
                    ObjectInputStream(byteArrayInputStream).use { objectInputStream ->
                        val count = objectInputStream.readInt()
                        // For a count of 2 the loop reads two string/boolean pairs and adds two
                        // triggers.
                        for (index in 0 until count) {
                            val uri: Uri = Uri.parse(objectInputStream.readUTF())
                            val readBoolean = objectInputStream.readBoolean()
                            linkedHashSet.add(
                                Constraints.ContentUriTrigger(
                                    uri,
                                    readBoolean
                                )
                            )
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return linkedHashSet
    }

    @JvmStatic
    @Throws(IOException::class, XmlPullParserException::class)
    fun parseVectorImage(
        theme: Resources.Theme?,
        resources: Resources,
        parser: XmlResourceParser,
        changingConfigurations: Int,
    ): ParsedVector {
        // One attribute set over the parser serves the root and every child tag, since each
        // styleable is obtained from the same attrs while the parser moves forward.
        val attrs = Xml.asAttributeSet(parser)
        val attributeReader = VectorAttributeReader(parser)
        val vectorArray = TypedArrays.obtainAttributes(resources, theme, attrs, VectorStyleables.VECTOR)
        // Each updateConfig call after a TypedArray read adds that array's changing configurations
        // to the reader. The total, ORed with the caller's value, is returned next to the vector
        // so callers know which configuration changes invalidate it.
        attributeReader.updateConfig(vectorArray.changingConfigurations)
        val autoMirrored = if (TypedArrays.hasAttribute(parser, "autoMirrored")) vectorArray.getBoolean(5, false) else false
        attributeReader.updateConfig(vectorArray.changingConfigurations)
        val viewportWidth = attributeReader.getNamedFloat(vectorArray, "viewportWidth", 7, 0.0f)
        val viewportHeight = attributeReader.getNamedFloat(vectorArray, "viewportHeight", 8, 0.0f)
        // Viewport sizes must be positive, and a missing value defaults to 0, so leaving out
        // either attribute throws with the array's position description.
        if (viewportWidth <= 0.0f) {
            throw XmlPullParserException(
                vectorArray.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0"
            )
        }
        if (viewportHeight <= 0.0f) {
            throw XmlPullParserException(
                vectorArray.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0"
            )
        }
        val dimension = vectorArray.getDimension(3, 0.0f)
        attributeReader.updateConfig(vectorArray.changingConfigurations)
        val dimension2 = vectorArray.getDimension(2, 0.0f)
        attributeReader.updateConfig(vectorArray.changingConfigurations)
        // With no tint, or when the stored value's type code is 2, the tint stays
        // Color.Unspecified. Otherwise the color state list's default color is used, falling back
        // to Unspecified when there is no list.
        val tintColor = if (vectorArray.hasValue(1)) {
            val typedValue = TypedValue()
            vectorArray.getValue(1, typedValue)
            if (typedValue.type == 2) {
                Color.Unspecified
            } else {
                val colorStateList = TypedArrays.getNamedColorStateList(vectorArray, parser, theme, "tint", 1)
                attributeReader.updateConfig(vectorArray.changingConfigurations)
                colorStateList?.defaultColor?.let { Color(it) } ?: Color.Unspecified
            }
        } else {
            Color.Unspecified
        }
        val tintModeValue = vectorArray.getInt(6, -1)
        attributeReader.updateConfig(vectorArray.changingConfigurations)
        // The tint mode is remapped to a BlendMode int. An absent tint mode (-1) and any value not
        // listed both give 5, and listed values such as 14 become 13.
        val blendModeInt = when (tintModeValue) {
            -1 -> 5
            3 -> 3
            5 -> 5
            9 -> 9
            14 -> 13
            15 -> 14
            16 -> 12
            else -> 5
        }
        val density = resources.displayMetrics.density
        // The attribute dimensions come in pixels and are divided by density to get dp, so 72 px
        // at density 3.0 gives a default size of 24 dp.
        val defaultWidth = dimension / density
        val defaultHeight = dimension2 / density
        vectorArray.recycle()
        val builder = ImageVector.Builder(
            "", defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, tintColor, BlendMode(blendModeInt), autoMirrored
        )
        var eventType = parser.eventType
        // Clip paths open extra groups that are closed together with the enclosing group.
        var groupsToClose = 0
        // Parsing runs until END_DOCUMENT (1). It also stops at an END_TAG (3) seen when parser
        // depth is below 1. Each pass handles the reader parser's current event and then advances
        // with next().
        while (eventType != 1 && (parser.depth >= 1 || eventType != 3)) {
            val xmlResourceParser = attributeReader.xmlParser
            val currentType = xmlResourceParser.eventType
            if (currentType != 2) {
                // At a group's END_TAG the count gains one for the group itself, and the loop
                // closes it together with any clip-path groups opened inside it. For a group
                // holding two clip-paths, the count reaches 3 and three groups are closed.
                if (currentType == 3 && "group" == xmlResourceParser.name) {
                    groupsToClose += 1
                    // Each pass closes one group of the builder and attaches it to its parent group;
                    // the builder raises its single-use error itself.
                    for (index in 0 until groupsToClose) {
                        builder.clearGroup()
                    }
                    groupsToClose = 0
                }
            } else {
                val tagName = xmlResourceParser.name
                if (tagName != null) {
                    val parsingPackage = attributeReader.pathParser
                    when (tagName) {
                        "group" -> {
                            // Group transform defaults are rotation 0, pivots 0, scales 1 and
                            // translations 0. A missing name becomes the empty string.
                            val groupArray = TypedArrays.obtainAttributes(resources, theme, attrs, VectorStyleables.GROUP)
                            attributeReader.updateConfig(groupArray.changingConfigurations)
                            val rotation = attributeReader.getNamedFloat(groupArray, "rotation", 5, 0.0f)
                            val pivotX = groupArray.getFloat(1, 0.0f)
                            attributeReader.updateConfig(groupArray.changingConfigurations)
                            val pivotY = groupArray.getFloat(2, 0.0f)
                            attributeReader.updateConfig(groupArray.changingConfigurations)
                            val scaleX = attributeReader.getNamedFloat(groupArray, "scaleX", 3, 1.0f)
                            val scaleY = attributeReader.getNamedFloat(groupArray, "scaleY", 4, 1.0f)
                            val translateX = attributeReader.getNamedFloat(groupArray, "translateX", 6, 0.0f)
                            val translateY = attributeReader.getNamedFloat(groupArray, "translateY", 7, 0.0f)
                            var string = groupArray.getString(0)
                            attributeReader.updateConfig(groupArray.changingConfigurations)
                            if (string == null) {
                                string = ""
                            }
                            groupArray.recycle()
                            val list = EmptyPath
                            // Plain groups carry the empty path list as their clip data, so
                            // only clip-path groups clip.
                            builder.addGroup(
                                string, rotation, pivotX, pivotY, scaleX, scaleY, translateX, translateY, list
                            )
                        }
                        "path" -> {
                            val pathArray = TypedArrays.obtainAttributes(resources, theme, attrs, VectorStyleables.PATH)
                            attributeReader.updateConfig(pathArray.changingConfigurations)
                            // The pathData attribute must be present in the android namespace.
                            // Otherwise the path is rejected with IllegalArgumentException, even
                            // though the nodes below are read from index 2 of the array.
                            if (xmlResourceParser.getAttributeValue("http://schemas.android.com/apk/res/android", "pathData") == null) {
                                throw IllegalArgumentException("No path data available")
                            }
                            var string2 = pathArray.getString(0)
                            attributeReader.updateConfig(pathArray.changingConfigurations)
                            if (string2 == null) {
                                string2 = ""
                            }
                            val string3 = pathArray.getString(2)
                            attributeReader.updateConfig(pathArray.changingConfigurations)
                            // A missing path string gives EmptyPath, and the path is still added
                            // with no nodes.
                            val list2 = if (string3 == null) EmptyPath else parsingPackage.pathStringToNodes(string3)
                            val fillColor = TypedArrays.getNamedComplexColor(pathArray, xmlResourceParser, theme, "fillColor", 1, 0)
                            attributeReader.updateConfig(pathArray.changingConfigurations)
                            val fillAlpha = attributeReader.getNamedFloat(pathArray, "fillAlpha", 12, 1.0f)
                            // Cap and join are read only when the attribute exists. Absent values
                            // and anything other than 0, 1 or 2 fall back to 0.
                            val iLineCap = if (TypedArrays.hasAttribute(xmlResourceParser, "strokeLineCap")) pathArray.getInt(8, -1) else -1
                            attributeReader.updateConfig(pathArray.changingConfigurations)
                            val strokeLineCap = when (iLineCap) {
                                0 -> 0
                                1 -> 1
                                2 -> 2
                                else -> 0
                            }
                            val iLineJoin = if (TypedArrays.hasAttribute(xmlResourceParser, "strokeLineJoin")) pathArray.getInt(9, -1) else -1
                            attributeReader.updateConfig(pathArray.changingConfigurations)
                            val strokeLineJoin = when (iLineJoin) {
                                0 -> 0
                                1 -> 1
                                2 -> 2
                                else -> 0
                            }
                            val strokeMiterLimit = attributeReader.getNamedFloat(pathArray, "strokeMiterLimit", 10, 4.0f)
                            val strokeColor = TypedArrays.getNamedComplexColor(pathArray, xmlResourceParser, theme, "strokeColor", 3, 0)
                            attributeReader.updateConfig(pathArray.changingConfigurations)
                            val strokeAlpha = attributeReader.getNamedFloat(pathArray, "strokeAlpha", 11, 1.0f)
                            val strokeWidth = attributeReader.getNamedFloat(pathArray, "strokeWidth", 4, 1.0f)
                            val trimPathEnd = attributeReader.getNamedFloat(pathArray, "trimPathEnd", 6, 1.0f)
                            val trimPathOffset = attributeReader.getNamedFloat(pathArray, "trimPathOffset", 7, 0.0f)
                            val trimPathStart = attributeReader.getNamedFloat(pathArray, "trimPathStart", 5, 0.0f)
                            // An absent fillType reads as 0, and any non-zero value maps to
                            // PathFillType 1.
                            val iFillType = if (TypedArrays.hasAttribute(xmlResourceParser, "fillType")) pathArray.getInt(13, 0) else 0
                            attributeReader.updateConfig(pathArray.changingConfigurations)
                            pathArray.recycle()
                            // A shader becomes a ShaderBrush, and a plain non-zero color becomes a
                            // SolidColor. A color of 0 with no shader gives a null brush, so that
                            // path is not filled or stroked.
                            val shader = fillColor.shader as Shader?
                            val fillBrush: Brush? =
                                if (shader == null && fillColor.color == 0) null
                                else if (shader != null) ShaderBrush(shader)
                                else U_2(Color(fillColor.color))
                            val shader2 = strokeColor.shader as Shader?
                            val strokeBrush: Brush? =
                                if (shader2 == null && strokeColor.color == 0) null
                                else if (shader2 != null) ShaderBrush(shader2)
                                else U_2(Color(strokeColor.color))
                            // The path is appended to whichever builder group is open at this
                            // point.
                            val pathFillType = if (iFillType == 0) 0 else 1
                            builder.addPath(
                                list2, PathFillType(pathFillType), string2, fillBrush, fillAlpha, strokeBrush, strokeAlpha, strokeWidth,
                                StrokeCap(strokeLineCap), StrokeJoin(strokeLineJoin), strokeMiterLimit, trimPathStart, trimPathEnd, trimPathOffset
                            )
                        }
                        "clip-path" -> {
                            // A clip-path opens an untransformed group whose clip is the parsed
                            // path data; a missing path string gives EmptyPath.
                            val clipArray = TypedArrays.obtainAttributes(resources, theme, attrs, VectorStyleables.CLIP_PATH)
                            attributeReader.updateConfig(clipArray.changingConfigurations)
                            var string4 = clipArray.getString(0)
                            attributeReader.updateConfig(clipArray.changingConfigurations)
                            if (string4 == null) {
                                string4 = ""
                            }
                            val string5 = clipArray.getString(1)
                            attributeReader.updateConfig(clipArray.changingConfigurations)
                            val list3 = if (string5 == null) EmptyPath else parsingPackage.pathStringToNodes(string5)
                            clipArray.recycle()
                            builder.addGroup(
                                string4, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, list3
                            )
                            // This group has no end tag of its own to close it, so it is counted
                            // and closed when the enclosing group ends.
                            groupsToClose += 1
                        }
                    }
                }
            }
            parser.next()
            eventType = parser.eventType
        }
        // builder.build() is called only after the loop, so every group must have been closed by then.
        return ParsedVector(builder.build(), changingConfigurations or attributeReader.config)
    }

    @JvmStatic
    fun autoConnectSection(
        enabled: Boolean,
        selectedNetworkType: AutoConnectNetworkType,
        onToggleAutoConnect: (Boolean) -> Unit,
        onConnectWhenUsingClicked: () -> Unit,
        focusRequester: w_2,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as Composer
        // Emits a column of two settings rows. The first toggles auto-connect, and the second
        // shows the chosen network type and opens its picker.
        composerImpl.startRestartGroup(-860126258)
        // Each parameter adds one of two bits to its own 3-bit slot: 4 or 2 for enabled, 32 or 16
        // for selectedNetworkType, and 256 or 128 for onToggleAutoConnect. The lower bit of each
        // pair means the value compared unchanged.
        val dirty = changed or (if (composerImpl.changed(enabled)) 4 else 2) or
            (if (composerImpl.changed(selectedNetworkType.ordinal)) 32 else 16) or
            (if (composerImpl.changedInstance(onToggleAutoConnect)) 256 else 128)
        // The mask keeps bit 0 and the lower bit of each of six slots. The body is skipped only
        // when all six show unchanged, bit 0 is clear and the composer permits skipping; the three
        // upper slots must already carry that bit in changed.
        if ((0x12493 and dirty) == 74898 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val columnModifier = modifier.then(Sizes.fillWidthModifier)
            // The column spaces its children 16 apart and aligns them to the start.
            val measurePolicy = Columns.measurePolicy(Arrangements.spacedBy(16f), Alignment.Start, composerImpl, 6)
            val keyHash = composerImpl.compositeKeyHashCode.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = composerImpl.materialize(columnModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // A node is created only while inserting and reused otherwise. Measure policy, locals,
            // key hash and modifier are then pushed into it before any child is emitted.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            updaterSet(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updaterSet(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            updaterInit(composerImpl, keyHash, ComposeUiNode.SetCompositeKeyHash)
            updaterReconcile(composerImpl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            updaterSet(composerImpl, materialized, ComposeUiNode.SetModifier)
            val title = StringResources.stringResource(composerImpl, StringIds2.auto_connect_title)
            val subtitle = StringResources.stringResource(composerImpl, StringIds2.auto_connect_subtitle)
            val checked: Boolean? = enabled
            composerImpl.startReplaceGroup(-1633490746)
            // The remembered toggle is rebuilt only when the enabled slot reads 4 or the callback
            // slot reads 256, meaning either input changed, or when nothing is stored yet.
            val invalid = (if ((dirty and 0xe) == 4) 1 else 0) or (if ((dirty and 0x380) == 256) 1 else 0)
            var toggle = composerImpl.rememberedValue()
            if (invalid != 0 || toggle == Composer.Empty) {
                // The lambda captures the current enabled value, so a click always asks for the
                // opposite state.
                toggle = { onToggleAutoConnect(!enabled) }
                composerImpl.updateRememberedValue(toggle)
            }
            @Suppress("UNCHECKED_CAST")
            val onToggle = toggle as () -> Unit
            composerImpl.endReplaceGroup()
            // Shifting dirty left by 6 and masking with 0x380 moves the enabled slot into the
            // settings item's third parameter slot.
            settingsItem(title, subtitle, checked, false, onToggle, null, composerImpl, (dirty shl 6) and 0x380, 40)
            settingsItem(
                StringResources.stringResource(composerImpl, StringIds2.connect_when_using_label),
                StringResources.stringResource(composerImpl, selectedNetworkType.title), null, false, onConnectWhenUsingClicked,
                Modifier.focusRequester(focusRequester), composerImpl, 24576, 12
            )
            composerImpl.endNode()
        }
        // A null scope means nothing read during this pass can trigger recomposition, so no
        // restart lambda is registered.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // Runs this section again when it is recomposed.
            scope.updateScope { nextComposer: Composer, _: Int ->
                autoConnectSection(
                    enabled, selectedNetworkType, onToggleAutoConnect, onConnectWhenUsingClicked, focusRequester, modifier,
                    nextComposer, changed or 1
                )
            }
        }
    }

    @JvmStatic
    fun signInCard(
        onLogInClicked: () -> Unit,
        onSignUpClicked: () -> Unit,
        modifier: Modifier,
        isLoading: Boolean,
        backgroundColor: Long,
        buttonContentColor: Long,
        buttonColor: Long,
        showTryAgain: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as Composer
        // Emits a card: a row with the app icon and the title and description texts, then a log-in
        // button, an optional try-again caption, and a sign-up prompt when not loading.
        composerImpl.startRestartGroup(1494528073)
        val dirty = changed or (if (composerImpl.changedInstance(onLogInClicked)) 4 else 2) or
            (if (composerImpl.changedInstance(onSignUpClicked)) 32 else 16) or (if (composerImpl.changed(isLoading)) 2048 else 1024) or
            // The constant ORs fixed bits into the middle parameter slots, so only the two
            // callbacks, isLoading and showTryAgain are actually compared.
            0x6c92000 or (if (composerImpl.changed(showTryAgain)) 536870912 else 268435456)
        var background = backgroundColor
        var buttonContent = buttonContentColor
        var buttonBackground = buttonColor
        // Skipped only when every masked slot reads unchanged and the composer allows skipping.
        if ((0x12492493 and dirty) == 306783378 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startDefaults()
            val dirtyDefaults: Int
            // Bit 0 is set on a restart. When defaults are still valid, the colors passed back in
            // from the restart lambda are kept. Otherwise the three colors are taken from the
            // theme, so the parameters act only as carriers of resolved values. Both branches
            // clear the 0x3fe000 bits.
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                composerImpl.skipToGroupEnd()
                dirtyDefaults = dirty and 0x3fe000.inv()
            } else {
                // Colors not passed in come from the current theme.
                val localColors = ThemeLocals.LocalColors
                background = (composerImpl.consume(localColors) as AppColors).cardBackground
                buttonContent = (composerImpl.consume(localColors) as AppColors).buttonContent
                buttonBackground = (composerImpl.consume(localColors) as AppColors).buttonBackground
                dirtyDefaults = dirty and 0x3fe000.inv()
            }
            composerImpl.endDefaults()
            val centerHorizontally = Alignment.CenterHorizontally
            val cornerRadius = 12f
            // The card is clipped to a 12-radius rounded shape, filled with the resolved
            // background, then padded by 16.
            val cardModifier = Layouts.padding(
                background(
                    clip(modifier, RoundedShapes.rounded(cornerRadius)), background, RectangleShape
                ), 16f
            )
            val topArrangement = Arrangements.top
            val columnPolicy = Columns.measurePolicy(topArrangement, centerHorizontally, composerImpl, 48)
            val keyHash = composerImpl.compositeKeyHashCode.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = composerImpl.materialize(cardModifier)
            val nodeFactory = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            updaterSet(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            updaterSet(composerImpl, localMap, setLocalMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            updaterInit(composerImpl, keyHash, setKeyHash)
            val applyKeyHash = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
            updaterReconcile(composerImpl, applyKeyHash)
            val setModifier = ComposeUiNode.SetModifier
            updaterSet(composerImpl, materialized, setModifier)
            val emptyModifier = Modifier
            // The row and the text column below reuse the node factory and setters taken for the
            // card column.
            val rowPolicy = Rows.measurePolicy(Arrangements.start, Alignment.Top, composerImpl, 0)
            val rowKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val rowLocalMap = composerImpl.currentCompositionLocalMap
            val rowMaterialized = composerImpl.materialize(emptyModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            updaterSet(composerImpl, rowPolicy, setMeasurePolicy)
            updaterSet(composerImpl, rowLocalMap, setLocalMap)
            // The key hash is applied through NodeUpdates for the nested nodes instead of the
            // updaterInit/updaterReconcile pair used for the outer node.
            NodeUpdates.applyKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
            updaterSet(composerImpl, rowMaterialized, setModifier)
            val iconPainter = PainterResources.painterResource(DrawableIds.ic_apex, composerImpl, 0)
            val colorsLocal = ThemeLocals.LocalColors
            icon(iconPainter, null, null, (composerImpl.consume(colorsLocal) as AppColors).iconTint, composerImpl, 56, 4)
            if (!(1.0f > 0.0)) {
                ArgumentErrors.raise("invalid weight; must be greater than zero")
            }
            // The text column takes the row's remaining width through weight 1 and reuses
            // cornerRadius (12) as its start padding.
            val textColumnModifier = Layouts.paddingDefault(WeightModifier(1.0f, true), cornerRadius, 0.0f, 0.0f, 0.0f, 14)
            val textColumnPolicy = Columns.measurePolicy(topArrangement, Alignment.Start, composerImpl, 0)
            val textKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val textLocalMap = composerImpl.currentCompositionLocalMap
            val textMaterialized = composerImpl.materialize(textColumnModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            updaterSet(composerImpl, textColumnPolicy, setMeasurePolicy)
            updaterSet(composerImpl, textLocalMap, setLocalMap)
            NodeUpdates.applyKeyHash(textKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
            updaterSet(composerImpl, textMaterialized, setModifier)
            val welcome = StringResources.stringResource(composerImpl, StringIds2.welcome_to_dordarix)
            val titleColor = (composerImpl.consume(colorsLocal) as AppColors).title
            val headline = AppTypography.headline
            val titleWeight = FontWeights.titleWeight
            val smallSpacing = 4f
            material3Text(
                welcome, Layouts.paddingDefault(emptyModifier, 0.0f, 0.0f, 0.0f, smallSpacing, 7), titleColor, 0L, null,
                titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, headline, composerImpl, 196656, 1572864, 65496
            )
            val description = StringResources.stringResource(composerImpl, StringIds2.sign_in_description)
            val subtitleColor = (composerImpl.consume(colorsLocal) as AppColors).subtitle
            val body = AppTypography.body
            material3Text(
                description, null, subtitleColor, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 2, false, 2, 0,
                null, body, composerImpl, 0, 3120, 54778
            )
            // The first endNode closes the text column and the second closes the row, so the
            // spacer and button below are children of the card column.
            composerImpl.endNode()
            composerImpl.endNode()
            Layouts.spacer(composerImpl, Sizes.height(emptyModifier, 10f))
            val logIn = StringResources.stringResource(composerImpl, StringIds2.log_in)
            val buttonModifier = Sizes.fillWidth
            val shifted = dirtyDefaults shl 3
            app.ui.helpers.Components.primaryButton(
                logIn, onLogInClicked, buttonModifier, false, isLoading, false, false, buttonBackground, 0L, buttonContent,
                0L, 0L, null, 0.0f, composerImpl,
                (shifted and 0xe000) or ((shifted and 0x70) or 0x180) or 0x30000, 0, 15688
            )
            // Replace groups wrap each conditional part so that toggling showTryAgain or isLoading
            // adds or removes only that group's content.
            composerImpl.startReplaceGroup(84256744)
            if (showTryAgain) {
                val tryAgain = StringResources.stringResource(composerImpl, StringIds2.try_again_subtitle)
                val caption = AppTypography.caption
                val errorColor = (composerImpl.consume(colorsLocal) as AppColors).error
                material3Text(
                    tryAgain,
                    Layouts.paddingDefault(Layouts.paddingSymmetric(emptyModifier, smallSpacing, 0.0f, 2), 0.0f, smallSpacing, 0.0f, 0.0f, 13),
                    errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, caption, composerImpl,
                    48, 1572864, 65528
                )
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(84267662)
            // The sign-up prompt is hidden while loading and receives the onSignUpClicked slot
            // bits shifted down into its first slot.
            if (!isLoading) {
                SignUpComponents.signUpPrompt((dirtyDefaults shr 3) and 0xe, composerImpl, null, onSignUpClicked)
            }
            composerImpl.endReplaceGroup()
            composerImpl.endNode()
        }
        // The restart lambda passes the resolved colors and sets bit 0, so a restart keeps those
        // colors rather than reading the theme again.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // Runs this card again when it is recomposed.
            scope.updateScope { nextComposer: Composer, _: Int ->
                signInCard(
                    onLogInClicked, onSignUpClicked, modifier, isLoading, background, buttonContent, buttonBackground,
                    showTryAgain, nextComposer, changed or 1
                )
            }
        }
    }

    @JvmStatic
    fun qrAuthCard(
        showQrCode: Boolean,
        isLoading: Boolean,
        bitmap: Bitmap?,
        remoteLink: String?,
        authCode: String?,
        expiresIn: String?,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as Composer
        // Emits a surface-colored card in one of two modes: a 200-sized QR image, or two
        // instruction steps and a bordered box showing the auth code. Both modes end with a line
        // showing expiresIn.
        composerImpl.startRestartGroup(-963398134)
        val dirty = changed or (if (composerImpl.changed(showQrCode)) 4 else 2) or (if (composerImpl.changed(isLoading)) 32 else 16) or
            (if (composerImpl.changedInstance(bitmap)) 256 else 128) or (if (composerImpl.changed(remoteLink)) 2048 else 1024) or
            (if (composerImpl.changed(authCode)) 16384 else 8192) or (if (composerImpl.changed(expiresIn)) 131072 else 65536)
        // Each of the six parameters uses the same two-bit pattern (4/2, 32/16 and so on). The
        // skip rule matches autoConnectSection's, because the mask checks only the first six
        // slots.
        if ((dirty and 0x12493) == 74898 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val emptyModifier = Modifier
            val clipped = clip(emptyModifier, RoundedShapes.rounded(12f))
            val surfaceColor = TvColors.current(composerImpl).surface
            val rectangle = RectangleShape
            val cardModifier = Layouts.padding(background(clipped, surfaceColor, rectangle), 20f)
            val columnPolicy = Columns.measurePolicy(Arrangements.top, Alignment.Start, composerImpl, 0)
            val keyHash = composerImpl.compositeKeyHashCode.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = composerImpl.materialize(cardModifier)
            val nodeFactory = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            updaterSet(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            updaterSet(composerImpl, localMap, setLocalMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            updaterInit(composerImpl, keyHash, setKeyHash)
            val applyKeyHash = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
            updaterReconcile(composerImpl, applyKeyHash)
            val setModifier = ComposeUiNode.SetModifier
            updaterSet(composerImpl, materialized, setModifier)
            val boxAlignment = Alignment.Center
            val centerHorizontally = Alignment.CenterHorizontally
            // Each mode sits in its own replace group with a distinct key, so switching modes
            // replaces the old content instead of reusing its slots.
            if (showQrCode) {
                composerImpl.startReplaceGroup(1413559828)
                // The QR box gets a rounded onSurface background and is centered horizontally;
                // while isLoading it is shown as a loading placeholder.
                val qrBoxModifier = TvUi.loadingPlaceholder(
                    background(
                        clip(emptyModifier, RoundedShapes.rounded(8f)), TvColors.current(composerImpl).onSurface, rectangle
                    ).then(HorizontalAlign(centerHorizontally)), isLoading, 0L, null, composerImpl, 126
                )
                val boxPolicy = Boxes.measurePolicy(boxAlignment, false)
                val boxKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val boxLocalMap = composerImpl.currentCompositionLocalMap
                val boxMaterialized = composerImpl.materialize(qrBoxModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                updaterSet(composerImpl, boxPolicy, setMeasurePolicy)
                updaterSet(composerImpl, boxLocalMap, setLocalMap)
                NodeUpdates.applyKeyHash(boxKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                updaterSet(composerImpl, boxMaterialized, setModifier)
                // The image is fixed at 200 and centered in the box by the box's Center alignment.
                val imageModifier = Sizes.size(emptyModifier, 200f)
                image(
                    bitmapPainter(bitmap, composerImpl), "", imageModifier, null, null, 0.0f, null, composerImpl,
                    432, 120
                )
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(1414162561)
                // The first step is one text made of a plain segment and a link segment holding
                // remoteLink, and it is shown as a placeholder while loading.
                val firstStep = listOf<TextSegment>(
                    PlainSegment(StringResources.stringResource(composerImpl, StringIds2.qr_code_auth_first_step)),
                    LinkSegment("vpnvendor.example/remote", remoteLink)
                )
                val instruction = AppTypography.instruction
                TvUi.segmentedText(
                    firstStep, isLoading, null, instruction, TvColors.current(composerImpl).onSurface, 0L, null, 0, 0, composerImpl,
                    (dirty and 0x70) or 0xc00, 996
                )
                val secondStep = StringResources.stringResource(composerImpl, StringIds2.qr_code_auth_second_step)
                val stepColor = TvColors.current(composerImpl).onSurface
                tvText(
                    secondStep, Layouts.paddingSymmetric(emptyModifier, 0.0f, 15f, 1), stepColor, 0L, null, null, null, 0L,
                    null, TextAlignment(5), 0L, 0, false, 0, 0, null, instruction, composerImpl, 48, 1572864, 65016
                )
                // The code box is 230 wide and 68 high, with onSurface at 10% alpha as fill and a
                // 1-wide outline border at 8 radius, wrapped in a loading placeholder.
                val codeBoxModifier = TvUi.loadingPlaceholder(
                    Sizes.height(
                        Sizes.width(
                            border(
                                background(emptyModifier, copyAlpha(0.1f, TvColors.current(composerImpl).onSurface), rectangle),
                                1f, TvColors.current(composerImpl).outline, RoundedShapes.rounded(8f)
                            ), 230f
                        ), 68f
                    ), isLoading, 0L, null, composerImpl, 126
                )
                val boxPolicy = Boxes.measurePolicy(Alignment.TopStart, false)
                val boxKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val boxLocalMap = composerImpl.currentCompositionLocalMap
                val boxMaterialized = composerImpl.materialize(codeBoxModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                updaterSet(composerImpl, boxPolicy, setMeasurePolicy)
                updaterSet(composerImpl, boxLocalMap, setLocalMap)
                NodeUpdates.applyKeyHash(boxKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                updaterSet(composerImpl, boxMaterialized, setModifier)
                val boxScope = BoxScopeImpl.INSTANCE
                val codeColor = TvColors.current(composerImpl).onSurface
                // Only the font size is overridden, to 32 sp; the 16777213 argument marks which of
                // the other copy arguments keep the base style's values.
                val codeStyle = TextAppearance.copy(
                    AppTypography.code, 0L, 32.sp, null, null, 0L, 0L, null, null, 16777213
                )
                // Centered in the box through BoxScope.align; shifting dirty right by 12 passes
                // the authCode slot as the first text argument's slot.
                tvText(
                    authCode, boxScope.align(emptyModifier, boxAlignment), codeColor, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, codeStyle, composerImpl, (dirty shr 12) and 0xe, 0, 65528
                )
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
            }
            // Drawn in both modes, after either branch's group has ended and before the card node
            // closes.
            val refreshModifier = Layouts.paddingDefault(emptyModifier, 0.0f, 16f, 0.0f, 0.0f, 13).then(HorizontalAlign(centerHorizontally))
            TvUi.segmentedText(
                listOf<TextSegment>(
                    PlainSegment(StringResources.stringResource(composerImpl, StringIds2.code_refreshes_in_description)),
                    LinkSegment("00:10:00", expiresIn)
                ), isLoading, refreshModifier, AppTypography.footnote, TvColors.current(composerImpl).onSurfaceVariant, 0L, null, 0, 0,
                composerImpl, (dirty and 0x70) or 0xc00, 992
            )
            composerImpl.endNode()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // Runs this card again when it is recomposed.
            scope.updateScope { nextComposer: Composer, _: Int ->
                qrAuthCard(showQrCode, isLoading, bitmap, remoteLink, authCode, expiresIn, nextComposer, changed or 1)
            }
        }
    }

    @JvmStatic
    @Throws(XmlPullParserException::class)
    fun checkArgumentType(
        value: TypedValue,
        current: ArgumentType<*>?,
        expected: ArgumentType<*>?,
        typeName: String?,
        foundTypeName: String?,
    ): ArgumentType<*>? {
        // The check uses reference identity. A type already set that differs from expected throws,
        // reporting the typed value's raw data.
        if (current != null && current !== expected) {
            throw XmlPullParserException("Type is $typeName but found $foundTypeName: ${value.data}")
        }
        // With nothing set yet the expected type is adopted; otherwise the current type is kept,
        // and it is then the same instance as expected.
        if (current == null) {
            return expected
        }
        return current
    }

    @JvmStatic
    fun viewModelFactory(owner: e0_2?, composer: Composer): ViewModelProvider.Factory? {
        val composerImpl = composer as Composer
        // Only owners that expose a default factory get one, built from the composition's Context
        // and that default. Any other owner, including null, yields null.
        composerImpl.startReplaceableGroup(1770922558)
        val factory = if (owner is HasDefaultViewModelProviderFactory) {
            ViewModelFactories.create(
                composerImpl.consume(LocalContext) as Context,
                owner.defaultViewModelProviderFactory
            )
        } else {
            null
        }
        composerImpl.endReplaceableGroup()
        return factory
    }

    @JvmStatic
    fun findNavController(fragment: Fragment): NavigationController {
        // Walks up from the fragment. At each level it checks the fragment itself, then the
        // primary navigation fragment of the manager that holds it. The first NavHostFragment
        // found supplies the controller.
        var current: Fragment? = fragment
        while (current != null) {
            if (current is NavHostFragment) {
                return current.navController
            }
            // parentFragmentManager throws IllegalStateException when the fragment is not attached
            // to a FragmentManager.
            val primaryNavigation = current.parentFragmentManager.primaryNavigationFragment
            if (primaryNavigation is NavHostFragment) {
                return primaryNavigation.navController
            }
            current = current.parentFragment
        }
        // When no host is found among the ancestors, the controller is looked up from the
        // fragment's view.
        val view = fragment.view
        if (view != null) {
            return NavViews.fromView(view)
        }
        var decorView: View? = null
        // A DialogFragment with no view of its own falls back to its dialog window's decor view; a
        // missing dialog or window leads to the exception below.
        val dialogFragment = if (fragment is DialogFragment) fragment else null
        if (dialogFragment != null) {
            val dialog = dialogFragment.dialog
            if (dialog != null) {
                val window = dialog.window
                if (window != null) {
                    decorView = window.decorView
                }
            }
        }
        if (decorView == null) {
            throw IllegalStateException(
                "Fragment $fragment does not have a NavController set"
            )
        }
        return NavViews.fromView(decorView)
    }

    /**
     * Accepts only 0 and 1, and any other code throws IllegalArgumentException.
     */
    @JvmStatic
    fun intToBackoffPolicy(value: Int): BackoffPolicy = when (value) {
        0 -> BackoffPolicy.EXPONENTIAL
        1 -> BackoffPolicy.LINEAR
        else -> throw IllegalArgumentException(StringConcat.wrapInt("Could not convert ", value, " to BackoffPolicy"))
    }

    @JvmStatic
    fun intToNetworkType(value: Int): NetworkType = when (value) {
        0 -> NetworkType.NOT_REQUIRED
        1 -> NetworkType.CONNECTED
        2 -> NetworkType.UNMETERED
        3 -> NetworkType.NOT_ROAMING
        4 -> NetworkType.METERED
        else -> {
            // Codes 0 to 4 map on every API level. Code 5 maps to TEMPORARILY_UNMETERED only on
            // API 30 and above; below that, and for any other code, it throws.
            if (Build.VERSION.SDK_INT < 30 || value != 5) {
                throw IllegalArgumentException(StringConcat.wrapInt("Could not convert ", value, " to NetworkType"))
            }
            NetworkType.TEMPORARILY_UNMETERED
        }
    }

    /**
     * Accepts only 0 and 1, and any other code throws IllegalArgumentException.
     */
    @JvmStatic
    fun intToOutOfQuotaPolicy(value: Int): OutOfQuotaPolicy = when (value) {
        0 -> OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
        1 -> OutOfQuotaPolicy.DROP_WORK_REQUEST
        else -> throw IllegalArgumentException(StringConcat.wrapInt("Could not convert ", value, " to OutOfQuotaPolicy"))
    }

    /**
     * The exact inverse of stateToInt, so codes 0 to 5 round-trip: CANCELLED becomes 5, and 5
     * becomes CANCELLED again.
     */
    @JvmStatic
    fun intToState(value: Int): State = when (value) {
        0 -> State.ENQUEUED
        1 -> State.RUNNING
        2 -> State.SUCCEEDED
        3 -> State.FAILED
        4 -> State.BLOCKED
        5 -> State.CANCELLED
        else -> throw IllegalArgumentException(StringConcat.wrapInt("Could not convert ", value, " to State"))
    }

    /**
     * Exhaustive over the enum with no else branch, so adding a State value fails to compile until
     * it is mapped here.
     */
    @JvmStatic
    fun stateToInt(state: State): Int = when (state) {
        State.ENQUEUED -> 0
        State.RUNNING -> 1
        State.SUCCEEDED -> 2
        State.FAILED -> 3
        State.BLOCKED -> 4
        State.CANCELLED -> 5
    }

    /**
     * Empty input gives a NetworkRequestCompat with no request. Unlike deserializeUriSet, read
     * errors propagate as IOException.
     */
    @JvmStatic
    internal fun deserializeRequest(bytes: ByteArray): NetworkRequestCompat {
        if (bytes.isEmpty()) {
            return NetworkRequestCompat(null)
        }
        // The expected layout is two int arrays, each written as a count followed by that many
        // ints. For the bytes 1, 7, 2, 3, 4, the first array is [7] and the second is [3, 4].
        return ByteArrayInputStream(bytes).use { byteArrayInputStream ->
            ObjectInputStream(byteArrayInputStream).use { objectInputStream ->
                val firstCount = objectInputStream.readInt()
                val firstValues = IntArray(firstCount)
                for (index in 0 until firstCount) {
                    firstValues[index] = objectInputStream.readInt()
                }
                val secondCount = objectInputStream.readInt()
                val secondValues = IntArray(secondCount)
                for (index in 0 until secondCount) {
                    secondValues[index] = objectInputStream.readInt()
                }
                // The second array read is passed as the first argument to createNetworkRequest.
                NetworkRequestCompat(NetworkRequest28.createNetworkRequest(secondValues, firstValues))
            }
        }
    }

    @JvmStatic
    fun vectorResource(
        resId: Int,
        composer: Composer,
        changed: Int,
    ): ImageVector {
        // Loads a vector drawable resource as an ImageVector and remembers it in the composition,
        // so later passes reuse it until an input changes.
        val localContext = LocalContext
        val composerImpl = composer as Composer
        val context = composerImpl.consume(localContext) as Context
        val resources = composerImpl.consume(LocalResources) as Resources
        val theme = context.theme
        val configuration = resources.configuration
        // The resId slot counts as changed either when the caller's bits read 32, or when they are
        // unknown and composer.changed(resId) reports a change. Because or does not short-circuit,
        // resources, theme and configuration are compared on every call.
        val invalid = (((changed and 0x70) xor 0x30) > 32 && composerImpl.changed(resId) || (changed and 0x30) == 32) or
            composerImpl.changed(resources) or composerImpl.changed(theme) or composerImpl.changed(configuration)
        var cached = composerImpl.rememberedValue()
        // Parsing happens only on the first composition or after one of the four inputs changed;
        // otherwise the remembered vector is returned.
        if (invalid || cached == Composer.Empty) {
            val value = TypedValue()
            // Resolving the value gives its changingConfigurations, which seed the configuration
            // mask parseVectorImage builds.
            resources.getValue(resId, value, true)
            val xml = resources.getXml(resId)
            try {
                var next = xml.next()
                // Prolog events are skipped until the root tag.
                while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT) {
                    next = xml.next()
                }
                // A document with no root element stops here, so parseVectorImage always starts on
                // a start tag.
                if (next != XmlPullParser.START_TAG) {
                    throw XmlPullParserException("No start tag found")
                }
                cached = parseVectorImage(theme, resources, xml, value.changingConfigurations).vector
            } finally {
                // The parser is closed even when parsing throws, and in that case nothing is
                // remembered.
                xml.close()
            }
            composerImpl.updateRememberedValue(cached)
        }
        // The cast holds because only a parsed ImageVector is ever stored in this slot.
        return cached as ImageVector
    }
}
