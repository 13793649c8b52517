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
import androidx.lifecycle.E_2
import androidx.room.I
import androidx.room.d_2
import androidx.room.y_2
import androidx.viewpager.widget.ViewPager
import coil3.k_2
import com.dordarix.vpn.ui.common.ForwardingObserver
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase_Impl
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.internal.common.a_2
import com.google.zxing.common.reedsolomon.ReedSolomonException
import app.ui.util.e_2
import app.ui.util.f_2
import app.ui.util.p_2
import ui.compose.g_2
import h.G
import java.util.ArrayList
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.TimeoutException
import kotlin.jvm.internal.Ref
import app.text.style.A_2
import n.D_2
import n.l_2
import n.w_2
import n6.v_2
import N2.t_2
import o.Z0_2
import o.z0_2
import org.json.JSONException
import org.json.JSONObject
import T0.b0_2
import T0.u_2
import T0.x0_2
import U0.n_2
import app.image.cache.h_2

class DispatchHandler(val kind: Int, var target: Any?) :
    e_2, e5.a_2, u_2, n_2, l6.b_2, m6.a_2, l6.a_2, z0_2, n5.b_2, f_2, w_2, n.j, h_2 {

    /**
     * Kind 4 holds a p_2 directly. Any other kind wraps a new kind-4 handler, so the nesting is
     * only one level deep.
     */
    constructor(kind: Int) : this(
        kind,
        if (kind == 4) p_2() else DispatchHandler(4)
    )

    /**
     * The flag does not change anything here, and the target starts as null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    constructor(list: List<*>) : this(3, list)

    /**
     * Only the title view is kept as the target. The other views are not stored.
     */
    constructor(
        layout: CoordinatorLayout,
        tabs: TabLayout,
        toolbar: MaterialToolbar,
        title: TextView,
        pager: ViewPager
    ) : this(0, title)

    constructor(view: TextView) : this(9, g_2(view))

    constructor(text: EditText) : this(8, h2.m_2(text))

    constructor(owner: n6.i, name: String) : this(22, owner)

    // Memory cache that keeps nothing itself; writes go to the wrapped cache
    override fun a(): Long = 0L

    override fun b(menu: l_2, allMenusAreClosing: Boolean) {
        if (menu is D_2) {
            menu.z.k().c(false)
        }
        val callback = (target as o.j).w
        callback?.b(menu, allMenusAreClosing)
    }

    // Slides the view out in the swipe direction and reports the dismissal
    override fun c(child: View): Boolean {
        val b = target as SwipeDismissBehavior<*>
        // A child that s() rejects is left unmoved and nothing is reported.
        if (!b.s(child)) return false

        // Start-to-end in RTL, or end-to-start in LTR, moves the view left. Anything else moves it
        // right. With width 300 the offset is -300 or +300.
        val isRtl = child.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val dir = b.e
        val targetX = if (
            (dir == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl) ||
            (dir == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl)
        ) -child.width else child.width

        child.offsetLeftAndRight(targetX)
        child.alpha = 0f
        b.b?.a(child)
        return true
    }

    override fun clear() {}

    override fun d(key: u2.a_2): Boolean = false

    override fun e(subMenu: l_2): Boolean {
        val presenter = target as o.j
        // The presenter's own u submenu is not forwarded.
        if (subMenu === presenter.u) return false
        presenter.Q = (subMenu as D_2).A.a
        presenter.w?.let { return it.e(subMenu) }
        return false
    }

    /**
     * Only callbacks posted with this menu as the token are removed.
     */
    override fun f(key: l_2, tag: n.n_2) {
        (target as n.f_2).x.removeCallbacksAndMessages(key)
    }

    // Records an analytics event as a breadcrumb
    override fun g(params: Bundle, name: String) {
        // Until h() registers a receiver, events are dropped without logging.
        val holder = target as n6.l_2?
        if (holder != null) {
            try {
                // The event is stored as its JSON with a "$A$:" prefix, e.g.
                // $A$:{"name":"x","parameters":{"k":1}}.
                val breadcrumb = "\$A\$:" + buildEventJson(params, name)
                val core = holder.a
                // Milliseconds since core.d are passed along with the breadcrumb.
                val elapsed = System.currentTimeMillis() - core.d
                core.o.a.a(n6.m_2(core, elapsed, breadcrumb, 0))
            } catch (ignored: JSONException) {
                Log.w(TAG, "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    override fun h(receiver: n6.l_2?) {
        // Passing null turns off breadcrumb recording in g().
        target = receiver
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun i(result: Any?) {
        ((target as DispatchHandler).target as e5.g_2).a.n()
    }

    override fun j(key: u2.a_2, image: k_2, extras: Map<*, *>, size: Long) {
        (target as D6.b_2).j(key, image, extras, size)
    }

    override fun k(menu: l_2, menuItem: MenuItem): Boolean {
        val listener = (target as ActionMenuView).S
        if (listener != null) {
            val toolbar: Toolbar = (listener as Z0_2).c
            // b0 gets the item first. d0 is asked only when b0 did not handle it.
            val handled = if (toolbar.b0.a(menuItem)) {
                true
            } else {
                val itemListener = toolbar.d0
                if (itemListener != null) (itemListener as G).c.b.c.onMenuItemSelected(0, menuItem) else false
            }
            if (handled) {
                return true
            }
        }
        return false
    }

    override fun l(menu: l_2) {
        val j1 = (target as ActionMenuView).N
        if (j1 != null) {
            j1.l(menu)
        }
    }

    override fun m(v: View, insets: x0_2): x0_2 {
        val layout = target as AppBarLayout
        // When the layout does not fit system windows, null is stored. The incoming insets are
        // still returned unconsumed.
        val newInsets = if (layout.fitsSystemWindows) insets else null
        // Objects.equals treats two nulls as equal, so relayout happens only on a real change.
        if (!Objects.equals(layout.y, newInsets)) {
            layout.y = newInsets
            // Drawing is skipped unless O is set and the top inset is positive.
            layout.setWillNotDraw(layout.O == null || layout.topInset <= 0)
            layout.requestLayout()
        }
        return insets
    }

    override fun n(task: p_2): Any? {
        val r: MutableList<Any?> = ArrayList()
        // The list is copied, so later changes to the target list do not reach the task.
        r.addAll(target as List<Any?>)
        return e5.i.q(r)
    }

    override fun o(menu: l_2, item: n.n_2) {
        val f = target as n.f_2
        // Every pending callback is dropped before the next one is posted, so at most one stays
        // queued.
        f.x.removeCallbacksAndMessages(null)

        val children = f.z
        var index = -1
        for (i in 0 until children.size) {
            if (menu === (children[i] as n.e_2).b) {
                index = i
                break
            }
        }
        // A menu that is not among the children posts nothing.
        if (index == -1) return

        // Null when the menu is the last child.
        val next = if (index + 1 < children.size) children[index + 1] as n.e_2 else null
        // The menu is the token, so f() can cancel this post by key. It runs 200 ms later.
        f.x.postAtTime(
            b0_2(
                this,
                next,
                item,
                menu,
                7
            ),
            menu,
            SystemClock.uptimeMillis() + 200L
        )
    }

    /**
     * Lookups always miss, because nothing is stored.
     */
    override fun p(key: u2.a_2): u2.b_2? = null

    override fun q(size: Long) {}

    override fun r(params: Bundle) {
        (target as e6.c_2).a("clx", "_ae", params)
    }

    override fun s(settings: Any?): p_2 {
        when (kind) {
            22 -> {
                val result: p_2
                if (settings == null) {
                    Log.w(TAG, "Received null app settings, cannot send reports at crash time.", null)
                    // Null settings skip sending and return e5.i.q(null).
                    result = e5.i.q(null)
                } else {
                    val tasks = arrayOfNulls<p_2>(2)
                    val core = (target as n6.i).e
                    tasks[0] = a_2.a(core)
                    tasks[1] = core.m.s(null, core.e.a)
                    // Both tasks are combined into one result.
                    result = e5.i.z(Arrays.asList(*tasks))
                }
                return result
            }
            else -> {
                val result: p_2
                if (settings == null) {
                    Log.w(TAG, "Received null app settings at app startup. Cannot send cached reports", null)
                    result = e5.i.q(null)
                } else {
                    val holder = target as D1_2
                    a_2.a(holder.t as a_2)
                    val core = holder.t as a_2
                    core.m.s(null, core.e.a)
                    core.q.c(null)
                    result = e5.i.q(null)
                }
                return result
            }
        }
    }

    fun handleUncaughtException(report: com.google.firebase.crashlytics.internal.settings.a_2, t: Thread, e: Throwable) {
        val core = target as a_2
        // Holding the lock on core handles concurrent uncaught exceptions one at a time.
        synchronized(core) {
            val msg = "Handling uncaught exception \"$e\" from thread ${t.name}"
            if (Log.isLoggable(TAG, Log.DEBUG)) Log.d(TAG, msg, null)

            val timestamp = System.currentTimeMillis()
            val worker = core.e.a
            val handler = n6.i(core, timestamp, e, t, report)
            // The new task is chained onto u under worker.t, so handlers queue in submission
            // order.
            val task: p_2 = synchronized(worker.t) {
                val next = worker.u.f(worker.c, A4.g_2(26, handler))
                worker.u = next
                next
            }
            try {
                // This blocks on the task. A timeout or any other failure is logged and never
                // rethrown.
                v_2.a(task)
            } catch (e: TimeoutException) {
                Log.e(TAG, "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e(TAG, "Error handling uncaught exception", e)
            }
        }
    }

    suspend fun clearTransactions() {
        val dao = (target as ChuckerDatabase).x()
        d_2.a.b(dao.c as ChuckerDatabase_Impl, true, t_2(3, dao))
    }

    fun queryTransactions(code: String, path: String): y_2 {
        // An empty path gives "%", which matches anything. Otherwise this is a substring match:
        // "api" becomes "%api%".
        val pathPattern = if (path.length > 0) E0.i.s("%", path, "%") else "%"
        val dao = (target as ChuckerDatabase).x()
        // Prefix match on the response code: "20" matches 200 through 209.
        val codePattern = code + "%"
        val query = I.f(
            3,
            "SELECT id, requestDate, tookMs, protocol, method, host, path, scheme, responseCode, requestPayloadSize, responsePayloadSize, error, graphQLDetected, graphQlOperationName FROM transactions WHERE responseCode LIKE ? AND (path LIKE ? OR graphQlOperationName LIKE ?) ORDER BY requestDate DESC"
        )
        query.p(1, codePattern)
        // The same pattern is bound to both the path and the GraphQL operation name. Parameters
        // are 1-based.
        query.p(2, pathPattern)
        query.p(3, pathPattern)
        return (dao.c as ChuckerDatabase_Impl).j().c(arrayOf("transactions"), p4.a_2(dao, query, 0))
    }

    // Wraps the query result in a MediatorLiveData fed through the source observer
    fun getTransactionById(id: Long): E_2 {
        val dao = (target as ChuckerDatabase).x()
        val query = I.f(1, "SELECT * FROM transactions WHERE id = ?")
        query.c(1, id)
        val source = (dao.c as ChuckerDatabase_Impl).j().c(arrayOf("transactions"), p4.a_2(dao, query, 1))
        val mapper = A_2(8)
        val executor = p.a_2.d
        val result = E_2(0)
        val lastValue = Ref.ObjectRef<Any?>()
        lastValue.element = com.chuckerteam.chucker.internal.support.e_2.a
        val onChanged = A1.f_2(executor, lastValue, mapper, result, 9)
        result.l(source, ForwardingObserver(onChanged, 1))
        return result
    }

    @Throws(ReedSolomonException::class)
    fun decodeErrors(received: IntArray, twoS: Int) {
        // An empty array is rejected before any work.
        if (received.isEmpty()) {
            throw IllegalArgumentException()
        }
        // Leading zero coefficients are dropped before evaluating the polynomial
        var coefficients = received
        val length = received.size
        // Leading zeros are stripped, e.g. [0,0,5,3] becomes [5,3]. An all-zero input becomes [0].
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
        val field = target as r7.a_2
        val syndromeCoefficients = IntArray(twoS)
        var noError = true
        for (i in 0 until twoS) {
            val point = field.a[field.g + i]
            val evaluation: Int
            // Point 0 yields the last coefficient. Point 1 reduces to XOR of all coefficients.
            // Other points use a Horner-style loop.
            if (point == 0) {
                evaluation = coefficients[coefficients.size - 1]
            } else if (point == 1) {
                var sum = 0
                for (coefficient in coefficients) {
                    sum = sum xor coefficient
                }
                evaluation = sum
            } else {
                var value = coefficients[0]
                for (j in 1 until coefficients.size) {
                    value = field.c(point, value) xor coefficients[j]
                }
                evaluation = value
            }
            // Syndromes are stored in reverse, so the last evaluation lands at index 0.
            syndromeCoefficients[twoS - 1 - i] = evaluation
            if (evaluation != 0) {
                noError = false
            }
        }
        // When all syndromes are zero, received is left unchanged.
        if (noError) {
            return
        }

        // Euclidean algorithm yields the error locator and evaluator
        var rLast = r7.b_2(field, syndromeCoefficients)
        var r = field.a(twoS, 1)
        // After the swap, rLast has the higher d().
        if (r.d() >= rLast.d()) {
            val temp = r
            r = rLast
            rLast = temp
        }
        val zero = field.c
        var tCurrent = field.d
        var tLast = zero
        // The loop stops once d() of r drops below twoS / 2, e.g. below 5 for twoS = 10.
        while (r.d() >= twoS / 2) {
            if (r.e()) {
                // A zero r cannot be divided by.
                throw ReedSolomonException("r_{i-1} was zero")
            }
            val dltInverse = field.b(r.c(r.d()))
            var quotient = zero
            while (rLast.d() >= r.d() && !rLast.e()) {
                val degreeDiff = rLast.d() - r.d()
                val scale = field.c(rLast.c(rLast.d()), dltInverse)
                quotient = quotient.a(field.a(degreeDiff, scale))
                rLast = rLast.a(r.h(degreeDiff, scale))
            }
            val tNext = quotient.g(tCurrent).a(tLast)
            if (rLast.d() >= r.d()) {
                // The division must leave rLast below r in d(). Otherwise the loop would not
                // shrink.
                throw IllegalStateException("Division algorithm failed to reduce polynomial?")
            }
            val remainder = rLast
            rLast = r
            r = remainder
            tLast = tCurrent
            tCurrent = tNext
        }
        val sigmaTildeAtZero = tCurrent.c(0)
        // A zero constant term cannot be normalised away.
        if (sigmaTildeAtZero == 0) {
            throw ReedSolomonException("sigmaTilde(0) was zero")
        }
        val inverse = field.b(sigmaTildeAtZero)
        val sigma = tCurrent.f(inverse)
        val omega = r.f(inverse)

        // Roots of the error locator give the error positions
        val numErrors = sigma.d()
        val errorLocations: IntArray
        if (numErrors == 1) {
            // A single error location is read straight from coefficient 1, without a search.
            errorLocations = intArrayOf(sigma.c(1))
        } else {
            errorLocations = IntArray(numErrors)
            var found = 0
            var i = 1
            // The search stops early once all roots are found. Finding fewer roots than d()
            // throws.
            while (i < field.e && found < numErrors) {
                if (sigma.b(i) == 0) {
                    errorLocations[found] = field.b(i)
                    found++
                }
                i++
            }
            if (found != numErrors) {
                throw ReedSolomonException("Error locator degree does not match number of roots")
            }
        }

        val magnitudes = IntArray(errorLocations.size)
        for (i in errorLocations.indices) {
            val xiInverse = field.b(errorLocations[i])
            var denominator = 1
            for (j in errorLocations.indices) {
                if (i != j) {
                    val term = field.c(errorLocations[j], xiInverse)
                    // Both branches flip the lowest bit, so this is term xor 1: 6 becomes 7, and 7
                    // becomes 6.
                    denominator = field.c(denominator, if ((term and 1) == 0) term or 1 else term and 1.inv())
                }
            }
            magnitudes[i] = field.c(omega.b(xiInverse), field.b(denominator))
            // The extra factor applies only when field.g is nonzero.
            if (field.g != 0) {
                magnitudes[i] = field.c(magnitudes[i], xiInverse)
            }
        }

        for (i in errorLocations.indices) {
            val location = errorLocations[i]
            if (location == 0) {
                throw IllegalArgumentException()
            }
            // Positions count from the end of received. With size 20 and a table value of 3, index
            // 16 is corrected.
            val position = received.size - 1 - field.b[location]
            if (position < 0) {
                throw ReedSolomonException("Bad error location")
            }
            // Corrections are XORed into received in place.
            received[position] = received[position] xor magnitudes[i]
        }
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"

        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(params: Bundle, name: String): String {
            val jo = JSONObject()
            val jsonParams = JSONObject()
            // org.json removes the key for a null value, so null parameters do not appear.
            for (k in params.keySet()) jsonParams.put(k, params[k])
            jo.put("name", name)
            jo.put("parameters", jsonParams)
            return jo.toString()
        }
    }
}
