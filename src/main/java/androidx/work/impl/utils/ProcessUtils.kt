package androidx.work.impl.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import androidx.work.Configuration
import androidx.work.Logger

internal object ProcessUtils {

    private val TAG: String = Logger.tagWithPrefix("ProcessUtils")

    @JvmStatic
    fun isDefaultProcess(context: Context, configuration: Configuration): Boolean {
        // Application.getProcessName needs API 28 or later; older devices look this process up by pid.
        val processName: String? = if (Build.VERSION.SDK_INT >= 28) Application.getProcessName()
            else (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
                ?.firstOrNull { it.pid == Process.myPid() }?.processName
        // True only when this process's name equals the configured default process name, or the
        // application's declared process name when none is configured.
        return processName == (configuration.defaultProcessName?.ifEmpty { null } ?: context.applicationInfo.processName)
    }
}
