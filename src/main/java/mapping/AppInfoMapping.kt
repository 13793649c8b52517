package mapping

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.ui.state.AppInfo

/** The installed app as the split tunneling list shows it: label, package, icon, system flag. */
fun ApplicationInfo.toAppInfo(packageManager: PackageManager): AppInfo =
    AppInfo(
        name = loadLabel(packageManager).toString(),
        packageName = packageName,
        icon = loadIcon(packageManager),
        isSystemApp = (flags and ApplicationInfo.FLAG_SYSTEM) != 0
    )
