/*
 * Handles incoming push messages and token refreshes for the app. onCreate builds the
 * collaborators once from the injected component, so the lateinit fields are set before
 * onMessageReceived or onNewToken reads them. A data payload typed "subscription_expired" asks the
 * strongSwan VPN service to disconnect and then refreshes the API gateways through
 * VpnDisconnectController. A notification payload, checked on its own, is shown as a high-priority
 * notification that opens MainActivity. New tokens are handed to enqueueTokenWorker.
 */
package com.dordarix.vpn.ui.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.dordarix.vpn.ui.ServiceComponent
import com.dordarix.vpn.ui.main.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.internal.managers.ServiceComponentManager
import app.factory.AppEnvironment
import app.ids.DrawableResources
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import org.strongswan.android.logic.CharonVpnService

class DordaRixFirebaseMessagingService : FirebaseMessagingService(), GeneratedComponentManager<Any> {

    private var injected = false

    /**
     * Double-checked locking: the volatile field makes a finished manager visible across threads,
     * and the lock keeps two threads from each creating one.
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

    private lateinit var sendFirebaseTokenWorkerInitializer: AppEnvironment
    private lateinit var notificationHelper: AppEnvironment
    private lateinit var vpnDisconnectController: VpnDisconnectController

    /**
     * The injected flag keeps a second onCreate from rebuilding the collaborators, and they are
     * assigned before super.onCreate() runs.
     */
    override fun onCreate() {
        if (!injected) {
            injected = true
            val component = (generatedComponent() as ServiceComponent).component
            val context = component.application.context!!
            notificationHelper = AppEnvironment(context, 4)
            sendFirebaseTokenWorkerInitializer = AppEnvironment(context, 6)
            vpnDisconnectController = VpnDisconnectController(
                context = context,
                repository = component.provideSessionRepository(),
                applicationScope = component.contactProvider.get() as CoroutineScope
            )
        }
        super.onCreate()
    }

    // Called when a message is received
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Handle data payload first - checks if the message contains a data payload
        if (remoteMessage.data.isNotEmpty()) {
            // A missing "type" key gives null, which matches no case, so such data payloads are
            // ignored.
            val messageType = remoteMessage.data["type"]
            if (messageType == "subscription_expired") {
                // Timber.tag applies only to the next log call on this thread, so it must come
                // directly before that call.
                Timber.tag(TAG)
                Timber.d("FCM: Received subscription_expired event")
                val controller = vpnDisconnectController
                val context = controller.context
                val intent = Intent(context, CharonVpnService::class.java).apply {
                    action = "org.strongswan.android.CharonVpnService.DISCONNECT"
                }
                try {
                    // Any exception from starting the service is logged and swallowed, so the
                    // notification payload below is still handled.
                    context.startForegroundService(intent)
                } catch (e: Exception) {
                    Timber.tag(TAG)
                    Timber.e(e, "Failed to send disconnect intent")
                } finally {
                    // Placed in finally, so the gateway refresh is launched whether or not the
                    // disconnect intent was accepted.
                    controller.updateApiGateways()
                }
            }
        }

        // Handle notification payload - checks if the message contains a notification payload
        remoteMessage.notification?.let { notification ->
            Timber.tag(TAG)
            Timber.d("FCM: Message Notification Body: ${notification.body}")
            val helper = notificationHelper
            // A missing title or body becomes an empty string.
            val title = notification.title ?: ""
            val messageBody = notification.body ?: ""
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val context = helper.context!!
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Truncating to Int drops the high bits, so the id can be negative; two messages in
            // the same millisecond share an id and the later replaces the earlier.
            val notificationId = System.currentTimeMillis().toInt()
            // A request code per notification with FLAG_ONE_SHOT lets each PendingIntent fire only once.
            // FLAG_IMMUTABLE stops the receiver from altering the intent.
            val pendingIntent = PendingIntent.getActivity(
                context,
                notificationId,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
            // On Android 8 and later this channel must already exist, or the system drops the
            // notification.
            val notificationBuilder = NotificationCompat.Builder(context, "PushNotificationChannelId")
                .setSmallIcon(DrawableResources.ic_launcher_foreground)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(notificationId, notificationBuilder.build())
        }
    }

    // Called when a newtoken is generated
    override fun onNewToken(token: String) {
        // Relies on onCreate having set this field.
        sendFirebaseTokenWorkerInitializer.enqueueTokenWorker(token)
        Timber.tag(TAG)
        Timber.d("FCM: New token received")
    }

    /**
     * TAG is also used by VpnDisconnectController for its error log.
     */
    companion object {
        const val TAG = "DordaRixFirebaseMessagingService"
    }
}
