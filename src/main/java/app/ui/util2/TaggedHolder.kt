/*
 * Bundles two untyped slots, first and second, whose contents are set by whichever constructor
 * built the instance and tagged by kind. Each method casts those slots to the types its matching
 * constructor stored, so it works only on an instance from that constructor; any other pairing
 * fails with a ClassCastException. The pairings cover a Room lookup of work tags, handing a stop
 * request to a WorkManager executor, and Reed-Solomon error correction over a cached list of
 * generator polynomials. They also cover bounds checks on child views, dispatch of a font request
 * result, handling of a failed trigger registration with backoff, and a flow of connect
 * credentials for a map city. The companion walks a LayoutNode tree on its own and fires
 * global-position callbacks depth first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.util2

import analytics.AnalyticsLogger
import analytics.LogArgument
import analytics.MeasurementService
import analytics.ParagraphStyleCopier
import analytics.RetryTask
import analytics.TriggerRegistrar
import analytics.TriggerUri
import android.content.SharedPreferences
import android.database.Cursor
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.collection.MutableObjectList as J_2
import androidx.collection.MutableScatterMap as N_2
import androidx.collection.ObjectList as U_2
import androidx.compose.runtime.SlotWriter as K0_2
import androidx.compose.runtime.MovableContentStateReference as W_2
import androidx.compose.ui.node.LayoutNode as D_2
import androidx.compose.ui.node.requireCoordinator
import androidx.compose.ui.node.GlobalPositionAwareModifierNode as p_2
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.room.RoomDatabase as G
import androidx.room.RoomSQLiteQuery as I
import androidx.work.impl.WorkDatabase_Impl
import app.codec.galois.GaloisField
import app.codec.galois.GaloisPoly
import bounds.BoundsCheckState
import androidx.core.provider.FontsContractCompat.FontRequestCallback as ResultCallback
// import channel.MessageChannel (Google measurement, not in this build)
import com.dordarix.vpn.data.preferences.MapMarkerListTypeToken
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.data.repository.MapRepository
import com.dordarix.vpn.domain.model.MapMarkerDomain
import com.dordarix.vpn.ui.features.bottomnav.CustomBottomNavigationView
// import com.google.android.gms.internal.measurement.A_2 (Google measurement, not in this build)
import android.graphics.Typeface
import ipc.MessengerCompat
import java.lang.reflect.Type
import java.util.Locale
import results.FetchResult
import androidx.constraintlayout.core.PriorityGoalRow as GoalRow
import solver.SolverVariable
import androidx.compose.runtime.changelist.OperationErrorContext as TaskSource
import java.util.concurrent.Executor as ResultExecutor
import support.ViewBoundsHelper
import androidx.work.impl.utils.taskexecutor.TaskExecutor as WorkTaskExecutor
import androidx.compose.runtime.tooling.buildTrace
import textinput.InputEditableFactory
import textinput.InputTextWatcher

/**
 * Holds two values whose meaning depends on [kind].
 */
@Suppress("UNCHECKED_CAST")
class TaggedHolder private constructor(
    val kind: Int,
    var first: Any?,
    var second: Any?,
) : TaskSource
    /* , A_2: Google measurement's internal interface (play-services-measurement is not in this build) */ {

    companion object {
        /**
         * Recursively delivers onGloballyPositioned to every modifier node carrying kind bit 256
         * in this node's chain, then does the same for each child. A subtree whose
         * globallyPositionedObservers count is zero or less is skipped entirely, and its
         * needsOnGloballyPositionedDispatch flag is left untouched.
         */
        @JvmStatic
        fun invalidateSubtree(node: D_2) {
            if (node.globallyPositionedObservers <= 0) return
            // Only a settled node dispatches its own callbacks: Idle layout state, no pending
            // layout or measure, not deactivated, and placed. An unsettled node still has its flag
            // cleared and its children visited below.
            if (node.layoutState == D_2.LayoutState.Idle && !node.layoutPending && !node.measurePending && !node.isDeactivated && node.isPlaced) {
                val root = node.nodes.head as androidx.compose.ui.Modifier.Node
                // aggregateChildKindSet covers the head and every node after it, so a zero bit
                // here skips the whole chain without walking it.
                if ((root.aggregateChildKindSet and 256) != 0) {
                    var guide: androidx.compose.ui.Modifier.Node? = root
                    // guide steps forward through the chain; the check at the end of each pass
                    // stops the walk once no later node carries the bit.
                    while (guide != null) {
                        if ((guide.kindSet and 256) != 0) {
                            var m: androidx.compose.ui.Modifier.Node? = guide
                            var mutableVector: androidx.compose.runtime.collection.MutableVector<androidx.compose.ui.Modifier.Node>? = null
                            // Depth-first walk over m and its delegates. A single matching
                            // delegate simply replaces m, while two or more are pushed onto
                            // mutableVector and popped one by one. For example, with delegates A
                            // and B both matching, A goes into m, then A and B are pushed, and B
                            // is popped and handled before A.
                            while (m != null) {
                                if (m is p_2) {
                                    // requireCoordinator is given the same kind bit, so the
                                    // callback receives the coordinator tied to that kind.
                                    m.onGloballyPositioned(m.requireCoordinator(androidx.compose.ui.node.NodeKind<Any>(256)))
                                } else if ((m.kindSet and 256) != 0 && m is androidx.compose.ui.node.DelegatingNode) {
                                    var child = m.delegate
                                    var mask = 0
                                    while (child != null) {
                                        if ((child.kindSet and 256) != 0) {
                                            mask += 1
                                            if (mask == 1) {
                                                m = child
                                            } else {
                                                if (mutableVector == null) {
                                                    // Created lazily with room for 16 entries, so chains
                                                    // whose delegates rarely branch never allocate a
                                                    // stack.
                                                    mutableVector = androidx.compose.runtime.collection.MutableVector(
                                                        arrayOfNulls<androidx.compose.ui.Modifier.Node>(16), 0,
                                                    )
                                                }
                                                // The first match held in m has to be pushed as well
                                                // before the second is added, or it would be lost
                                                // when m is cleared.
                                                if (m != null) {
                                                    mutableVector.add(m)
                                                    m = null
                                                }
                                                mutableVector.add(child)
                                            }
                                        }
                                        child = child.child
                                    }
                                    // With exactly one matching delegate, m already points at it,
                                    // so the loop restarts on it without touching the stack.
                                    if (mask == 1) {
                                        continue
                                    }
                                }
                                // Pops the most recently pushed node; an empty or never-created
                                // stack ends the inner loop.
                                m = if (mutableVector == null || mutableVector.isEmpty()) null else mutableVector.removeAt(mutableVector.size - 1)
                            }
                        }
                        if ((guide.aggregateChildKindSet and 256) == 0) break
                        guide = guide.child
                    }
                }
            }
            // Cleared after this node's own dispatch and before recursing, so children are handled
            // after their parent.
            node.needsOnGloballyPositionedDispatch = false
            val mutableVector = node._children
            val content = mutableVector.content
            var i = 0
            val size = mutableVector.size
            // Size is read once and the backing content array is indexed directly, visiting
            // children in order.
            while (i < size) {
                invalidateSubtree(content[i] as D_2)
                i++
            }
        }
    }

    // Same as the primary constructor, but takes second before first.
    constructor(
        kind: Int,
        second: Any?,
        first: Any?,
        flag: Boolean,
    ) : this(kind, first, second)

    // Same as the primary constructor, with kind placed between the two values.
    constructor(
        first: Any?,
        kind: Int,
        second: Any?,
    ) : this(kind, first, second)

    // Kind 8 gets a LayoutNode vector with capacity 16 in first and leaves second null. Every
    // other kind gets two empty MutableScatterMaps, which validateCollectionEntry expects to find
    // in second.
    constructor(
        kind: Int,
    ) : this(kind, null, null) {
        when (kind) {
            8 -> first = androidx.compose.runtime.collection.MutableVector(arrayOfNulls<D_2>(16), 0)
            else -> {
                first = N_2<Any, Any>()
                second = N_2<Any, Any>()
            }
        }
    }

    // Kind 10: repository in first, preferences manager in second, as observeCityServers expects.
    constructor(
        mapRepository: MapRepository,
        vpnPreferencesManager: VpnPreferencesManager,
    ) : this(10, mapRepository, vpnPreferencesManager) {
    }

    // Kind 0: the database goes in first for getTagsForWorkSpec, and an insertion adapter goes in
    // second.
    constructor(
        workDatabase: WorkDatabase_Impl,
    ) : this(0, workDatabase, null) {
        second = object : androidx.room.EntityInsertionAdapter<androidx.work.impl.model.WorkTag>(workDatabase) {
            // INSERT OR IGNORE makes a repeated (tag, work_spec_id) pair a silent no-op instead of
            // a constraint failure.
            override fun createQuery() = "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)"
            override fun bind(statement: androidx.sqlite.db.SupportSQLiteStatement, entity: androidx.work.impl.model.WorkTag) {
                // Placeholder 1 binds the tag and placeholder 2 the work spec id, matching the
                // column order in the query.
                statement.bindString(1, entity.tag)
                statement.bindString(2, entity.workSpecId)
            }
        }
        object : androidx.room.SharedSQLiteStatement(workDatabase) { override fun createQuery() = "DELETE FROM worktag WHERE work_spec_id=?" }
    }

    // Kind 15: the field goes in first, and second holds the generator cache used by
    // computeErrorCorrection.
    constructor(
        field: GaloisField,
    ) : this(15, field, null) {
        val list = ArrayList<GaloisPoly>()
        second = list
        // Seeds the cache with the constant polynomial 1 at index 0, so index d always holds the
        // generator of degree d.
        list.add(GaloisPoly(field, intArrayOf(1)))
    }

    // Kind 1: exactly one of the slots ends up non-null, depending on the binder's interface
    // descriptor. An unknown descriptor logs a warning and throws RemoteException, so no instance
    // is produced.
    @Throws(RemoteException::class)
    constructor(
        messengerBinder: IBinder,
    ) : this(1, null, null) {
        // Reading the descriptor is itself a remote call and may throw RemoteException.
        val descriptor = messengerBinder.interfaceDescriptor
        when (descriptor) {
            "android.os.IMessenger" -> {
                first = Messenger(messengerBinder)
                second = null
            }
            "com.google.android.gms.iid.IMessengerCompat" -> {
                second = MessengerCompat(messengerBinder)
                first = null
            }
            else -> {
                Log.w(
                    "MessengerIpcClient",
                    "Invalid interface descriptor: ".plus(descriptor.toString()),
                )
                throw RemoteException()
            }
        }
    }

    // Kind 2: the helper goes in first, and a single BoundsCheckState in second is reused and
    // overwritten by checkViewAlignment and findFocusableView on every call.
    constructor(
        callback: ViewBoundsHelper,
    ) : this(2, callback, null) {
        val state = BoundsCheckState()
        state.flags = 0
        second = state
    }

    // Kind 13: attaches a text watcher to the EditText and installs a process-wide editable
    // factory on it.
    constructor(
        editText: EditText,
    ) : this(13, editText, null) {
        val watcher = InputTextWatcher(editText)
        second = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked creation of the shared factory: the unlocked test skips the lock once it
        // exists, and the test inside the lock stops two threads from both creating one.
        if (InputEditableFactory.instance == null) {
            val lock = InputEditableFactory.lock
            synchronized(lock) {
                if (InputEditableFactory.instance == null) {
                    val factory = InputEditableFactory()
                    try {
                        // The class lookup is done without initializing the class. Any failure is
                        // swallowed, so the factory is still published with watcherClass left
                        // unset.
                        InputEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            InputEditableFactory::class.java.classLoader,
                        )
                    } catch (e: Throwable) {
                        // The watcher class is optional; ignore when it is unavailable.
                    }
                    InputEditableFactory.instance = factory
                }
            }
        }
        // Every EditText set up this way shares the same factory instance.
        editText.setEditableFactory(InputEditableFactory.instance)
    }

    // Kind 14: the bottom navigation view goes in first and the ComposeView in second.
    constructor(
        control: ConstraintLayout,
        bottomNavigationView: CustomBottomNavigationView,
        composeView: ComposeView,
    ) : this(14, bottomNavigationView, composeView) {

    }

    // Kind 16: first is null and the goal row is held in second.
    constructor(
        goalRow: GoalRow,
    ) : this(16, null, goalRow) {
    }

    // Kind 9: processor in first and task executor in second, as enqueueWorkSpec casts them.
    constructor(
        processor: androidx.work.impl.Processor,
        workTaskExecutor: WorkTaskExecutor,
    ) : this(9, processor, workTaskExecutor) {
    }

    /* Google measurement (play-services-measurement is not in this build; A_2, n_2 and MessageChannel are its classes):
    override fun b(n: com.google.android.gms.internal.measurement.n_2): MessageChannel {
        val name = second as String
        val builder = first as MessageChannel
        builder.put(name, n)
        return builder
    }
    */

    fun validateCollectionEntry(w: W_2) {
        // Removes w's entry from the map in second; a missing key returns at once. Control falls
        // through to a normal return only when the removed value is an empty MutableObjectList. A
        // value of any other type throws ClassCastException. A non-empty list throws
        // NullPointerException if its first element is null, and ClassCastException otherwise.
        val removed = (second as N_2<Any, Any>).remove(w) ?: return
        if (removed !is J_2<*>) throw ClassCastException()
        val list = removed as U_2<Any?>
        val a1 = list.content
        if (list._size > 0) {
            if (a1[0] == null) {
                throw NullPointerException(
                    "null cannot be cast to non-null type V of androidx.compose.runtime.collection.MultiValueMap",
                )
            }
            throw ClassCastException()
        }
    }

    // Must run on the registrar's worker thread, and clears the in-progress flag first. With the
    // retry flag off, it logs the error and moves straight to the next trigger. Otherwise the
    // throwable is classified and the trigger is retried, scheduled with backoff, or dropped.
    fun onTriggerRegistrationFailed(th: Throwable) {
        val registrar = second as TriggerRegistrar
        registrar.checkOnWorkerThread()
        registrar.registrationInProgress = false
        val service = registrar.service as MeasurementService
        if (!service.config.isEnabled(null, ParagraphStyleCopier.triggerRetryFlag)) {
            registrar.registerNextTrigger()
            registrar.logger().error.logException(th, "registerTriggerAsync failed with throwable")
            return
        }
        val code: Int
        // Classification yields code 1 for IllegalStateException, a message mentioning "garbage
        // collected", or a ServiceUnavailableException class name. It yields 3 for a
        // SecurityException whose message does not end in READ_DEVICE_CONFIG, and 2 otherwise. A
        // null message or a disabled classification flag always gives 2, even for an
        // IllegalStateException.
        if (service.config.isEnabled(null, ParagraphStyleCopier.triggerErrorClassificationFlag)) {
            val message = th.message
            registrar.backgroundRestricted = false
            if (message != null) {
                if (th is IllegalStateException || message.contains("garbage collected") ||
                    th.javaClass.simpleName == "ServiceUnavailableException"
                ) {
                    // backgroundRestricted was reset to false above, so it stays true only for a
                    // retriable error whose message mentions Background.
                    if (message.contains("Background")) {
                        registrar.backgroundRestricted = true
                    }
                    code = 1
                } else if (th is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                    code = 3
                } else {
                    code = 2
                }
            } else {
                code = 2
            }
        } else {
            code = 2
        }
        // outcome 0 (code 1) re-queues the trigger without scheduling, outcome 1 (code 2)
        // re-queues with exponential backoff, and outcome 2 (code 3) drops the trigger.
        val outcome = code - 1
        val triggerUri = first as TriggerUri
        if (outcome != 0) {
            if (outcome != 1) {
                if (outcome != 2) {
                    return
                }
                val logger = registrar.logger()
                val appId: LogArgument = AnalyticsLogger.safeArg(service.appInfo().getAppId())
                logger.error.logArgs("registerTriggerAsync failed. Dropping URI. App ID, Throwable", appId, th)
                // Dropped triggers are stored as a map from source to timestamp, read and written
                // back as a whole.
                val dropped = registrar.storage().getDroppedTriggers()
                val timestamp = triggerUri.timestamp
                dropped.put(triggerUri.source, timestamp)
                registrar.storage().setDroppedTriggers(dropped)
                // A drop resets the backoff and moves on, so one bad URI does not stall the rest
                // of the queue.
                registrar.retryDelaySeconds = 1
                registrar.registerNextTrigger()
                return
            }
            registrar.pendingTriggers().add(triggerUri)
            // The delay doubles after each scheduled retry: 1, 2, 4, 8, 16 and 32 seconds. The
            // failure after the 32-second retry sees 64, resets the delay to 1 and only logs,
            // leaving the trigger queued with nothing scheduled.
            if (registrar.retryDelaySeconds > 32) {
                registrar.retryDelaySeconds = 1
                val logger = registrar.logger()
                val appId: LogArgument = AnalyticsLogger.safeArg(service.appInfo().getAppId())
                val error: LogArgument = AnalyticsLogger.safeArg(th.toString())
                logger.warning.logArgs("registerTriggerAsync failed. May try later. App ID, throwable", appId, error)
                return
            }
            val logger = registrar.logger()
            val appId: LogArgument = AnalyticsLogger.safeArg(service.appInfo().getAppId())
            val delay: LogArgument = AnalyticsLogger.safeArg(registrar.retryDelaySeconds.toString())
            val error: LogArgument = AnalyticsLogger.safeArg(th.toString())
            logger.warning.logThreeArgs(
                "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                appId,
                delay,
                error,
            )
            val delaySeconds = registrar.retryDelaySeconds
            // One RetryTask is created on first need and reused for every later schedule.
            if (registrar.retryTask == null) {
                registrar.retryTask = RetryTask(registrar, service, 0)
            }
            // The delay is in seconds, so 4 becomes 4000 milliseconds before scheduling.
            registrar.retryTask!!.schedule((delaySeconds * 1000).toLong())
            registrar.retryDelaySeconds = registrar.retryDelaySeconds shl 1
            return
        }
        val logger = registrar.logger()
        val appId: LogArgument = AnalyticsLogger.safeArg(service.appInfo().getAppId())
        val error: LogArgument = AnalyticsLogger.safeArg(th.toString())
        logger.warning.logArgs(
            "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable",
            appId,
            error,
        )
        // A retriable error resets the backoff and re-queues the trigger without scheduling
        // anything.
        registrar.retryDelaySeconds = 1
        registrar.pendingTriggers().add(triggerUri)
    }

    // Returns the distinct tags of one work spec, or an empty list when it has none. The cursor is
    // closed and the pooled query is released in finally, even when reading fails.
    fun getTagsForWorkSpec(str: String): ArrayList<String> {
        val query = I.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1)
        query.bindString(1, str)
        val database: G = first as WorkDatabase_Impl
        // Room rejects this blocking query if it is called inside a suspending transaction.
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = androidx.room.util.query(database, query, false, null)
        val arrayList: ArrayList<String>
        try {
            // Sized from the row count so the list does not grow while it is filled.
            arrayList = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0))
            }
        } finally {
            cursor.close()
            query.release()
        }
        return arrayList
    }

    // Wraps the token and reason in a StopWorkRunnable bound to the processor, then runs it on the
    // executor's task thread instead of the caller's.
    fun enqueueWorkSpec(workSpecId: androidx.work.impl.StartStopToken, reason: Int) {
        val stopRunnable = androidx.work.impl.utils.StopWorkRunnable(first as androidx.work.impl.Processor, workSpecId, false, reason)
        (second as WorkTaskExecutor).executeOnTaskThread(stopRunnable)
    }

    // Loads the shared state with the parent's and the view's start and end edges, then tests them
    // against the fixed flag set 24579 through matches().
    fun checkViewAlignment(view: View): Boolean {
        val helper = first as ViewBoundsHelper
        val parentStart = helper.getParentStart()
        val parentEnd = helper.getParentEnd()
        val childStart = helper.getChildStart(view)
        val childEnd = helper.getChildEnd(view)
        val state = second as BoundsCheckState
        state.parentStart = parentStart
        state.parentEnd = parentEnd
        state.childStart = childStart
        state.childEnd = childEnd
        state.flags = 24579
        return state.matches()
    }

    // Scans children from fromIndex toward toIndex, excluding toIndex; from 3 to 0 it visits 3, 2
    // and 1, and equal indices return null. The first child matching preferredFlags is returned at
    // once. Otherwise the last child matching acceptableFlags is returned, or null. A flags value
    // of zero skips that test.
    fun findFocusableView(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val helper = first as ViewBoundsHelper
        // Parent edges are read once, since only the child changes during the scan.
        val parentStart = helper.getParentStart()
        val parentEnd = helper.getParentEnd()
        val step = if (toIndex > fromIndex) 1 else -1
        var index = fromIndex
        var view: View? = null
        while (index != toIndex) {
            val peek = when (helper.type) {
                0 -> helper.host.getChildAt(index)
                else -> helper.host.getChildAt(index)
            }
            val childStart = helper.getChildStart(peek)
            val childEnd = helper.getChildEnd(peek)
            val state = second as BoundsCheckState
            state.parentStart = parentStart
            state.parentEnd = parentEnd
            state.childStart = childStart
            state.childEnd = childEnd
            if (preferredFlags != 0) {
                state.flags = preferredFlags
                if (state.matches()) {
                    return peek
                }
            }
            if (acceptableFlags != 0) {
                state.flags = acceptableFlags
                if (state.matches()) {
                    view = peek
                }
            }
            index += step
        }
        return view
    }

    // Builds the trace from the source in first, then prepends frames for the writer's current
    // parent group and its own parent. With no open parent (parent below zero), the source's
    // frames are returned unchanged.
    override fun buildStackTrace(integer: Int?): List<androidx.compose.runtime.tooling.ComposeStackTraceFrame> {
        val list = (first as TaskSource).buildStackTrace(null)
        val reader = second as K0_2
        val v = reader.parent
        if (v < 0) {
            return list
        }
        return (reader.buildTrace(integer, v, reader.parent(v)) as Collection<androidx.compose.runtime.tooling.ComposeStackTraceFrame>) + list
    }

    /**
     * Reed-Solomon encoding: the last [numEcBytesInBlock] entries of [ecBytes] receive
     * the error correction bytes computed from the data bytes before them.
     */
    fun computeErrorCorrection(ecBytes: IntArray, numEcBytesInBlock: Int) {
        // Zero error-correction bytes and an input with no room left for data are both rejected
        // before any work is done.
        if (numEcBytesInBlock == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        val dataBytes = ecBytes.size - numEcBytesInBlock
        if (dataBytes <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        val cachedGenerators = second as ArrayList<GaloisPoly>
        val size = cachedGenerators.size
        val field = first as GaloisField
        // Extends the cache up to the requested degree. Each new generator is the previous one
        // times (x + expTable[d - 1 + generatorBase]). For example, starting from [1] and asking
        // for 2 adds degree 1 and then degree 2, the product of two such factors.
        if (numEcBytesInBlock >= size) {
            var lastGenerator = cachedGenerators[cachedGenerators.size - 1] as GaloisPoly
            for (degree in cachedGenerators.size..numEcBytesInBlock) {
                val arr = IntArray(2)
                arr[0] = 1
                val index = degree - 1 + field.generatorBase
                arr[1] = field.expTable[index]
                lastGenerator = lastGenerator.multiply(GaloisPoly(field, arr))
                cachedGenerators.add(lastGenerator)
            }
        }
        val generator = cachedGenerators[numEcBytesInBlock]
        var infoCoefficients = IntArray(dataBytes)
        System.arraycopy(ecBytes, 0, infoCoefficients, 0, dataBytes)
        if (dataBytes == 0) {
            throw IllegalArgumentException()
        }
        // Leading zeros are dropped so the polynomial's degree is correct; an all-zero message
        // collapses to the single coefficient 0.
        if (dataBytes > 1 && infoCoefficients[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < dataBytes && infoCoefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == dataBytes) {
                infoCoefficients = intArrayOf(0)
            } else {
                val len = dataBytes - firstNonZero
                val arr2 = IntArray(len)
                System.arraycopy(infoCoefficients, firstNonZero, arr2, 0, len)
                infoCoefficients = arr2
            }
        }
        if (numEcBytesInBlock < 0) {
            throw IllegalArgumentException()
        }
        val length = infoCoefficients.size
        // Appending numEcBytesInBlock zero coefficients multiplies the message by x to that power;
        // coefficients run from highest degree to lowest.
        val shifted = IntArray(length + numEcBytesInBlock)
        for (i in 0 until length) {
            shifted[i] = field.multiply(infoCoefficients[i], 1)
        }
        var remainder = GaloisPoly(field, shifted)
        if (field != generator.field) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        if (generator.isZero()) {
            throw IllegalArgumentException("Divide by 0")
        }
        // Polynomial long division: each step scales the generator to cancel the remainder's
        // leading term, until the remainder's degree falls below the generator's.
        val inverseLeading = field.inverse(generator.getCoefficient(generator.degree()))
        var quotient = field.zeroPoly
        while (remainder.degree() >= generator.degree() && !remainder.isZero()) {
            val degreeDifference = remainder.degree() - generator.degree()
            val scale = field.multiply(remainder.getCoefficient(remainder.degree()), inverseLeading)
            val term = generator.multiplyByMonomial(degreeDifference, scale)
            quotient = quotient.addOrSubtract(field.monomial(degreeDifference, scale))
            remainder = remainder.addOrSubtract(term)
        }
        // The remainder's coefficients are the error-correction bytes. When they number fewer than
        // numEcBytesInBlock, zeros are written first. For example, 3 coefficients for 4 slots give
        // one 0 followed by the three values.
        val coefficients = arrayOf(quotient, remainder)[1].coefficients
        val padding = numEcBytesInBlock - coefficients.size
        for (i in 0 until padding) {
            ecBytes[dataBytes + i] = 0
        }
        System.arraycopy(coefficients, 0, ecBytes, dataBytes + padding, coefficients.size)
    }

    // Kind 16 prints the nine strengths of the SolverVariable in first, between brackets, followed
    // by the variable itself. A null first prints "[ ] null". Every other kind falls back to the
    // default toString.
    override fun toString(): String {
        when (kind) {
            16 -> {
                val variable = first as SolverVariable?
                var str = "[ "
                if (variable != null) {
                    for (i in 0 until 9) {
                        str = StringBuilder(str)
                            .append((first as SolverVariable).strengths[i])
                            .append(" ")
                            .toString()
                    }
                }
                return str + "] " + (first as SolverVariable?)
            }
            else -> return super.toString()
        }
    }

    // Status 0 hands the Typeface in value to the success callback; any other status is passed to
    // the failure callback. Either way the callback runs through the executor in second.
    fun onResultReceived(f: FetchResult) {
        val status = f.status
        val executor = second as ResultExecutor
        val callback = first as ResultCallback
        if (status == 0) {
            executor.execute { callback.onTypefaceRetrieved(f.value as Typeface) }
            return
        }
        executor.execute { callback.onTypefaceRequestFailed(status) }
    }

    // Parses the "PrivateCities" preference as a list of map markers and looks for the first one
    // whose city equals city. If one is found, credentials are requested with its apiGateways. A
    // missing city or a null flow falls back to the same request with fallbackRegionIds.
    fun observeCityServers(
        cityId: String?,
        cityName: String?,
        city: String?,
        fallbackRegionIds: List<String>
    ): kotlinx.coroutines.flow.Flow<com.dordarix.vpn.domain.model.VpnConnectDomain> {
        val preferencesManager = second as VpnPreferencesManager
        val preferences: SharedPreferences = preferencesManager.preferences
        val privateCitiesJson = preferences.getString("PrivateCities", null)
        // A missing preference, malformed JSON, or a JSON null (caught through the failing !!) all
        // yield an empty list, so the fallback request is made.
        val citiesList: List<*> = try {
            if (privateCitiesJson != null) {
                val type: Type = MapMarkerListTypeToken().type
                preferencesManager.gson.fromJson<Any?>(privateCitiesJson, type)!! as List<*>
            } else {
                emptyList<Any?>()
            }
        } catch (e: Exception) {
            emptyList<Any?>()
        }
        val cityObj = citiesList.firstOrNull { (it as MapMarkerDomain).city == city } as MapMarkerDomain?
        val repository = first as MapRepository
        if (cityObj != null) {
            // Ids are upper-cased with Locale.ROOT so the result does not change with the device
            // language. The third argument is true only when cityId is non-null and empty. A null
            // cityId sends an empty gateway list.
            val flow = repository.getConnectCredentials(
                cityId?.uppercase(Locale.ROOT),
                cityName?.uppercase(Locale.ROOT),
                cityId?.isEmpty() == true,
                if (cityId != null) cityObj.apiGateways else emptyList(),
            )
            if (flow != null) {
                return flow
            }
        }
        return repository.getConnectCredentials(
            cityId?.uppercase(Locale.ROOT),
            cityName?.uppercase(Locale.ROOT),
            cityId?.isEmpty() == true,
            fallbackRegionIds,
        )
    }
}
