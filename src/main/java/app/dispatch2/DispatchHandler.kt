/*
 * Routes many unrelated library callbacks through one class: an integer kind and a single mutable
 * target pick the collaborator that each callback casts to. The collaborators cover menus, swipe
 * dismissal, app-bar insets, Crashlytics breadcrumbs and report sending, a Room transaction table,
 * a Reed–Solomon decoder and a pass-through memory cache. Secondary constructors fix the kind and
 * choose the target, and each override that casts target fails with ClassCastException when given
 * a non-null target of another type. Only the settings continuation branches on kind itself.
 * registerBreadcrumbHandler is the one method that replaces target after construction, so onEvent
 * sees a handler only after it has run.
 */
package app.dispatch2

import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MediatorLiveData as E_2
import androidx.room.RoomSQLiteQuery as I
import androidx.room.RoomDatabase
import androidx.lifecycle.LiveData as y_2
import androidx.viewpager.widget.ViewPager
import coil3.Image as k_2
import coil3.memory.MemoryCache.Key
import coil3.memory.MemoryCache.Value
import com.dordarix.vpn.data.repository.SettingsRepository
import com.dordarix.vpn.data.repository.getUserSettings
import com.dordarix.vpn.domain.model.settings.SettingsSectionDomain
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task as p_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.crashlytics.internal.common.Utils as v_2
import com.google.firebase.crashlytics.internal.settings.SettingsProvider
import com.google.zxing.common.reedsolomon.ReedSolomonException
import androidx.emoji2.viewsintegration.EmojiTextViewHelper as g_2
import androidx.emoji2.viewsintegration.EmojiEditTextHelper
import java.util.ArrayList
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.TimeoutException
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.Observer
import androidx.room.util.performSuspending
import kotlin.jvm.internal.Ref
import androidx.appcompat.view.menu.SubMenuBuilder as D_2
import androidx.appcompat.view.menu.MenuBuilder as l_2
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.BaseMenuPresenter
import androidx.appcompat.widget.MenuItemHoverListener
import org.json.JSONException
import org.json.JSONObject
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat as x0_2
import androidx.core.view.accessibility.AccessibilityViewCommand
import app.codec.galois.GaloisField
import app.codec.galois.GaloisPoly
import app.image.cache.MemoryCache
import kotlinx.coroutines.flow.Flow

/**
 * Kind is read only by then(settings), where 22 selects the crash-time branch and every other
 * value the startup branch; target is var so registerBreadcrumbHandler can swap it.
 */
class DispatchHandler(val kind: Int, var target: Any?) :
    SuccessContinuation<Any?, Any?>, Continuation<Any?, Any?>, OnApplyWindowInsetsListener, AccessibilityViewCommand,
    BreadcrumbSource, AnalyticsEventLogger, AnalyticsEventReceiver, MenuItemHoverListener, OnSuccessListener<Any?>,
    MenuPresenter.Callback, l_2.Callback, MemoryCache {

    /**
     * Kind 4 wraps a fresh TaskCompletionSource; any other kind gets a nested kind-4 handler, so
     * onSuccess reaches the completion source two hops away, as in
     * DispatchHandler(5).target.target.
     */
    constructor(kind: Int) : this(
        kind,
        if (kind == 4) TaskCompletionSource<Any?>() else DispatchHandler(4)
    )

    /**
     * The flag is ignored and target starts null, which onEvent tolerates until
     * registerBreadcrumbHandler supplies a handler.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Kind 3 keeps the list that then(task) copies into each completed result.
     */
    constructor(list: List<*>) : this(3, list)

    /**
     * Only the title view is kept, as target with kind 0; the layout, tabs, toolbar and pager are
     * accepted but not stored.
     */
    constructor(
        layout: CoordinatorLayout,
        tabs: TabLayout,
        toolbar: MaterialToolbar,
        title: TextView,
        pager: ViewPager
    ) : this(0, title)

    /**
     * Kind 9 stores a new emoji helper built around the view, and kind 8 below does the same for
     * an EditText.
     */
    constructor(view: TextView) : this(9, g_2(view))

    constructor(text: EditText) : this(8, EmojiEditTextHelper(text))

    /**
     * Kind 22 makes then(settings) take the crash-time branch; the callable becomes target and the
     * name is not stored.
     */
    constructor(owner: Callable<*>, name: String) : this(22, owner)

    /** Kind 27: the settings use case over its SettingsRepository; the settings screen collects its sections. */
    fun getUserSettings(): Flow<List<SettingsSectionDomain>> = (target as SettingsRepository).getUserSettings()

    // Memory cache that keeps nothing itself; writes go to the wrapped cache
    override fun size(): Long = 0L

    /**
     * A submenu closes its root menu first; the original menu is then passed on to the presenter's
     * callback, and nothing is forwarded when no callback is set.
     */
    override fun onCloseMenu(menu: l_2, allMenusAreClosing: Boolean) {
        if (menu is D_2) {
            menu.rootMenu.close(false)
        }
        val callback = (target as BaseMenuPresenter).callback
        callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    // Slides the view out in the swipe direction and reports the dismissal
    override fun perform(child: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val b = target as SwipeDismissBehavior<*>
        // When the behavior refuses this child, the method returns false and the view is left
        // untouched.
        if (!b.canSwipeDismissView(child)) return false

        val isRtl = child.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val dir: Int = unreachable("SwipeDismissBehavior.swipeDirection")
        // A start-to-end swipe in RTL or an end-to-start swipe in LTR moves the view left by its
        // width; every other case moves it right, e.g. a 300-px LTR view with start-to-end gets
        // +300.
        val targetX = if (
            (dir == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl) ||
            (dir == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl)
        ) -child.width else child.width

        // The offset is relative to the current position, so a view that is already shifted moves
        // a further full width.
        child.offsetLeftAndRight(targetX)
        child.alpha = 0f
        // The view is made fully transparent before the listener, if one is set, hears of the
        // dismissal.
        b.listener?.onDismiss(child)
        return true
    }

    override fun clear() {}

    /**
     * No entry is held here, so every key reads as absent, and get returns null even right after
     * put.
     */
    override fun contains(key: Key): Boolean = false

    /**
     * Handing in the presenter's own root menu returns false; any other menu must be a
     * SubMenuBuilder, whose item id is recorded before the presenter's callback decides, with
     * false when no callback is set.
     */
    override fun onOpenSubMenu(subMenu: l_2): Boolean {
        val presenter = target as BaseMenuPresenter
        if (subMenu === unreachable("BaseMenuPresenter.mMenu")) return false
        unreachable<Int>("ActionMenuPresenter.mOpenSubMenuId = " + (subMenu as D_2).item.itemId)
        presenter.callback?.let { return it.onOpenSubMenu(subMenu) }
        return false
    }

    override fun onItemHoverExit(key: l_2, tag: MenuItem) {
        // Drops pending hover work posted with this menu as its token, which is the token that
        // onItemHoverEnter uses.
        unreachable<android.os.Handler>("CascadingMenuPopup.mSubMenuHoverHandler").removeCallbacksAndMessages(key)
    }

    // Records an analytics event as a breadcrumb
    override fun onEvent(name: String, params: Bundle) {
        // A null target, as before registerBreadcrumbHandler has run, drops the event without
        // logging.
        val holder = target as BreadcrumbHandler?
        if (holder != null) {
            try {
                // The breadcrumb is the literal prefix $A$: followed by the event JSON, e.g.
                // $A$:{"name":"login","parameters":{"method":"email"}}.
                val breadcrumb = "\$A\$:" + buildEventJson(params, name)
                val core = holder
                // Milliseconds since core.d are passed along with the breadcrumb.
                // (CrashlyticsCore.log, behind the handler, takes the time itself.)
                core.handleBreadcrumb(breadcrumb)
            } catch (ignored: JSONException) {
                // A parameter value that JSONObject rejects, such as a NaN double, loses the whole
                // event, and only a warning is logged.
                Log.w(TAG, "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    override fun registerBreadcrumbHandler(receiver: BreadcrumbHandler?) {
        // The handler passed here, even null, is what every later onEvent call uses; the debug
        // line is printed only when the tag is loggable at DEBUG.
        target = receiver
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun onSuccess(result: Any?) {
        // Expects target to be the nested kind-4 handler made by the single-int constructor, whose
        // own target is the TaskCompletionSource.
        unreachable<Unit>("zzw.trySetCanceled of " + ((target as DispatchHandler).target as TaskCompletionSource<*>).task)
    }

    /**
     * Writes go unchanged to the wrapped cache, but reads never consult it.
     */
    override fun put(key: Key, image: k_2, extras: Map<*, *>, size: Long) {
        (target as MemoryCache).put(key, image, extras, size)
    }

    override fun onMenuItemSelected(menu: l_2, menuItem: MenuItem): Boolean {
        // Returns true only when a listener exists and either the menu host or the toolbar's item
        // listener handles the item; any missing listener yields false.
        val listener: ActionMenuView.OnMenuItemClickListener? = unreachable("ActionMenuView.mOnMenuItemClickListener of " + (target as ActionMenuView))
        if (listener != null) {
            val toolbar: Toolbar = unreachable("Toolbar's own menu-view listener")
            val handled = if (unreachable<Boolean>("Toolbar.mMenuHostHelper")) {
                true
            } else {
                val itemListener: Toolbar.OnMenuItemClickListener? = unreachable("Toolbar.mOnMenuItemClickListener of $toolbar")
                if (itemListener != null) itemListener.onMenuItemClick(menuItem) else false
            }
            if (handled) {
                return true
            }
        }
        return false
    }

    override fun onMenuModeChange(menu: l_2) {
        // Mode changes are forwarded only when a builder callback is set.
        val j1: l_2.Callback? = unreachable("ActionMenuView.mMenuBuilderCallback of " + (target as ActionMenuView))
        if (j1 != null) {
            j1.onMenuModeChange(menu)
        }
    }

    override fun onApplyWindowInsets(v: View, insets: x0_2): x0_2 {
        val layout = target as AppBarLayout
        // Insets are kept only while the layout fits system windows, and null is compared
        // otherwise, so toggling that flag also counts as a change.
        val newInsets = if (layout.fitsSystemWindows) insets else null
        if (!Objects.equals(unreachable("AppBarLayout.lastInsets"), newInsets)) {
            unreachable<Unit>("AppBarLayout.lastInsets = $newInsets")
            // Drawing stays skipped unless a status-bar foreground exists and the top inset is
            // positive, e.g. a foreground with a 0 inset still sets willNotDraw to true.
            layout.setWillNotDraw(layout.statusBarForeground == null || unreachable<Int>("AppBarLayout.getTopInset") <= 0)
            layout.requestLayout()
        }
        // The incoming insets are returned unconsumed whether or not anything changed.
        return insets
    }

    /**
     * The finished task is ignored; the result is a completed task holding a new ArrayList of the
     * kind-3 list's elements, so adding to or removing from either list later leaves the other
     * alone.
     */
    override fun then(task: p_2<Any?>): Any? {
        val r: MutableList<Any?> = ArrayList()
        r.addAll(target as List<Any?>)
        return Tasks.forResult(r)
    }

    override fun onItemHoverEnter(menu: l_2, item: MenuItem) {
        val f = target
        unreachable<android.os.Handler>("CascadingMenuPopup.mSubMenuHoverHandler of $f").removeCallbacksAndMessages(null)

        val children: List<Any?> = unreachable("CascadingMenuPopup.mShowingMenus")
        var index = -1
        for (i in 0 until children.size) {
            if (menu === unreachable<l_2>("CascadingMenuInfo.menu of " + children[i])) {
                index = i
                break
            }
        }
        if (index == -1) return

        val next = if (index + 1 < children.size) children[index + 1] else null
        unreachable<android.os.Handler>("CascadingMenuPopup.mSubMenuHoverHandler").postAtTime(
            unreachable<Runnable>(
                "CascadingMenuPopup's hover runnable for " + listOf(
                this,
                next,
                item,
                menu,
                7
            )),
            menu,
            SystemClock.uptimeMillis() + 200L
        )
    }

    override fun get(key: Key): Value? = null

    override fun trimTo(size: Long) {}

    override fun logEvent(name: String, params: Bundle?) {
        (target as AnalyticsConnector).logEvent("clx", name, params)
    }

    override fun then(settings: Any?): p_2<Any?> {
        when (kind) {
            22 -> {
                val result: p_2<Any?>
                // Null settings complete at once with a null result instead of failing the task
                // chain.
                if (settings == null) {
                    Log.w(TAG, "Received null app settings, cannot send reports at crash time.", null)
                    result = Tasks.forResult(null)
                } else {
                    val tasks = arrayOfNulls<p_2<*>>(2)
                    val core = target as Callable<*>
                    tasks[0] = unreachable("CrashlyticsController.logAnalyticsAppExceptionEvents of $core")
                    tasks[1] = unreachable("SessionReportingCoordinator.sendReports")
                    // The combined task completes when both tasks finish and fails if either
                    // fails.
                    result = Tasks.whenAll(Arrays.asList(*tasks)) as p_2<Any?>
                }
                return result
            }
            else -> {
                val result: p_2<Any?>
                // The startup branch likewise completes with null on null settings; otherwise the
                // three steps run in order before it completes with null.
                if (settings == null) {
                    Log.w(TAG, "Received null app settings at app startup. Cannot send cached reports", null)
                    result = Tasks.forResult(null)
                } else {
                    val holder = target
                    unreachable<Unit>("CrashlyticsController.logAnalyticsAppExceptionEvents of $holder")
                    val core = holder
                    unreachable<Unit>("SessionReportingCoordinator.sendReports of $core")
                    unreachable<Unit>("CrashlyticsController.unsentReportsHandled")
                    result = Tasks.forResult(null)
                }
                return result
            }
        }
    }

    /**
     * Holds the target's monitor for all of the handling, so threads crashing at the same time are
     * handled one at a time; the worker's lock is held only while the task is submitted.
     */
    fun handleUncaughtException(report: SettingsProvider, t: Thread, e: Throwable) {
        val core = target!!
        synchronized(core) {
            val msg = "Handling uncaught exception \"$e\" from thread ${t.name}"
            if (Log.isLoggable(TAG, Log.DEBUG)) Log.d(TAG, msg, null)

            val timestamp = System.currentTimeMillis()
            val worker: CrashlyticsWorker = unreachable("CrashlyticsController.crashlyticsWorkers.common")
            val handler: Callable<p_2<Any?>> = unreachable("CrashlyticsController's report callable for " + listOf(core, timestamp, e, t, report))
            val task: p_2<Any?> = synchronized(worker) {
                val next = worker.submitTask(handler)
                // (submitTask moves the worker's tail to next itself.)
                next
            }
            try {
                // Blocks the crashing thread until the report task ends, even on the main thread;
                // a timeout or other failure of the wait is logged, not rethrown.
                v_2.awaitEvenIfOnMainThread(task)
            } catch (e: TimeoutException) {
                Log.e(TAG, "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e(TAG, "Error handling uncaught exception", e)
            }
        }
    }

    suspend fun clearTransactions() {
        val dao = target as RoomDatabase
        // Deletes every row of transactions, with the flags false and true marking the call as a
        // write that runs inside a transaction.
        performSuspending(dao, false, true) { it.prepare("DELETE FROM transactions").use { statement -> statement.step() } }
    }

    fun queryTransactions(code: String, path: String): y_2<Any?> {
        // An empty path matches every row; otherwise the text is searched as a substring, e.g.
        // "api" becomes %api%, in both the path and the operation name.
        val pathPattern = if (path.length > 0) "%" + path + "%" else "%"
        val dao = target as RoomDatabase
        // Code acts as a prefix, so "4" matches 404 and 418, and an empty code matches all rows.
        val codePattern = code + "%"
        val query = I.acquire(
            "SELECT id, requestDate, tookMs, protocol, method, host, path, scheme, responseCode, requestPayloadSize, responsePayloadSize, error, graphQLDetected, graphQlOperationName FROM transactions WHERE responseCode LIKE ? AND (path LIKE ? OR graphQlOperationName LIKE ?) ORDER BY requestDate DESC",
            3
        )
        query.bindString(1, codePattern)
        query.bindString(2, pathPattern)
        query.bindString(3, pathPattern)
        // The LiveData re-runs the query whenever the transactions table changes; false means the
        // read is not wrapped in a transaction.
        return dao.invalidationTracker.createLiveData(arrayOf("transactions"), false, unreachable<Callable<Any?>>("Chucker's internal HttpTransactionTuple reader for $query"))
    }

    // Wraps the query result in a MediatorLiveData fed through the source observer
    fun getTransactionById(id: Long): E_2<Any?> {
        val dao = target as RoomDatabase
        val query = I.acquire("SELECT * FROM transactions WHERE id = ?", 1)
        query.bindLong(1, id)
        val source = dao.invalidationTracker.createLiveData(arrayOf("transactions"), false, unreachable<Callable<Any?>>("Chucker's internal HttpTransaction reader for $query"))
        val mapper: (Any?, Any?) -> Boolean = unreachable("Chucker's internal HttpTransaction.hasTheSameContent")
        val executor = ArchTaskExecutor.getIOThreadExecutor()
        val result = E_2<Any?>()
        val lastValue = Ref.ObjectRef<Any?>()
        // The ref pointing at itself marks "nothing posted yet", so the first emission always
        // passes, even a null one.
        lastValue.element = lastValue
        // Comparison runs on the IO executor, and a row is posted only when its content differs
        // from the last posted one; e.g. a re-query that returns an identical row emits nothing.
        val onChanged = Observer<Any?> { value -> executor.execute { val old = lastValue.element; if (old === lastValue || !mapper(old, value)) { lastValue.element = value; result.postValue(value) } } }
        result.addSource(source, onChanged)
        return result
    }

    /**
     * Corrects received in place by Reed–Solomon syndrome decoding over the field in target, with
     * twoS check symbols; an empty array throws IllegalArgumentException, and all-zero syndromes
     * return with received untouched.
     */
    @Throws(ReedSolomonException::class)
    fun decodeErrors(received: IntArray, twoS: Int) {
        if (received.isEmpty()) {
            throw IllegalArgumentException()
        }
        // Leading zero coefficients are dropped before evaluating the polynomial
        var coefficients = received
        val length = received.size
        // E.g. [0,0,5,7] is evaluated as [5,7], and an all-zero array as [0]; received itself
        // keeps its full length for the final positions.
        if (length > 1 && received[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                coefficients = intArrayOf(0)
            } else {
                coefficients = IntArray(length - firstNonZero)
                System.arraycopy(received, firstNonZero, coefficients, 0, length - firstNonZero)
            }
        }

        // Check for errors using the syndrome method
        val field = target as GaloisField
        val syndromeCoefficients = IntArray(twoS)
        var noError = true
        for (i in 0 until twoS) {
            // Syndrome i evaluates the polynomial at the generator power generatorBase + i, taken
            // from the exponent table.
            val point = field.expTable[field.generatorBase + i]
            val evaluation: Int
            // At point 0 only the constant term survives, and that term is the last coefficient
            // because coefficients run from highest degree down.
            if (point == 0) {
                evaluation = coefficients[coefficients.size - 1]
            } else if (point == 1) {
                var sum = 0
                for (coefficient in coefficients) {
                    sum = sum xor coefficient
                }
                evaluation = sum
            } else {
                // Horner's rule: multiply by the point, then add the next lower coefficient.
                var value = coefficients[0]
                for (j in 1 until coefficients.size) {
                    value = field.multiply(point, value) xor coefficients[j]
                }
                evaluation = value
            }
            // Stored in reverse so index 0 holds the highest syndrome, matching the
            // highest-degree-first order of GaloisPoly.
            syndromeCoefficients[twoS - 1 - i] = evaluation
            if (evaluation != 0) {
                noError = false
            }
        }
        if (noError) {
            return
        }

        // Euclidean algorithm yields the error locator and evaluator
        var rLast = GaloisPoly(field, syndromeCoefficients)
        // r starts as x^twoS, and the pair is swapped so that rLast holds the higher degree
        // entering the Euclidean loop.
        var r = field.monomial(twoS, 1)
        if (r.degree() >= rLast.degree()) {
            val temp = r
            r = rLast
            rLast = temp
        }
        val zero = field.zeroPoly
        var tCurrent = field.onePoly
        var tLast = zero
        // The loop stops once twice d() of r drops below twoS, e.g. d() below 5 for twoS = 10.
        while (2 * r.degree() >= twoS) {
            if (r.isZero()) {
                throw ReedSolomonException("r_{i-1} was zero")
            }
            // The inverse of r's leading coefficient lets each division step cancel rLast's
            // leading term exactly.
            val dltInverse = field.inverse(r.getCoefficient(r.degree()))
            var quotient = zero
            // Long division: rLast shrinks to the remainder while quotient collects the monomials
            // that were subtracted.
            while (rLast.degree() >= r.degree() && !rLast.isZero()) {
                val degreeDiff = rLast.degree() - r.degree()
                val scale = field.multiply(rLast.getCoefficient(rLast.degree()), dltInverse)
                quotient = quotient.addOrSubtract(field.monomial(degreeDiff, scale))
                rLast = rLast.addOrSubtract(r.multiplyByMonomial(degreeDiff, scale))
            }
            // tNext = quotient·tCurrent − tLast carries the error-locator candidate alongside the
            // remainders.
            val tNext = quotient.multiply(tCurrent).addOrSubtract(tLast)
            if (rLast.degree() >= r.degree()) {
                throw IllegalStateException("Division algorithm failed to reduce polynomial?")
            }
            val remainder = rLast
            rLast = r
            r = remainder
            tLast = tCurrent
            tCurrent = tNext
        }
        // Dividing by sigmaTilde(0) scales the locator so its constant term is 1, and omega gets
        // the same scale.
        val sigmaTildeAtZero = tCurrent.getCoefficient(0)
        if (sigmaTildeAtZero == 0) {
            throw ReedSolomonException("sigmaTilde(0) was zero")
        }
        val inverse = field.inverse(sigmaTildeAtZero)
        val sigma = tCurrent.multiply(inverse)
        val omega = r.multiply(inverse)

        // Roots of the error locator give the error positions
        val numErrors = sigma.degree()
        val errorLocations: IntArray
        // A single-error locator is 1 + X·x, so the location is its degree-1 coefficient and no
        // search is needed.
        if (numErrors == 1) {
            errorLocations = intArrayOf(sigma.getCoefficient(1))
        } else {
            errorLocations = IntArray(numErrors)
            var found = 0
            var i = 1
            // Tries nonzero field elements in order; each root i marks location inverse(i), and
            // the search stops once numErrors roots are found.
            while (i < field.size && found < numErrors) {
                if (sigma.evaluateAt(i) == 0) {
                    errorLocations[found] = field.inverse(i)
                    found++
                }
                i++
            }
            // Fewer roots than the locator's degree means the errors cannot be placed, so decoding
            // throws.
            if (found != numErrors) {
                throw ReedSolomonException("Error locator degree does not match number of roots")
            }
        }

        val magnitudes = IntArray(errorLocations.size)
        for (i in errorLocations.indices) {
            // Forney's formula: the magnitude is omega(Xi⁻¹) divided by the product of (1 −
            // Xj·Xi⁻¹) over the other locations.
            val xiInverse = field.inverse(errorLocations[i])
            var denominator = 1
            for (j in errorLocations.indices) {
                if (i != j) {
                    val term = field.multiply(errorLocations[j], xiInverse)
                    // Flipping the low bit equals 1 XOR term, i.e. 1 − term in this field: term 6
                    // gives 7 and term 7 gives 6.
                    denominator = field.multiply(denominator, if ((term and 1) == 0) term or 1 else term and 1.inv())
                }
            }
            magnitudes[i] = field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator))
            if (field.generatorBase != 0) {
                // With a nonzero generator base, the magnitude is multiplied once more by Xi⁻¹.
                magnitudes[i] = field.multiply(magnitudes[i], xiInverse)
            }
        }

        for (i in errorLocations.indices) {
            val location = errorLocations[i]
            if (location == 0) {
                throw IllegalArgumentException()
            }
            // The log of a location counts symbols back from the last one, e.g. log 2 in a
            // 10-symbol array points at index 7.
            val position = received.size - 1 - field.logTable[location]
            // A negative position means the locator points before the start of received.
            if (position < 0) {
                throw ReedSolomonException("Bad error location")
            }
            // XOR with the magnitude undoes the error, since addition and subtraction coincide in
            // this field.
            received[position] = received[position] xor magnitudes[i]
        }
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"

        /** For library members that are private, package-private or Kotlin-internal: the app cannot reach them. */
        private fun <T> unreachable(member: String): T =
            throw UnsupportedOperationException("$member is not public in its library")

        /**
         * Builds {"name":…,"parameters":{…}} with one entry per bundle key; JSONObject.put removes
         * a key whose value is null, so null parameters are left out.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(params: Bundle, name: String): String {
            val jo = JSONObject()
            val jsonParams = JSONObject()
            for (k in params.keySet()) jsonParams.put(k, params[k])
            jo.put("name", name)
            jo.put("parameters", jsonParams)
            return jo.toString()
        }
    }
}
