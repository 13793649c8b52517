/*
 * Keeps VpnAutoConnectManager monitoring alive inside a foreground service that the system
 * recreates after killing it. onCreate pulls the manager and a string provider from the injected
 * component once. onStartCommand starts monitoring, sets isRunning, creates the notification
 * channel and moves the service to the foreground. onDestroy undoes the manager's binding, job and
 * network callback, then clears the flag.
 */
package com.dordarix.vpn.ui.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.dordarix.vpn.data.vpn.VpnAutoConnectManager
import com.dordarix.vpn.ui.ServiceComponent
import dagger.hilt.android.internal.managers.ServiceComponentManager
import app.factory.AppEnvironment
import app.ids.DrawableResources
import app.ids.StringIds2
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Foreground service that keeps the VpnAutoConnectManager monitoring running.
 */
class VpnAutoConnectMonitoringService : Service(), GeneratedComponentManager<Any> {

    companion object {
        /**
         * Set true on every start command and false in onDestroy; it lives in the companion, so it
         * only reflects this process and starts false again in a new one.
         */
        var isRunning = false
    }

    private lateinit var vpnAutoConnectManager: VpnAutoConnectManager

    private lateinit var resourceProvider: AppEnvironment

    override fun onCreate() {
        if (!injected) {
            injected = true
            val appContainer = (generatedComponent() as ServiceComponent).component
            appContainer.vpnPreferencesManagerProvider.get()
            vpnAutoConnectManager = appContainer.provideVpnService()
            resourceProvider = AppEnvironment(appContainer.getContext(), 9, false)
        }
        super.onCreate()
    }

    private var injected = false

    /**
     * Generate the component for dependency injection
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }
    @Volatile private var componentManager: ServiceComponentManager?= null

    private val componentLock = Object()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The intent is not read, so a sticky restart with a null intent takes this same path and
        // calls startMonitoring again.
        vpnAutoConnectManager.startMonitoring()
        isRunning = true

        val channelId = "vpn_monitoring_channel"
        val channelName = resourceProvider.getString(StringIds2.auto_connect_monitoring_channel)
        // Creating a channel that already exists is allowed; the system only updates its name and
        // description and keeps its first importance.
        val channel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = resourceProvider.getString(StringIds2.auto_connect_monitoring_channel_description)
        }

        val notificationManager = getSystemService(NotificationManager::class.java)!!
        notificationManager.createNotificationChannel(channel)

        val notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle(resourceProvider.getString(StringIds2.auto_connect_monitoring_content_title))
            .setContentText(resourceProvider.getString(StringIds2.auto_connect_monitoring_content_body))
            .setSmallIcon(DrawableResources.ic_launcher_foreground)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()

        // A new clock-based id is used on each start, and the service must reach the foreground
        // soon after it is started as a foreground service.
        startForeground(System.currentTimeMillis().toInt(), notification)

        // START_STICKY has the system recreate the service after it is killed and call
        // onStartCommand again with a null intent.
        return START_STICKY
    }

    override fun onDestroy() {
        val manager = vpnAutoConnectManager
        // unbindService throws for a connection that is not bound, hence the check; the fields are
        // reset so the manager holds no stale service.
        if (manager.isServiceBound) {
            manager.context.unbindService(manager.serviceConnection)
            manager.isServiceBound = false
            manager.vpnStateService = null
        }
        // Stops the monitoring coroutine started by startMonitoring.
        manager.monitoringJob.cancel(null)
        manager.connectivityManager.unregisterNetworkCallback(manager.networkCallback)
        isRunning = false
        super.onDestroy()
    }
}
