/*
 * Log tag for the battery-not-low tracker, built with WorkManager's Logger prefix.
 */
package work.tracker

import androidx.work.Logger

val BATTERY_NOT_LOW_TAG = Logger.tagWithPrefix("BatteryNotLowTracker")
