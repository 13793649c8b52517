/*
 * Wraps an optional Context together with an integer kind and uses them for several unrelated app
 * services. The kind is fixed by the constructor and decides how map() converts its input: a
 * country DTO to ServerInfo (11), map information to ConnectionInfo (13), or a map marker to
 * MapMarker for every other kind. Most remaining methods read the Context to build a transport
 * runtime provider graph, check notification permission, inspect calling and installed packages,
 * enqueue a token upload job and detect the Play Store installer. Only buildComponents checks for
 * a missing Context; most others dereference it with !! and fail with a NullPointerException while
 * it is null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.factory

import android.Manifest
import android.app.Service
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import androidx.work.Data
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.utils.NetworkRequestCompat
import app.dto.gateway.CountryInfoDto
import app.ids.DrawableResources
import com.google.android.gms.common.wrappers.InstantApps
import com.google.android.gms.common.internal.Preconditions as Guards
import com.dordarix.vpn.domain.model.MapInformationDomain
import com.dordarix.vpn.domain.model.MapMarkerDomain
import com.dordarix.vpn.ui.util.getFlagResourceId
import com.dordarix.vpn.workers.base.DelegatingWorker
import com.dordarix.vpn.workers.worker.SendFirebaseTokenWorkManager
import connection.ConnectionInfo
import timber.log.Timber
import mapping.Mapper
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat as PermissionCheck
import servers.ServerInfo
import com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory
import com.google.android.datatransport.runtime.TransportRuntime_Factory
import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory
import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry_Factory
import com.google.android.datatransport.runtime.dagger.internal.DoubleCheck
import com.google.android.datatransport.runtime.dagger.internal.InstanceFactory
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler_Factory
import com.google.android.datatransport.runtime.scheduling.SchedulingConfigModule_ConfigFactory
import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader_Factory
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_PackageNameFactory
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory
import transport.RuntimeComponent
import transport.typed
import vpn.data.MapMarker
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

class AppEnvironment : Mapper<Any, Any> {

    /**
     * Chosen once by the constructor: 12 for the no-argument one, 5 for the Service one, otherwise
     * the caller's value. Only 11 and 13 get their own branch in map().
     */
    val kind: Int
    /**
     * Stays null only after the no-argument constructor; it is public and mutable, so callers may
     * assign it later.
     */
    @JvmField var context: Context? = null

    constructor() {
        kind = 12
    }

    constructor(context: Context, kind: Int, flag: Boolean) {
        this.kind = kind
        this.context = context
    }

    /**
     * Fails through checkNotNull if the service or its application context is null, and stores the
     * application context rather than the service itself.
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

    /**
     * Wires the transport runtime's factories by hand and returns the component, whose
     * runtimeProvider sits on top. Factories wrapped in DoubleCheck.provider create their value
     * once and then reuse it, so the executor, the backend registry and storeProvider are shared
     * by every consumer built below. The context factory must be stored first, because later steps
     * read component.contextFactory back.
     */
    fun buildComponents(): RuntimeComponent {
        val context = this.context ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val component = RuntimeComponent()
        component.defaultProvider = DoubleCheck.provider(ExecutionModule_ExecutorFactory.create())
        val contextFactory = InstanceFactory.create(context)
        component.contextFactory = contextFactory
        val derivedFactory = CreationContextFactory_Factory.create(contextFactory, TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create())
        // The backend registry depends on the context and on a creation-context factory built from
        // that same context and the two clocks.
        component.creatorProvider = DoubleCheck.provider(MetadataBackendRegistry_Factory.create(contextFactory, derivedFactory))
        val baseFactory = component.contextFactory
        // Stored without DoubleCheck, unlike the store provider below, which receives this
        // factory.
        component.contextWrapperFactory = SchemaManager_Factory.create(baseFactory.typed(), EventStoreModule_DbNameFactory.create(), EventStoreModule_SchemaVersionFactory.create())
        val schemaProvider = DoubleCheck.provider(EventStoreModule_PackageNameFactory.create(baseFactory.typed()))
        val wrapperFactory = component.contextWrapperFactory
        // storeProvider fills several parameters of the scheduler, uploader and initializer below:
        // twice, three times and twice respectively, all with the same memoized store.
        val storeProvider = DoubleCheck.provider(SQLiteEventStore_Factory.create(TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create(), EventStoreModule_StoreConfigFactory.create(), wrapperFactory.typed(), schemaProvider))
        component.storeProvider = storeProvider
        val source = SchedulingConfigModule_ConfigFactory.create(TimeModule_EventClockFactory.create())
        val sourceFactory = component.contextFactory
        // Work scheduler built from the context, the store, the scheduling config and the uptime
        // clock; the scheduler, uploader and initializer all take it.
        val composed = SchedulingModule_WorkSchedulerFactory.create(sourceFactory.typed(), storeProvider.typed(), source.typed(), TimeModule_UptimeClockFactory.create())
        val defaultProvider = component.defaultProvider
        val creatorProvider = component.creatorProvider
        val scheduleFactory = DefaultScheduler_Factory.create(defaultProvider.typed(), creatorProvider.typed(), composed.typed(), storeProvider.typed(), storeProvider.typed())
        val taskFactory = Uploader_Factory.create(sourceFactory.typed(), creatorProvider.typed(), storeProvider.typed(), composed.typed(), defaultProvider.typed(), storeProvider.typed(), TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create(), storeProvider.typed())
        val startupFactory = WorkInitializer_Factory.create(defaultProvider.typed(), storeProvider.typed(), composed.typed(), storeProvider.typed())
        // Only the runtime at the top is memoized here; it combines both clocks with the
        // scheduler, uploader and initializer factories.
        component.runtimeProvider = DoubleCheck.provider(TransportRuntime_Factory.create(TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create(), scheduleFactory.typed(), taskFactory.typed(), startupFactory.typed()))
        return component
    }

    /**
     * Whether getAuthLinksFlow adds "&r=1" to the stored sign-in links (written from that caller).
     * No line sets it, so the links stay as the server sends them (guess).
     */
    fun isRedirectEnabled(): Boolean = false

    /**
     * On Android 13 (TIRAMISU) and later the POST_NOTIFICATIONS permission must be granted;
     * earlier versions count it as granted. In both cases the app's notifications must also be
     * enabled, so API 32 with notifications switched off returns false.
     */
    fun canPostNotifications(): Boolean {
        val required = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        val granted = !required || PermissionCheck.checkSelfPermission(context!!, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        val enabled = NotificationManagerCompat.from(context!!).areNotificationsEnabled()
        return granted && enabled
    }

    /**
     * When the binder caller has this app's own uid, the result is whether this app runs as an
     * instant app. Otherwise the caller's package name is looked up and asked the same question,
     * and a uid with no name returns false.
     */
    fun isCallerAllowed(): Boolean {
        val uid = Binder.getCallingUid()
        val appUID = android.os.Process.myUid()
        if (uid == appUID) {
            return InstantApps.isInstantApp(context!!)
        }
        val nameForUid = context!!.packageManager.getNameForUid(Binder.getCallingUid())
        if (nameForUid != null) {
            return context!!.packageManager.isInstantApp(nameForUid)
        }
        return false
    }

    /**
     * flags comes first here but second in the PackageManager call; an unknown package throws
     * NameNotFoundException to the caller.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(
        flags: Int,
        packageName: String,
    ): PackageInfo {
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
        return context!!.packageManager.getApplicationInfo(packageName, flags)
    }

    /**
     * Queues a one-off job that hands the token to SendFirebaseTokenWorkManager by way of
     * DelegatingWorker.
     */
    fun enqueueTokenWorker(token: String) {
        NetworkRequestCompat.TAG
        val defaultNetworkType = NetworkType.NOT_REQUIRED
        val triggers = LinkedHashSet<Constraints.ContentUriTrigger>()
        val networkType = NetworkType.CONNECTED
        // Requires a connected network and nothing else; the trigger set is empty and both trigger
        // delays are passed as -1.
        val constraints = Constraints(
            NetworkRequestCompat(null), networkType, false,
            false, false,
            false, -1L, -1L, triggers.toSet(),
        )

        val workerClass = SendFirebaseTokenWorkManager::class

        // Only one pair exists, so only index 0 is copied into the input data under the key
        // TokenKey.
        val pairs = arrayOf(Pair("TokenKey", token))
        val tokenBuilder = Data.Builder()
        val pair = pairs[0]
        val key = pair.first
        tokenBuilder.put(key, pair.second)
        val inputData = tokenBuilder.build()

        // The delegating worker looks up the real worker by this class name
        val dataBuilder = Data.Builder()
        val delegateValues = LinkedHashMap<String, Any?>()
        delegateValues["DelegatedWorkerClassName"] = workerClass.qualifiedName
        val delegateData = Data(delegateValues)
        Data.toByteArrayInternalV1(delegateData)
        // The delegate entry and the token entry are merged into one Data; their keys differ, so
        // neither overwrites the other.
        dataBuilder.putAll(delegateData.keyValueMap)
        dataBuilder.putAll(inputData.keyValueMap)
        val data = dataBuilder.build()

        val workRequestBuilder = OneTimeWorkRequest.Builder(DelegatingWorker::class.java)
        workRequestBuilder.setInputData(data)
        // Retries back off exponentially, starting at 10 000 ms.
        workRequestBuilder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10_000L, TimeUnit.MILLISECONDS)
        // The worker's simple name becomes the tag; the fallback applies only if the class has no
        // simple name.
        val tag = workerClass.simpleName ?: "UnknownWorker"
        workRequestBuilder.addTag(tag)
        workRequestBuilder.setConstraints(constraints)
        val policy = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
        // Asks for expedited execution and falls back to ordinary work when the expedited quota is
        // used up.
        workRequestBuilder.setExpedited(policy)

        val workRequest = workRequestBuilder.build()
        val workManager = WorkManager.getInstance(context!!)

        // REPLACE under a fixed unique name cancels and replaces any unfinished work queued under
        // that name, so a newer token supersedes an older pending one.
        workManager.enqueueUniqueWork("SendFirebaseTokenWorkManager", ExistingWorkPolicy.REPLACE, workRequest)
    }

    /**
     * API 30 (R) and later read the installer from getInstallSourceInfo; older versions use
     * getInstallerPackageName. Only the Play Store package name counts. A null installer, as for a
     * sideloaded APK, gives false, and any throwable, including one from a missing context, is
     * logged and also gives false.
     */
    fun isInstalledFromPlayStore(): Boolean {
        return try {
            val installer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context!!.packageManager.getInstallSourceInfo(context!!.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context!!.packageManager.getInstallerPackageName(context!!.packageName)
            }
            val p =  Timber.Forest
            p.tag("InstallSourceProvider")
            p.i("Installer package: $installer")
            installer == "com.android.vending"
        } catch (e: Throwable) {
            val p =  Timber.Forest
            p.tag("InstallSourceProvider")
            p.e("Failed to determine installer package. $e")
            false
        }
    }

    /**
     * The Rate us row opens the app's Play Store listing, so it is offered only when the app was
     * installed from the Play Store.
     */
    fun shouldShowRateUs(): Boolean = isInstalledFromPlayStore()

    /**
     * The connected marker is the first one whose city equals connectedCity. Connecting is judged
     * separately from connectingToCity, so both flags can be true at once. For example, markers
     * for Paris and Berlin with connectedCity "Berlin" give isConnected true and cityName
     * "Berlin"; if no city matches, isConnected is false and both names are empty.
     */
    fun toConnectionInfo(unmapped: MapInformationDomain): ConnectionInfo {
        val connectedMarker = unmapped.markers.firstOrNull { it.city == unmapped.connectedCity }
        val isConnected = connectedMarker != null
        val isConnecting = unmapped.connectingToCity.isNotEmpty()

        // A flag is resolved only for a connected marker that has a country code; otherwise
        // flagResId stays null.
        val flagResId = connectedMarker?.countryCode?.let { countryCode ->
            getFlagResourceId(context!!, countryCode)
        }

        return ConnectionInfo(
            isConnected = isConnected,
            isConnecting = isConnecting,
            flagResId = flagResId,
            countryName = connectedMarker?.countryName ?: "",
            cityName = connectedMarker?.city ?: ""
        )
    }

    /**
     * The cast in each branch must match kind; otherwise a ClassCastException is thrown.
     */
    override fun map(from: Any): Any {
        when (kind) {
            // A null code, country or city becomes an empty string, and a missing countryCode
            // gives the ic_fastest_server drawable instead of a flag.
            11 -> {
                val dto = from as CountryInfoDto
                return ServerInfo(
                    code = dto.code ?: "",
                    country = dto.country ?: "",
                    city = dto.city ?: "",
                    flagResId = dto.countryCode?.let { countryCode ->
                        getFlagResourceId(context!!, countryCode)
                    } ?: DrawableResources.ic_fastest_server
                )
            }

            13 -> {
                return toConnectionInfo(from as MapInformationDomain)
            }

            else -> {
                // Reached for every kind except 11 and 13, including 5 and 12 from the other
                // constructors. Fields are copied unchanged except flagId, which falls back to
                // ic_fastest_server as in kind 11.
                val marker = from as MapMarkerDomain
                return MapMarker(
                    id = marker.id,
                    position = marker.position,
                    status = marker.status,
                    countryName = marker.countryName,
                    countryCode = marker.countryCode,
                    flagId = marker.countryCode?.let {
                        getFlagResourceId(context!!, it)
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
