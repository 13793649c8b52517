package androidx.work.impl.utils

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.Logger

internal object ProcessUtils {

    private val TAG: String = Logger.tagWithPrefix("ProcessUtils")

    @JvmStatic
    fun isDefaultProcess(context: Context, configuration: Configuration): Boolean {
        // Application.getProcessName needs API 28 or later.
        val processName: String = Application.getProcessName()
        // True only when this process's name equals the application's declared process name.
        return processName == context.applicationInfo.processName
    }
}
