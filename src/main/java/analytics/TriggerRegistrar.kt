// Google measurement's trigger registration (play-services-measurement, which no registry here
// serves), written from the one body that uses it: TaggedHolder.onTriggerRegistrationFailed.
package analytics

import android.os.Looper
import android.util.Log
import com.google.android.gms.internal.measurement.MeasurementFlag
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class TriggerUri(val source: String?, val timestamp: Long)

class LogArgument(private val value: Any?) {
    /**
     * A null value prints as "null", since Kotlin's toString on a nullable receiver does not
     * throw.
     */
    override fun toString(): String = value.toString()
}

class AnalyticsLogger {
    /**
     * Each level writes through Log.println under the tag "FA" at its fixed priority, so error and
     * warning differ only in that priority.
     */
    class Level(private val priority: Int) {
        fun logException(th: Throwable, message: String) {
            Log.println(priority, "FA", message + "\n" + Log.getStackTraceString(th))
        }

        fun logArgs(message: String, first: Any?, second: Any?) {
            // For example logArgs("Retry", 2, "a") writes "Retry: 2, a".
            Log.println(priority, "FA", "$message: $first, $second")
        }

        fun logThreeArgs(message: String, first: Any?, second: Any?, third: Any?) {
            Log.println(priority, "FA", "$message: $first, $second, $third")
        }
    }

    val error = Level(Log.ERROR)
    val warning = Level(Log.WARN)

    companion object {
        @JvmStatic
        fun safeArg(value: Any?): LogArgument = LogArgument(value)
    }
}

object ParagraphStyleCopier {
    @JvmField val triggerRetryFlag = MeasurementFlag(false)
    @JvmField val triggerErrorClassificationFlag = MeasurementFlag(false)
}

class MeasurementService(private val appId: String?) {
    val config: MeasurementService get() = this

    /**
     * The result does not depend on packageName; only the flag's value, cast to Boolean, decides
     * it.
     */
    fun isEnabled(packageName: String?, flag: MeasurementFlag): Boolean = flag.a() as Boolean

    fun appInfo(): MeasurementService = this

    fun getAppId(): String? = appId
}

class TriggerStorage {
    private var dropped: MutableMap<String?, Long> = HashMap()

    /**
     * Returns a copy, so a caller's edits take effect only once passed back through
     * setDroppedTriggers, which keeps the given map itself.
     */
    fun getDroppedTriggers(): MutableMap<String?, Long> = HashMap(dropped)

    fun setDroppedTriggers(triggers: MutableMap<String?, Long>) {
        dropped = triggers
    }
}

/** [register] registers one trigger URI; its failure comes back through onTriggerRegistrationFailed. */
class TriggerRegistrar(val service: Any?, private val register: (TriggerUri) -> Unit) {
    var registrationInProgress = false
    var backgroundRestricted = false
    var retryDelaySeconds = 1
    var retryTask: RetryTask? = null
    /**
     * A first-in, first-out queue that registerNextTrigger drains one entry per call;
     * pendingTriggers hands out this live deque, so additions reach it directly.
     */
    private val pending = ArrayDeque<TriggerUri>()
    private val storage = TriggerStorage()
    private val logger = AnalyticsLogger()

    fun checkOnWorkerThread() {
        // Throws IllegalStateException on the main thread; where no main looper exists, the check
        // passes.
        check(Looper.getMainLooper()?.isCurrentThread != true) { "Called on the main thread" }
    }

    fun logger(): AnalyticsLogger = logger

    fun storage(): TriggerStorage = storage

    fun pendingTriggers(): MutableCollection<TriggerUri> = pending

    fun registerNextTrigger() {
        // An empty queue returns without touching registrationInProgress or calling register.
        val next = pending.removeFirstOrNull() ?: return
        registrationInProgress = true
        register(next)
    }
}

class RetryTask(private val registrar: TriggerRegistrar, private val service: MeasurementService, private val kind: Int) {
    fun schedule(delayMillis: Long) {
        val executor = Executors.newSingleThreadScheduledExecutor()
        // The task runs on a fresh single-thread executor after delayMillis; shutting down right
        // after scheduling still lets this already delayed task run by default, and then the
        // thread ends.
        executor.schedule({ registrar.registerNextTrigger() }, delayMillis, TimeUnit.MILLISECONDS)
        executor.shutdown()
    }
}
