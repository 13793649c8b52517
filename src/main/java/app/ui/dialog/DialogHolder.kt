/*
 * Packs several unrelated helpers into one class: the constructors set an integer type code, and
 * size and store hold that mode's state. Depending on the constructor, store holds a growable
 * LongArray used as a small set, a LinkedHashMap of weak-reference cache lists, DialogParams for
 * building a PopupDialog, a billing connection or connector for dispatch, a Protobuf.IntEncoding
 * for build, or a BottomSheetBehavior for onClick. Only dispatch and the constructor taking a type
 * read type; every other method casts store to the class it needs, so callers must only call
 * methods that match how the instance was built, or the cast throws ClassCastException. In the
 * cache mode size doubles as a call counter for periodic sweeps, and in the dialog mode it carries
 * the theme resource id.
 */
package app.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ListAdapter
import androidx.appcompat.app.AlertController
import app.api.ApiHandle
import app.billing.BillingConnection
import app.billing.BillingConnector
import app.billing.BillingResults
import app.billing.OverrideResultCallback
import app.cache.CacheKey
import app.image.cache.WeakCacheValue
import app.common.Segment
import app.connection.ServiceHandle
import app.task.ReconnectTask
import app.ui.alert.CheckedItemAdapter
import app.ui.alert.DialogParams
import app.ui.alert.ItemClickListener
import app.ui.alert.PopupDialog
import app.ui.view.ViewAction
import app.util.Checks
import coil3.k_2
import com.google.android.gms.internal.play_billing.j1_2
import com.google.android.gms.internal.play_billing.o_2
import com.google.android.gms.internal.play_billing.zzic
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.encoders.proto.Protobuf
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashMap

// Multi-purpose holder: [type] selects the behaviour, [size] and [store] hold its state
open class DialogHolder : ViewAction {

    /**
     * Mode code chosen by the constructor: 2 for an ApiHandle, 7 for list storage, 11 for dialog
     * building, 14 for Segment arrays, 15 for the weak cache; dispatch treats 5 as the billing
     * override call and any other value as a reconnect.
     */
    @JvmField
    var type: Int = 0

    /**
     * Meaning depends on the mode: element count of the LongArray set, sweep counter for the
     * cache, theme resource id for dialogs, or the value passed along as it stands by build,
     * onClick and dispatch.
     */
    @JvmField
    var size: Int = 0

    @JvmField
    var store: Any? = null

    constructor(size: Int, store: Any?, type: Int) {
        this.type = type
        this.size = size
        this.store = store
    }

    /**
     * The flag argument is not stored; size stays 0 and store stays null until assigned, as
     * createDefault does.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(store: Any?, size: Int, type: Int) {
        this.type = type
        this.store = store
        this.size = size
    }

    constructor(handle: ApiHandle, size: Int) {
        this.type = 2
        Checks.notNull(handle)
        this.store = handle
        this.size = size
    }

    constructor(type: Int) {
        this.type = type
        // Only types 7 and 15 get storage here: 7 gets a one-element immutable list holding null
        // with size 1, and 15 gets an empty insertion-ordered map for put, with size 0 as the
        // sweep counter; any other type gets size 255 and no store.
        when (type) {
            7 -> {
                size = 1
                store = Collections.singletonList<Any?>(null)
            }

            15 -> {
                store = LinkedHashMap<Any?, Any?>()
            }

            else -> {
                size = 255
                store = null
            }
        }
    }

    constructor(size: Int, segment: Segment) {
        this.type = 14
        this.size = size
        this.store = arrayOf(segment)
    }

    constructor(first: Segment, second: Segment) {
        this.type = 14
        // Two segments fix size at 62, while the single-segment constructor takes size from the
        // caller.
        this.size = 62
        this.store = arrayOf(first, second)
    }

    constructor(context: Context) : this(context, PopupDialog.resolveTheme(context, 0))

    /**
     * Store wraps the context in the resolved theme, but size keeps the raw themeResId, which
     * create later passes to the PopupDialog constructor.
     */
    constructor(context: Context, themeResId: Int) {
        this.type = 11
        this.store = DialogParams(ContextThemeWrapper(context, PopupDialog.resolveTheme(context, themeResId)))
        this.size = themeResId
    }

    constructor(list: ArrayList<*>) {
        this.type = 7
        this.size = 0
        this.store = list
    }

    /**
     * Appends element unless contains finds it among the first size slots; a full array grows to
     * max(size + 1, twice its length), so a full array of 4 becomes 8 and an empty one becomes 1,
     * then the element goes into slot size and size rises by one. Store must already hold a
     * LongArray.
     */
    fun addUnique(element: Long) {
        if (!contains(element)) {
            val size = this.size
            var values = store as LongArray
            if (size >= values.size) {
                values = Arrays.copyOf(values, maxOf(size + 1, values.size * 2))
                this.store = values
            }
            values[size] = element
            if (size >= this.size) {
                this.size++
            }
        }
    }

    /**
     * Requires store to hold a Protobuf.IntEncoding, as createDefault sets up; size and the
     * encoding go to ProtoField as they stand.
     */
    fun build(): ProtoField {
        return ProtoField(size, store as Protobuf.IntEncoding)
    }

    /**
     * Passes size to the BottomSheetBehavior in store and always returns true.
     */
    override fun onClick(view: View): Boolean {
        (store as BottomSheetBehavior<*>).C(size)
        return true
    }

    /**
     * Sweeps only on every eleventh call: size is compared before it is incremented, so calls that
     * see 0 through 9 just count, and the call that sees 10 resets it to 0 and sweeps. The sweep
     * drops collected WeakCacheValue entries and removes any key whose list ends up empty.
     */
    fun trimCache() {
        if (size++ >= 10) {
            size = 0
            val map = store as LinkedHashMap<Any?, ArrayList<Any?>>
            val iterator = map.values.iterator()
            while (iterator.hasNext()) {
                val arrayList = iterator.next()
                // A list of zero or one entries is dropped whole when it is empty or its only
                // referent has been collected.
                if (arrayList.size <= 1) {
                    val weakCacheValue = arrayList.firstOrNull() as WeakCacheValue?
                    if ((weakCacheValue?.reference?.get()) == null) {
                        iterator.remove()
                    }
                } else {
                    // i counts removals so far, and each removal shifts later items left by one,
                    // so i2 - i is the current index of the item that started at i2. For [a, x, b]
                    // with x collected, x is removed at index 1, and b, which started at index 2,
                    // is then read at 2 - 1 = 1.
                    var i = 0
                    for (i2 in 0 until arrayList.size) {
                        if ((arrayList[i2 - i] as WeakCacheValue).reference.get() == null) {
                            arrayList.removeAt(i2 - i)
                            i++
                        }
                    }
                    if (arrayList.isEmpty()) {
                        iterator.remove()
                    }
                }
            }
        }
    }

    /**
     * Linear scan over the first size slots only, so leftover values past size, from growth or
     * from remove, never match.
     */
    open fun contains(element: Long): Boolean {
        for (i in 0 until size) {
            if ((store as LongArray)[i] == element) {
                return true
            }
        }
        return false
    }

    /**
     * Builds a PopupDialog from the DialogParams in store, themed with the id held in size. Each
     * value is written to a controller field, and the matching view is updated only when that view
     * is non-null.
     */
    open fun create(): PopupDialog {
        val params = store as DialogParams
        val dialog = PopupDialog(params.context, size)
        val customTitleView = params.customTitleView
        val controller = dialog.controller
        // A custom title view takes the place of both title and icon, which are ignored when it is
        // set.
        if (customTitleView != null) {
            controller.customTitleView = customTitleView
        } else {
            val title = params.title
            if (title != null) {
                controller.title = title
                val titleView = controller.titleView
                if (titleView != null) {
                    titleView.text = title
                }
            }
            val icon = params.icon
            if (icon != null) {
                controller.icon = icon
                val iconView = controller.iconView
                if (iconView != null) {
                    iconView.visibility = View.VISIBLE
                    controller.iconView.setImageDrawable(icon)
                }
            }
        }
        val message = params.message
        if (message != null) {
            controller.message = message
            val messageView = controller.messageView
            if (messageView != null) {
                messageView.text = message
            }
        }
        val positiveText = params.positiveButtonText
        if (positiveText != null) {
            controller.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, params.positiveButtonListener)
        }
        val negativeText = params.negativeButtonText
        if (negativeText != null) {
            controller.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, params.negativeButtonListener)
        }
        if (params.adapter != null) {
            val listView = params.inflater.inflate(controller.listLayout, null) as AlertController.RecycleListView
            val itemLayout = if (params.isSingleChoice) controller.singleChoiceItemLayout else controller.listItemLayout
            val adapter = params.adapter
            controller.adapter = if (adapter == null) {
                CheckedItemAdapter(params.context, itemLayout, android.R.id.text1, null)
            } else {
                adapter as ListAdapter
            }
            controller.checkedItem = params.checkedItem
            if (params.onClickListener != null) {
                listView.setOnItemClickListener(ItemClickListener(params, controller))
            }
            if (params.isSingleChoice) {
                // 1 is ListView.CHOICE_MODE_SINGLE, so at most one row stays checked.
                listView.choiceMode = 1
            }
            controller.listView = listView
        }
        val view = params.view
        if (view != null) {
            controller.view = view
            controller.viewSpacingSpecified = false
        }
        // Every dialog can be cancelled with back or with an outside touch, and any earlier cancel
        // or dismiss listener is cleared; only a key listener from params is carried over.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(null)
        val keyListener = params.keyListener
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener)
        }
        return dialog
    }

    /**
     * True when store is non-null; the cast means store must be null or a ServiceHandle, and any
     * other value throws ClassCastException.
     */
    fun isSet(): Boolean {
        return (store as ServiceHandle?) != null
    }

    /**
     * Removes only the first occurrence by shifting the later slots within size left by one and
     * decrementing size; the old last slot keeps its value but falls outside size. Nothing changes
     * when element is absent.
     */
    fun remove(element: Long) {
        for (i in 0 until size) {
            if (element == (store as LongArray)[i]) {
                for (i2 in i until size - 1) {
                    val values = store as LongArray
                    values[i2] = values[i2 + 1]
                }
                size--
                return
            }
        }
    }

    /**
     * Keeps each key's list ordered from newest to oldest timestamp. The new entry goes in front
     * of the first entry whose timestamp is not newer, or replaces that entry when it already
     * refers to the same value object; if every entry is newer, the new entry is appended. With
     * timestamps [30, 20, 10], a put at 25 gives [30, 25, 20, 10], and a put at 5 appends. Each
     * put counts toward the next trimCache sweep.
     */
    open fun put(key: CacheKey, value: k_2, extras: Map<*, *>, timestamp: Long) {
        val cache = store as LinkedHashMap<Any?, Any?>
        var entries = cache[key]
        if (entries == null) {
            entries = ArrayList<Any?>()
            cache[key] = entries
        }
        val arrayList = entries as ArrayList<Any?>
        val weakCacheValue =
            WeakCacheValue(WeakReference(value), extras, timestamp)
        if (!arrayList.isEmpty()) {
            val size = arrayList.size
            for (i in 0 until size) {
                val weakCacheValue2 = arrayList[i] as WeakCacheValue
                if (timestamp >= weakCacheValue2.timestamp) {
                    // Identity comparison, so an equal but distinct object is inserted as a
                    // separate entry.
                    if (weakCacheValue2.reference.get() === value) {
                        arrayList[i] = weakCacheValue
                    } else {
                        arrayList.add(i, weakCacheValue)
                    }
                    trimCache()
                    return
                }
            }
            arrayList.add(weakCacheValue)
        } else {
            arrayList.add(weakCacheValue)
        }
        trimCache()
    }

    /**
     * Type 5 makes a one-way Binder call to the override service of the BillingConnection in store
     * and returns its label; every other type schedules a ReconnectTask on the BillingConnector in
     * store, passing size along, and returns the reconnect label.
     */
    open fun dispatch(callback: j1_2): String {
        when (type) {
            5 -> {
                val client = store as BillingConnection
                val requestType = size
                try {
                    // A missing service becomes an exception, so it takes the same failure path as
                    // a failing transact.
                    if (client.overrideService == null) {
                        throw NullPointerException()
                    }
                    val service = client.overrideService
                    val packageName = client.context.packageName
                    // size selects the request name: 2 to 6 map as listed, and any other value,
                    // such as 1, becomes QUERY_PRODUCT_DETAILS_ASYNC.
                    val requestName = when (requestType) {
                        2 -> "LAUNCH_BILLING_FLOW"
                        3 -> "ACKNOWLEDGE_PURCHASE"
                        4 -> "CONSUME_ASYNC"
                        5 -> "IS_FEATURE_SUPPORTED"
                        6 -> "START_CONNECTION"
                        else -> "QUERY_PRODUCT_DETAILS_ASYNC"
                    }
                    val resultCallback = OverrideResultCallback(callback)
                    val proxy: com.google.android.gms.internal.common.a_2 =
                        service as com.google.android.gms.internal.play_billing.e_2
                    val parcel = proxy.H()
                    parcel.writeString(packageName)
                    parcel.writeString(requestName)
                    com.google.android.gms.internal.play_billing.d_2.a
                    parcel.writeStrongBinder(resultCallback)
                    try {
                        // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and transact
                        // returns without waiting.
                        proxy.d.transact(1, parcel, null, 1)
                    } finally {
                        // Recycling in finally returns the parcel to the pool even when transact
                        // throws.
                        parcel.recycle()
                    }
                } catch (e: Exception) {
                    // Any exception, including the one thrown for a missing service, logs failure
                    // code 28 with the service call error and then calls the callback with 0, so
                    // the callback is still invoked.
                    client.logFailure(28, BillingResults.serviceCallError, zzic.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION)
                    o_2.j("BillingClientTesting", "An error occurred while retrieving billing override.", e)
                    callback.a(0)
                }
                return "billingOverrideService.getBillingOverride"
            }

            else -> {
                val connector = store as BillingConnector
                connector.schedule(ReconnectTask(connector, callback), size)
                return "reconnectIfNeeded"
            }
        }
    }

    companion object {
        /**
         * Type 0 holder with store set to Protobuf.IntEncoding.DEFAULT and size 0, ready for
         * build.
         */
        @JvmStatic
        fun createDefault(): DialogHolder {
            val holder = DialogHolder(0, false)
            holder.store = Protobuf.IntEncoding.DEFAULT
            return holder
        }
    }
}
