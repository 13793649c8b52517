/*
 * Log tag for the broadcast receiver constraint tracker, built with WorkManager's Logger prefix.
 */
package work.tracker

import androidx.work.Logger

val BROADCAST_RECEIVER_CONSTRAINT_TAG = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
