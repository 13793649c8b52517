package app.factory

import android.Manifest
import android.app.Service
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import androidx.room.F_2
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.impl.model.WorkSpec
import app.dto.gateway.CountryInfoDto
import app.ids.DrawableResources
import app.support.AppHelpers
import app.ui.screens.ScreenComposables
import caching.CachedProvider
import checks.Guards
import com.dordarix.vpn.domain.model.MapInformationDomain
import com.dordarix.vpn.domain.model.MapMarkerDomain
import com.dordarix.vpn.ui.util.AppUtils
import com.dordarix.vpn.workers.base.DelegatingWorker
import com.dordarix.vpn.workers.worker.SendFirebaseTokenWorkManager
import connection.ConnectionInfo
import factories.IndexedFactory
import factories.PairFactory
import library.registry.LibraryRegistry
import mapping.Mapper
import notifications.NotificationHelper
import permissions.PermissionCheck
import requests.WorkRequestBuilder
import scheduling.ScheduleFactory
import servers.ServerInfo
import tasks.StartupFactory
import tasks.TaskFactory
import transport.ComposedFactory
import transport.DefaultSource
import transport.FixedSource
import transport.RuntimeComponent
import vpn.data.MapMarker
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

/**
 * kind picks the mapping in map: 11 gives ServerInfo, 13 gives ConnectionInfo, and any other value
 * gives MapMarker.
 */
class AppEnvironment : Mapper {

    val kind: Int
    var context: Context? = null

    /**
     * No context is set here. Until it is assigned, buildComponents throws and every context!! use
     * fails.
     */
    constructor() {
        kind = 12
    }

    constructor(context: Context, kind: Int, flag: Boolean) {
        this.kind = kind
        this.context = context
    }

    /**
     * Keeps the application context rather than the service itself, so this object does not hold
     * on to the service.
     */
    constructor(service: Service) {
        kind = 5
        Guards.checkNotNull(service)
        val applicationContext = service.applicationContext
        Guards.checkNotNull(applicationContext)
        context = applicationContext
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        this.context = context
    }

    fun buildComponents(): RuntimeComponent {
        // Fails with a message naming the missing type instead of building factories around a null
        // context.
        val context = this.context ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val component = RuntimeComponent()
        component.defaultProvider = CachedProvider.wrap(DefaultSource.instance)
        // contextFactory is stored on the component first, because the later factories read it
        // back from there.
        val contextFactory = IndexedFactory(3, context)
        component.contextFactory = contextFactory
        val derivedFactory = IndexedFactory(2, contextFactory)
        component.creatorProvider = CachedProvider.wrap(PairFactory(contextFactory, derivedFactory, 1))
        val baseFactory = component.contextFactory
        component.contextWrapperFactory = IndexedFactory(1, baseFactory)
        val schemaProvider = CachedProvider.wrap(IndexedFactory(0, baseFactory))
        val wrapperFactory = component.contextWrapperFactory
        // One storeProvider instance fills the component slot and is shared by every factory below
        // that takes it.
        val storeProvider = CachedProvider.wrap(PairFactory(wrapperFactory, schemaProvider, 0))
        component.storeProvider = storeProvider
        val source = FixedSource(1)
        val sourceFactory = component.contextFactory
        val composed = ComposedFactory(sourceFactory, storeProvider, source, 1)
        val defaultProvider = component.defaultProvider
        val creatorProvider = component.creatorProvider
        val scheduleFactory = ScheduleFactory(defaultProvider, creatorProvider, composed, storeProvider, storeProvider)
        val taskFactory = TaskFactory(sourceFactory, creatorProvider, storeProvider, composed, defaultProvider, storeProvider, storeProvider)
        val startupFactory = StartupFactory(defaultProvider, storeProvider, composed, storeProvider)
        component.runtimeProvider = CachedProvider.wrap(ComposedFactory(scheduleFactory, taskFactory, startupFactory, 0))
        return component
    }

    fun canPostNotifications(): Boolean {
        // Before API 33 there is no runtime notification permission, so it counts as granted.
        // Notifications must still be enabled for the app.
        val required = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        val granted = !required || PermissionCheck.check(context!!, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        val enabled = NotificationHelper(context!!).manager.areNotificationsEnabled()
        return granted && enabled
    }

    fun isCallerAllowed(): Boolean {
        // Outside a binder call this is the app's own uid, which takes the first branch.
        val uid = Binder.getCallingUid()
        val appUID = android.os.Process.myUid()
        if (uid == appUID) {
            // For the app's own uid the cached instant-app result is used instead of asking
            // PackageManager.
            return ScreenComposables.isInstantAppCached(context!!)
        }
        // A null name means the uid maps to no known package, and the caller is refused.
        val nameForUid = context!!.packageManager.getNameForUid(Binder.getCallingUid())
        if (nameForUid != null) {
            return context!!.packageManager.isInstantApp(nameForUid)
        }
        return false
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(
        flags: Int,
        packageName: String,
    ): PackageInfo {
        // PackageManager takes packageName first and flags second, the reverse of this signature.
        // Throws if the package is not installed.
        return context!!.packageManager.getPackageInfo(packageName, flags)
    }

    fun getString(res: Int): String {
        return context!!.getString(res)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationInfo(
        flags: Int,
        packageName: String,
    ): ApplicationInfo {
        // Same argument swap as getPackageInfo. Throws if the package is not installed.
        return context!!.packageManager.getApplicationInfo(packageName, flags)
    }

    fun enqueueTokenWorker(token: String) {
        androidx.work.impl.utils.g_2.b
        val defaultNetworkType = NetworkType.NOT_REQUIRED
        val triggers = LinkedHashSet<Any>()
        // The worker runs only while a network connection is available.
        val networkType = NetworkType.CONNECTED
        val constraints = androidx.work.e_2(
            androidx.work.impl.utils.g_2(null), networkType, false,
            false, false,
            false, -1L, -1L, triggers.toSet(),
        )

        val workerClass = SendFirebaseTokenWorkManager::class

        // The worker reads the token under "TokenKey".
        val pairs = arrayOf(Pair("TokenKey", token))
        val tokenBuilder = F_2(1)
        val pair = pairs[0]
        val key = pair.first
        tokenBuilder.e(pair.second, key)
        val inputData = tokenBuilder.d()

        // The delegating worker looks up the real worker by this class name
        val dataBuilder = F_2(1)
        val delegateValues = LinkedHashMap<String, Any?>()
        delegateValues["DelegatedWorkerClassName"] = workerClass.qualifiedName
        val delegateData = androidx.work.g_2(delegateValues)
        AppHelpers.toByteArray(delegateData)
        // The delegate class name is merged first and the token input second, into one Data
        // object.
        dataBuilder.f(delegateData.a)
        dataBuilder.f(inputData.a)
        val data = dataBuilder.d()

        val workRequestBuilder = WorkRequestBuilder(DelegatingWorker::class.java)
        (workRequestBuilder.workSpec as WorkSpec).e = data
        // Retries back off exponentially, starting at 10 000 ms (10 s).
        workRequestBuilder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10_000L, TimeUnit.MILLISECONDS)
        val tag = workerClass.simpleName ?: "UnknownWorker"
        (workRequestBuilder.tags as LinkedHashSet<String>).add(tag)
        (workRequestBuilder.workSpec as WorkSpec).j = constraints
        // Once the expedited quota is spent, the request runs as ordinary work instead of being
        // rejected.
        val policy = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
        val workSpec = workRequestBuilder.workSpec as WorkSpec
        workSpec.q = true
        workSpec.r = policy

        val workRequest = workRequestBuilder.build()
        val workManager = androidx.work.impl.p_2.X(context!!)

        // REPLACE cancels any pending job under this name, so only the newest token gets sent.
        workManager.enqueueUnique("SendFirebaseTokenWorkManager", ExistingWorkPolicy.REPLACE, workRequest)
    }

    fun isInstalledFromPlayStore(): Boolean {
        return try {
            // getInstallSourceInfo exists only from API 30. Older releases have only the
            // deprecated getInstallerPackageName.
            val installer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context!!.packageManager.getInstallSourceInfo(context!!.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context!!.packageManager.getInstallerPackageName(context!!.packageName)
            }
            val p =  LibraryRegistry.defaultEntry
            p.tag("InstallSourceProvider")
            p.info("Installer package: $installer")
            // The installer must match exactly. A null installer gives false.
            installer == "com.android.vending"
        } catch (e: Throwable) {
            val p =  LibraryRegistry.defaultEntry
            p.tag("InstallSourceProvider")
            p.error("Failed to determine installer package. $e")
            false
        }
    }

    fun toConnectionInfo(unmapped: MapInformationDomain): ConnectionInfo {
        // Markers match on city name only. If several share the connected city, the first one
        // wins.
        val connectedMarker = unmapped.markers.firstOrNull { it.city == unmapped.connectedCity }
        val isConnected = connectedMarker != null
        // Connecting is judged separately from being connected, so both can be true at once.
        val isConnecting = unmapped.connectingToCity.isNotEmpty()

        // Null when nothing is connected or the marker has no country code.
        val flagResId = connectedMarker?.countryCode?.let { countryCode ->
            AppUtils.getFlagResourceId(context!!, countryCode)
        }

        return ConnectionInfo(
            isConnected = isConnected,
            isConnecting = isConnecting,
            flagResId = flagResId,
            countryName = connectedMarker?.countryName ?: "",
            cityName = connectedMarker?.city ?: "",
            1
        )
    }

    /**
     * Passing a from of the wrong type for kind throws ClassCastException.
     */
    override fun map(from: Any): Any {
        when (kind) {
            11 -> {
                val dto = from as CountryInfoDto
                // Null code, country and city become empty strings. A missing country code falls
                // back to ic_fastest_server, and a present one needs context to be set.
                return ServerInfo(
                    code = dto.code ?: "",
                    country = dto.country ?: "",
                    city = dto.city ?: "",
                    flagResId = dto.countryCode?.let { countryCode ->
                        AppUtils.getFlagResourceId(context!!, countryCode)
                    } ?: DrawableResources.ic_fastest_server
                )
            }

            13 -> {
                return toConnectionInfo(from as MapInformationDomain)
            }

            else -> {
                // Every kind other than 11 and 13 lands here, including 12 from the no-argument
                // constructor.
                val marker = from as MapMarkerDomain
                return MapMarker(
                    id = marker.id,
                    position = marker.position,
                    status = marker.status,
                    countryName = marker.countryName,
                    countryCode = marker.countryCode,
                    flagResId = marker.countryCode?.let {
                        AppUtils.getFlagResourceId(context!!, it)
                    } ?: DrawableResources.ic_fastest_server,
                    connectionState = marker.connectionState,
                    city = marker.city,
                    apiGateways = marker.apiGateways,
                    isFavourite = marker.isFavourite,
                    isPrivate = marker.isPrivate
                )
            }
        }
    }

}
