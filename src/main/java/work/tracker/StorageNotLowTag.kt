/*
 * Log tag for the storage-not-low tracker, built with WorkManager's Logger prefix.
 */
package work.tracker

import androidx.work.Logger

val STORAGE_NOT_LOW_TAG = Logger.tagWithPrefix("StorageNotLowTracker")
