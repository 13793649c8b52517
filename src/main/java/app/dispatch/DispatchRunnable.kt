@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

// import scanner.ScanOutcome  (used only by the kinds that now throw)
// import scanner.ScanSession  (used only by the kinds that now throw)

// import perf.PerfPrefsHolder  (used only by the kinds that now throw)

// import app.activity.ComponentActivity  (used only by the kinds that now throw)
// import app.activity.LifecycleOwnerRef  (used only by the kinds that now throw)
// import binding.ServiceBinding  (used only by the kinds that now throw)
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcastRegistry
import app.ui.compose3.ComposeSupport
// import concurrent.FutureCompleter  (used only by the kinds that now throw)
// import concurrent.ThreadConfig  (used only by the kinds that now throw)
// import connector.ServiceConnector  (used only by the kinds that now throw)
import work.tracker.ConstraintTracker
import kotlinx.coroutines.CoroutineDispatcher as CoroutineArgument
// import fonts.TypefaceCallback  (used only by the kinds that now throw)
// import app.push.FrameController  (used only by the kinds that now throw)
// import app.push.FrameEvent  (used only by the kinds that now throw)
import app.dispatch2.DispatchHandler
// import app.encoding.ObjectHolder  (used only by the kinds that now throw)
// import inject.ProviderCallback  (used only by the kinds that now throw)
// import lifecycle.LifecycleRunnable  (used only by the kinds that now throw)
import timber.log.Timber
// import providers.ProviderCollection  (used only by the kinds that now throw)
// import providers.ProviderSlot  (used only by the kinds that now throw)
// import proto.ProcessData  (used only by the kinds that now throw)
// import proto.TaskSupplier  (used only by the kinds that now throw)
// import reporting.ReportingTask  (used only by the kinds that now throw)
// import app.barcode.Scheduler  (used only by the kinds that now throw)
// import app.ui.util.CompletionSource  (used only by the kinds that now throw)
// import token.TokenProvider  (used only by the kinds that now throw)
// import transport.TaskRegistry  (used only by the kinds that now throw)
// import transport.TaskResultHandle  (used only by the kinds that now throw)
import app.ui.util2.TaggedHolder
// import app.ui.util2.WorkIdentity  (used only by the kinds that now throw)

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.YuvImage
import android.os.StrictMode
import android.util.Log
import android.util.LongSparseArray

import androidx.room.TransactionExecutor as O_2

import com.dordarix.vpn.ui.VPNApp
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.zxing.ResultMetadataType

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

import org.strongswan.android.logic.ManagedTrustedCertificateManager

/**
 * Deferred action whose behaviour is selected by [timestamp]; [target] and [cmd] are its operands.
 */
class DispatchRunnable(
    val target: Any?,
    val timestamp: Int,
    val cmd: Any?
) : Runnable {
    override fun run() {
        // Any timestamp outside 0 to 24 falls through to the else branch, which casts target to
        // the coroutine type, so a bad value fails there with a ClassCastException.
        when (timestamp) {
            // Tell the scheduler that the job is done.
            0 -> {
                (target as JobInfoSchedulerService).jobFinished(cmd as JobParameters, false)
            }
            // Deliver the loaded typeface.
            1 -> {
                // Copy of a library's internal code; no app code builds kind 1. Original lines kept below.
                throw UnsupportedOperationException("DispatchRunnable kind 1: androidx.core's font-callback internals: posts the typeface to ResourcesCompat.FontCallback or to FontsContractCompat's CallbackWithHandler callback; which of the two is not identified")
                // val callback = target as TypefaceCallback
                // callback.onTypefaceReceived(cmd as Typeface)
            }
            // Return the scan result, optionally with a saved image, to the calling activity.
            2 -> {
                // Copy of a library's internal code; no app code builds kind 2. Original lines kept below.
                throw UnsupportedOperationException("DispatchRunnable kind 2: zxing-android-embedded's CaptureManager internals (returnResult): that library is not among the served dependencies (only zxing core is) and the app scans no codes")
                // // The session comes wrapped in an ObjectHolder; the save flag and the activity are
                // // both read from it.
                // val mWrappedObject = (target as ObjectHolder).value as ScanSession
                // var imagePath: String? = null
                // val saveImage = mWrappedObject.saveImage
                // val scanOutcome = cmd as ScanOutcome
                // val activity = mWrappedObject.activity
                // // When saving fails, imagePath stays null and the image extra is left out, but the
                // // scan result is still returned.
                // if (saveImage) {
                //     val scanImage = scanOutcome.scanImage
                //     val plane = scanImage.plane
                //     val width = plane.width
                //     val height = plane.height
                //     // The crop rectangle covers the whole plane, so the entire frame is encoded.
                //     val rect = Rect(0, 0, width, height)
                //     val width2 = plane.width
                //     val height2 = plane.height
                //     val data = plane.data
                //     val format = scanImage.format
                //     val yuvImage = YuvImage(data, format, width2, height2, null)
                //     val byteArrayOutputStream = ByteArrayOutputStream()
                //     // This JPEG at quality 90 is only an intermediate used to turn YUV into a
                //     // Bitmap; the file written later is encoded again.
                //     yuvImage.compressToJpeg(rect, 90, byteArrayOutputStream)
                //     val byteArray = byteArrayOutputStream.toByteArray()
                //     val options = BitmapFactory.Options()
                //     // Decoding keeps every second pixel on each axis, so a 1280x720 frame becomes
                //     // a 640x360 bitmap.
                //     options.inSampleSize = 2
                //     var decodeByteArray = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)
                //     val rotation = scanImage.rotation
                //     // The bitmap is rotated after downsampling; at 90 or 270 degrees the 640x360
                //     // bitmap becomes 360x640.
                //     if (rotation != 0) {
                //         val matrix = Matrix()
                //         matrix.postRotate(rotation.toFloat())
                //         decodeByteArray = Bitmap.createBitmap(decodeByteArray, 0, 0, decodeByteArray.width, decodeByteArray.height, matrix, false)
                //     }
                //     try {
                //         // The file goes in the activity's cache directory under a generated name,
                //         // so repeated scans don't overwrite each other.
                //         val createTempFile = File.createTempFile("barcodeimage", ".jpg", activity.cacheDir)
                //         val fileOutputStream = FileOutputStream(createTempFile)
                //         // The stream is not closed if compress throws; only IOException is caught
                //         // here.
                //         decodeByteArray.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                //         fileOutputStream.close()
                //         imagePath = createTempFile.absolutePath
                //     } catch (e: IOException) {
                //         Log.w("i", "Unable to create temporary file and store bitmap! $e")
                //     }
                // }
                // val intent = Intent("com.google.zxing.client.android.SCAN")
                // // The flag is passed as a raw integer.
                // intent.addFlags(524288)
                // intent.putExtra("SCAN_RESULT", scanOutcome.result.text)
                // intent.putExtra("SCAN_RESULT_FORMAT", scanOutcome.result.format.toString())
                // val rawBytes = scanOutcome.result.rawBytes
                // // A null or zero-length byte array is never added as an extra.
                // if (rawBytes != null && rawBytes.size > 0) {
                //     intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
                // }
                // val resultMetadata = scanOutcome.result.resultMetadata
                // if (resultMetadata != null) {
                //     // The extension value is stored as its toString() form, not its original type.
                //     if (resultMetadata.containsKey(com.google.zxing.ResultMetadataType.UPC_EAN_EXTENSION)) {
                //         intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", resultMetadata[com.google.zxing.ResultMetadataType.UPC_EAN_EXTENSION].toString())
                //     }
                //     val orientation = resultMetadata[com.google.zxing.ResultMetadataType.ORIENTATION] as Number?
                //     if (orientation != null) {
                //         intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
                //     }
                //     val errorCorrectionLevel = resultMetadata[com.google.zxing.ResultMetadataType.ERROR_CORRECTION_LEVEL] as String?
                //     if (errorCorrectionLevel != null) {
                //         intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel)
                //     }
                //     // Each segment gets its own numbered key starting at 0, so two segments
                //     // produce _0 and _1.
                //     val iterable = resultMetadata[com.google.zxing.ResultMetadataType.BYTE_SEGMENTS] as Iterable<ByteArray>?
                //     if (iterable != null) {
                //         var i = 0
                //         for (next in iterable) {
                //             intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$i", next)
                //             i++
                //         }
                //     }
                // }
                // if (imagePath != null) {
                //     intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath)
                // }
                // // -1 is Activity.RESULT_OK. The result is set before complete() so it is in place
                // // when the session finishes.
                // activity.setResult(-1, intent)
                // mWrappedObject.complete()
            }
            // Complete the source with the messaging token, or with the failure.
            3 -> {
                // Copy of a library's internal code; no app code builds kind 3. Original lines kept below.
                throw UnsupportedOperationException("DispatchRunnable kind 3: firebase-messaging's FirebaseMessaging internals: the getToken executor lambda calls blockingGetToken(), which is package-private; the app calls the public FirebaseMessaging.getToken() instead")
                // val completionSource = cmd as CompletionSource
                // val messaging = target as FirebaseMessaging
                // try {
                //     // Only Exception is caught; an Error thrown while fetching the token escapes
                //     // and leaves the source incomplete.
                //     completionSource.setResult(messaging.a())
                // } catch (e: Exception) {
                //     completionSource.completer.setException(e)
                // }
            }
            // Complete the source with the provider's token, or with the failure.
            4 -> {
                // Copy of a library's internal code; no app code builds kind 4. Original lines kept below.
                throw UnsupportedOperationException("DispatchRunnable kind 4: play-services-tasks' Tasks.call internals: it completes the package-private task implementation, not a public TaskCompletionSource")
                // val completionSource2 = cmd as CompletionSource
                // val tokenProvider = target as TokenProvider
                // try {
                //     completionSource2.setResult(tokenProvider.token())
                // } catch (e: Exception) {
                //     completionSource2.completer.setException(e)
                // }
            }
            // Open the performance preferences once a context is available.
            5 -> {
                // Copy of a library's internal code; no app code builds kind 5. Original lines kept below.
                throw UnsupportedOperationException("DispatchRunnable kind 5: firebase-perf's DeviceCacheManager internals: its setContext lambda writes sharedPref, a private field")
                // val performance = target as PerfPrefsHolder
                // val context = cmd as Context?
                // if (performance.prefs == null && context != null) {
                //     // Mode 0 is Context.MODE_PRIVATE.
                //     performance.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                // }
            }
            // Hand the built message over for the foreground/background state.
            6 -> {
                // Copy of a library's internal code; no app code builds kind 6. Original lines kept below.
                throw UnsupportedOperationException("DispatchRunnable kind 6: firebase-perf's AppStartTrace internals: its log lambda uses transportManager, a private field")
                // val supplier = cmd as TaskSupplier
                // val processData = supplier.get() as ProcessData
                // val appState = ApplicationProcessState.FOREGROUND_BACKGROUND
                // // The work runs on the trace's t member, not on the trace itself.
                // val appStartTrace = (target as AppStartTrace).t
                // appStartTrace.c(processData, appState)
            }
            7 -> {
                // Copy of a library's internal code; no app code builds kind 7. Original lines kept below.
                throw UnsupportedOperationException("DispatchRunnable kind 7: a library frame callback whose classes (FrameController, FrameEvent) exist nowhere among the served libraries")
                // val controller = target as FrameController
                // val event = cmd as FrameEvent
                // 
                // controller.dispatchFrame(event.timestamp, event.frameIndex)
            }
            8 -> {
                val controller = target as androidx.compose.ui.contentcapture.AndroidContentCaptureManager
                val responses = cmd as LongSparseArray<*>
                ComposeSupport.applyTranslationResponses(controller, responses)
            }
            // Run the body, then always release the token.
            9 -> {
                val body = target as Runnable
                // Same as case 16 with the operands swapped: here target is the body and cmd is
                // the token.
                val token = cmd as O_2
                try {
                    // The finally block releases the token even when the body throws.
                    body.run()
                } finally {
                    token.scheduleNext()
                }
            }
            // Notify every registered listener under the lock.
            10 -> {
                // Copy of a library's internal code; no app code builds kind 10. Original lines kept below.
                throw UnsupportedOperationException("DispatchRunnable kind 10: WorkManager's Processor internals: its runOnExecuted lambda reads mLock and mOuterListeners, private fields")
                // val workDatabase = target as androidx.work.impl.d_2
                // val workIdentity = cmd as WorkIdentity
                // // The listener array is read and walked while holding k, so every listener is
                // // called with the same work identity under one lock.
                // synchronized(workDatabase.k) {
                //     val schedulerArr = workDatabase.j
                //     val length = schedulerArr.size
                //     var index = 0
                //     while (index < length) {
                //         (schedulerArr[index] as androidx.work.impl.a_2).c(workIdentity, false)
                //         index++
                //     }
                // }
            }
            11 -> {
                // Copy of a library's internal code; no app code builds kind 11. Original lines kept below.
                throw UnsupportedOperationException("DispatchRunnable kind 11: WorkManager's CancelWorkRunnable internals: CancelWorkRunnable.cancel(WorkManagerImpl, String) is private")
                // val db = target as androidx.work.impl.p_2
                // val identifier = cmd as UUID
                // val idString = identifier.toString()
                // androidx.work.impl.utils.a_2.a(db, idString)
            }
            // Register the observer on the activity's lifecycle.
            12 -> {
                // Copy of a library's internal code; no app code builds kind 12. Original lines kept below.
                throw UnsupportedOperationException("DispatchRunnable kind 12: activity's ComponentActivity internals: the back-invoker observer of addObserverForBackInvoker is private, as is the observer lambda it adds")
                // val activity = target as ComponentActivity
                // val eventHandler = cmd as LifecycleOwnerRef
                // val lifecycle = activity.lifecycle
                // // The observer is built with the handler, the constant 1 and the activity, in that
                // // order.
                // lifecycle.addObserver(LifecycleRunnable(eventHandler, 1, activity))
            }
            13 -> {
                // Copy of a library's internal code; no app code builds kind 13. Original lines kept below.
                throw UnsupportedOperationException("DispatchRunnable kind 13: WorkManager's TimeLimiter internals: its timeout runnable calls stopWork on launcher, a private field")
                // val worker = target as Scheduler
                // val workToken = cmd as androidx.work.impl.j
                // (worker.timestamps as TaggedHolder).enqueueWorkSpec(workToken, 3)
            }
            // Collect the managed profile names and broadcast the change locally.
            14 -> {
                val app = target as VPNApp
                // The caller's set is filled in place, so names already in it are kept and sent
                // too.
                val hashSet = cmd as HashSet<String>
                val mgmtService = app.managedConfigService
                if (mgmtService != null) {
                    val profileMap = mgmtService.managedProfiles
                    if (profileMap != null) {
                        val set = profileMap.keys
                        if (set != null) {
                            hashSet.addAll(set)
                        }
                    }
                }

                val logger = Timber.Forest
                logger.tag("VPNApp")
                logger.d("Send profiles changed broadcast")
                val intent2 = android.content.Intent("org.strongswan.android.VPN_PROFILES_CHANGED")
                intent2.putExtra("org.strongswan.android.VPN_PROFILES_MULTIPLE", hashSet.toTypedArray())

                // The static context is used first; the application context is the fallback when
                // it has not been set.
                var context2 = VPNApp.appContext
                if (context2 == null) {
                    context2 = app.applicationContext
                }
                val localBroadcastManager = LocalBroadcastRegistry.getInstance(context2)
                // LocalBroadcastManager.sendBroadcast, which the minifier had inlined here.
                localBroadcastManager.sendBroadcast(intent2)
            }
            // Pass the tracker's current state to every controller.
            15 -> {
                val constraintControllers = target as List<androidx.work.impl.constraints.ConstraintListener<Any?>>
                for (constraintController in constraintControllers) {
                    // The tracker's state is read again for each controller, not once before the
                    // loop.
                    constraintController.onConstraintChanged((cmd as ConstraintTracker<*>).currentState)
                }
            }
            // Run the body, then always release the token.
            16 -> {
                val body = cmd as Runnable
                // Same as case 9 with the operands swapped: here target is the token and cmd is
                // the body.
                val token = target as O_2
                try {
                    body.run()
                } finally {
                    token.scheduleNext()
                }
            }
            // Provide the value once and hand it to the waiting listener.
            17 -> {
                // Copy of a library's internal code; no app code builds kind 17. Original lines kept below.
                throw UnsupportedOperationException("DispatchRunnable kind 17: firebase-components' OptionalProvider internals: package-private class (set/whenAvailable)")
                // val slot = target as ProviderSlot
                // val callback = cmd as ProviderCallback
                // // This check runs before the lock is taken; a second call that gets past it still
                // // throws.
                // if (slot.callback !== ProviderSlot.UNINITIALIZED) throw IllegalStateException("provide() can be called only once.")
                // // The listener is read and cleared under the slot's lock, so only one caller gets
                // // it. The callback is stored in the same step.
                // val listener = synchronized(slot) {
                //     val returnValue = slot.listener
                //     slot.listener = null
                //     slot.callback = callback
                //     returnValue
                // }
                // // The listener is called outside the lock, so its code can't block other users of
                // // the slot.
                // listener.onProvided(callback)
            }
            // Queue the provider until the set is resolved, then add its value directly.
            18 -> {
                // Copy of a library's internal code; no app code builds kind 18. Original lines kept below.
                throw UnsupportedOperationException("DispatchRunnable kind 18: firebase-components' LazySet internals: package-private class, add(Provider) is package-private")
                // val collection = target as ProviderCollection
                // val provider = cmd as ProviderCallback
                // // Queuing and direct adding happen under the same lock, so a provider that arrives
                // // while the set is being resolved is handled by exactly one of the two paths.
                // synchronized(collection) {
                //     val publishedCollection = collection.resolved
                //     if (publishedCollection == null) {
                //         collection.pending.add(provider)
                //     } else {
                //         publishedCollection.add(provider.get())
                //     }
                // }
            }
            // Apply the thread priority and policy, then run the task.
            19 -> {
                // Copy of a library's internal code; no app code builds kind 19. Original lines kept below.
                throw UnsupportedOperationException("DispatchRunnable kind 19: firebase-common's CustomThreadFactory internals: package-private class, priority and policy are private")
                // val config = target as ThreadConfig
                // // The priority and policy apply to the calling thread and are not restored after
                // // the task, so they remain in effect for later work on that thread.
                // android.os.Process.setThreadPriority(config.priority)
                // val policy = config.policy
                // if (policy != null) {
                //     android.os.StrictMode.setThreadPolicy(policy)
                // }
                // (cmd as Runnable).run()
            }
            // Complete the future with the callable's result or its failure.
            20 -> {
                // Copy of a library's internal code; no app code builds kind 20. Original lines kept below.
                throw UnsupportedOperationException("DispatchRunnable kind 20: firebase-common's DelegatingScheduledExecutorService internals: package-private class and its DelegatingScheduledFuture completer")
                // val callable = target as Callable<*>
                // // cmd is a handler that wraps the completer, not the completer itself.
                // val futureCompleter = (cmd as DispatchHandler).target as FutureCompleter
                // try {
                //     val result = callable.call()
                //     // k receives the result and l receives the failure; only Exception is routed
                //     // to l.
                //     futureCompleter.k(result)
                // } catch (e: Exception) {
                //     futureCompleter.l(e)
                // }
            }
            21 -> {
                // Copy of a library's internal code; no app code builds kind 21. Original lines kept below.
                throw UnsupportedOperationException("DispatchRunnable kind 21: firebase-crashlytics' internal.common internals: a_2 is a minified package-private Crashlytics class")
                // (target as com.google.firebase.crashlytics.internal.common.a_2).c(cmd as String, false)
            }
            22 -> {
                val manager = target as ManagedTrustedCertificateManager
                val closeCallback = cmd as Runnable
                ManagedTrustedCertificateManager.a(manager, closeCallback)
            }
            23 -> {
                // Copy of a library's internal code; no app code builds kind 23. Original lines kept below.
                throw UnsupportedOperationException("DispatchRunnable kind 23: a library binder callback whose classes (ServiceBinding, ServiceConnector) exist nowhere among the served libraries")
                // val binding = target as ServiceBinding
                // val args = cmd as List<*>
                // (binding.connector as ServiceConnector).dispatch(binding.name as String, args)
            }
            // Try an upload at the highest priority, then release the latch.
            24 -> {
                // Copy of a library's internal code; no app code builds kind 24. Original lines kept below.
                throw UnsupportedOperationException("DispatchRunnable kind 24: firebase-crashlytics' ReportQueue internals: package-private class, its transport field is private")
                // val task = target as ReportingTask
                // try {
                //     val client = task.client
                //     val priority = Priority.HIGHEST
                //     val handle = (client.value as TaskResultHandle).withPriority(priority)
                //     // Upload failures are caught and ignored, so the latch below is counted down
                //     // either way and a waiting thread is never left blocked.
                //     TaskRegistry.getInstance().uploader.upload(handle, 1)
                // } catch (e: Exception) {
                //     // ignore
                // }
                // (cmd as CountDownLatch).countDown()
            }
            else -> {
                with(target as kotlinx.coroutines.CancellableContinuation<Unit>) { (cmd as CoroutineArgument).resumeUndispatched(Unit) }
            }
        }
    }
}
