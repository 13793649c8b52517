package device

import android.content.Context
import android.content.pm.PackageManager

/** Tells whether the app runs on an Android TV (Leanback) device. */
object LeanbackDevice {
    @JvmStatic
    fun isTelevision(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
}
