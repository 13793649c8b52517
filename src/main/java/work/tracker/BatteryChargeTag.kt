/*
 * Log tag for the battery charging tracker, built with WorkManager's Logger prefix.
 */
package work.tracker

import androidx.work.Logger

val BATTERY_CHARGING_TAG = Logger.tagWithPrefix("BatteryChrgTracker")
