/*
 * Reports a Boolean constraint state from system broadcasts, chosen by kind. readState takes a
 * one-off reading from the sticky broadcast, with no receiver kept registered. startTracking
 * registers broadcastReceiver with intentFilter, and each matching broadcast passes through
 * onBroadcastReceive to setState. stopTracking unregisters that same receiver, so it must follow
 * startTracking.
 */
package work.tracker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.work.impl.utils.taskexecutor.TaskExecutor

/**
 * A constraint tracker fed by broadcasts. kind 0 tracks battery charging, kind 1 battery not low,
 * kind 2 storage not low.
 */
class BroadcastStateTracker(context: Context, taskExecutor: TaskExecutor, val kind: Int) :
    ConstraintTracker<Boolean>(context, taskExecutor) {

    private val context: Context get() = appContext as Context

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onBroadcastReceive(intent)
        }
    }

    /**
     * A new filter is built on each read; any kind other than 0 or 1 falls to the storage actions.
     */
    val intentFilter: IntentFilter
        get() = when (kind) {
            0 -> IntentFilter().apply {
                addAction(BatteryManager.ACTION_CHARGING)
                addAction(BatteryManager.ACTION_DISCHARGING)
            }
            1 -> IntentFilter().apply {
                addAction(Intent.ACTION_BATTERY_OKAY)
                addAction(Intent.ACTION_BATTERY_LOW)
            }
            else -> IntentFilter().apply {
                @Suppress("DEPRECATION")
                addAction(Intent.ACTION_DEVICE_STORAGE_OK)
                @Suppress("DEPRECATION")
                addAction(Intent.ACTION_DEVICE_STORAGE_LOW)
            }
        }

    /**
     * Actions not matched for the tracker's kind leave the state unchanged.
     */
    fun onBroadcastReceive(intent: Intent) {
        when (kind) {
            0 -> when (intent.action) {
                BatteryManager.ACTION_CHARGING -> setState(true)
                BatteryManager.ACTION_DISCHARGING -> setState(false)
            }
            1 -> when (intent.action) {
                Intent.ACTION_BATTERY_OKAY -> setState(true)
                Intent.ACTION_BATTERY_LOW -> setState(false)
            }
            else -> @Suppress("DEPRECATION") when (intent.action) {
                Intent.ACTION_DEVICE_STORAGE_OK -> setState(true)
                Intent.ACTION_DEVICE_STORAGE_LOW -> setState(false)
            }
        }
    }

    override fun readState(): Boolean {
        return when (kind) {
            0 -> {
                // Registering a null receiver only returns the current sticky battery intent; with
                // none, the reading is false. A full battery counts as charging.
                val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                    ?: return false
                val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
            }
            1 -> {
                val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                    ?: return false
                val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                // An unknown status counts as not low. Otherwise, level 12 with scale 100 gives
                // 0.12, which is not above 0.15, so false; 20/100 gives true.
                status == BatteryManager.BATTERY_STATUS_UNKNOWN || level.toFloat() / scale.toFloat() > 0.15f
            }
            else -> {
                // The sticky storage intent decides, and having none counts as not low.
                val intent = context.registerReceiver(null, intentFilter)
                @Suppress("DEPRECATION")
                intent == null || intent.action != Intent.ACTION_DEVICE_STORAGE_LOW
            }
        }
    }

    override fun startTracking() {
        context.registerReceiver(broadcastReceiver, intentFilter)
    }

    override fun stopTracking() {
        // unregisterReceiver throws IllegalArgumentException if broadcastReceiver is not
        // registered at that point.
        context.unregisterReceiver(broadcastReceiver)
    }
}
