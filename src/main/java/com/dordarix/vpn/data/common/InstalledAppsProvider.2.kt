/*
 * Asks the PackageManager for installed applications on the dispatcherProvider io dispatcher and
 * offers three views of them. These are all apps, the apps without FLAG_SYSTEM, and the
 * FLAG_SYSTEM apps that hold the INTERNET permission.
 */
package com.dordarix.vpn.data.common

import dispatch.DispatcherProvider
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import kotlinx.coroutines.withContext

class InstalledAppsProvider(
    private val context: Context,
    private val dispatcherProvider: DispatcherProvider
) {
    suspend fun getInstalledApps() = withContext(dispatcherProvider.io) {
        val packageManager = context.packageManager
        packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
    }

    suspend fun getNonSystemApps() = withContext(dispatcherProvider.io) {
        val packageManager = context.packageManager
        // Flag 0 asks for no extra fields, because only the flags are read below.
        packageManager.getInstalledApplications(0)
            .filter {
                (it.flags and ApplicationInfo.FLAG_SYSTEM) == 0
            }
    }

    suspend fun getSystemAppsWithInternetAccess() = withContext(dispatcherProvider.io) {
        val pm = context.packageManager
        val packages = pm.getInstalledApplications(PackageManager.GET_PERMISSIONS).toMutableList()
        // The infix and binds tighter than !=, so the first test is (flags and FLAG_SYSTEM) != 0.
        // Because && short-circuits, the permission lookup runs only for system apps.
        packages.filter {
            it.flags and ApplicationInfo.FLAG_SYSTEM != 0 && pm.checkPermission("android.permission.INTERNET", it.packageName) == PackageManager.PERMISSION_GRANTED
        }
    }
}
