/*
 * Holds unrelated static helpers in the companion of an abstract class. The helpers cover argument
 * and index checks, clamping and rounding, SQL and Firebase component setup, duration and array
 * formatting, text-selection slicing, packing surrounding text into EditorInfo extras, and a set
 * of Jetpack Compose screens. The Compose functions drive the Composer directly. Each one opens a
 * restart group, folds per-parameter change flags into a dirty bitmask, and skips to the group end
 * when nothing tracked changed. Otherwise it emits layout nodes and remembered callbacks. It
 * finishes by registering an updateScope block that calls the function again. appearanceSettings
 * hands off to appearanceOptions and profileScreen hands off to profileContent, and user actions
 * leave as event objects through userEvent callbacks.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.helpers

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.EnterTransition
import app.util4.Foundation
import app.util4.DrawModifiers
import app.util4.Colors
import app.util4.text
import app.support.callComposable as composable
import app.ui.compose3.ComposeSupportNodes
import androidx.compose.ui.composed
import androidx.compose.runtime.MutableState as Z_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize
import com.dordarix.vpn.ui.util.updaterInit
import com.dordarix.vpn.ui.util.updaterReconcile
import androidx.compose.runtime.Composer as k_2
import androidx.compose.runtime.Composer as p_2
import com.dordarix.vpn.ui.util.updaterSet
import androidx.compose.ui.Alignment as c_2
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.Modifier as l_2
import androidx.compose.ui.Modifier as o_2
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.text.input.TextFieldValue as w_2
import androidx.coordinatorlayout.widget.CoordinatorLayout

import app.ui.helpers.BannerRules
import app.ui.helpers.BuilderFormat
import androidx.compose.ui.platform.ClipboardManager
import app.ui.helpers.SharedFunctions
import androidx.compose.runtime.mutableStateOf

import com.dordarix.vpn.domain.model.settings.AppearanceType
import com.dordarix.vpn.domain.model.user.PurchaseChannel
import app.ui.helpers.Components
import com.dordarix.vpn.ui.component.IconType
import com.dordarix.vpn.ui.features.profile.ProfileAnimatedContent
import com.dordarix.vpn.ui.features.settings.appearance.OnNavigateBack
import com.dordarix.vpn.ui.features.settings.appearance.OnOptionSelected
import com.dordarix.vpn.domain.model.user.ShortcutName
import com.dordarix.vpn.ui.features.settings.appearance.AppearanceComposableSingletons as AppearanceSingletons
import app.profile.ui.OnShortcutClicked
import com.dordarix.vpn.ui.util.ShimmerModifier as ShimmerModifierFactory
import app.support.unreachable
import app.support.asActionCallback
import app.ui.lambdas.ComposeBlockWrapper

import com.google.firebase.components.Dependency
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.components.Dependency as ComponentDependency
import com.google.firebase.components.Component as ComponentSpec
import app.ui.helpers.LambdaFactory
import app.ui.helpers.ComposeNodes
import app.ui.helpers.TextFields
import app.ui.helpers.SaveableState
import app.ui.helpers.CountryFieldIcon
import app.ui.compose2.ScreenContentLambda as CountryMenuContent
import mvi.ForceWebPaymentsSubscription
import app.ui.helpers.DeviceLocals
import mvi.Logout
import kotlin.enums.EnumEntries as EnumEntryList
import mvi.ReferralClicked
import app.ui.helpers.Callback0
import app.ui.helpers.Callback1
import androidx.compose.foundation.BorderStroke
import okhttp3.Response as HttpResponse
import app.ui.helpers.UnreadableBody
import app.ui.helpers.EditorInfoApi30
import app.ui.helpers.EditorInfoApi35

import java.util.logging.Logger

import app.ui.helpers.Arrangements
import app.ui.helpers.Boxes
import app.ui.helpers.Columns
import app.ui.helpers.Paddings
import app.ui.helpers.RowScopes
import app.ui.helpers.Rows
import app.ui.helpers.Sizes
import androidx.compose.foundation.layout.RowScope
import billing.ActivityLauncher as SubscriptionPlan
import app.ui.card.SummaryCard
import app.ui.helpers.JavaVersion
import profile.model.UserInformation as UserProfile
import app.profile.ui.ProfileUiState as ProfileState
import app.ui.helpers.ReferralSection
import androidx.compose.ui.graphics.Color
import app.ui.helpers.StringResources
import com.dordarix.vpn.R.drawable as AppDrawables
import com.dordarix.vpn.R.string as AppStrings
import app.ui.helpers.Shapes
import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.db.SupportSQLiteDatabase as DatabaseWrapper
import expiration.SubscriptionExpiration
import app.ui.helpers.SuppressedReflection
import okhttp3.internal.concurrent.Task as QueuedTask
import okhttp3.internal.concurrent.TaskQueue as TaskGroup
import androidx.compose.ui.text.AnnotatedString as AnnotatedText
import app.ui.helpers.TextRanges
import app.ui.helpers.StringChecks
import app.theme.ColorCollection as AppColors
import app.theme.ThemeLocals
import app.ui.helpers.AppTextStyles
import app.ui.helpers.VersionInfo
import com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor

abstract class AppUtils {

    abstract fun getMarginTotal(marginLayoutParams: ViewGroup.MarginLayoutParams?): Int

    abstract fun getHeaderHeight(coordinatorLayout: CoordinatorLayout?): Int

    abstract fun getCurrentOffset(): Int

    abstract fun getMinOffset(): Int

    abstract fun getMaxOffset(): Int

    abstract fun getStartOffset(): Int

    abstract fun getEndOffset(): Int

    abstract fun getViewOffset(view: View?): Int

    abstract fun getOffsetFraction(offset: Int): Float

    abstract fun canDragBy(distance: Float): Boolean

    abstract fun canScrollView(view: View?): Boolean

    abstract fun shouldFlingFrom(velocity: Float, distance: Float): Boolean

    abstract fun onFlingView(view: View?, velocity: Float): Boolean

    abstract fun applyMargins(marginLayoutParams: ViewGroup.MarginLayoutParams?, start: Int, end: Int)

    companion object {
        // @JvmField exposes this as a plain mutable static field with no getter or setter. It
        // starts null, and any caller may overwrite it.
        @JvmField
        var cachedIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

        // All four constants equal 0, so passing any of them as a flags, state, mode or index
        // argument sets no bits.
        const val NO_FLAGS = 0
        const val NO_STATE = 0
        const val NO_MODE = 0
        const val NO_INDEX = 0

        @JvmStatic
        fun getMessagingPreferences(context: Context): SharedPreferences {
            // The application context is preferred, and the passed context is used only when
            // applicationContext returns null. Mode 0 is Context.MODE_PRIVATE, so the named
            // preferences file is private to the app.
            val applicationContext = context.applicationContext
            return (applicationContext ?: context)
                .getSharedPreferences("com.google.firebase.messaging", 0)
        }

        @JvmStatic
        fun checkState(condition: Boolean, errorMessageTemplate: String, vararg errorMessageArgs: Any?) {
            // The template is formatted only on failure, so a passing check costs nothing beyond
            // the boolean test. For example, checkState(false, "%s missing", "x") throws
            // IllegalStateException("x missing").
            if (!condition) {
                throw IllegalStateException(String.format(errorMessageTemplate, *errorMessageArgs))
            }
        }

        @JvmStatic
        fun clampFloat(value: Float, min: Float, max: Float): Float {
            // min is tested before max, so when min > max every value below min returns min and
            // everything else returns max. A NaN value fails both comparisons and is returned
            // unchanged. For example, clampFloat(1.5f, 0f, 1f) returns 1f.
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        fun clampInt(value: Int, min: Int, max: Int): Int {
            // Same order of tests as clampFloat. createAdjustedTypeface relies on it to keep font
            // weights in 1..1000, for example clampInt(1200, 1, 1000) = 1000.
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        fun throwSqlError(level: Int, message: String?) {
            // Always throws. The message is "Error code: <level>", and ", message: <message>" is
            // appended only when message is non-null. Level 1 with a null message gives "Error
            // code: 1".
            val sb = StringBuilder()
            sb.append("Error code: $level")
            if (message != null) {
                sb.append(", message: $message")
            }
            throw SQLException(sb.toString())
        }

        @JvmStatic
        fun createAuthComponent(name: String?, version: String?): ComponentSpec<VersionInfo> {
            // The VersionInfo is built once, and the factory below returns that same instance
            // every time the component is resolved.
            val versionInfo = VersionInfo(name, version)
            val builder = ComponentSpec.builder(VersionInfo::class.java)
            unreachable<Unit>("Component.Builder.intoSet (private)")
            builder.factory { versionInfo }
            return builder.build()
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // The valid range is 0 until size. The early return covers the common case without
            // building any message. Index 5 with size 5 gives "index (5) must be less than size
            // (5)", and index -1 gives "index (-1) must not be negative".
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    // A negative size is a caller error, reported as IllegalArgumentException
                    // rather than an index error. 15 is the length of "negative size: ", so the
                    // builder starts with room for that prefix plus the digits and sign of size.
                    val capacity = size.toString().length + 15
                    val sb = StringBuilder(capacity).append("negative size: ").append(size)
                    throw IllegalArgumentException(sb.toString())
                }
                message = SharedFunctions.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = SharedFunctions.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            // Accepts 0 ≤ start ≤ end ≤ size, so start == end (an empty range) and end == size
            // both pass. Problems are reported in a fixed order: start out of range first, then
            // end out of range, then end before start. Start 3, end 2, size 5 gives "end index (2)
            // must not be less than start index (3)".
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start < 0 || start > size) badPositionIndexMessage(
                        "start index",
                        start,
                        size
                    ) else if (end < 0 || end > size) badPositionIndexMessage(
                        "end index",
                        end,
                        size
                    ) else SharedFunctions.lenientFormat(
                        "end index (%s) must not be less than start index (%s)",
                        end,
                        start
                    )
                )
            }
        }

        @JvmStatic
        fun badPositionIndexMessage(desc: String, index: Int, size: Int): String {
            val message: String
            // Builds a message and returns it without throwing, for an index outside 0..size,
            // where size itself is allowed. The only throw is for a negative size paired with a
            // non-negative index. ("end index", 7, 5) returns "end index (7) must not be greater
            // than size (5)".
            if (index < 0) {
                message = SharedFunctions.lenientFormat("%s (%s) must not be negative", desc, index)
            } else {
                if (size < 0) {
                    val sb = StringBuilder(size.toString().length + 15)
                    sb.append("negative size: ")
                    sb.append(size)
                    throw IllegalArgumentException(sb.toString())
                }
                message = SharedFunctions.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
            }
            return message
        }

        @JvmStatic
        fun createContextComponent(name: String?, extractor: VersionExtractor<Context>?): ComponentSpec<VersionInfo> {
            val builder = ComponentSpec.builder(VersionInfo::class.java)
            unreachable<Unit>("Component.Builder.intoSet (private)")
            // Declaring Context as a required dependency is what lets the factory call
            // c.get(Context::class.java) when the component is created.
            builder.add(ComponentDependency.required(Context::class.java))
            // The extractor is dereferenced inside the factory, so a null extractor fails with
            // NullPointerException only when the container first builds the component, not when
            // this method returns.
            builder.factory { c -> VersionInfo(name, extractor!!.extract(c.get(Context::class.java))) }
            return builder.build()
        }

        @JvmStatic
        fun executeSql(db: SqlConnection, sql: String) {
            // Prepares the SQL, steps it exactly once, and ignores any result rows. The statement
            // is closed on both the success and the failure path.
            val statement = db.prepare(sql)
            try {
                statement.step()
            } catch (e: Throwable) {
                // The original throwable is rethrown unchanged. The finally block hands it to
                // closeFinally before it propagates, so closing happens even while the error is in
                // flight.
                try {
                    throw e
                } finally {
                    closeFinally(statement, e)
                }
            }
            // Reached only after step succeeded, so no failure is passed to closeFinally.
            closeFinally(statement, null)
        }

        /** Formats a duration in nanoseconds as a rounded, right-aligned value in s, ms or µs. */
        @JvmStatic
        fun formatDuration(nanos: Long): String {
            val result: String
            // Positive values add half a unit and negative values subtract one before the
            // truncating division, so rounding goes half away from zero. The cut-offs at 999500
            // and 999500000 move a value that would round to 1000 of the smaller unit into the
            // larger one. For example, 999499 ns gives (999499+500)/1000 = 999 µs, while 999500 ns
            // gives (999500+500000)/1000000 = 1 ms.
            if (nanos <= -999500000L) {
                val sb = StringBuilder()
                result = BuilderFormat.joinNumber((nanos - 500000000L) / 1000000000L, " s ", sb)
            } else if (nanos <= -999500L) {
                val sb = StringBuilder()
                result = BuilderFormat.joinNumber((nanos - 500000L) / 1000000L, " ms", sb)
            } else if (nanos <= 0L) {
                // Zero lands in this branch: (0 - 500) / 1000 truncates toward zero to 0, so it
                // prints as 0 µs rather than -1.
                val sb = StringBuilder()
                result = BuilderFormat.joinNumber((nanos - 500L) / 1000L, " \u00b5s", sb)
            } else if (nanos < 999500L) {
                val sb = StringBuilder()
                result = BuilderFormat.joinNumber((nanos + 500L) / 1000L, " \u00b5s", sb)
            } else if (nanos < 999500000L) {
                val sb = StringBuilder()
                result = BuilderFormat.joinNumber((nanos + 500000L) / 1000000L, " ms", sb)
            } else {
                val sb = StringBuilder()
                // The unit strings " s ", " ms" and " µs" are all three characters, so after
                // padding the numbers line up in a column.
                result = BuilderFormat.joinNumber((nanos + 500000000L) / 1000000000L, " s ", sb)
            }

            // %6s only pads. A result longer than six characters, such as a large count of
            // seconds, is printed in full and breaks the alignment.
            return String.format("%6s", result)
        }

        // Returns true only when list.size equals size and every list[i] equals
        // segment[segmentOffset + i] under ==, which calls equals. Size 0 against an empty list is
        // true. segment must have at least segmentOffset + size slots, or the read throws
        // ArrayIndexOutOfBoundsException. For example, slots [x, a, b] with offset 1 and size 2
        // match listOf(a, b).
        @JvmStatic
        fun rangeEquals(segment: Array<Any?>, segmentOffset: Int, size: Int, list: List<*>): Boolean {
            var ret = false
            if (size == list.size) {
                var i = 0
                while (i < size) {
                    if (segment[segmentOffset + i] != list[i]) {
                        return false
                    }
                    ++i
                }
                ret = true
            }
            return ret
        }

        @JvmStatic
        fun arrayToString(
            segment: Array<Any?>,
            segmentOffset: Int,
            size: Int,
            collection: Collection<*>?,
        ): String {
            // size*3+2 is only a starting capacity for the brackets, separators and short
            // elements. The builder grows as needed.
            val sb = StringBuilder(size * 3 + 2)
            sb.append("[")
            var index = 0
            while (index < size) {
                if (index > 0) {
                    sb.append(", ")
                }
                val element = segment[segmentOffset + index]
                // The identity check stops an element that is the collection itself from calling
                // its own toString, which would recurse without end. It prints "(this Collection)"
                // instead. Slots [a, b] print as "[a, b]".
                if (element === collection) {
                    sb.append("(this Collection)")
                } else {
                    sb.append(element)
                }
                ++index
            }
            sb.append("]")
            return sb.toString()
        }

        @JvmStatic
        fun logMessage(logger: Logger, task: QueuedTask, queue: TaskGroup, message: String) {
            // The message is left-aligned in a 22-character field so task names line up across log
            // lines. The whole string is built before fine() checks the logger level.
            logger.fine(unreachable<String>("TaskQueue.name (internal)") + " " + String.format("%-22s", message) + ": " + task.name)
        }

        @JvmStatic
        fun addSuppressedCompat(e: Throwable, exception: Throwable) {
            // A throwable cannot suppress itself: Throwable.addSuppressed throws
            // IllegalArgumentException for that. So passing the same object twice does nothing
            // here.
            if (e !== exception) {
                val sdkVersion = JavaVersion.version
                // A null version is treated as new enough, and addSuppressed is called directly.
                // Below 19 the reflected method from SuppressedReflection is used. If that lookup
                // gave null, the suppressed exception is dropped without notice.
                if (sdkVersion == null || sdkVersion >= 19) {
                    e.addSuppressed(exception)
                    return
                }
                val method = SuppressedReflection.addSuppressedMethod
                if (method != null) {
                    method.invoke(e, exception)
                }
            }
        }

        @JvmStatic
        fun getOrAddRippleView(parent: ViewGroup): ViewGroup {
            // Only direct children are searched. The runtime class name is compared as a string,
            // so an existing container is reused rather than a second one being added beside it.
            val childCount = parent.childCount
            for (index in 0 until childCount) {
                val child = parent.getChildAt(index)
                if (child.javaClass.name == "androidx.compose.material.ripple.RippleContainer") {
                    return child as ViewGroup
                }
            }
            val rippleView: ViewGroup = unreachable("RippleContainer(context) (internal)")
            parent.addView(rippleView)
            return rippleView
        }

        @JvmStatic
        fun findViewGroupAncestor(view: View): ViewGroup {
            // Returns view itself when it is already a ViewGroup; otherwise it climbs parent links
            // until it reaches one. A parent that is not a View ends the climb with
            // IllegalArgumentException. That happens with a null parent on a detached view, or
            // with the non-View root above the top view.
            var current: View = view
            while (current !is ViewGroup) {
                val parent = current.parent
                current = parent as? View
                    ?: throw IllegalArgumentException(
                        "Couldn't find a valid parent for $current. Are you overriding LocalView and providing a View that is not attached to the view hierarchy?"
                    )
            }
            return current
        }

        @JvmStatic
        fun getSelectedText(value: w_2): AnnotatedText {
            // The start of the subSequence comes from TextRanges.selectionMin and the end from
            // TextRanges.selectionMax. When the two are equal, the result is empty.
            val text = value.annotatedString
            val range = value.selection
            return text.subSequence(TextRanges.selectionMin(range), TextRanges.selectionMax(range))
        }

        @JvmStatic
        fun getTextAfterSelection(value: w_2, maxChars: Int): AnnotatedText {
            // Returns at most maxChars characters starting at the selection's max bound, and never
            // past the text end. With text length 10 and bound 6: maxChars 3 gives 6..9 and
            // maxChars 100 gives 6..10. With maxChars = Int.MAX_VALUE the sum wraps negative, the
            // overflow test catches it, and the slice runs to the end.
            val text = value.annotatedString
            val range = value.selection
            val selectionEnd = TextRanges.selectionMax(range)
            val rangeEnd = TextRanges.selectionMax(range)
            val end = rangeEnd + maxChars
            // An overflowing sum falls back to the text length.
            val safeEnd = if (((maxChars xor end) and (rangeEnd xor end)) < 0) text.text.length else end
            return text.subSequence(selectionEnd, minOf(safeEnd, text.text.length))
        }

        @JvmStatic
        fun getTextBeforeSelection(value: w_2, maxChars: Int): AnnotatedText {
            // Mirrors getTextAfterSelection on the left side. With selection min 6, maxChars 4
            // gives 2..6. maxChars 10 gives a start of -4, which maxOf clamps to 0, so the slice
            // is 0..6.
            val text = value.annotatedString
            val range = value.selection
            val selectionStart = TextRanges.selectionMin(range)
            val start = selectionStart - maxChars
            // An overflowing difference falls back to the text start.
            val safeStart = if (((selectionStart xor start) and (maxChars xor selectionStart)) < 0) 0 else start
            return text.subSequence(maxOf(0, safeStart), TextRanges.selectionMin(range))
        }

        @JvmStatic
        fun getOrCreateDatabaseRef(ref: Any, db: SQLiteDatabase): DatabaseWrapper {
            return (unreachable<Any?>("FrameworkSQLiteOpenHelper.DBRefHolder.db (internal)") as DatabaseWrapper?)?.takeIf { unreachable<SQLiteDatabase>("FrameworkSQLiteDatabase.delegate (internal)") == db }
                ?: unreachable<DatabaseWrapper>("FrameworkSQLiteDatabase(db) (internal)").also { unreachable<Unit>("DBRefHolder.db = (internal)") }
        }

        @JvmStatic
        fun isNotContinuationByte(b: Byte): Boolean {
            // Bytes are signed, so UTF-8 continuation bytes (0x80 to 0xBF) fall in -128..-65. Any
            // byte above -65, including every ASCII byte and every lead byte, returns true.
            return b > -65
        }

        @JvmStatic
        fun createAdjustedTypeface(config: Configuration, baseTypeface: Typeface?): Typeface? {
            // Returns null, not the base typeface, whenever no change applies. That is the case
            // below API 31, when fontWeightAdjustment is Integer.MAX_VALUE (the platform's
            // undefined marker) or 0, and when there is no base typeface. Callers must treat null
            // as "keep what you have".
            return if (Build.VERSION.SDK_INT >= 31 &&
                config.fontWeightAdjustment != Integer.MAX_VALUE &&
                config.fontWeightAdjustment != 0 &&
                baseTypeface != null
            ) {
                val weight = baseTypeface.weight
                // Weight 400 with +300 gives 700. Weight 800 with +300 gives 1100, which is
                // clamped to 1000. Weight 300 with -500 gives -200, which is clamped to 1.
                val adjustedWeight = clampInt(
                    config.fontWeightAdjustment + weight,
                    1,
                    1000,
                )
                // Italic is copied from the base, so only the weight differs in the new typeface.
                Typeface.create(baseTypeface, adjustedWeight, baseTypeface.isItalic)
            } else {
                null
            }
        }

        @JvmStatic
        fun nullOutRange(segment: Array<Any?>, fromIndex: Int, toIndex: Int) {
            // Clears from fromIndex inclusive to toIndex exclusive, so those slots stop holding
            // references. When fromIndex ≥ toIndex nothing is cleared. Out-of-range indices fail
            // only through the array's own bounds check.
            var i: Int = fromIndex
            while (i < toIndex) {
                segment[i] = null
                ++i
            }
        }

        @JvmStatic
        fun roundToInt(d: Double): Int {
            // NaN is rejected with IllegalArgumentException. Values outside the Int range saturate
            // instead of wrapping: 3e9 returns 2147483647 and -3e9 returns Int.MIN_VALUE. Inside
            // the range, Math.round rounds halves up, so 2.5 → 3 and -2.5 → -2.
            require(!d.isNaN()) { "Cannot round NaN value." }
            if (d > 2147483647.0) {
                return 2147483647
            }
            return if (d < -2147483648.0) Int.MIN_VALUE else Math.round(d).toInt()
        }

        @JvmStatic
        fun roundFloatToInt(f: Float): Int {
            // Math.round(Float) already saturates at the Int limits, and infinities map to
            // Int.MAX_VALUE or Int.MIN_VALUE. Only NaN needs an explicit rejection.
            require(!java.lang.Float.isNaN(f)) { "Cannot round NaN value." }
            return Math.round(f)
        }

        @JvmStatic
        fun roundToLong(d: Double): Long {
            // Math.round(Double) returns a Long and saturates at the Long limits. As with the Int
            // variants, only NaN is rejected.
            require(!d.isNaN()) { "Cannot round NaN value." }
            return Math.round(d)
        }

        @JvmStatic
        fun setContentSurroundingText(editorInfo: EditorInfo, content: CharSequence?) {
            // On API 30 and later the whole job goes to EditorInfoApi30 and nothing below runs.
            if (Build.VERSION.SDK_INT >= 30) {
                EditorInfoApi30.setInitialSurroundingText(editorInfo, content)
                return
            }
            content!!
            if (Build.VERSION.SDK_INT >= 30) {
                EditorInfoApi30.setInitialSurroundingText(editorInfo, content)
                return
            }
            // selectionStart takes the smaller end of the initial selection, and initialSelStart
            // is reused to hold the larger end. This normalises a reversed selection:
            // initialSelStart 8 with initialSelEnd 3 becomes 3 and 8.
            var initialSelStart = editorInfo.initialSelStart
            val initialSelEnd = editorInfo.initialSelEnd
            val selectionStart = if (initialSelStart > initialSelEnd) initialSelEnd else initialSelStart
            if (initialSelStart <= initialSelEnd) {
                initialSelStart = initialSelEnd
            }
            val textLength = content.length
            // A negative start or a selection end past the text stores null text with both offsets
            // 0.
            if (selectionStart < 0 || initialSelStart > textLength) {
                putSurroundingText(editorInfo, null, 0, 0)
            } else if (editorInfo.inputType and 4095 == 129 ||
                editorInfo.inputType and 4095 == 225 ||
                editorInfo.inputType and 4095 == 18
            ) {
                // For these three inputType values, taken from the low 12 bits of inputType, no
                // text is shared at all and the offsets are 0.
                putSurroundingText(editorInfo, null, 0, 0)
            } else if (textLength <= 2048) {
                // Text of at most 2048 characters is passed whole, with the normalised selection
                // offsets unchanged.
                putSurroundingText(editorInfo, content, selectionStart, initialSelStart)
            } else {
                // Longer text is cut to a 2048-character window around the selection. selLength
                // cannot be negative because the two ends were ordered above.
                val selLength = initialSelStart - selectionStart // non-negative if valid
                // A selection longer than 1024 characters is left out of the window, and only its
                // surroundings are kept. A shorter selection is kept, and its length is taken out
                // of the 2048 budget.
                val expectedContextLength = if (selLength > 1024) 0 else selLength
                val remainingContentLength = content.length - initialSelStart
                val remainingAvailableSpace = 2048 - expectedContextLength
                // Text before the selection may use at most 80% of the remaining budget, and never
                // more than actually precedes it. What is left is the planned room after the
                // selection. For a caret at 5000 in 10000 characters: budget 2048, before cap
                // min(1638, 5000) = 1638, room after 410.
                val remainingAfterPlan = remainingAvailableSpace - minOf(
                    (remainingAvailableSpace * 0.8).toInt(),
                    selectionStart,
                )
                var contentAfterLength = minOf(remainingContentLength, remainingAfterPlan)
                // Room the after part did not use goes back to the before part. With only 100
                // characters after the selection, after = 100 and before = min(selectionStart,
                // 1948).
                var contentBeforeLength = minOf(selectionStart, remainingAvailableSpace - contentAfterLength)
                var contentBeforeStart = selectionStart - contentBeforeLength
                // The cut points are moved so no surrogate pair is split. A low surrogate at the
                // front is dropped, and so is a high surrogate as the last character of the after
                // part.
                if (Character.isLowSurrogate(content[contentBeforeStart])) {
                    ++contentBeforeStart
                    --contentBeforeLength
                }
                if (Character.isHighSurrogate(content[initialSelStart + contentAfterLength - 1])) {
                    --contentAfterLength
                }
                // newSelectionHead is where the selection ends in the shortened text, and
                // keptChars is the total length. In the caret example, before 1638, selection 0
                // and after 410 give a head of 1638 and 2048 characters kept.
                val newSelectionHead = contentBeforeLength + expectedContextLength
                val keptChars = newSelectionHead + contentAfterLength
                // If the selection was dropped, the before and after parts are joined around the
                // gap. Otherwise a single contiguous slice from contentBeforeStart holds before,
                // selection and after.
                val editorInfoContent = if (expectedContextLength != selLength) {
                    TextUtils.concat(
                        content.subSequence(contentBeforeStart, contentBeforeStart + contentBeforeLength),
                        content.subSequence(initialSelStart, contentAfterLength + initialSelStart),
                    )
                } else {
                    content.subSequence(contentBeforeStart, keptChars + contentBeforeStart)
                }
                // In the shortened text the selection starts at contentBeforeLength and ends at
                // newSelectionHead. When the selection was dropped both values are equal, which
                // leaves a cursor at the join.
                putSurroundingText(
                    editorInfo,
                    editorInfoContent,
                    contentBeforeLength,
                    newSelectionHead,
                )
            }
        }

        @JvmStatic
        fun setStylusHandwritingEnabled(editorInfo: EditorInfo, enabled: Boolean) {
            // On API 35 and later EditorInfoApi35 is called first. On every level the same flag is
            // then also written into extras under the EditorInfoCompat key.
            if (Build.VERSION.SDK_INT >= 35) {
                EditorInfoApi35.setStylusHandwritingEnabled(editorInfo, enabled)
            }
            // extras can be null on a fresh EditorInfo, so a Bundle is created before the first
            // put.
            if (editorInfo.extras == null) {
                editorInfo.extras = Bundle()
            }
            editorInfo.extras
                .putBoolean(
                    "androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED",
                    enabled,
                )
        }

        @JvmStatic
        fun putSurroundingText(
            editorInfo: EditorInfo,
            text: CharSequence?,
            selectionHead: Int,
            selectionEnd: Int,
        ) {
            // Creates extras on first use, then writes the text and both selection offsets under
            // the EditorInfoCompat key strings, so all three always change together.
            if (editorInfo.extras == null) {
                editorInfo.extras = Bundle()
            }
            // The text is copied into a new SpannableStringBuilder, so later edits to the caller's
            // text do not show up in extras. A null text is stored as null.
            editorInfo.extras
                .putCharSequence(
                    "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
                    text?.let { SpannableStringBuilder(it) },
                )
            editorInfo.extras
                .putInt(
                    "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD",
                    selectionHead,
                )
            editorInfo.extras
                .putInt(
                    "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END",
                    selectionEnd,
                )
        }

        @JvmStatic
        fun withBodyContentInfo(response: HttpResponse): HttpResponse {
            // newBuilder keeps the status, headers and request of the original response. Only the
            // body is replaced.
            val builder = response.newBuilder()
            val body = response.body
            // The new UnreadableBody carries just the original content type and length. The
            // original body is neither read nor closed here. response.body must be non-null, or
            // the !! throws NullPointerException.
            builder.body(UnreadableBody(body!!.contentType(), body.contentLength()))
            return builder.build()
        }

        // Appearance screen: a full-size column on the theme background holding a header row (back
        // icon button and title), a spacer, a description, and the appearanceOptions card. Nothing
        // here changes the selection itself. Taps are sent to userEvent as OnNavigateBack or
        // OnOptionSelected, and the caller passes the new selectedAppearanceType back in.
        @JvmStatic
        fun appearanceSettings(
            selectedAppearanceType: AppearanceType,
            userEvent: Callback1,
            modifier: l_2?,
            composer: k_2?,
            changed: Int,
        ) {
            val composerImpl = composer as p_2
            composerImpl.startRestartGroup(314633904)
            // Each parameter owns a three-bit slot in the dirty mask: the selection ordinal sits
            // in bits 1–3 and userEvent in bits 4–6. A slot is filled only when the caller left it
            // empty. 4 or 32 mean changed since the last composition, and 2 or 16 mean the same.
            // The fixed 0x180 makes the modifier slot always read unchanged.
            val dirty = if ((changed and 6) == 0) {
                changed or (if (composerImpl.changed(selectedAppearanceType.ordinal)) 4 else 2)
            } else {
                changed
            }
            val dirtyWithEvent =
                (if ((changed and 0x30) == 0) dirty or (if (composerImpl.changedInstance(userEvent)) 32 else 16) else dirty) or 0x180
            // 0x93 keeps bit 0 and one bit from each of the three slots. 146 (2+16+128) means
            // nothing is forced and every slot reads unchanged. Only then, and only if the
            // composer allows skipping, is the previous output kept.
            val resolvedModifier: l_2?
            if ((dirtyWithEvent and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                // From here on resolvedModifier is the empty Modifier companion, not the caller's
                // argument. The updateScope block below replays it as well.
                resolvedModifier = l_2
                val colorsLocal = ThemeLocals.LocalColors
                val screenModifier = Foundation.background(
                    resolvedModifier,
                    (composerImpl.consume(colorsLocal) as AppColors).background,
                    RectangleShape,
                ).then(Sizes.FILL_SIZE)
                val horizontalPadding = 16f
                val paddedModifier = Paddings.paddingSymmetric(screenModifier, horizontalPadding, 0.0f, 2)
                // Paddings.insetsPadding is added only when LocalIsTablet reads false. On tablets
                // the horizontal padding of 16 is the only padding.
                val contentModifier = if (!(composerImpl.consume(DeviceLocals.LocalIsTablet) as Boolean)) {
                    Paddings.insetsPadding(paddedModifier)
                } else {
                    paddedModifier
                }
                // Emitting a layout node follows a fixed order. First the measure policy,
                // composite key hash, local map and materialised modifier are captured. Then the
                // node is opened, the updaters push those four values onto it, children are
                // emitted, and endNode closes it.
                val columnPolicy = Columns.columnMeasurePolicy(Arrangements.TOP, c_2.Start, composerImpl, 0)
                val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(contentModifier)
                val nodeConstructor = ComposeSupportNodes.constructor()
                // A node is created only while the composer is inserting new content; on
                // recomposition the existing node is reused. The updater calls must come after
                // this so they target that node, and every startReusableNode needs a matching
                // endNode.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeSupportNodes.setMeasurePolicy()
                updaterSet(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeSupportNodes.setResolvedCompositionLocals()
                updaterSet(composerImpl, localMap, setLocals)
                val setKeyHash = ComposeSupportNodes.setCompositeKeyHash()
                updaterInit(composerImpl, keyHash, setKeyHash)
                val applyKeyHash = ComposeSupportNodes.applyOnDeactivatedNodeAssertion()
                updaterReconcile(composerImpl, applyKeyHash)
                val setModifier = ComposeSupportNodes.setModifier()
                updaterSet(composerImpl, materialized, setModifier)
                val centerVertically = c_2.CenterVertically
                val rowModifier = Paddings.paddingEdges(resolvedModifier, 0.0f, 20f, 0.0f, 8f, 5)
                // Header row: children are centred vertically, and it has padding of its own. It
                // holds the back button and the title, and reuses the node constructor and setters
                // of the outer column.
                val rowPolicy = Rows.rowMeasurePolicy(Arrangements.START, centerVertically, composerImpl, 48)
                val rowKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val rowLocalMap = composerImpl.currentCompositionLocalMap
                val rowMaterialized = composerImpl.materialize(rowModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                updaterSet(composerImpl, rowPolicy, setMeasurePolicy)
                updaterSet(composerImpl, rowLocalMap, setLocals)
                ComposeNodes.updateCompositeKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                updaterSet(composerImpl, rowMaterialized, setModifier)
                val backButtonModifier = Sizes.size(resolvedModifier, 24f)
                // The back lambda is kept in the composition slot. It is rebuilt only when
                // userEvent's slot reads 32 (changed) or nothing is stored yet, so the icon button
                // receives a stable instance across recompositions.
                composerImpl.startReplaceGroup(5004770)
                val eventFlags = dirtyWithEvent and 0x70
                val backEventChanged = eventFlags == 32
                var rememberedBack = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (backEventChanged || rememberedBack === empty) {
                    rememberedBack = { userEvent(OnNavigateBack) }
                    composerImpl.updateRememberedValue(rememberedBack)
                }
                val onBack = rememberedBack as Callback0
                composerImpl.endReplaceGroup()
                iconButton(
                    onBack, backButtonModifier, false, null, null, AppearanceSingletons.topBarContent,
                    composerImpl, 196656, 28,
                )
                val title = StringResources.stringResource(composerImpl, AppStrings.appearance)
                val titleColor = (composerImpl.consume(colorsLocal) as AppColors).textPrimary
                val titleStyle = AppTextStyles.heading
                text(
                    title, Paddings.paddingEdges(resolvedModifier, horizontalPadding, 0.0f, 0.0f, 0.0f, 14),
                    titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, titleStyle, composerImpl, 48, 1572864, 65528,
                )
                // Closes the header row. The spacer, description and options below become children
                // of the outer column.
                composerImpl.endNode()
                Paddings.spacer(composerImpl, Sizes.height(resolvedModifier, horizontalPadding))
                val description = StringResources.stringResource(
                    composerImpl,
                    AppStrings.customize_how_the_app_looks_by_choosing_your_preferred_theme,
                )
                val descriptionColor = (composerImpl.consume(colorsLocal) as AppColors).textSecondary
                val descriptionStyle = AppTextStyles.body
                text(
                    description, Paddings.paddingEdges(resolvedModifier, 0.0f, 0.0f, 0.0f, horizontalPadding, 7),
                    descriptionColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, descriptionStyle, composerImpl, 48, 1572864, 65528,
                )
                // Same caching rule as the back lambda, in a separate replace group so each lambda
                // has its own slot.
                composerImpl.startReplaceGroup(5004770)
                val selectEventChanged = eventFlags == 32
                var rememberedSelect = composerImpl.rememberedValue()
                if (selectEventChanged || rememberedSelect === empty) {
                    // The selected option arrives untyped and is cast back to AppearanceType
                    // before being wrapped in OnOptionSelected.
                    rememberedSelect = { type: Any? -> userEvent(OnOptionSelected(type as AppearanceType)) }
                    composerImpl.updateRememberedValue(rememberedSelect)
                }
                val onTypeSelected = rememberedSelect as Callback1
                composerImpl.endReplaceGroup()
                // dirtyWithEvent and 0xe passes the selection's change bits into
                // appearanceOptions' first slot, so it can skip without comparing the type again.
                appearanceOptions(selectedAppearanceType, onTypeSelected, null, composerImpl, dirtyWithEvent and 0xe)
                // Closes the outer column opened at the start of the else branch.
                composerImpl.endNode()
            }
            val scope = composerImpl.endRestartGroup()
            // endRestartGroup returns a scope only when something read during this composition can
            // invalidate it. The registered block then reruns the function with the same arguments
            // and the original changed value.
            if (scope != null) {
                scope.updateScope(ComposeBlockWrapper(
                    selectedAppearanceType as Any,
                    (userEvent as (Any?) -> Unit).asActionCallback() as Any,
                    resolvedModifier as Any?,
                    changed,
                    14,
                ) as (k_2, Int) -> Unit)
            }
        }

        // Country picker: an exposed dropdown box whose expanded flag is kept with
        // rememberSaveable. The menu content comes from CountryMenuContent, built from the
        // selected country, the state holder, the list and both callbacks.
        @JvmStatic
        fun countryDropdown(
            selectedCountry: String,
            countries: List<*>,
            onCountrySelected: Callback1,
            onPreferNotToSaySelected: Callback0,
            modifier: o_2?,
            composer: k_2?,
            changed: Int,
        ) {
            val composerImpl = composer as p_2
            composerImpl.startRestartGroup(-705466616)
            // Unlike the appearance functions, this ORs in bits for all four parameters without
            // first checking whether the caller already filled their slots.
            val dirty = changed or (if (composerImpl.changed(selectedCountry)) 4 else 2) or
                (if (composerImpl.changedInstance(countries)) 32 else 16) or
                (if (composerImpl.changedInstance(onCountrySelected)) 256 else 128) or
                (if (composerImpl.changedInstance(onPreferNotToSaySelected)) 2048 else 1024)
            // 0x2493 covers bit 0 and five slots. 9362 needs the four tracked parameters to read
            // unchanged and also bit 13 in the modifier slot, which only the incoming changed
            // value can provide.
            if ((dirty and 0x2493) == 9362 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // rememberSaveable gets no keys, so the expanded flag is reset only when its
                // composition slot is lost, not when the country list changes.
                val inputs = arrayOfNulls<Any>(0)
                composerImpl.startReplaceGroup(1849434622)
                var rememberedInitial = composerImpl.rememberedValue()
                val empty = Composer.Empty
                // The initializer is remembered once and produces a fresh mutableStateOf(false),
                // so the menu starts collapsed.
                if (rememberedInitial === empty) {
                    rememberedInitial = { mutableStateOf<Any?>(false) }
                    composerImpl.updateRememberedValue(rememberedInitial)
                }
                val initialState = rememberedInitial as Callback0
                composerImpl.endReplaceGroup()
                val expandedState = SaveableState.rememberSaveable(inputs, initialState, composerImpl) as Z_2<Any?>
                val expanded = expandedState.value as Boolean
                composerImpl.startReplaceGroup(-1633490746)
                // The change handler is rebuilt when the list instance or the state holder
                // changes, so the countries it captures stay current.
                val invalid = composerImpl.changedInstance(countries) or composerImpl.changed(expandedState)
                var rememberedChange = composerImpl.rememberedValue()
                if (invalid || rememberedChange === empty) {
                    // Expansion is refused for an empty list: expand = true with no countries
                    // stores false, and the menu stays closed.
                    rememberedChange = { expand: Any? -> expandedState.value = expand as Boolean && countries.isNotEmpty() }
                    composerImpl.updateRememberedValue(rememberedChange)
                }
                val onExpandedChange = rememberedChange as Callback1
                composerImpl.endReplaceGroup()
                exposedDropdownMenuBox(
                    expanded, onExpandedChange, modifier,
                    LambdaFactory.rememberLambda(
                        -729567566,
                        CountryMenuContent(
                            selectedCountry, expandedState, onPreferNotToSaySelected, countries,
                            onCountrySelected,
                        ),
                        composerImpl,
                    ),
                    composerImpl, 3456, 0,
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // changed or 1 sets bit 0, which the skip check treats as forced, so the replayed
                // call always recomposes.
                scope.updateScope { c, _ -> countryDropdown(
                    selectedCountry, countries, onCountrySelected, onPreferNotToSaySelected, modifier, c, ComposeSupportNodes.updateChangedFlags(changed or 1),
                ) }
            }
        }

        // One menu row: a full-width clickable box that centres its child at the start edge. It
        // shows the country text with padding 16 and 12, coloured by whether it is the selected
        // entry.
        @JvmStatic
        fun countryOptionItem(
            text: String,
            isSelected: Boolean,
            onClick: Callback0,
            modifier: o_2?,
            composer: k_2?,
            changed: Int,
            defaults: Int,
        ) {
            var selected = isSelected
            val composerImpl = composer as p_2
            composerImpl.startRestartGroup(-195460749)
            var dirty = changed or (if (composerImpl.changed(text)) 4 else 2)
            // Bit value 2 in defaults marks isSelected as not supplied. In that case its slot is
            // filled with 0x30, and the value is forced to false before use.
            val selectedDefaulted = defaults and 2
            if (selectedDefaulted != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(selected)) 32 else 16)
            }
            val dirtyWithClick = dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128) or 0xc00
            // 0x493 checks bit 0 and the text, isSelected, onClick and modifier slots. 1170
            // (2+16+128+1024) also expects bit 10, which the 0xc00 ORed in above always supplies.
            val resolvedModifier: o_2?
            if ((dirtyWithClick and 0x493) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                if (selectedDefaulted != 0) {
                    selected = false
                }
                val baseModifier = l_2
                val textColor: Long
                // Selected text uses textSecondary and the other rows use textPrimary. Each colour
                // read has its own replace group, so switching branches replaces the group instead
                // of reusing mismatched slots.
                if (selected) {
                    composerImpl.startReplaceGroup(1004682442)
                    textColor = (composerImpl.consume(ThemeLocals.LocalColors) as AppColors).textSecondary
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(1004756780)
                    textColor = (composerImpl.consume(ThemeLocals.LocalColors) as AppColors).textPrimary
                    composerImpl.endReplaceGroup()
                }
                // The click area is built from Sizes.FILL_WIDTH, not from the caller's modifier.
                val clickableModifier = Foundation.clickable(null, { onClick() }, Sizes.FILL_WIDTH, false, 15)
                val boxPolicy = Boxes.boxMeasurePolicy(c_2.CenterStart, false)
                val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(clickableModifier)
                val nodeConstructor = ComposeSupportNodes.constructor()
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                updaterSet(composerImpl, boxPolicy, ComposeSupportNodes.setMeasurePolicy())
                updaterSet(composerImpl, localMap, ComposeSupportNodes.setResolvedCompositionLocals())
                updaterInit(composerImpl, keyHash, ComposeSupportNodes.setCompositeKeyHash())
                updaterReconcile(composerImpl, ComposeSupportNodes.applyOnDeactivatedNodeAssertion())
                updaterSet(composerImpl, materialized, ComposeSupportNodes.setModifier())
                val optionStyle = AppTextStyles.option
                // dirtyWithClick and 0xe passes the text slot's change bits on to text.
                text(
                    text, Paddings.padding(baseModifier, 16f, 12f), textColor, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, optionStyle, composerImpl,
                    dirtyWithClick and 0xe, 1572864, 65528,
                )
                composerImpl.endNode()
                resolvedModifier = baseModifier
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The replay passes the already-defaulted selected value and the modifier chosen
                // above, together with the original defaults mask.
                scope.updateScope { c, _ -> countryOptionItem(text, selected, onClick, resolvedModifier, c, ComposeSupportNodes.updateChangedFlags(changed or 1), defaults) }
            }
        }

        // Location field: an outlined text field that shows text under a label, with a trailing
        // icon built from expanded. Typed edits go nowhere because onValueChange does nothing; the
        // shown value comes only from the text parameter.
        @JvmStatic
        fun countryField(text: String, expanded: Boolean, modifier: o_2?, composer: k_2?, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.startRestartGroup(-1526244903)
            val dirty = changed or (if (composerImpl.changed(text)) 4 else 2) or
                (if (composerImpl.changed(expanded)) 32 else 16) or
                (if (composerImpl.changed(modifier)) 256 else 128)
            if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val label = StringResources.stringResource(composerImpl, AppStrings.where_are_you_located)
                // The no-op handler is remembered once with no keys, so the same instance is
                // passed on every composition.
                composerImpl.startReplaceGroup(1849434622)
                var rememberedChange = composerImpl.rememberedValue()
                if (rememberedChange === Composer.Empty) {
                    rememberedChange = { _: Any? -> Unit }
                    composerImpl.updateRememberedValue(rememberedChange)
                }
                val onValueChange = rememberedChange as Callback1
                composerImpl.endReplaceGroup()
                // The flags forward the text bits (dirty and 0xe) and the modifier bits (dirty and
                // 0x380) together with fixed constants.
                TextFields.outlinedTextField(
                    text, onValueChange, modifier, false, true, null, label,
                    LambdaFactory.rememberLambda(1058602969, CountryFieldIcon(expanded, 0), composerImpl),
                    false, null, null, null, true, 0, 0, null, null, false, composerImpl,
                    (dirty and 0xe) or 0x30006030 or (dirty and 0x380), 805330944, 507304,
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> countryField(text, expanded, modifier, c, ComposeSupportNodes.updateChangedFlags(changed or 1)) }
            }
        }

        // Shows loadingProfile while state.showsPlaceholder is true, and otherwise profileContent
        // with the state's fields unpacked. The two branches sit in replace groups with different
        // keys, so switching discards the other branch's slots.
        @JvmStatic
        fun profileScreen(state: ProfileState, userEvent: Callback1, modifier: l_2?, composer: k_2?, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.startRestartGroup(233517152)
            val dirty = changed or (if (composerImpl.changed(state)) 4 else 2) or
                (if (composerImpl.changedInstance(userEvent)) 32 else 16) or 0x180
            val resolvedModifier: l_2?
            if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                resolvedModifier = l_2
                if (state.showsPlaceholder) {
                    composerImpl.startReplaceGroup(-1137371926)
                    // (dirty shr 3) and 0x7e moves the userEvent and modifier slots (bits 4–9)
                    // down into bits 1–6 of the flags passed to loadingProfile.
                    loadingProfile((dirty shr 3) and 0x7e, composerImpl, resolvedModifier, userEvent)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-1137234100)
                    val expiration = state.subscriptionExpiration
                    val daysLeft = state.daysLeft
                    // (dirty shl 18) and 0xfc00000 lifts the userEvent and modifier slots (bits
                    // 4–9) to bits 22–27, which are profileContent's userEvent and modifier slots.
                    // Its other slots are left empty for profileContent to fill.
                    profileContent(
                        state.user, state.twoFactorEnabled, state.isRefreshing, state.highlightExpiry,
                        state.purchaseChannel, expiration, daysLeft, userEvent, composerImpl,
                        (dirty shl 18) and 0xfc00000,
                    )
                    composerImpl.endReplaceGroup()
                }
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> profileScreen(state, userEvent, resolvedModifier, c, ComposeSupportNodes.updateChangedFlags(changed or 1)) }
            }
        }

        // Profile body: a scrolling column holding an optional expiry banner, a title and caption,
        // an account card, a support-and-security card, a referral section, and a logout button or
        // spacer. Every button sends an event object through userEvent. The only side effect here
        // is the clipboard write for copying the account id.
        @JvmStatic
        fun profileContent(
            user: UserProfile?,
            twoFactorEnabled: Boolean,
            isRefreshing: Boolean,
            highlightExpiry: Boolean,
            purchaseChannel: PurchaseChannel,
            subscriptionExpiration: SubscriptionExpiration,
            daysLeft: Int,
            userEvent: Callback1,
            composer: k_2?,
            changed: Int,
        ) {
            val baseModifier = l_2
            val composerImpl = composer as p_2
            composerImpl.startRestartGroup(1652923618)
            // Nine parameters are tracked in bits 1–27. Each slot is filled only when the caller's
            // changed left it empty, and the last slot compares the Modifier companion itself.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(user)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(twoFactorEnabled)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(isRefreshing)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(highlightExpiry)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(purchaseChannel.ordinal)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(subscriptionExpiration)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(daysLeft)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(userEvent)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(baseModifier)) 67108864 else 33554432)
            }
            // 0x2492493 is bit 0 plus the lowest bit of every slot. 38347922 (0x2492492) requires
            // every slot to read unchanged and nothing to be forced.
            if ((0x2492493 and dirty) == 38347922 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // The clipboard is read during composition and captured by the copy lambda, which
                // is rebuilt when the clipboard instance changes.
                val clipboard = composerImpl.consume(LocalClipboardManager) as ClipboardManager
                val colorsLocal = ThemeLocals.LocalColors
                val background = (composerImpl.consume(colorsLocal) as AppColors).background
                val rectangle = RectangleShape
                val screenModifier = Foundation.background(baseModifier, background, rectangle).then(Sizes.FILL_SIZE)
                val defaultSpacing = 16f
                val scrollModifier = Foundation.verticalScroll(
                    Paddings.paddingSymmetric(screenModifier, defaultSpacing, 0.0f, 2),
                    Foundation.rememberScrollState(composerImpl),
                )
                // As in appearanceSettings, insets padding is added only when LocalIsTablet reads
                // false.
                val contentModifier = if (!(composerImpl.consume(DeviceLocals.LocalIsTablet) as Boolean)) {
                    Paddings.insetsPadding(scrollModifier)
                } else {
                    scrollModifier
                }
                val topArrangement = Arrangements.TOP
                val columnPolicy = Columns.columnMeasurePolicy(topArrangement, c_2.Start, composerImpl, 0)
                val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(contentModifier)
                val nodeConstructor = ComposeSupportNodes.constructor()
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeSupportNodes.setMeasurePolicy()
                updaterSet(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeSupportNodes.setResolvedCompositionLocals()
                updaterSet(composerImpl, localMap, setLocals)
                val setKeyHash = ComposeSupportNodes.setCompositeKeyHash()
                updaterInit(composerImpl, keyHash, setKeyHash)
                val applyKeyHash = ComposeSupportNodes.applyOnDeactivatedNodeAssertion()
                updaterReconcile(composerImpl, applyKeyHash)
                val setModifier = ComposeSupportNodes.setModifier()
                updaterSet(composerImpl, materialized, setModifier)
                // The banner is a column child shown while BannerRules.isBannerVisible returns
                // true. It appears with no enter animation and leaves by fading out while
                // shrinking vertically.
                animatedVisibility(
                    ComposeSupportNodes.columnScope(),
                    BannerRules.isBannerVisible(subscriptionExpiration, purchaseChannel, daysLeft),
                    null, EnterTransition.None,
                    fadeOut() + shrinkVertically(), null,
                    LambdaFactory.rememberLambda(
                        1120727472,
                        ProfileAnimatedContent(subscriptionExpiration, userEvent, 0),
                        composerImpl,
                    ),
                    composerImpl, 1597446, 18,
                )
                val title = StringResources.stringResource(composerImpl, AppStrings.profile)
                val titleColor = (composerImpl.consume(colorsLocal) as AppColors).textPrimary
                val titleStyle = AppTextStyles.heading
                val largeSpacing = 20f
                val smallSpacing = 8f
                text(
                    title, Paddings.paddingEdges(baseModifier, 0.0f, largeSpacing, 0.0f, smallSpacing, 5),
                    titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, titleStyle, composerImpl, 48, 1572864, 65528,
                )
                text(
                    StringResources.stringResource(composerImpl, AppStrings.profile_description), null,
                    (composerImpl.consume(colorsLocal) as AppColors).textSecondary, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, AppTextStyles.caption, composerImpl, 0, 1572864, 65530,
                )
                val centerHorizontally = c_2.CenterHorizontally
                // Account card: full width, padded by 16, clipped to radius 12, with a 0.5 border
                // in textPrimary at 12% alpha over the surface colour. The support card below
                // repeats this recipe with cardBackground.
                val cardPadding = Paddings.paddingSymmetric(baseModifier, 0.0f, defaultSpacing, 1)
                val fillWidth = Sizes.FILL_WIDTH
                val cardWidth = cardPadding.then(fillWidth)
                val cornerRadius = 12f
                val clippedCard = DrawModifiers.clip(cardWidth, Shapes.rounded(cornerRadius))
                val borderWidth = 0.5f
                val cardModifier = Foundation.background(
                    Foundation.border(
                        clippedCard,
                        borderWidth,
                        Colors.withAlpha(0.12f, (composerImpl.consume(colorsLocal) as AppColors).textPrimary),
                        Shapes.rounded(cornerRadius),
                    ),
                    (composerImpl.consume(colorsLocal) as AppColors).surface,
                    rectangle,
                )
                val cardPolicy = Columns.columnMeasurePolicy(topArrangement, centerHorizontally, composerImpl, 48)
                val cardKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val cardLocalMap = composerImpl.currentCompositionLocalMap
                val cardMaterialized = composerImpl.materialize(cardModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                updaterSet(composerImpl, cardPolicy, setMeasurePolicy)
                updaterSet(composerImpl, cardLocalMap, setLocals)
                ComposeNodes.updateCompositeKeyHash(cardKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                updaterSet(composerImpl, cardMaterialized, setModifier)
                val profileIcon = AppDrawables.ic_profile
                val accent = (composerImpl.consume(colorsLocal) as AppColors).accent
                // A null user counts as a guest: the account id falls back to the empty literal
                // and isGuest is true.
                val accountId = user?.accountId ?: ""
                val isGuest = user == null
                composerImpl.startReplaceGroup(-1633490746)
                // The copy action is rebuilt when the clipboard changes or the user slot reads 4
                // (changed). It reads user?.accountId when tapped, falling back the same way as
                // accountId above.
                val copyInvalid = composerImpl.changedInstance(clipboard) or ((dirty and 0xe) == 4)
                var rememberedCopy = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (copyInvalid || rememberedCopy === empty) {
                    rememberedCopy = { clipboard.setText(AnnotatedText(user?.accountId ?: "")) }
                    composerImpl.updateRememberedValue(rememberedCopy)
                }
                val onCopy = rememberedCopy as Callback0
                composerImpl.endReplaceGroup()
                Components.infoRow(
                    null, accountId, profileIcon, null, accent, 0L, 0L, null, true, isGuest, false, onCopy,
                    composerImpl, 100663296, 0, 1257,
                )
                // Three cases follow. A guest gets two "-" rows. A user with an active plan gets
                // the expiry date and weekly usage. Anyone else gets a no-plan row and a
                // choose-plan button. Each case has its own replace group key.
                if (user == null) {
                    composerImpl.startReplaceGroup(36869594)
                    val calendarColor = (composerImpl.consume(colorsLocal) as AppColors).textPrimary
                    Components.infoRow(
                        null, "-", AppDrawables.ic_calendar, null, calendarColor, 0L, 0L,
                        StringResources.stringResource(composerImpl, AppStrings.active_until), true, true, false,
                        null, composerImpl, 905969712, 0, 3177,
                    )
                    val statisticsColor = (composerImpl.consume(colorsLocal) as AppColors).textPrimary
                    Components.infoRow(
                        null, "-", AppDrawables.ic_statistics, null, statisticsColor, 0L, 0L,
                        StringResources.stringResource(composerImpl, AppStrings.time_in_the_last_7_days), false,
                        true, false, null, composerImpl, 805306416, 0, 3433,
                    )
                    composerImpl.endReplaceGroup()
                } else if (user.hasActivePlan) {
                    composerImpl.startReplaceGroup(37631698)
                    val calendarColor = (composerImpl.consume(colorsLocal) as AppColors).textPrimary
                    val calendarIcon = AppDrawables.ic_calendar
                    // (dirty shr 9) and 0xe moves the highlightExpiry slot (bits 10–12) into bits
                    // 1–3 of this row's second flag word.
                    Components.infoRow(
                        null, user.activeUntil, calendarIcon, null, calendarColor, 0L, 0L,
                        StringResources.stringResource(composerImpl, AppStrings.active_until), true, false,
                        highlightExpiry, null, composerImpl, 100663296, (dirty shr 9) and 0xe, 2665,
                    )
                    val statisticsColor = (composerImpl.consume(colorsLocal) as AppColors).textPrimary
                    val statisticsIcon = AppDrawables.ic_statistics
                    val weeklyUsage = user.weeklyUsage
                    // A blank weekly usage shows "-", matching the guest rows.
                    Components.infoRow(
                        null, if (StringChecks.isBlank(weeklyUsage)) "-" else weeklyUsage, statisticsIcon, null,
                        statisticsColor, 0L, 0L,
                        StringResources.stringResource(composerImpl, AppStrings.time_in_the_last_7_days), false,
                        false, false, null, composerImpl, 0, 0, 3945,
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(38400343)
                    val calendarColor = (composerImpl.consume(colorsLocal) as AppColors).textPrimary
                    val calendarIcon = AppDrawables.ic_calendar
                    Components.infoRow(
                        null, StringResources.stringResource(composerImpl, AppStrings.no_active_plan), calendarIcon,
                        null, calendarColor, 0L, 0L,
                        StringResources.stringResource(composerImpl, AppStrings.upgrade_to_track), false, false,
                        false, null, composerImpl, 0, 0, 3945,
                    )
                    val choosePlan = StringResources.stringResource(composerImpl, AppStrings.choose_a_plan)
                    val choosePlanModifier = Paddings.paddingEdges(
                        Paddings.paddingSymmetric(fillWidth, smallSpacing, 0.0f, 2),
                        0.0f, 0.0f, 0.0f, cornerRadius, 7,
                    )
                    composerImpl.startReplaceGroup(5004770)
                    // 0x1c00000 isolates the userEvent slot (bits 22–24), and 8388608 (bit 23) is
                    // its changed value. The lambda is rebuilt only then, or when nothing is
                    // stored yet.
                    val choosePlanChanged = (dirty and 0x1c00000) == 8388608
                    var rememberedChoosePlan = composerImpl.rememberedValue()
                    if (choosePlanChanged || rememberedChoosePlan === empty) {
                        rememberedChoosePlan = { userEvent(ForceWebPaymentsSubscription) }
                        composerImpl.updateRememberedValue(rememberedChoosePlan)
                    }
                    val onChoosePlan = rememberedChoosePlan as Callback0
                    composerImpl.endReplaceGroup()
                    Components.primaryButton(
                        choosePlan, onChoosePlan, choosePlanModifier, false, false, false, false, 0L, 0L, 0L, 0L,
                        0L, null, 0.0f, composerImpl, 384, 0, 16376,
                    )
                    composerImpl.endReplaceGroup()
                }
                // Closes the account card.
                composerImpl.endNode()
                val supportTitle = StringResources.stringResource(composerImpl, AppStrings.support_and_security)
                val supportDescription = StringResources.stringResource(composerImpl, AppStrings.vpn_mock_description)
                val sectionTopPadding = 4f
                Components.sectionHeader(
                    Paddings.paddingEdges(baseModifier, 0.0f, sectionTopPadding, 0.0f, 0.0f, 13),
                    supportTitle, supportDescription, composerImpl, 6, 0,
                )
                val supportCardModifier = Foundation.background(
                    Foundation.border(
                        DrawModifiers.clip(
                            Paddings.paddingSymmetric(baseModifier, 0.0f, defaultSpacing, 1).then(fillWidth),
                            Shapes.rounded(cornerRadius),
                        ),
                        borderWidth,
                        Colors.withAlpha(0.12f, (composerImpl.consume(colorsLocal) as AppColors).textPrimary),
                        Shapes.rounded(cornerRadius),
                    ),
                    (composerImpl.consume(colorsLocal) as AppColors).cardBackground,
                    rectangle,
                )
                val supportPolicy = Columns.columnMeasurePolicy(topArrangement, centerHorizontally, composerImpl, 48)
                val supportKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val supportLocalMap = composerImpl.currentCompositionLocalMap
                val supportMaterialized = composerImpl.materialize(supportCardModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                updaterSet(composerImpl, supportPolicy, setMeasurePolicy)
                updaterSet(composerImpl, supportLocalMap, setLocals)
                ComposeNodes.updateCompositeKeyHash(supportKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                updaterSet(composerImpl, supportMaterialized, setModifier)
                val helpCenter = StringResources.stringResource(composerImpl, AppStrings.help_center)
                val helpIcon = AppDrawables.ic_help_center
                val helpIconBackground = (composerImpl.consume(colorsLocal) as AppColors).helpIconBackground
                val helpIconTint = (composerImpl.consume(colorsLocal) as AppColors).helpIconTint
                val arrowIcon = IconType.ARROW
                composerImpl.startReplaceGroup(5004770)
                // eventFlags is computed once and reused by the help, two-factor, contact,
                // referral and logout lambdas, so all five are rebuilt together when userEvent
                // changes.
                val eventFlags = dirty and 0x1c00000
                val helpChanged = eventFlags == 8388608
                var rememberedHelp = composerImpl.rememberedValue()
                if (helpChanged || rememberedHelp === empty) {
                    rememberedHelp = { userEvent(OnShortcutClicked(ShortcutName.HELP_CENTER)) }
                    composerImpl.updateRememberedValue(rememberedHelp)
                }
                val onHelp = rememberedHelp as Callback0
                composerImpl.endReplaceGroup()
                // The seventh argument is the position appearanceOptions uses for showDivider.
                // Help and two-factor pass true there, and contact, the last row, passes false.
                Components.settingsRow(
                    null, helpIcon, helpIconBackground, helpIconTint, false, false, true, helpCenter, null, null,
                    arrowIcon, onHelp, null, composerImpl, 1572864, 6, 4913,
                )
                val twoFactor = StringResources.stringResource(composerImpl, AppStrings.two_factor_authentication)
                val securityIcon = AppDrawables.ic_multi_factor_auth
                val securityIconBackground = (composerImpl.consume(colorsLocal) as AppColors).securityIconBackground
                val securityIconTint = (composerImpl.consume(colorsLocal) as AppColors).securityIconTint
                // The two-factor row's value text is the on or off string, chosen from
                // twoFactorEnabled.
                val twoFactorStatus = StringResources.stringResource(
                    composerImpl,
                    if (twoFactorEnabled) AppStrings.on else AppStrings.off,
                )
                composerImpl.startReplaceGroup(5004770)
                val twoFactorChanged = eventFlags == 8388608
                var rememberedTwoFactor = composerImpl.rememberedValue()
                if (twoFactorChanged || rememberedTwoFactor === empty) {
                    rememberedTwoFactor = { userEvent(OnShortcutClicked(ShortcutName.MULTI_FACTOR_AUTHENTICATION)) }
                    composerImpl.updateRememberedValue(rememberedTwoFactor)
                }
                val onTwoFactor = rememberedTwoFactor as Callback0
                composerImpl.endReplaceGroup()
                Components.settingsRow(
                    null, securityIcon, securityIconBackground, securityIconTint, false, false, true, twoFactor,
                    null, twoFactorStatus, arrowIcon, onTwoFactor, null, composerImpl, 1572864, 6, 4401,
                )
                val contactUs = StringResources.stringResource(composerImpl, AppStrings.contact_us)
                val contactIcon = AppDrawables.ic_contact_us_button
                val contactIconBackground = (composerImpl.consume(colorsLocal) as AppColors).contactIconBackground
                val contactIconTint = (composerImpl.consume(colorsLocal) as AppColors).contactIconTint
                composerImpl.startReplaceGroup(5004770)
                val contactChanged = eventFlags == 8388608
                var rememberedContact = composerImpl.rememberedValue()
                if (contactChanged || rememberedContact === empty) {
                    rememberedContact = { userEvent(OnShortcutClicked(ShortcutName.CONTACT_US)) }
                    composerImpl.updateRememberedValue(rememberedContact)
                }
                val onContact = rememberedContact as Callback0
                composerImpl.endReplaceGroup()
                Components.settingsRow(
                    null, contactIcon, contactIconBackground, contactIconTint, false, false, false, contactUs, null,
                    null, arrowIcon, onContact, null, composerImpl, 1572864, 6, 4913,
                )
                // Closes the support card.
                composerImpl.endNode()
                Components.sectionHeader(
                    Paddings.paddingEdges(baseModifier, 0.0f, sectionTopPadding, 0.0f, 0.0f, 13),
                    StringResources.stringResource(composerImpl, AppStrings.refer_a_friend),
                    StringResources.stringResource(composerImpl, AppStrings.vpn_mock_description),
                    composerImpl, 6, 0,
                )
                val referralModifier = Paddings.paddingEdges(baseModifier, 0.0f, cornerRadius, 0.0f, 0.0f, 13)
                composerImpl.startReplaceGroup(5004770)
                val referralChanged = eventFlags == 8388608
                var rememberedReferral = composerImpl.rememberedValue()
                if (referralChanged || rememberedReferral === empty) {
                    rememberedReferral = { userEvent(ReferralClicked) }
                    composerImpl.updateRememberedValue(rememberedReferral)
                }
                val onReferral = rememberedReferral as Callback0
                composerImpl.endReplaceGroup()
                // ((dirty shl 3) and 0x70) or 6 moves the user slot (bits 1–3) into referralCard's
                // second slot and puts a fixed 6 in its first slot.
                ReferralSection.referralCard(referralModifier, user, onReferral, composerImpl, ((dirty shl 3) and 0x70) or 6)
                Paddings.spacer(composerImpl, Sizes.height(baseModifier, largeSpacing))
                // The logout button appears only for a non-null user whose canLogOut is true.
                // Otherwise a spacer of 16 keeps a bottom gap.
                if (user != null && user.canLogOut) {
                    composerImpl.startReplaceGroup(-41396570)
                    val logOut = StringResources.stringResource(composerImpl, AppStrings.log_out)
                    val logoutBackground = (composerImpl.consume(colorsLocal) as AppColors).logoutBackground
                    val logoutBorderWidth = 1f
                    val logoutBorder = (composerImpl.consume(colorsLocal) as AppColors).logoutBorder
                    val logoutText = (composerImpl.consume(colorsLocal) as AppColors).textPrimary
                    val logoutModifier = Paddings.paddingEdges(fillWidth, 0.0f, 0.0f, 0.0f, defaultSpacing, 7)
                    composerImpl.startReplaceGroup(5004770)
                    val logoutChanged = eventFlags == 8388608
                    var rememberedLogout = composerImpl.rememberedValue()
                    if (logoutChanged || rememberedLogout === empty) {
                        rememberedLogout = { userEvent(Logout) }
                        composerImpl.updateRememberedValue(rememberedLogout)
                    }
                    val onLogout = rememberedLogout as Callback0
                    composerImpl.endReplaceGroup()
                    Components.primaryButton(
                        logOut, onLogout, logoutModifier, false, false, false, false, logoutBackground, 0L,
                        logoutText, 0L, logoutBorder, null, logoutBorderWidth, composerImpl, 384, 3072, 5496,
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-40861975)
                    Paddings.spacer(composerImpl, Sizes.height(baseModifier, defaultSpacing))
                    composerImpl.endReplaceGroup()
                }
                // Closes the scrolling outer column.
                composerImpl.endNode()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The replay block is a ProfileContentLambda that holds every argument and the
                // original changed value.
                @Suppress("UNCHECKED_CAST")
                scope.updateScope(com.dordarix.vpn.ui.features.profile.ProfileContentLambda(
                    user, twoFactorEnabled, isRefreshing, highlightExpiry, purchaseChannel, subscriptionExpiration,
                    daysLeft, userEvent, changed,
                ) as (Composer, Int) -> Unit)
            }
        }

        // Card that lists every AppearanceType as a settings row with a radio icon. It marks the
        // row equal to type as selected and reports taps through onTypeSelected.
        @JvmStatic
        fun appearanceOptions(
            type: AppearanceType,
            onTypeSelected: Callback1,
            modifier: o_2?,
            composer: k_2?,
            changed: Int,
        ) {
            val composerImpl = composer as p_2
            composerImpl.startRestartGroup(923168326)
            val dirty = if ((changed and 6) == 0) {
                changed or (if (composerImpl.changed(type.ordinal)) 4 else 2)
            } else {
                changed
            }
            // Same slot scheme as appearanceSettings: the type ordinal in bits 1–3, onTypeSelected
            // in bits 4–6, and a fixed 0x180 for the modifier slot.
            val dirtyWithCallback =
                (if ((changed and 0x30) == 0) dirty or (if (composerImpl.changedInstance(onTypeSelected)) 32 else 16) else dirty) or 0x180
            val resolvedModifier: o_2?
            if ((dirtyWithCallback and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                resolvedModifier = l_2
                composerImpl.startReplaceGroup(1849434622)
                var rememberedEntries = composerImpl.rememberedValue()
                val empty = Composer.Empty
                // The entries list never changes for the enum, so it is remembered once with no
                // keys.
                if (rememberedEntries === empty) {
                    rememberedEntries = AppearanceType.entries
                    composerImpl.updateRememberedValue(rememberedEntries)
                }
                val appearanceTypes = rememberedEntries as EnumEntryList<*>
                composerImpl.endReplaceGroup()
                val fillWidth = Sizes.FILL_WIDTH
                val cornerRadius = 12f
                val clippedCard = DrawModifiers.clip(fillWidth, Shapes.rounded(cornerRadius))
                val colorsLocal = ThemeLocals.LocalColors
                val cardModifier = Foundation.background(
                    Foundation.border(
                        clippedCard,
                        1f,
                        Colors.withAlpha(0.12f, (composerImpl.consume(colorsLocal) as AppColors).textPrimary),
                        Shapes.rounded(cornerRadius),
                    ),
                    (composerImpl.consume(colorsLocal) as AppColors).cardBackground,
                    RectangleShape,
                )
                val columnPolicy = Columns.columnMeasurePolicy(Arrangements.TOP, c_2.Start, composerImpl, 0)
                val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(cardModifier)
                val nodeConstructor = ComposeSupportNodes.constructor()
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                updaterSet(composerImpl, columnPolicy, ComposeSupportNodes.setMeasurePolicy())
                updaterSet(composerImpl, localMap, ComposeSupportNodes.setResolvedCompositionLocals())
                updaterInit(composerImpl, keyHash, ComposeSupportNodes.setCompositeKeyHash())
                updaterReconcile(composerImpl, ComposeSupportNodes.applyOnDeactivatedNodeAssertion())
                updaterSet(composerImpl, materialized, ComposeSupportNodes.setModifier())
                composerImpl.startReplaceGroup(2023615944)
                // Rows are emitted in entries order inside the card column. Each iteration opens
                // its own replace groups for colours and click handling.
                appearanceTypes.forEachIndexed { index, entry ->
                    val option = entry as AppearanceType
                    val optionTitle = StringResources.stringResource(composerImpl, option.title)
                    val optionIcon = option.iconRes
                    composerImpl.startReplaceGroup(1402047)
                    // optionMapping maps ordinal i to i + 1, so the first, second and third
                    // entries take branches 1, 2 and 3. An entry at any later ordinal reaches the
                    // else branch and throws NoWhenBranchMatchedException.
                    val optionMapping = IntArray(AppearanceType.entries.size) { it + 1 }
                    val iconBackground: Long
                    when (optionMapping[option.ordinal]) {
                        1 -> {
                            composerImpl.startReplaceGroup(1347372587)
                            iconBackground = (composerImpl.consume(ThemeLocals.LocalColors) as AppColors).systemOptionBackground
                            composerImpl.endReplaceGroup()
                        }
                        2 -> {
                            composerImpl.startReplaceGroup(1347374921)
                            iconBackground = (composerImpl.consume(ThemeLocals.LocalColors) as AppColors).lightOptionBackground
                            composerImpl.endReplaceGroup()
                        }
                        3 -> {
                            composerImpl.startReplaceGroup(1347377161)
                            iconBackground = (composerImpl.consume(ThemeLocals.LocalColors) as AppColors).darkOptionBackground
                            composerImpl.endReplaceGroup()
                        }
                        else -> {
                            composerImpl.startReplaceGroup(1347370192)
                            composerImpl.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(325973776)
                    val iconTint: Long
                    when (optionMapping[option.ordinal]) {
                        1 -> {
                            composerImpl.startReplaceGroup(-271808282)
                            iconTint = (composerImpl.consume(ThemeLocals.LocalColors) as AppColors).systemOptionTint
                            composerImpl.endReplaceGroup()
                        }
                        2 -> {
                            composerImpl.startReplaceGroup(-271805628)
                            iconTint = (composerImpl.consume(ThemeLocals.LocalColors) as AppColors).lightOptionTint
                            composerImpl.endReplaceGroup()
                        }
                        3 -> {
                            composerImpl.startReplaceGroup(-271803068)
                            iconTint = (composerImpl.consume(ThemeLocals.LocalColors) as AppColors).darkOptionTint
                            composerImpl.endReplaceGroup()
                        }
                        else -> {
                            composerImpl.startReplaceGroup(-271810657)
                            composerImpl.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    composerImpl.endReplaceGroup()
                    val isSelected = option == type
                    // showDivider is false only for the last index. With three entries, rows 0 and
                    // 1 get a divider and row 2 does not.
                    val showDivider = appearanceTypes.size - 1 != index
                    val radioIcon = IconType.RADIO_BUTTON
                    composerImpl.startReplaceGroup(-1633490746)
                    // The click lambda captures option. It is rebuilt when onTypeSelected's slot
                    // reads 32 (changed) or when this iteration's ordinal differs from what its
                    // slot saw last time.
                    val clickInvalid = ((dirtyWithCallback and 0x70) == 32) or composerImpl.changed(option.ordinal)
                    var rememberedClick = composerImpl.rememberedValue()
                    if (clickInvalid || rememberedClick === empty) {
                        rememberedClick = { onTypeSelected(option) }
                        composerImpl.updateRememberedValue(rememberedClick)
                    }
                    val onClick = rememberedClick as Callback0
                    composerImpl.endReplaceGroup()
                    Components.settingsRow(
                        null, optionIcon, iconBackground, iconTint, false, isSelected, showDivider, optionTitle,
                        null, null, radioIcon, onClick, null, composerImpl, 0, 6, 4881,
                    )
                }
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The replay wraps the same type, callback and resolved modifier with the original
                // changed value.
                scope.updateScope(ComposeBlockWrapper(type, (onTypeSelected as (Any?) -> Unit).asActionCallback(), resolvedModifier, changed, 15) as (k_2, Int) -> Unit)
            }
        }

        // While isLoading is true, shows a shimmering skeleton row: a circle of size 32 next to a
        // full-width bar of height 38 with radius-4 corners. Otherwise it runs content.
        @JvmStatic
        fun loadingPlaceholder(
            isLoading: Boolean,
            content: androidx.compose.runtime.internal.ComposableLambda,
            modifier: l_2?,
            composer: k_2?,
            changed: Int,
        ) {
            val composerImpl = composer as p_2
            composerImpl.startRestartGroup(1285740980)
            // The skip test builds its mask inline from the isLoading bits and a fixed 0x180.
            // content's slot is never computed here, so skipping needs the caller's changed value
            // to set bit 4.
            val resolvedModifier: l_2?
            if (((changed or (if (composerImpl.changed(isLoading)) 4 else 2) or 0x180) and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                resolvedModifier = l_2
                if (isLoading) {
                    composerImpl.startReplaceGroup(991375857)
                    val spacing = 8f
                    val rowModifier = Paddings.paddingSymmetric(resolvedModifier, 0.0f, spacing, 1)
                    val centerVertically = c_2.CenterVertically
                    val rowPolicy = Rows.rowMeasurePolicy(Arrangements.START, centerVertically, composerImpl, 48)
                    val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composerImpl.materialize(rowModifier)
                    val nodeConstructor = ComposeSupportNodes.constructor()
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = ComposeSupportNodes.setMeasurePolicy()
                    updaterSet(composerImpl, rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeSupportNodes.setResolvedCompositionLocals()
                    updaterSet(composerImpl, localMap, setLocals)
                    val setKeyHash = ComposeSupportNodes.setCompositeKeyHash()
                    updaterInit(composerImpl, keyHash, setKeyHash)
                    val applyKeyHash = ComposeSupportNodes.applyOnDeactivatedNodeAssertion()
                    updaterReconcile(composerImpl, applyKeyHash)
                    val setModifier = ComposeSupportNodes.setModifier()
                    updaterSet(composerImpl, materialized, setModifier)
                    val rowScope = ComposeSupportNodes.rowScope()
                    val avatarModifier = DrawModifiers.clip(
                        Sizes.size(Paddings.paddingSymmetric(resolvedModifier, spacing, 0.0f, 2), 32f),
                        Shapes.CIRCLE,
                    )
                    val shimmer = ShimmerModifierFactory
                    val inspectorInfo = NoInspectorInfo
                    // Both skeleton shapes get the shimmer through composed with
                    // ShimmerModifierFactory and no inspector info.
                    Boxes.box(avatarModifier.composed(inspectorInfo, shimmer), composerImpl, 0)
                    // The column takes the row's remaining width (weight 1) and centres itself
                    // vertically inside the row.
                    val textColumnModifier = RowScopes.weight(rowScope, 1.0f).then(with(rowScope as RowScope) { l_2.align(centerVertically) })
                    val columnPolicy = Columns.columnMeasurePolicy(Arrangements.TOP, c_2.Start, composerImpl, 0)
                    val columnKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val columnLocalMap = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = composerImpl.materialize(textColumnModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    updaterSet(composerImpl, columnPolicy, setMeasurePolicy)
                    updaterSet(composerImpl, columnLocalMap, setLocals)
                    ComposeNodes.updateCompositeKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                    updaterSet(composerImpl, columnMaterialized, setModifier)
                    val lineModifier = DrawModifiers.clip(
                        Sizes.height(Paddings.paddingSymmetric(resolvedModifier, spacing, 0.0f, 2).then(Sizes.FILL_WIDTH), 38f),
                        Shapes.rounded(4f),
                    )
                    Boxes.box(lineModifier.composed(inspectorInfo, shimmer), composerImpl, 0)
                    // Two endNode calls close the inner column and then the row, in the reverse
                    // order they were opened.
                    composerImpl.endNode()
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                } else {
                    // content runs in its own replace group, so switching between loading and
                    // loaded replaces the skeleton's slots.
                    composerImpl.startReplaceGroup(992179625)
                    content.invoke(composerImpl, 6)
                    composerImpl.endReplaceGroup()
                }
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> loadingPlaceholder(isLoading, content, resolvedModifier, c, ComposeSupportNodes.updateChangedFlags(changed or 1)) }
            }
        }

        // Selectable plan card: a clickable Card with a border of width 2, coloured by isSelected.
        // Its content is a SummaryCard built from the plan, the currency symbol, and the yearly
        // and monthly prices.
        @JvmStatic
        fun subscriptionPlanCard(
            subscriptionPlan: SubscriptionPlan,
            isSelected: Boolean,
            onClick: Callback0,
            composer: k_2?,
            changed: Int,
        ) {
            val composerImpl = composer as p_2
            composerImpl.startRestartGroup(-764176433)
            val dirty = changed or (if (composerImpl.changed(subscriptionPlan)) 4 else 2) or
                (if (composerImpl.changed(isSelected)) 32 else 16) or
                (if (composerImpl.changedInstance(onClick)) 256 else 128)
            if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                var currencySymbol = subscriptionPlan.currency
                // Only the exact code "USD" becomes a symbol; any other currency value is shown as
                // given.
                if (currencySymbol == "USD") {
                    currencySymbol = "$"
                }
                val borderColor = if (isSelected) PlanColors.h else PlanColors.c
                val cardSize = Sizes.height(Sizes.FILL_WIDTH, 87f)
                val borderWidth = 2f
                val paddedModifier = Paddings.paddingEdges(cardSize, 0.0f, 0.0f, borderWidth, 0.0f, 11)
                composerImpl.startReplaceGroup(5004770)
                // The click wrapper is rebuilt when onClick's slot (bits 7–9) reads 256 (changed)
                // or nothing is stored yet.
                val clickChanged = (dirty and 0x380) == 256
                var rememberedClick = composerImpl.rememberedValue()
                if (clickChanged || rememberedClick === Composer.Empty) {
                    rememberedClick = { onClick() }
                    composerImpl.updateRememberedValue(rememberedClick)
                }
                val onCardClick = rememberedClick as Callback0
                composerImpl.endReplaceGroup()
                val clickableModifier = Foundation.clickable(null, { onCardClick() }, paddedModifier, false, 15)
                val border = Cards.border(borderWidth, borderColor)
                val shape = Shapes.rounded(16f)
                val containerColor = (composerImpl.consume(ThemeLocals.LocalColors) as AppColors).surface
                val contentColor = Cards.contentColorFor(containerColor, composerImpl)
                val disabledContainerColor = PlanColors.k
                // Disabled content is the content colour at 38% alpha.
                val disabledContentColor = Colors.withAlpha(0.38f, contentColor)
                val defaultColors = Cards.defaultColors(
                    composerImpl,
                )
                // 16L is the unspecified color value, replaced by the theme default.
                val resolvedContainer = if (containerColor == 16L) defaultColors.a else containerColor
                val resolvedContent = if (contentColor == 16L) defaultColors.b else contentColor
                val resolvedDisabledContainer =
                    if (disabledContainerColor != 16L) disabledContainerColor else defaultColors.c
                val resolvedDisabledContent = if (disabledContentColor != 16L) disabledContentColor else defaultColors.d
                Cards.card(
                    clickableModifier, shape,
                    Cards.colors(
                        resolvedContainer, resolvedContent, resolvedDisabledContainer, resolvedDisabledContent,
                    ),
                    Cards.defaultElevation, border,
                    LambdaFactory.rememberLambda(
                        168741917,
                        SummaryCard(
                            isSelected, { onClick() }, subscriptionPlan, currencySymbol ?: "", subscriptionPlan.yearlyPrice,
                            subscriptionPlan.monthlyPrice,
                        ),
                        composerImpl,
                    ),
                    composerImpl, 196608, 0,
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // Replays with bit 0 set, so the rerun always recomposes.
                scope.updateScope { c, _ -> subscriptionPlanCard(subscriptionPlan, isSelected, onClick, c, ComposeSupportNodes.updateChangedFlags(changed or 1)) }
            }
        }
    }
}
