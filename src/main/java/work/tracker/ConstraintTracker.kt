/*
 * Holds a value of type T and posts each change to registered listeners on the main-thread
 * executor, while subclasses read the value and start or stop tracking. Its untyped fields are
 * filled by one of two constructors, and each method casts them back to what that constructor
 * stored.
 */
package work.tracker

import android.content.Context
import androidx.navigation.NavAction as f_2
import androidx.navigation.NavArgument as g_2
import androidx.navigation.NavDeepLink as p_2
import androidx.navigation.NavDestination as s_2
import androidx.navigation.Navigator
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.utils.taskexecutor.TaskExecutor as a_2

/**
 * Track the state of one Constraint. The same fields also collect the arguments, deep links,
 * actions and route of a destination created through a navigator.
 */
abstract class ConstraintTracker<T> {
    /**
     * With the first constructor these five fields hold the executor, application context, a plain
     * lock object, the listener set and the last state; with the second they hold the navigator,
     * route, argument map, action map and deep-link list respectively.
     */
    val taskExecutor: Any
    val appContext: Any?
    val lock: Any
    val listeners: Any
    var currentState: Any? = null

    constructor(context: Context, taskExecutor: a_2) {
        this.taskExecutor = taskExecutor
        appContext = context.applicationContext
        lock = Any()
        listeners = LinkedHashSet<ConstraintListener<T>>()
    }

    constructor(navigator: Navigator<out s_2>, route: String?) {
        taskExecutor = navigator
        appContext = route
        lock = LinkedHashMap<String, g_2>()
        currentState = ArrayList<p_2>()
        listeners = LinkedHashMap<Int, f_2>()
    }

    open fun createBuilder(): s_2 {
        return (taskExecutor as Navigator<out s_2>).createDestination()
    }

    /** Creates the destination and fills in the collected arguments, deep links, actions and route. */
    open fun build(): s_2  {
        return createBuilder().also {
            it.label = null
            (lock as LinkedHashMap<String, g_2>).forEach { (key, value) ->
                it.addArgument(key, value)
            }
            (currentState as ArrayList<p_2>).forEach { node ->
                it.addDeepLink(node)
            }
            (listeners as LinkedHashMap<Int, f_2>).forEach { (id, action) ->
                it.putAction(id, action)
            }
            (appContext as String?)?.let { route ->
                it.route = route
            }
        }
    }
    abstract fun startTracking()
    abstract fun stopTracking()

    abstract fun readState(): T

    /** Sets new state and notifies the listeners, if required. */
    open fun setState(newState: T) {
        synchronized(lock) {
            val oldState = currentState
            // A null old state always counts as a change, so the first call notifies even when
            // newState is null; an equal value notifies no one.
            if (oldState == null || oldState != newState) {
                currentState = newState
                // Listeners are copied while the lock is held, so later changes to the set do not
                // affect this round of notification.
                val listenersList: List<ConstraintListener<T>> =
                    (listeners as LinkedHashSet<ConstraintListener<T>>).toList()
                (taskExecutor as a_2).mainThreadExecutor.execute {
                    // The task reads currentState when it runs, so listeners receive whatever
                    // value is current at that moment rather than newState itself.
                    listenersList.forEach { it.onConstraintChanged(currentState as T) }
                }
            }
        }
    }
}
