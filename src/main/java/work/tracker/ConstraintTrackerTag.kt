/*
 * Log tag for the generic constraint tracker, built with WorkManager's Logger prefix.
 */
package work.tracker

import androidx.work.Logger

val CONSTRAINT_TRACKER_TAG = Logger.tagWithPrefix("ConstraintTracker")
