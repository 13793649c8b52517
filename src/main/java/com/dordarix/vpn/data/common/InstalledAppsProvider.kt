package com.dordarix.vpn.data.common

import android.Manifest
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.ui.state.AppInfo
import dispatch.DispatcherProvider
import device.LeanbackDevice
import mapping.toAppInfo
import kotlinx.coroutines.withContext

/**
 * Every method keeps only apps with a launch entry point, excludes this app's own package and
 * sorts the result by name.
 */
class InstalledAppsProvider(
    private val context: Context,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * The Leanback launch intent is checked only on TV devices and only when there is no standard
     * launch intent.
     */
    suspend fun getInstalledApps(): List<AppInfo> {
        val packageManager = context.packageManager
        val myPackageName = context.packageName

        // Get all apps, including system apps
        return withContext(dispatcherProvider.io) { packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            // Filter: exclude our own app + require launch or Leanback intent (TV-safe)
            .filter { app ->
                app.packageName != myPackageName &&
                (
                    packageManager.getLaunchIntentForPackage(app.packageName) != null ||
                    (LeanbackDevice.isTelevision(context) &&
                        packageManager.getLeanbackLaunchIntentForPackage(app.packageName) != null)
                )
            }
            // Map to AppInfo
            .map { it.toAppInfo(packageManager) }
            // Sort by name
            .sortedBy { it.name } }
    }

    suspend fun getNonSystemApps(): List<AppInfo> {
        val packageManager = context.packageManager
        val myPackageName = context.packageName

        // Get all apps, including system apps
        return withContext(dispatcherProvider.io) { packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            .filter { app ->
                // Exclude our own app
                if (app.packageName == myPackageName) return@filter false
                
                // Require a launch intent, or a Leanback launch intent on TV devices
                val hasLaunchIntent = packageManager.getLaunchIntentForPackage(app.packageName) != null ||
                    (LeanbackDevice.isTelevision(context) && 
                     packageManager.getLeanbackLaunchIntentForPackage(app.packageName) != null)
                
                // Apps with no launch entry point are dropped before the system flag is read.
                if (!hasLaunchIntent) return@filter false
                
                // For non-system apps: only include apps that are NOT system apps
                val isSystemApp = (app.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                // FLAG_SYSTEM is also set on updated preinstalled apps, so they are excluded as
                // well.
                !isSystemApp
            }
            // Map to AppInfo
            .map { it.toAppInfo(packageManager) }
            // Sort by name
            .sortedBy { it.name } }
    }

    /**
     * Same launch-intent filter as above. Apps are then kept only if they are system apps and
     * hold INTERNET.
     */
    suspend fun getSystemAppsWithInternetAccess(): List<AppInfo> {
        val packageManager = context.packageManager
        val myPackageName = context.packageName

        // Get all apps, including system apps
        return withContext(dispatcherProvider.io) { packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            .filter { app ->
                // Exclude our own app
                if (app.packageName == myPackageName) return@filter false
                
                // Require a launch intent, or a Leanback launch intent on TV devices
                val hasLaunchIntent = packageManager.getLaunchIntentForPackage(app.packageName) != null ||
                    (LeanbackDevice.isTelevision(context) && 
                     packageManager.getLeanbackLaunchIntentForPackage(app.packageName) != null)
                
                if (!hasLaunchIntent) return@filter false
                
                // Check if app has INTERNET permission
                val hasInternetPermission = packageManager.checkPermission(
                    Manifest.permission.INTERNET, 
                    app.packageName
                ) == PackageManager.PERMISSION_GRANTED
                
                // INTERNET is an install-time permission, so it reports as granted for any app
                // that declares it.
                val isSystemApp = (app.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                isSystemApp && hasInternetPermission
            }
            // Map to AppInfo
            .map { it.toAppInfo(packageManager) }
            // Sort by name
            .sortedBy { it.name } }
    }
}
