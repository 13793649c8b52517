package app.ui.dispatch

import android.app.RemoteAction
import android.view.textclassifier.TextClassification

import androidx.compose.runtime.Composer as k_2
import androidx.compose.ui.unit.LayoutDirection
import app.support.callComposable
import app.support.unreachable
import app.ui.compose3.ComposeSupportNodes as q_2
import com.dordarix.vpn.ui.component.snackbar.UpdateSnackbarHost
import com.dordarix.vpn.ui.features.appupdate.AppUpdateFragment
import com.dordarix.vpn.ui.features.customtab.BaseCustomTabFragment
import com.dordarix.vpn.ui.features.map.MapFragment
import com.dordarix.vpn.ui.features.profile.ProfileFragment
import com.dordarix.vpn.ui.features.profile.contactus.ContactUsFragment
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail.AddEmailFragment
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsAndHistoryFragment
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.VerifyEmailFragment
import com.dordarix.vpn.ui.features.profile.delete_account.DeleteAccountFragment
import com.dordarix.vpn.ui.features.profile.reportproblem.ReportIssueFragment
import com.dordarix.vpn.ui.features.profile.securityscore.SecurityScoreFragment
import com.dordarix.vpn.ui.features.profile.securityscore.featuredescription.SecurityFeatureDescriptionFragment
import com.dordarix.vpn.ui.features.settings.splittunneling.excludedapps.ExcludedAppsViewModel
import pridanix.tv.ui.screens.splittunneling.SplitTunnelingScreen
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem as MenuItem
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.material3.SnackbarHostState as T0_2
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import functions.ComposableFunction
import androidx.activity.ComponentActivity
import app.update.InstallReady
import app.update.ShowError
import app.update.UpdateError
import com.dordarix.externalupdate.data.update.service.DownloadService
import com.dordarix.externalupdate.domain.model.UpdateInfo
import com.dordarix.externalupdate.ui.update.ExternalUpdateManager
import com.dordarix.vpn.R
import timber.log.Timber
import java.io.File

/**
 * Runs one of many unrelated actions, chosen by kind, on target and the two arguments. Each branch
 * casts target and the arguments to the types that branch needs, so a kind paired with the wrong
 * target fails with a ClassCastException.
 */
class DispatchFunction(val kind: Int, val target: Any?) : ComposableFunction {

    /**
     * Always kind 2, the two-column grid measure. The cells argument is not stored.
     */
    constructor(
        cells: GridCells,
        arrangement: Arrangement.Horizontal,
    ) : this(2, arrangement)

    /**
     * The middle argument is ignored. Note the order here is target first, then kind.
     */
    constructor(target: Any?, unused: Int, kind: Int) : this(kind, target)

    override operator fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        return when (kind) {
            16 -> {
                val activity = p1 as ComponentActivity
                val info = p2 as UpdateInfo
                val manager = target as ExternalUpdateManager
                val store = manager.prefs
                val version = info.versionCode
                // A pending APK is reused only if its path is known and the file still exists.
                // Otherwise the record is dropped and the download starts again.
                if (store.getPendingRemoteVersion() == version) {
                    val pendingPath = store.getPendingApkPath()
                    val flow = manager.state
                    if (pendingPath != null && File(pendingPath).exists()) {
                        manager.emitInstallReady(pendingPath)
                        val ready = InstallReady(pendingPath, version)
                        flow.value = ready
                    } else {
                        val logger = Timber
                        logger.tag("ExternalUpdateManager")
                        logger.w("Pending APK missing or invalid: $pendingPath; clearing and restarting download")
                        // Cleared before the restart so the next call does not find the same stale
                        // record.
                        store.clearPending()
                        val message = activity.getString(R.string.app_update_download_failed)
                        logger.tag("ExternalUpdateManager")
                        logger.d("EMIT emitError() - message=$message")
                        // The error event goes out before the state flow moves to the error. The
                        // new download then starts right after that error state is set.
                        manager.events.tryEmit(ShowError(message))
                        val error = UpdateError(message, manager.latestRemoteVersion)
                        flow.value = error
                        DownloadService.start(activity, version)
                    }
                } else {
                    DownloadService.start(activity, version)
                }
                Unit
            }
            13 -> {
                throw UnsupportedOperationException("DispatchFunction kind 13: Compose runtime's SnapshotStateObserver internals: its applyObserver lambda updates pendingChanges and calls drainChanges and onChangedExecutor, all private")
                // val result = p1 as Set<*>
                // p2 as androidx.compose.runtime.snapshots.g_2
                // // Lock-free merge of the changed sets. The first set is stored as is. A second one
                // // turns the stored value into a list of two. Later ones are appended to that list.
                // while (true) {
                //     val observer = target as v_2
                //     val observation = observer.b
                //     val current = observation.get()
                //     val updated: Collection<*> = if (current == null) {
                //         result
                //     } else if (current is Set<*>) {
                //         listOf(current, result)
                //     } else if (current !is List<*>) {
                //         r_2.b("Unexpected notification")
                //     } else {
                //         current + com.google.firebase.perf.util.k_2.s(result)
                //     }
                //     // Retries while the stored value is still the same reference. If another
                //     // thread replaced it, the outer loop rebuilds the merge from the new value.
                //     do {
                //         if (observation.compareAndSet(current, updated)) {
                //             // Changes are passed on only when c() allows it, and only after the
                //             // merged value has been stored.
                //             if (observer.c()) {
                //                 val changes = t_2(0, observer)
                //                 observer.a.invoke(changes)
                //             }
                //             return Unit
                //         }
                //     } while (observation.get() === current)
                // }
            }
            3 -> {
                throw UnsupportedOperationException("DispatchFunction kind 3: foundation's text internals: a Saver save lambda calling l0_2.a on k0_2, minified foundation members not identified among the public ones")
                // p1 as BaseFragment
                // val size = p2 as Long
                // // Yields the size when l0_2.a accepts it, and null otherwise.
                // if (l0_2.a(target as k0_2, size)) {
                //     size
                // } else {
                //     null
                // }
            }
            23 -> {
                // The p2 flags are not used. A fixed value from q_2.M(1) is passed instead, as in
                // the other Content branches.
                val composer = p1 as k_2
                p2 as Int
                val flags = q_2.updateChangedFlags(1)
                callComposable(composer) { (target as AddEmailFragment).Content() }
                Unit
            }
            2 -> {
                val measurer = p1 as Density
                val constraints = p2 as Constraints
                // Cell widths are cut from the maximum width, so an unbounded width cannot be
                // split.
                if (constraints.maxWidth == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                val width = constraints.maxWidth
                val arrangement = target as Arrangement.Horizontal
                val available = width - with(measurer) { arrangement.spacing.roundToPx() }
                // The first `remainder` cells get one extra pixel. For example, width 1000 with 21
                // px spacing leaves 979, split as [490, 489].
                val cellSize = available / 2
                val remainder = available % 2
                val sizes = ArrayList<Int>(2)
                for (index in 0 until 2) {
                    sizes.add((if (index < remainder) 1 else 0) + cellSize)
                }
                val sizeArray = sizes.toIntArray()
                val positions = IntArray(sizeArray.size)
                // Layout direction is fixed to Ltr here, whatever the real direction is. The
                // arrangement writes each cell's x offset into positions.
                with(arrangement) { measurer.arrange(width, sizeArray, LayoutDirection.Ltr, positions) }
                // The grid's slots holder (LazyGridSlots) is internal to foundation.
                unreachable<Any>("LazyGridSlots(${sizeArray.size} sizes, ${positions.size} positions)")
            }
            4 -> {
                val composer = p1 as k_2
                p2 as Int
                val flags = q_2.updateChangedFlags(1)
                throw UnsupportedOperationException("DispatchFunction kind 4: foundation's TextFieldSelectionManager internals: the restart lambda of an internal selection composable (P_2.m) over TextFieldSelectionManager (u0_2)")
                // P_2.m(target as u0_2, composer, flags)
                // Unit
            }
            25 -> {
                val composer = p1 as k_2
                p2 as Int
                val flags = q_2.updateChangedFlags(1)
                callComposable(composer) { (target as VerifyEmailFragment).Content() }
                Unit
            }
            5 -> {
                throw UnsupportedOperationException("DispatchFunction kind 5: foundation's text drag internals: onDrag (h0_2.e) of a minified foundation TextDragObserver not identified among the public ones")
                // p1 as androidx.compose.ui.input.pointer.q_2
                // val move = (p2 as PackedOffset).packed
                // (target as h0_2).e(move)
                // Unit
            }
            11 -> {
                throw UnsupportedOperationException("DispatchFunction kind 11: Compose runtime's Recomposer internals: its applyObserver lambda reads stateLock, _state and snapshotInvalidations and calls deriveStateLocked, all private")
                // val recomposer = target as w0_2
                // val result2 = p1 as Set<*>
                // p2 as androidx.compose.runtime.snapshots.g_2
                // var continuation: Any? = null
                // // Invalidations are recorded only while the recomposer state is at least Idle, and
                // // only under its lock.
                // synchronized(recomposer.c) {
                //     if ((recomposer.u.value as `Recomposer$State`) >= `Recomposer$State`.Idle) {
                //         val invalidations = recomposer.h
                //         if (result2 is androidx.compose.runtime.collection.d_2<*>) {
                //             val scatterSet = result2.c
                //             val elements = scatterSet.b
                //             val metadata = scatterSet.a
                //             val lastIndex = metadata.size - 2
                //             // Walks the occupied slots of each metadata group of the scatter set
                //             if (lastIndex >= 0) {
                //                 var group = 0
                //                 while (true) {
                //                     var slot = metadata[group]
                //                     // This is true when the group of eight control bytes holds at
                //                     // least one occupied slot. Groups that are all empty or
                //                     // deleted are skipped.
                //                     if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                //                         // Every group gives 8 slots except the one at lastIndex,
                //                         // which gives 7. For example, group 0 with lastIndex 0
                //                         // gives ~0 ushr 31 = 1, so 7.
                //                         val count = 8 - ((group - lastIndex).inv() ushr 31)
                //                         for (slotIndex in 0 until count) {
                //                             // A control byte below 0x80 marks an occupied slot.
                //                             // Slot i of group g maps to element g*8 + i.
                //                             if ((slot and 0xffL) < 0x80L) {
                //                                 val element = elements[(group shl 3) + slotIndex]
                //                                 // A_2 elements are counted only when b(1) holds.
                //                                 // Elements of any other type are always recorded.
                //                                 if (element !is A_2 || element.b(1)) {
                //                                     invalidations.d(element)
                //                                 }
                //                             }
                //                             slot = slot shr 8
                //                         }
                //                         if (count != 8) {
                //                             break
                //                         }
                //                     }
                //                     if (group == lastIndex) {
                //                         break
                //                     }
                //                     group++
                //                 }
                //             }
                //         } else {
                //             for (element in result2) {
                //                 if (element is A_2 && !element.b(1)) {
                //                     continue
                //                 }
                //                 invalidations.d(element)
                //             }
                //         }
                //         continuation = recomposer.y()
                //     }
                // }
                // // Resumed outside the lock so the resumed code cannot run while the lock is held.
                // if (continuation != null) {
                //     (continuation as kotlinx.coroutines.g_2<Unit>).resumeWith(Result.success(Unit))
                // }
                // Unit
            }
            19 -> {
                val composer = p1 as k_2
                p2 as Int
                val flags = q_2.updateChangedFlags(1)
                callComposable(composer) { (target as BaseCustomTabFragment).Content() }
                Unit
            }
            17 -> {
                val composer = p1 as k_2
                p2 as Int
                val flags = q_2.updateChangedFlags(7)
                callComposable(composer) { UpdateSnackbarHost(target as T0_2) }
                Unit
            }
            0 -> {
                val scope = p1 as BaseFragment
                // Null items are skipped. A non-null item that the registry rejects throws, with
                // its index in the message. With no registry, nothing is checked.
                val list = (target as ComposableFunction).invoke(scope, p2) as List<*>
                val size = list.size
                for (index in 0 until size) {
                    val item = list[index]
                    if (item != null) {
                        val registry = scope.data
                        if (registry != null && !registry.canBeSaved(item)) {
                            throw IllegalArgumentException("item at index $index can't be saved: $item")
                        }
                    }
                }
                // An empty list yields null. Otherwise a copy is returned.
                if (!list.isEmpty()) {
                    ArrayList(list)
                } else {
                    null
                }
            }
            15 -> {
                val composer = p1 as k_2
                p2 as Int
                val flags = q_2.updateChangedFlags(1)
                // AppNavigation.Content is the TV split-tunnelling screen; its view model is ExcludedAppsViewModel.
                callComposable(composer) { SplitTunnelingScreen(target as ExcludedAppsViewModel) }
                Unit
            }
            14 -> {
                val composer = p1 as k_2
                p2 as Int
                val flags = q_2.updateChangedFlags(1)
                throw UnsupportedOperationException("DispatchFunction kind 14: navigation-compose's NavHost internals: the restart lambda of an internal NavHost overload (o_2.a over q_2), minified members not identified among the public ones")
                // androidx.navigation.compose.o_2.a(target as androidx.navigation.compose.q_2, composer, flags)
                // Unit
            }
            28 -> {
                val composer = p1 as k_2
                p2 as Int
                val flags = q_2.updateChangedFlags(1)
                callComposable(composer) { (target as SecurityScoreFragment).Content() }
                Unit
            }
            6 -> {
                val composer = p1 as k_2
                p2 as Int
                val flags = q_2.updateChangedFlags(1)
                throw UnsupportedOperationException("DispatchFunction kind 6: foundation's text internals: the restart lambda of A0_2.a, a composable member of a minified foundation text class not identified among the public ones")
                // (target as A0_2).a(composer, flags)
                // Unit
            }
            22 -> {
                val composer = p1 as k_2
                p2 as Int
                val flags = q_2.updateChangedFlags(1)
                callComposable(composer) { (target as ContactUsFragment).Content() }
                Unit
            }
            21 -> {
                val composer = p1 as k_2
                p2 as Int
                val flags = q_2.updateChangedFlags(1)
                callComposable(composer) { (target as ProfileFragment).Content() }
                Unit
            }
            18 -> {
                val composer = p1 as k_2
                p2 as Int
                val flags = q_2.updateChangedFlags(1)
                callComposable(composer) { (target as AppUpdateFragment).Content() }
                Unit
            }
            10 -> {
                throw UnsupportedOperationException("DispatchFunction kind 10: Compose runtime's remember-observer internals: the slot cleaner's RememberObserverHolder set (O_2) and releaseNode are internal, SlotCleaner and t0 are not public")
                // p1 as Int
                // val cleaner = target as SlotCleaner
                // // p2 may match more than one of these types, so every check runs on its own. The
                // // observer set is created only on first use.
                // if (p2 is androidx.compose.runtime.i) {
                //     var observerSet = cleaner.observerSet
                //     if (observerSet == null) {
                //         a0_2.a
                //         observerSet = O_2()
                //         cleaner.observerSet = observerSet
                //     }
                //     observerSet.k(p2)
                //     cleaner.observers.add(p2)
                // }
                // if (p2 is androidx.compose.runtime.A0_2) {
                //     cleaner.releaseNode(p2)
                // }
                // if (p2 is t0) {
                //     p2.d()
                // }
                // Unit
            }
            20 -> {
                val composer = p1 as k_2
                p2 as Int
                val flags = q_2.updateChangedFlags(1)
                callComposable(composer) { (target as MapFragment).Content() }
                Unit
            }
            12 -> {
                throw UnsupportedOperationException("DispatchFunction kind 12: Compose runtime's snapshotFlow internals: its applyObserver lambda walks the internal ScatterSetWrapper (collection.d_2) and StateObjectImpl read flags (A_2), and sends to the flow's internal channel (channels.b_2)")
                // val result3 = p1 as Set<*>
                // p2 as androidx.compose.runtime.snapshots.g_2
                // // The whole set is sent to the channel at most once, on the first element that is
                // // not an A_2 or whose b(4) holds. If none qualifies, nothing is sent.
                // if (result3 is androidx.compose.runtime.collection.d_2<*>) {
                //     val scatterSet = result3.c
                //     val elements = scatterSet.b
                //     val metadata = scatterSet.a
                //     val lastIndex = metadata.size - 2
                //     // Walks the occupied slots of each metadata group of the scatter set
                //     if (lastIndex >= 0) {
                //         var group = 0
                //         while (true) {
                //             var slot = metadata[group]
                //             if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                //                 val count = 8 - ((group - lastIndex).inv() ushr 31)
                //                 for (slotIndex in 0 until count) {
                //                     if ((slot and 0xffL) < 0x80L) {
                //                         val element = elements[(group shl 3) + slotIndex]
                //                         if (element !is A_2 || element.b(4)) {
                //                             (target as kotlinx.coroutines.channels.b_2<Any?>).j(result3)
                //                             return Unit
                //                         }
                //                     }
                //                     slot = slot shr 8
                //                 }
                //                 if (count != 8) {
                //                     break
                //                 }
                //             }
                //             if (group == lastIndex) {
                //                 break
                //             }
                //             group++
                //         }
                //     }
                //     return Unit
                // }
                // // An empty plain set sends nothing.
                // if (result3.isEmpty()) {
                //     return Unit
                // }
                // for (element in result3) {
                //     if (element is A_2 && !element.b(4)) {
                //         continue
                //     }
                //     (target as kotlinx.coroutines.channels.b_2<Any?>).j(result3)
                //     return Unit
                // }
                // Unit
            }
            9 -> {
                val composer = p1 as k_2
                p2 as Int
                val impl = composer
                // The group key passed to b0 has to stay the same between compositions. Each b0 is
                // closed by the p(false) below it.
                impl.startReplaceGroup(-1376593684)
                val title = (target as RemoteAction).title.toString()
                impl.endReplaceGroup()
                title
            }
            8 -> {
                val composer = p1 as k_2
                p2 as Int
                val impl = composer
                impl.startReplaceGroup(950061013)
                val label: CharSequence? = (target as TextClassification).label
                // A null label becomes the text "null" here, not an empty string.
                val text = label.toString()
                impl.endReplaceGroup()
                text
            }
            7 -> {
                val composer = p1 as k_2
                p2 as Int
                val impl = composer
                impl.startReplaceGroup(666084174)
                val label = (target as MenuItem).label
                impl.endReplaceGroup()
                label
            }
            1 -> {
                val composer = p1 as k_2
                p2 as Int
                val flags = q_2.updateChangedFlags(1)
                throw UnsupportedOperationException("DispatchFunction kind 1: animation-core internals: the restart lambda of B_2.a, a composable member of a minified animation-core class not identified among the public ones")
                // (target as B_2).a(composer, flags)
                // Unit
            }
            24 -> {
                val composer = p1 as k_2
                p2 as Int
                val flags = q_2.updateChangedFlags(1)
                callComposable(composer) { (target as AlertsAndHistoryFragment).Content() }
                Unit
            }
            26 -> {
                val composer = p1 as k_2
                p2 as Int
                val flags = q_2.updateChangedFlags(1)
                callComposable(composer) { (target as DeleteAccountFragment).Content() }
                Unit
            }
            27 -> {
                val composer = p1 as k_2
                p2 as Int
                val flags = q_2.updateChangedFlags(1)
                callComposable(composer) { (target as ReportIssueFragment).Content() }
                Unit
            }
            else -> {
                val composer = p1 as k_2
                p2 as Int
                val flags = q_2.updateChangedFlags(1)
                callComposable(composer) { (target as SecurityFeatureDescriptionFragment).Content() }
                Unit
            }
        }
    }
}
