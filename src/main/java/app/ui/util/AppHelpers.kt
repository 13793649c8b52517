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

import androidx.compose.material3.X_2
import androidx.compose.material3.l1
import androidx.compose.runtime.q_2
import androidx.compose.ui.focus.w_2
import androidx.compose.ui.graphics.B_2
import androidx.compose.ui.graphics.U_2
import androidx.compose.ui.graphics.t_2
import androidx.compose.ui.graphics.vector.D_2
import androidx.compose.ui.graphics.vector.E_2
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.e0_2
import androidx.navigation.fragment.NavHostFragment
import androidx.work.BackoffPolicy
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo.State

import pridanix.tv.ui.screens.settings.components.SettingsRows
import pridanix.tv.ui.util.LinkSegment
import pridanix.tv.ui.util.PlainSegment
import pridanix.tv.ui.util.TextSegment
import pridanix.tv.ui.util.TvUi

import app.ids.DrawableIds
import app.ids.StringIds2

import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType
import com.dordarix.vpn.ui.component.Buttons
import com.dordarix.vpn.ui.features.map.component.SignUpComponents

import common.Preconditions
import composition.NodeUpdates
import continuations.ResultsContinuation
import errors.StateErrors
import fonts.FontWeights
import layout.Arrangements
import layout.BoxScopeImpl
import layout.Boxes
import layout.Columns
import layout.HorizontalAlign
import layout.Layouts
import layout.Rows
import layout.Sizes
import layout.WeightModifier
import listeners.AwaitListener
import navhost.NavViews
import navigation.ArgumentType
import navigation.NavigationController
import painters.PainterResources
import resourcetext.StringResources
import shapes.RoundedShapes
import strings.StringConcat
import textalign.TextAlignment
import textstyle.TextAppearance
import theme.AppColors
import theme.ThemeLocals
import app.theme2.TvColors
import typedarrays.TypedArrays
import typography.AppTypography
import validation.ArgumentErrors
import vectors.ParsedVector
import vectorxml.VectorAttributeReader
import vectorxml.VectorStyleables
import vmcreation.ViewModelFactories
import vmfactory.ViewModelFactory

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

import org.xmlpull.v1.XmlPullParserException

object AppHelpers {

    @JvmStatic
    @Throws(IOException::class)
    fun appendValue(
        builder: StringBuilder,
        value: Any?,
        transform: ((Any?) -> CharSequence)?,
    ) {
        when {
            // A transform is applied even to null values.
            transform != null -> builder.append(transform(value))
            // A null value is appended by StringBuilder as the text "null".
            value == null || value is CharSequence -> builder.append(value as CharSequence?)
            // A Char is appended as the character, not its numeric code.
            value is Char -> builder.append(value)
            else -> builder.append(value.toString())
        }
    }

    // Packs the raw bits of two floats into one long, the first in the high half.
    @JvmStatic
    fun packFloats(val1: Float, val2: Float): Long {
        val v1 = val1.toRawBits().toLong()
        val v2 = val2.toRawBits().toLong()
        // The low half is masked because toLong() sign-extends, so a negative second float would
        // otherwise set every bit of the high half. Example: packFloats(1.0f, -1.0f) gives
        // 0x3F800000BF800000, where an unmasked -1.0f would make it 0xFFFFFFFFBF800000.
        return v1 shl 32 or (v2 and 0xFFFFFFFF)
    }

    @JvmStatic
    fun failedTask(exception: Exception?): Task<Any?> {
        val task = Task<Any?>()
        task.setException(exception)
        return task
    }

    @JvmStatic
    fun completedTask(result: Any?): Task<Any?> {
        val task = Task<Any?>()
        task.setResult(result)
        return task
    }

    @JvmStatic
    fun whenAllTasks(tasks: List<Task<*>?>?): Task<Any?> {
        // A null or empty list gives a task already completed with null, and no listener is made.
        if (tasks == null || tasks.isEmpty()) return completedTask(null)
        // Every task is checked for null before any listener is attached, so a rejected list
        // leaves no task with a listener.
        for (task in tasks) {
            if (task == null) throw NullPointerException("null tasks are not accepted")
        }
        val result = Task<Any?>()
        val listener = WhenAllListener(tasks.size, result)
        // The same listener is registered for success, failure and cancel, so it hears from each
        // task however that task ends.
        for (task in tasks) {
            val synchronousExecutor = TaskExecutors.SYNCHRONOUS
            task!!.addOnSuccessListener(synchronousExecutor, listener)
            task.addOnFailureListener(synchronousExecutor, listener)
            task.addOnCanceledListener(synchronousExecutor, listener)
        }
        return result
    }

    @JvmStatic
    @Throws(ExecutionException::class)
    fun getTaskResult(task: Task<*>): Any? {
        // Order matters: success is checked first, then cancel. Only a failure is wrapped in
        // ExecutionException; a cancel becomes CancellationException. This is called only for
        // tasks that are already complete.
        return if (task.isSuccessful()) {
            task.getResult()
        } else if (task.canceled) {
            throw CancellationException("Task is already canceled")
        } else {
            throw ExecutionException(task.getException())
        }
    }

    @JvmStatic
    @Throws(InterruptedException::class, ExecutionException::class)
    fun awaitTask(task: Task<*>): Any? {
        Preconditions.checkNotMainThread("Must not be called on the main application thread")
        val myLooper = Looper.myLooper()
        // Only looper threads can match. Off a looper, myLooper() is null, the name is null, and
        // the check passes.
        if (Objects.equals(myLooper?.thread?.name, "GoogleApiHandler")) {
            throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
        }
        Preconditions.checkNotNull(task, "Task must not be null")
        // An already complete task returns at once, without blocking or registering listeners.
        if (task.isComplete()) {
            return getTaskResult(task)
        }
        val listener = AwaitListener(1)
        val synchronousExecutor = TaskExecutors.SYNCHRONOUS
        task.addOnSuccessListener(synchronousExecutor, listener)
        task.addOnFailureListener(synchronousExecutor, listener)
        task.addOnCanceledListener(synchronousExecutor, listener)
        // Waits with no time limit; an interrupt ends the wait with InterruptedException.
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
        if (task.isComplete()) {
            return getTaskResult(task)
        }
        val listener = AwaitListener(1)
        val synchronousExecutor = TaskExecutors.SYNCHRONOUS
        task.addOnSuccessListener(synchronousExecutor, listener)
        task.addOnFailureListener(synchronousExecutor, listener)
        task.addOnCanceledListener(synchronousExecutor, listener)
        // On timeout the task is neither canceled nor detached from its listeners; only the caller
        // stops waiting.
        if (listener.latch.await(timeout, timeUnit)) {
            return getTaskResult(task)
        }
        throw TimeoutException("Timed out waiting for Task")
    }

    @JvmStatic
    fun callAsync(executor: Executor?, callable: Callable<*>): Task<*> {
        Preconditions.checkNotNull(executor, "Executor must not be null")
        val task = Task<Any?>()
        // The task is returned before the callable runs on the executor.
        executor!!.execute(CallableRunnable(4, task, callable, false))
        return task
    }

    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        // Valid indexes are 0 to size - 1. Example: size 3 accepts 0, 1 and 2, and any index is
        // rejected when size is 0.
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException(StringConcat.joinPair("index: ", index, size, ", size: "))
        }
    }

    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) {
        // size itself is allowed here. Example: size 3 accepts 0 to 3.
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException(StringConcat.joinPair("index: ", index, size, ", size: "))
        }
    }

    @JvmStatic
    fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
        // Bounds are checked before order. Example: (-1, 5, 3) is an IndexOutOfBoundsException,
        // (2, 1, 3) is an IllegalArgumentException, and (2, 2, 3) passes as an empty range.
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException(StringConcat.joinPair("fromIndex: ", fromIndex, toIndex, " > toIndex: "))
        }
    }

    @JvmStatic
    fun combineTasks(vararg tasks: Task<*>): Task<*> {
        // No tasks gives an already completed task holding an empty list, without going through
        // whenAllTasks.
        if (tasks.isEmpty()) {
            return completedTask(Collections.EMPTY_LIST)
        }
        val taskList = tasks.toList()
        val executor = TaskExecutors.DEFAULT
        return when {
            taskList.isEmpty() -> completedTask(Collections.EMPTY_LIST)
            else -> {
                val list: List<Task<*>> = taskList
                // The continuation is given the original list and runs on TaskExecutors.DEFAULT
                // once the combined task ends.
                whenAllTasks(list).continueWith(executor, ResultsContinuation(list))
            }
        }
    }

    // Read errors are only printed; the entries read so far are still returned.
    @JvmStatic
    fun deserializeUriSet(bytes: ByteArray): LinkedHashSet<androidx.work.d_2> {
        // Format: an int count, then for each entry a UTF string parsed as a Uri followed by a
        // boolean. Empty bytes give an empty set.
        val linkedHashSet = LinkedHashSet<androidx.work.d_2>()
        if (bytes.isNotEmpty()) {
            // Both streams are closed by use even when reading fails partway.
            ByteArrayInputStream(bytes).use { byteArrayInputStream ->
                try {
                    ObjectInputStream(byteArrayInputStream).use { objectInputStream ->
                        val count = objectInputStream.readInt()
                        // A negative count reads no entries.
                        for (index in 0 until count) {
                            val uri: Uri = Uri.parse(objectInputStream.readUTF())
                            val readBoolean = objectInputStream.readBoolean()
                            linkedHashSet.add(
                                androidx.work.d_2(
                                    readBoolean,
                                    uri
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
        val attrs = Xml.asAttributeSet(parser)
        val attributeReader = VectorAttributeReader(parser)
        val vectorArray = TypedArrays.obtainAttributes(resources, theme, attrs, VectorStyleables.VECTOR)
        attributeReader.updateConfig(vectorArray.changingConfigurations)
        val autoMirrored = if (TypedArrays.hasAttribute(parser, "autoMirrored")) vectorArray.getBoolean(5, false) else false
        attributeReader.updateConfig(vectorArray.changingConfigurations)
        val viewportWidth = attributeReader.getNamedFloat(vectorArray, "viewportWidth", 7, 0.0f)
        val viewportHeight = attributeReader.getNamedFloat(vectorArray, "viewportHeight", 8, 0.0f)
        // A missing viewport reads as 0 and is rejected here, so both viewport sizes must be given
        // and positive.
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
        val tintColor = if (vectorArray.hasValue(1)) {
            val typedValue = TypedValue()
            vectorArray.getValue(1, typedValue)
            // 2 is TypedValue.TYPE_ATTRIBUTE. A tint left as an unresolved theme attribute gets
            // the same value as a missing tint.
            if (typedValue.type == 2) {
                t_2.k
            } else {
                val colorStateList = TypedArrays.getColorStateList(vectorArray, parser, theme)
                attributeReader.updateConfig(vectorArray.changingConfigurations)
                colorStateList?.defaultColor?.let { B_2.c(it) } ?: t_2.k
            }
        } else {
            t_2.k
        }
        val tintModeValue = vectorArray.getInt(6, -1)
        attributeReader.updateConfig(vectorArray.changingConfigurations)
        // This is a translation table, not an identity. Inputs 14, 15 and 16 map to different
        // numbers, and a missing attribute (-1) or any unlisted value falls back to 5.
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
        // Dimensions are read in pixels and divided by density. Example: 48px at density 2.0 gives
        // a default size of 24.
        val defaultWidth = dimension / density
        val defaultHeight = dimension2 / density
        // Recycled only after the last read. Everything below uses copied locals, not vectorArray.
        vectorArray.recycle()
        val builder = androidx.compose.ui.graphics.vector.e_2(
            null, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, blendModeInt, autoMirrored, 1
        )
        var eventType = parser.eventType
        // Clip paths open extra groups that are closed together with the enclosing group.
        var groupsToClose = 0
        // 1 and 3 are XmlPullParser.END_DOCUMENT and END_TAG. Parsing stops at the end of the
        // document or at an end tag once depth has dropped below 1.
        while (eventType != 1 && (parser.depth >= 1 || eventType != 3)) {
            val xmlResourceParser = attributeReader.parser
            val currentType = xmlResourceParser.eventType
            val groupStack = builder.i
            if (currentType != 2) {
                // On a group's end tag this closes the group and every clip-path group opened
                // inside it. Example: a group holding two clip-paths has groupsToClose at 2,
                // becomes 3 here, and three groups are popped.
                if (currentType == 3 && "group" == xmlResourceParser.name) {
                    groupsToClose += 1
                    // Each pass pops one group from groupStack and attaches it as a D_2 node to
                    // another group of the stack. The single-use error is raised before groupStack
                    // is changed.
                    for (index in 0 until groupsToClose) {
                        if (builder.k) {
                            StateErrors.raise("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                        }
                        val removed = groupStack.removeAt(groupStack.size - 1) as androidx.compose.ui.graphics.vector.d_2
                        (androidx.compose.ui.autofill.n_2.h(1, groupStack) as androidx.compose.ui.graphics.vector.d_2).j.add(
                            D_2(removed.a, removed.b, removed.c, removed.d, removed.e, removed.f, removed.g, removed.h, removed.i, removed.j)
                        )
                    }
                    groupsToClose = 0
                }
            } else {
                val tagName = xmlResourceParser.name
                if (tagName != null) {
                    val parsingPackage = attributeReader.pathParser
                    when (tagName) {
                        "group" -> {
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
                            val list = E_2.a
                            if (builder.k) {
                                StateErrors.raise("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                            }
                            // Plain groups carry the empty path list E_2.a as their clip data, so
                            // only clip-path groups clip.
                            groupStack.add(
                                androidx.compose.ui.graphics.vector.d_2(
                                    string, rotation, pivotX, pivotY, scaleX, scaleY, translateX, translateY, list, 512
                                )
                            )
                        }
                        "path" -> {
                            val pathArray = TypedArrays.obtainAttributes(resources, theme, attrs, VectorStyleables.PATH)
                            attributeReader.updateConfig(pathArray.changingConfigurations)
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
                            val list2 = if (string3 == null) E_2.a else androidx.compose.foundation.gestures.snapping.b_2.k(parsingPackage, string3)
                            val fillColor = TypedArrays.getComplexColor(pathArray, xmlResourceParser, theme, "fillColor", 1)
                            attributeReader.updateConfig(pathArray.changingConfigurations)
                            val fillAlpha = attributeReader.getNamedFloat(pathArray, "fillAlpha", 12, 1.0f)
                            // Cap and join are read only when the attribute is present. Absent or
                            // unknown values both become 0.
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
                            val strokeColor = TypedArrays.getComplexColor(pathArray, xmlResourceParser, theme, "strokeColor", 3)
                            attributeReader.updateConfig(pathArray.changingConfigurations)
                            val strokeAlpha = attributeReader.getNamedFloat(pathArray, "strokeAlpha", 11, 1.0f)
                            val strokeWidth = attributeReader.getNamedFloat(pathArray, "strokeWidth", 4, 1.0f)
                            val trimPathEnd = attributeReader.getNamedFloat(pathArray, "trimPathEnd", 6, 1.0f)
                            val trimPathOffset = attributeReader.getNamedFloat(pathArray, "trimPathOffset", 7, 0.0f)
                            val trimPathStart = attributeReader.getNamedFloat(pathArray, "trimPathStart", 5, 0.0f)
                            // Any fill type other than 0 is treated as 1.
                            val iFillType = if (TypedArrays.hasAttribute(xmlResourceParser, "fillType")) pathArray.getInt(13, 0) else 0
                            attributeReader.updateConfig(pathArray.changingConfigurations)
                            pathArray.recycle()
                            // A shader takes priority over a plain color. Having no shader and
                            // color 0 gives a null brush, so that path is not filled. The stroke
                            // below follows the same rule.
                            val shader = fillColor.shader as Shader?
                            val fillBrush: androidx.compose.ui.graphics.p_2? =
                                if (shader == null && fillColor.color == 0) null
                                else if (shader != null) androidx.compose.ui.graphics.q_2(shader)
                                else U_2(B_2.c(fillColor.color))
                            val shader2 = strokeColor.shader as Shader?
                            val strokeBrush: androidx.compose.ui.graphics.p_2? =
                                if (shader2 == null && strokeColor.color == 0) null
                                else if (shader2 != null) androidx.compose.ui.graphics.q_2(shader2)
                                else U_2(B_2.c(strokeColor.color))
                            val pathFillType = if (iFillType == 0) 0 else 1
                            if (builder.k) {
                                StateErrors.raise("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                            }
                            (androidx.compose.ui.autofill.n_2.h(1, groupStack) as androidx.compose.ui.graphics.vector.d_2).j.add(
                                androidx.compose.ui.graphics.vector.H(
                                    string2, list2, pathFillType, fillBrush, fillAlpha, strokeBrush, strokeAlpha, strokeWidth,
                                    strokeLineCap, strokeLineJoin, strokeMiterLimit, trimPathStart, trimPathEnd, trimPathOffset
                                )
                            )
                        }
                        "clip-path" -> {
                            val clipArray = TypedArrays.obtainAttributes(resources, theme, attrs, VectorStyleables.CLIP_PATH)
                            attributeReader.updateConfig(clipArray.changingConfigurations)
                            var string4 = clipArray.getString(0)
                            attributeReader.updateConfig(clipArray.changingConfigurations)
                            if (string4 == null) {
                                string4 = ""
                            }
                            val string5 = clipArray.getString(1)
                            attributeReader.updateConfig(clipArray.changingConfigurations)
                            val list3 = if (string5 == null) E_2.a else androidx.compose.foundation.gestures.snapping.b_2.k(parsingPackage, string5)
                            clipArray.recycle()
                            if (builder.k) {
                                StateErrors.raise("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                            }
                            groupStack.add(
                                androidx.compose.ui.graphics.vector.d_2(
                                    string4, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, list3, 512
                                )
                            )
                            groupsToClose += 1
                        }
                    }
                }
            }
            parser.next()
            eventType = parser.eventType
        }
        // builder.b() is called only after the loop, so every group must have been closed by then.
        return ParsedVector(builder.b(), changingConfigurations or attributeReader.config)
    }

    @JvmStatic
    fun autoConnectSection(
        enabled: Boolean,
        selectedNetworkType: AutoConnectNetworkType,
        onToggleAutoConnect: (Boolean) -> Unit,
        onConnectWhenUsingClicked: () -> Unit,
        focusRequester: w_2,
        modifier: androidx.compose.ui.o_2,
        composer: androidx.compose.runtime.k_2,
        changed: Int,
    ) {
        val composerImpl = composer as androidx.compose.runtime.p_2
        composerImpl.d0(-860126258)
        val dirty = changed or (if (composerImpl.g(enabled)) 4 else 2) or
            (if (composerImpl.d(selectedNetworkType.ordinal)) 32 else 16) or
            (if (composerImpl.h(onToggleAutoConnect)) 256 else 128)
        // 0x12493 is 74899, and the target 74898 differs only in bit 0. The body is skipped only
        // when bit 0 of changed is clear, each compared argument slot has its low bit set, and E()
        // is true.
        if ((0x12493 and dirty) == 74898 && composerImpl.E()) {
            composerImpl.V()
        } else {
            val columnModifier = modifier.j(Sizes.fillWidthModifier)
            val measurePolicy = Columns.measurePolicy(Arrangements.spacedBy(16f), androidx.compose.ui.c_2.E, composerImpl, 6)
            val keyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materialized = androidx.compose.ui.a_2.c(composerImpl, columnModifier)
            val nodeFactory = androidx.compose.ui.node.f_2.b
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.p0()
            }
            q_2.I(composerImpl, measurePolicy, androidx.compose.ui.node.f_2.f)
            q_2.I(composerImpl, localMap, androidx.compose.ui.node.f_2.e)
            q_2.y(composerImpl, keyHash, androidx.compose.ui.node.f_2.g)
            q_2.E(composerImpl, androidx.compose.ui.node.f_2.h)
            q_2.I(composerImpl, materialized, androidx.compose.ui.node.f_2.d)
            val title = StringResources.stringResource(composerImpl, StringIds2.auto_connect_title)
            val subtitle = StringResources.stringResource(composerImpl, StringIds2.auto_connect_subtitle)
            val checked: Boolean? = enabled
            composerImpl.b0(-1633490746)
            // The toggle lambda captures only enabled and onToggleAutoConnect. It is rebuilt when
            // either of their slots reads 4 or 256 (changed), and otherwise the cached lambda is
            // reused. selectedNetworkType is left out because the lambda does not use it.
            val invalid = (if ((dirty and 0xe) == 4) 1 else 0) or (if ((dirty and 0x380) == 256) 1 else 0)
            var toggle = composerImpl.P()
            if (invalid != 0 || toggle == androidx.compose.runtime.j.a) {
                toggle = { onToggleAutoConnect(!enabled) }
                composerImpl.m0(toggle)
            }
            @Suppress("UNCHECKED_CAST")
            val onToggle = toggle as () -> Unit
            composerImpl.p(false)
            // Shifting by 6 moves enabled's bits (1 to 3) into bits 7 to 9, the slot of
            // settingsRow's third argument, checked.
            SettingsRows.settingsRow(title, subtitle, checked, false, onToggle, null, composerImpl, (dirty shl 6) and 0x380, 40)
            SettingsRows.settingsRow(
                StringResources.stringResource(composerImpl, StringIds2.connect_when_using_label),
                StringResources.stringResource(composerImpl, selectedNetworkType.title), null, false, onConnectWhenUsingClicked,
                androidx.compose.ui.focus.c_2.k(modifier, focusRequester), composerImpl, 24576, 12
            )
            composerImpl.p(true)
        }
        val scope = composerImpl.t()
        // The restart passes changed or 1. With bit 0 set the skip test can never match, so the
        // body always runs again.
        if (scope != null) {
            // Runs this section again when it is recomposed.
            scope.d = { nextComposer: androidx.compose.runtime.k_2, _: Int ->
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
        modifier: androidx.compose.ui.o_2,
        isLoading: Boolean,
        backgroundColor: Long,
        buttonContentColor: Long,
        buttonColor: Long,
        showTryAgain: Boolean,
        composer: androidx.compose.runtime.k_2,
        changed: Int,
    ) {
        val composerImpl = composer as androidx.compose.runtime.p_2
        composerImpl.d0(1494528073)
        val dirty = changed or (if (composerImpl.h(onLogInClicked)) 4 else 2) or
            (if (composerImpl.h(onSignUpClicked)) 32 else 16) or (if (composerImpl.g(isLoading)) 2048 else 1024) or
            0x6c92000 or (if (composerImpl.g(showTryAgain)) 536870912 else 268435456)
        var background = backgroundColor
        var buttonContent = buttonContentColor
        var buttonBackground = buttonColor
        // 0x12492493 is 306783379, and the target 306783378 differs only in bit 0. A restart with
        // changed or 1 therefore always runs the body.
        if ((0x12492493 and dirty) == 306783378 && composerImpl.E()) {
            composerImpl.V()
        } else {
            composerImpl.X()
            val dirtyDefaults: Int
            // When bit 0 of changed is set and B() is false, the colors from the previous call are
            // kept and the theme is not read.
            if ((changed and 1) != 0 && !composerImpl.B()) {
                composerImpl.V()
                // 0x3fe000 covers bits 13 to 21, the slots of the three color arguments. Their
                // bits are cleared so nothing passed on from dirtyDefaults carries them.
                dirtyDefaults = dirty and 0x3fe000.inv()
            } else {
                // Colors not passed in come from the current theme.
                val localColors = ThemeLocals.localColors
                background = (composerImpl.j(localColors) as AppColors).cardBackground
                buttonContent = (composerImpl.j(localColors) as AppColors).buttonContent
                buttonBackground = (composerImpl.j(localColors) as AppColors).buttonBackground
                dirtyDefaults = dirty and 0x3fe000.inv()
            }
            composerImpl.q()
            val centerHorizontally = androidx.compose.ui.c_2.F
            val cornerRadius = 12f
            val cardModifier = Layouts.padding(
                androidx.compose.foundation.i.f(
                    androidx.compose.ui.draw.f_2.b(modifier, RoundedShapes.rounded(cornerRadius)), background, B_2.b
                ), 16f
            )
            val topArrangement = Arrangements.top
            val columnPolicy = Columns.measurePolicy(topArrangement, centerHorizontally, composerImpl, 48)
            val keyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materialized = androidx.compose.ui.a_2.c(composerImpl, cardModifier)
            val nodeFactory = androidx.compose.ui.node.f_2.b
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.p0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.f_2.f
            q_2.I(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.f_2.e
            q_2.I(composerImpl, localMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.f_2.g
            q_2.y(composerImpl, keyHash, setKeyHash)
            val applyKeyHash = androidx.compose.ui.node.f_2.h
            q_2.E(composerImpl, applyKeyHash)
            val setModifier = androidx.compose.ui.node.f_2.d
            q_2.I(composerImpl, materialized, setModifier)
            val emptyModifier = androidx.compose.ui.l_2.b
            val rowPolicy = Rows.measurePolicy(Arrangements.start, androidx.compose.ui.c_2.B, composerImpl, 0)
            val rowKeyHash = composerImpl.T.hashCode()
            val rowLocalMap = composerImpl.l()
            val rowMaterialized = androidx.compose.ui.a_2.c(composerImpl, emptyModifier)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.p0()
            }
            q_2.I(composerImpl, rowPolicy, setMeasurePolicy)
            q_2.I(composerImpl, rowLocalMap, setLocalMap)
            NodeUpdates.applyKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
            q_2.I(composerImpl, rowMaterialized, setModifier)
            val iconPainter = PainterResources.painterResource(DrawableIds.ic_apex, composerImpl, 0)
            val colorsLocal = ThemeLocals.localColors
            X_2.a(iconPainter, null, null, (composerImpl.j(colorsLocal) as AppColors).iconTint, composerImpl, 56, 4)
            if (!(1.0f > 0.0)) {
                ArgumentErrors.raise("invalid weight; must be greater than zero")
            }
            val textColumnModifier = Layouts.paddingDefault(WeightModifier(1.0f, true), cornerRadius, 0.0f, 0.0f, 0.0f, 14)
            val textColumnPolicy = Columns.measurePolicy(topArrangement, androidx.compose.ui.c_2.E, composerImpl, 0)
            val textKeyHash = composerImpl.T.hashCode()
            val textLocalMap = composerImpl.l()
            val textMaterialized = androidx.compose.ui.a_2.c(composerImpl, textColumnModifier)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.p0()
            }
            q_2.I(composerImpl, textColumnPolicy, setMeasurePolicy)
            q_2.I(composerImpl, textLocalMap, setLocalMap)
            NodeUpdates.applyKeyHash(textKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
            q_2.I(composerImpl, textMaterialized, setModifier)
            val welcome = StringResources.stringResource(composerImpl, StringIds2.welcome_to_dordarix)
            val titleColor = (composerImpl.j(colorsLocal) as AppColors).title
            val headline = AppTypography.headline
            val titleWeight = FontWeights.titleWeight
            val smallSpacing = 4f
            l1.b(
                welcome, Layouts.paddingDefault(emptyModifier, 0.0f, 0.0f, 0.0f, smallSpacing, 7), titleColor, 0L, null,
                titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, headline, composerImpl, 196656, 1572864, 65496
            )
            val description = StringResources.stringResource(composerImpl, StringIds2.sign_in_description)
            val subtitleColor = (composerImpl.j(colorsLocal) as AppColors).subtitle
            val body = AppTypography.body
            l1.b(
                description, null, subtitleColor, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 2, false, 2, 0,
                null, body, composerImpl, 0, 3120, 54778
            )
            composerImpl.p(true)
            composerImpl.p(true)
            Layouts.spacer(composerImpl, Sizes.height(emptyModifier, 10f))
            val logIn = StringResources.stringResource(composerImpl, StringIds2.log_in)
            val buttonModifier = Sizes.fillWidth
            // Shifting by 3 moves each slot one argument to the right to match primaryButton's
            // parameter order. onLogInClicked goes from bits 1 to 3 into 0x70, and isLoading goes
            // from bits 10 to 12 into 0xe000.
            val shifted = dirtyDefaults shl 3
            Buttons.primaryButton(
                logIn, onLogInClicked, buttonModifier, false, isLoading, false, false, buttonBackground, 0L, buttonContent,
                0L, 0L, null, 0.0f, composerImpl,
                (shifted and 0xe000) or ((shifted and 0x70) or 0x180) or 0x30000, 0, 15688
            )
            composerImpl.b0(84256744)
            if (showTryAgain) {
                val tryAgain = StringResources.stringResource(composerImpl, StringIds2.try_again_subtitle)
                val caption = AppTypography.caption
                val errorColor = (composerImpl.j(colorsLocal) as AppColors).error
                l1.b(
                    tryAgain,
                    Layouts.paddingDefault(Layouts.paddingSymmetric(emptyModifier, smallSpacing, 0.0f, 2), 0.0f, smallSpacing, 0.0f, 0.0f, 13),
                    errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, caption, composerImpl,
                    48, 1572864, 65528
                )
            }
            composerImpl.p(false)
            composerImpl.b0(84267662)
            if (!isLoading) {
                // Shifting right by 3 moves onSignUpClicked's slot (bits 4 to 6) into bits 1 to 3,
                // the slot of signUpPrompt's first argument.
                SignUpComponents.signUpPrompt((dirtyDefaults shr 3) and 0xe, composerImpl, null, onSignUpClicked)
            }
            composerImpl.p(false)
            composerImpl.p(true)
        }
        val scope = composerImpl.t()
        // The restart passes the resolved colors, not the original arguments, and sets bit 0 of
        // changed so the body runs.
        if (scope != null) {
            // Runs this card again when it is recomposed.
            scope.d = { nextComposer: androidx.compose.runtime.k_2, _: Int ->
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
        composer: androidx.compose.runtime.k_2,
        changed: Int,
    ) {
        val composerImpl = composer as androidx.compose.runtime.p_2
        composerImpl.d0(-963398134)
        val dirty = changed or (if (composerImpl.g(showQrCode)) 4 else 2) or (if (composerImpl.g(isLoading)) 32 else 16) or
            (if (composerImpl.h(bitmap)) 256 else 128) or (if (composerImpl.f(remoteLink)) 2048 else 1024) or
            (if (composerImpl.f(authCode)) 16384 else 8192) or (if (composerImpl.f(expiresIn)) 131072 else 65536)
        // Same skip rule as the other cards: bit 0 of changed must be clear and each compared slot
        // must have its low bit set.
        if ((dirty and 0x12493) == 74898 && composerImpl.E()) {
            composerImpl.V()
        } else {
            val emptyModifier = androidx.compose.ui.l_2.b
            val clipped = androidx.compose.ui.draw.f_2.b(emptyModifier, RoundedShapes.rounded(12f))
            val surfaceColor = TvColors.current().surface
            val rectangle = B_2.b
            val cardModifier = Layouts.padding(androidx.compose.foundation.i.f(clipped, surfaceColor, rectangle), 20f)
            val columnPolicy = Columns.measurePolicy(Arrangements.top, androidx.compose.ui.c_2.E, composerImpl, 0)
            val keyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materialized = androidx.compose.ui.a_2.c(composerImpl, cardModifier)
            val nodeFactory = androidx.compose.ui.node.f_2.b
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.p0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.f_2.f
            q_2.I(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.f_2.e
            q_2.I(composerImpl, localMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.f_2.g
            q_2.y(composerImpl, keyHash, setKeyHash)
            val applyKeyHash = androidx.compose.ui.node.f_2.h
            q_2.E(composerImpl, applyKeyHash)
            val setModifier = androidx.compose.ui.node.f_2.d
            q_2.I(composerImpl, materialized, setModifier)
            val boxAlignment = androidx.compose.ui.c_2.w
            val centerHorizontally = androidx.compose.ui.c_2.F
            // Only one of the two branches is emitted: the QR image when showQrCode is true,
            // otherwise the link step and the typed code.
            if (showQrCode) {
                composerImpl.b0(1413559828)
                val qrBoxModifier = TvUi.loadingPlaceholder(
                    androidx.compose.foundation.i.f(
                        androidx.compose.ui.draw.f_2.b(emptyModifier, RoundedShapes.rounded(8f)), TvColors.current().onSurface, rectangle
                    ).j(HorizontalAlign(centerHorizontally)), isLoading, 0L, null, composerImpl, 126
                )
                val boxPolicy = Boxes.measurePolicy(boxAlignment, false)
                val boxKeyHash = composerImpl.T.hashCode()
                val boxLocalMap = composerImpl.l()
                val boxMaterialized = androidx.compose.ui.a_2.c(composerImpl, qrBoxModifier)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                q_2.I(composerImpl, boxPolicy, setMeasurePolicy)
                q_2.I(composerImpl, boxLocalMap, setLocalMap)
                NodeUpdates.applyKeyHash(boxKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                q_2.I(composerImpl, boxMaterialized, setModifier)
                val imageModifier = Sizes.size(emptyModifier, 200f)
                androidx.compose.foundation.i.c(
                    coil3.compose.k_2.c(bitmap, composerImpl), "", imageModifier, null, null, 0.0f, null, composerImpl,
                    432, 120
                )
                composerImpl.p(true)
                composerImpl.p(false)
            } else {
                composerImpl.b0(1414162561)
                val firstStep = listOf<TextSegment>(
                    PlainSegment(StringResources.stringResource(composerImpl, StringIds2.qr_code_auth_first_step)),
                    LinkSegment("vpnvendor.example/remote", remoteLink)
                )
                val instruction = AppTypography.instruction
                TvUi.segmentedText(
                    firstStep, isLoading, null, instruction, TvColors.current().onSurface, 0L, null, 0, 0, composerImpl,
                    (dirty and 0x70) or 0xc00, 996
                )
                val secondStep = StringResources.stringResource(composerImpl, StringIds2.qr_code_auth_second_step)
                val stepColor = TvColors.current().onSurface
                androidx.tv.material3.l0_2.b(
                    secondStep, Layouts.paddingSymmetric(emptyModifier, 0.0f, 15f, 1), stepColor, 0L, null, null, null, 0L,
                    null, TextAlignment(5), 0L, 0, false, 0, 0, null, instruction, composerImpl, 48, 1572864, 65016
                )
                val codeBoxModifier = TvUi.loadingPlaceholder(
                    Sizes.height(
                        Sizes.width(
                            androidx.compose.foundation.i.i(
                                androidx.compose.foundation.i.f(emptyModifier, t_2.b(0.1f, TvColors.current().onSurface), rectangle),
                                1f, TvColors.current().outline, RoundedShapes.rounded(8f)
                            ), 230f
                        ), 68f
                    ), isLoading, 0L, null, composerImpl, 126
                )
                val boxPolicy = Boxes.measurePolicy(androidx.compose.ui.c_2.c, false)
                val boxKeyHash = composerImpl.T.hashCode()
                val boxLocalMap = composerImpl.l()
                val boxMaterialized = androidx.compose.ui.a_2.c(composerImpl, codeBoxModifier)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                q_2.I(composerImpl, boxPolicy, setMeasurePolicy)
                q_2.I(composerImpl, boxLocalMap, setLocalMap)
                NodeUpdates.applyKeyHash(boxKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                q_2.I(composerImpl, boxMaterialized, setModifier)
                val boxScope = BoxScopeImpl.INSTANCE
                val codeColor = TvColors.current().onSurface
                val codeStyle = TextAppearance.copy(
                    AppTypography.code, 0L, com.google.firebase.perf.util.j.p(32), null, null, 0L, 0L, null, null, 16777213
                )
                androidx.tv.material3.l0_2.b(
                    authCode, boxScope.align(emptyModifier, boxAlignment), codeColor, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, codeStyle, composerImpl, (dirty shr 12) and 0xe, 0, 65528
                )
                composerImpl.p(true)
                composerImpl.p(false)
            }
            val refreshModifier = Layouts.paddingDefault(emptyModifier, 0.0f, 16f, 0.0f, 0.0f, 13).j(HorizontalAlign(centerHorizontally))
            TvUi.segmentedText(
                listOf<TextSegment>(
                    PlainSegment(StringResources.stringResource(composerImpl, StringIds2.code_refreshes_in_description)),
                    LinkSegment("00:10:00", expiresIn)
                ), isLoading, refreshModifier, AppTypography.footnote, TvColors.current().onSurfaceVariant, 0L, null, 0, 0,
                composerImpl, (dirty and 0x70) or 0xc00, 992
            )
            composerImpl.p(true)
        }
        val scope = composerImpl.t()
        // bit 0 of changed is set so the restarted body cannot be skipped.
        if (scope != null) {
            // Runs this card again when it is recomposed.
            scope.d = { nextComposer: androidx.compose.runtime.k_2, _: Int ->
                qrAuthCard(showQrCode, isLoading, bitmap, remoteLink, authCode, expiresIn, nextComposer, changed or 1)
            }
        }
    }

    @JvmStatic
    @Throws(XmlPullParserException::class)
    fun checkArgumentType(
        value: TypedValue,
        current: ArgumentType?,
        expected: ArgumentType?,
        typeName: String?,
        foundTypeName: String?,
    ): ArgumentType? {
        // The first type recorded wins. A later, different expected type fails, and the comparison
        // is by identity. A null current takes expected.
        if (current != null && current !== expected) {
            throw XmlPullParserException("Type is $typeName but found $foundTypeName: ${value.data}")
        }
        if (current == null) {
            return expected
        }
        return current
    }

    @JvmStatic
    fun viewModelFactory(owner: e0_2?, composer: androidx.compose.runtime.k_2): ViewModelFactory? {
        val composerImpl = composer as androidx.compose.runtime.p_2
        composerImpl.c0(1770922558)
        // Owners without a default factory give null.
        val factory = if (owner is HasDefaultViewModelProviderFactory) {
            ViewModelFactories.create(
                composerImpl.j(androidx.compose.ui.platform.G.b) as Context,
                owner.defaultViewModelProviderFactory
            )
        } else {
            null
        }
        composerImpl.p(false)
        return factory
    }

    @JvmStatic
    fun findNavController(fragment: Fragment): NavigationController {
        // For each fragment up the parent chain, it and then the A of its parentFragmentManager
        // are checked for NavHostFragment.
        var current: Fragment? = fragment
        while (current != null) {
            if (current is NavHostFragment) {
                return current.i()
            }
            val primaryNavigation = current.parentFragmentManager.A
            if (primaryNavigation is NavHostFragment) {
                return primaryNavigation.i()
            }
            current = current.parentFragment
        }
        // Only the starting fragment's view is used, not any ancestor's.
        val view = fragment.view
        if (view != null) {
            return NavViews.fromView(view)
        }
        var decorView: View? = null
        // A DialogFragment with no view falls back to its dialog window's decor view. Any other
        // case throws.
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
                androidx.compose.ui.autofill.n_2.l("Fragment ", fragment, " does not have a NavController set")
            )
        }
        return NavViews.fromView(decorView)
    }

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
            // 5 is accepted only on API 30 and above. Below that it fails like any unknown value.
            if (Build.VERSION.SDK_INT < 30 || value != 5) {
                throw IllegalArgumentException(StringConcat.wrapInt("Could not convert ", value, " to NetworkType"))
            }
            NetworkType.TEMPORARILY_UNMETERED
        }
    }

    @JvmStatic
    fun intToOutOfQuotaPolicy(value: Int): OutOfQuotaPolicy = when (value) {
        0 -> OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
        1 -> OutOfQuotaPolicy.DROP_WORK_REQUEST
        else -> throw IllegalArgumentException(StringConcat.wrapInt("Could not convert ", value, " to OutOfQuotaPolicy"))
    }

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

    @JvmStatic
    fun stateToInt(state: State): Int = when (state) {
        State.ENQUEUED -> 0
        State.RUNNING -> 1
        State.SUCCEEDED -> 2
        State.FAILED -> 3
        State.BLOCKED -> 4
        State.CANCELLED -> 5
    }

    @JvmStatic
    fun deserializeRequest(bytes: ByteArray): androidx.work.impl.utils.g_2 {
        // Empty bytes give g_2(null) without opening a stream.
        if (bytes.isEmpty()) {
            return androidx.work.impl.utils.g_2(null)
        }
        return ByteArrayInputStream(bytes).use { byteArrayInputStream ->
            ObjectInputStream(byteArrayInputStream).use { objectInputStream ->
                val firstCount = objectInputStream.readInt()
                // Format: an int count with that many ints, twice. A negative count throws
                // NegativeArraySizeException. Unlike deserializeUriSet, read errors reach the
                // caller.
                val firstValues = IntArray(firstCount)
                for (index in 0 until firstCount) {
                    firstValues[index] = objectInputStream.readInt()
                }
                val secondCount = objectInputStream.readInt()
                val secondValues = IntArray(secondCount)
                for (index in 0 until secondCount) {
                    secondValues[index] = objectInputStream.readInt()
                }
                // The second array is passed first.
                androidx.work.impl.utils.a_2.c(secondValues, firstValues)
            }
        }
    }

    @JvmStatic
    fun vectorResource(
        resId: Int,
        composer: androidx.compose.runtime.k_2,
        changed: Int,
    ): androidx.compose.ui.graphics.vector.f_2 {
        val localContext = androidx.compose.ui.platform.G.b
        val composerImpl = composer as androidx.compose.runtime.p_2
        val context = composerImpl.j(localContext) as Context
        val resources = composerImpl.j(androidx.compose.ui.platform.G.c) as Resources
        val theme = context.theme
        val configuration = resources.configuration
        // The cached vector is rebuilt when the bits for resId (mask 0x70) or the comparison calls
        // flag a change, or when resources, theme or configuration are flagged. Otherwise the XML
        // is not parsed again.
        val invalid = (((changed and 0x70) xor 0x30) > 32 && composerImpl.d(resId) || (changed and 0x30) == 32) or
            composerImpl.f(resources) or composerImpl.f(theme) or composerImpl.f(configuration)
        var cached = composerImpl.P()
        if (invalid || cached == androidx.compose.runtime.j.a) {
            val value = TypedValue()
            // getValue is called with resolveRefs set to true only to read the resource's
            // changingConfigurations. These are passed to parseVectorImage.
            resources.getValue(resId, value, true)
            val xml = resources.getXml(resId)
            var next = xml.next()
            // 2 and 1 are XmlPullParser.START_TAG and END_DOCUMENT. Prolog events are skipped
            // until the root tag.
            while (next != 2 && next != 1) {
                next = xml.next()
            }
            // A resource with no start tag fails here instead of inside parseVectorImage.
            if (next != 2) {
                throw XmlPullParserException("No start tag found")
            }
            cached = parseVectorImage(theme, resources, xml, value.changingConfigurations).vector
            composerImpl.m0(cached)
        }
        return cached as androidx.compose.ui.graphics.vector.f_2
    }
}
