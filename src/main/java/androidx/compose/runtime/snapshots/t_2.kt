package androidx.compose.runtime.snapshots

import android.app.ActivityManager
import android.app.NotificationManager
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.os.Build

import androidx.compose.runtime.MutableFloatState
// import androidx.lifecycle.e0_2  (used only by the kinds that now throw)

import pridanix.tv.ui.TvActivity
// import pridanix.tv.ui.screens.home.HomeScreenAction  (used only by the kinds that now throw)

// import app.activity.DispatcherBackCallback  (used only by the kinds that now throw)
// import app.activity.LifecycleOwnerRef  (used only by the kinds that now throw)

import coil3.size.Precision
import coil3.size.Scale

import com.dordarix.externalupdate.data.update.service.DownloadService
import com.dordarix.vpn.data.logger.FileLogger
import com.dordarix.vpn.data.repository.ContactUsRepository
import com.dordarix.vpn.data.repository.DarkWebMonitorRepository
import com.dordarix.vpn.data.repository.DynamicBaseUrlRepository
import com.dordarix.vpn.data.repository.FirebaseMessagingRepository
import com.dordarix.vpn.data.repository.LoginRepository
import com.dordarix.vpn.data.repository.MapRepository
import com.dordarix.vpn.data.repository.ReferralRepository
import com.dordarix.vpn.data.repository.StatisticsRepository
import com.dordarix.vpn.data.repository.TvAuthRepository
import com.dordarix.vpn.data.repository.UserRepository
import com.dordarix.vpn.data.vpn.VpnAutoConnectManager
import com.dordarix.vpn.data.vpn.VpnProfileFactory
import com.dordarix.vpn.data.webservice.AuthenticationManager
import com.dordarix.vpn.data.webservice.DarkWebMonitorService
import com.dordarix.vpn.data.webservice.DynamicallyBaseUrlWebService
import com.dordarix.vpn.data.webservice.MessageEventSource
import com.dordarix.vpn.data.webservice.RefreshTokenWebService
import com.dordarix.vpn.data.webservice.VpnWebService
import com.dordarix.vpn.data.webservice.interceptor.BaseUrlInterceptor
import com.dordarix.vpn.data.webservice.interceptor.RefreshAuthInterceptor
import com.dordarix.vpn.ui.features.map.MapViewModel
import com.google.gson.Gson

// import common.PathParser  (used only by the kinds that now throw)
// import common.SizedEntryCache  (used only by the kinds that now throw)

// import exif.ExifReader  (used only by the kinds that now throw)

import functions.ActionFunction

// import app.ui.dialog.DialogHolder  (used only by the kinds that now throw)

import okhttp3.OkHttpClient

import java.io.File
import java.net.URI
import java.net.URL
import java.util.ArrayList
import java.util.Collections
import java.util.Enumeration
import java.util.HashSet
import java.util.concurrent.TimeUnit

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import okhttp3.logging.HttpLoggingInterceptor

// import lru.SizeBoundedCache  (used only by the kinds that now throw)

// import app.image.cache.CacheHolder  (used only by the kinds that now throw)

import okhttp3.logging.HttpLoggingInterceptor.Level

import org.strongswan.android.data.VpnProfileDataSource

// import requests.RequestExtras  (used only by the kinds that now throw)
// import requests.SizeExtras  (used only by the kinds that now throw)

// import resources.ArchiveOpener  (used only by the kinds that now throw)
// import resources.ClasspathScanner  (used only by the kinds that now throw)

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// import scaling.SizeCalculator  (used only by the kinds that now throw)

// import scheduling.JobSchedulerHelper  (used only by the kinds that now throw)
// import scheduling.JobSchedulerProvider  (used only by the kinds that now throw)

// import simple.SimpleMemoryCache  (used only by the kinds that now throw)

// import sizing.TargetSize  (used only by the kinds that now throw)

// import storage.ContextHolder  (used only by the kinds that now throw)
import app.ui.util2.EncryptedPreferences

// import streams.SourceInputStream  (used only by the kinds that now throw)
// import streams.Sources  (used only by the kinds that now throw)

import app.factory.AppEnvironment

/**
 * Runs one of several fixed actions picked by c on the single argument t. Each branch casts t to
 * the type it needs, so a t of the wrong type for the given c throws ClassCastException.
 */
class t_2(@JvmField val c: Int, @JvmField val t: Any?) : ActionFunction {

    override fun invoke(): Any? {
        return when (c) {

            /** Değişen değerleri kayıtlı gözlemcilere iletir */
            0 -> {
                // Compose runtime's SnapshotStateObserver internals (the apply-observer drain over its internal ObservedScopeMap sets); only that observer's own apply lambda (DispatchFunction kind 13, itself a runtime copy) builds kind 0. Original lines kept below.
                throw UnsupportedOperationException("t_2 kind 0: Compose runtime's SnapshotStateObserver apply-observer internals (sendNotifications over its internal ObservedScopeMap fields and private lock); no app code builds it")
                // val apply = t as v_2
                // do {
                //     // The flag apply.c is read and set under the apply.g lock. A nested call on
                //     // the same thread (the lock is reentrant) finds it set and skips the pass, so
                //     // observers are never notified recursively.
                //     synchronized(apply.g) {
                //         if (!apply.c) {
                //             apply.c = true
                //             try {
                //                 val vec = apply.f
                //                 val keys = vec.c
                //                 // for each observer
                //                 for (o in 0 until vec.u) {
                //                     val scope = keys[o] as u_2
                //                     // for each modified value
                //                     val set = scope.g
                //                     val keyset = set.b
                //                     val md = set.a
                //                     val md_last = md.size - 2
                //                     if (md_last >= 0) {
                //                         var mdi = 0
                //                         while (true) {
                //                             var mdw = md[mdi]
                //                             // md_full differs from the mask only when at least one
                //                             // byte of this metadata word marks an occupied slot.
                //                             // Words holding no occupied slot are skipped without a
                //                             // byte loop.
                //                             val md_full = mdw and (mdw.inv() shl 7) and -9187201950435737472L
                //                             if (md_full != -9187201950435737472L) {
                //                                 // The last metadata word is scanned for only 7
                //                                 // bytes; every earlier word is scanned for 8. For
                //                                 // mdi < md_last, (mdi - md_last).inv() is
                //                                 // non-negative, so ushr 31 gives 0 and md_end is 8.
                //                                 // For mdi == md_last it is -1, which gives 1 and
                //                                 // md_end 7.
                //                                 val md_end = 8 - ((mdi - md_last).inv() ushr 31)
                //                                 val md_bmask = md_end
                //                                 for (i in 0 until md_bmask) {
                //                                     // A low byte below 0x80 marks an occupied slot. The
                //                                     // matching key sits at index mdi * 8 + i, for
                //                                     // example word 2, byte 3 maps to keyset[19].
                //                                     if ((mdw and 0xFFL) < 0x80L) {
                //                                         val modified = keyset[(mdi shl 3) + i]
                //                                         scope.a.invoke(modified)
                //                                     }
                //                                     mdw = mdw shr 8
                //                                 }
                //                                 // Only the last word has a bound other than 8, so
                //                                 // this ends the scan after it.
                //                                 if (md_bmask != 8) break
                //                             }
                //                             if (mdi == md_last) break else mdi++
                //                         }
                //                     }
                //                     // set.e() runs only after every occupied value of this scope
                //                     // has been passed to scope.a.
                //                     set.e()
                //                 }
                //             } finally {
                //                 // Reset in finally so an observer that throws does not leave later
                //                 // passes blocked.
                //                 apply.c = false
                //             }
                //         }
                //     }
                // } while (apply.c())
                // Unit
            }

            1 -> {
                // lifecycle-viewmodel-savedstate's SavedStateHandlesProvider internals; no app code builds kind 1. Original lines kept below.
                throw UnsupportedOperationException("t_2 kind 1: lifecycle-viewmodel-savedstate's SavedStateHandlesProvider lazy view model (viewModel_delegate, the internal ViewModelStoreOwner.savedStateHandlesVM); no app code builds it")
                // val owner = t as e0_2
                // androidx.lifecycle.t_2.g(owner)
            }

            2 -> {
                // navigation-compose's rememberNavController internals; no app code builds kind 2. Original lines kept below.
                throw UnsupportedOperationException("t_2 kind 2: navigation-compose's rememberNavController init lambda (the private createNavController(Context)); no app code builds it")
                // val ctx = t as Context
                // androidx.navigation.compose.o_2.h(ctx)
            }

            /** In-memory veritabanı açar */
            3 -> {
                // Room/sqlite internals of Chucker's transaction database (a minified member under an invented name: the app's EncryptedPreferences has no openDatabase); no app code builds kind 3. Original lines kept below.
                throw UnsupportedOperationException("t_2 kind 3: Room/androidx.sqlite internals of Chucker's transaction database (opens the ':memory:' connection through a minified driver member; the app's EncryptedPreferences has no openDatabase); no app code builds it, and Chucker's clear (DispatchHandler.clearTransactions) runs Room's performSuspending")
                // val cryptoTool = t as EncryptedPreferences
                // cryptoTool.openDatabase(":memory:")
            }

            /** WorkContinuation'da döngü arar, ardından devamı veritabanına işler */
            4 -> {
                // work-runtime's enqueue internals (WorkContinuationImpl/EnqueueRunnable); no app code builds kind 4. Original lines kept below.
                throw UnsupportedOperationException("t_2 kind 4: work-runtime's WorkContinuationImpl enqueue (EnqueueRunnable: cycle check, addToDatabase, Schedulers.schedule over WorkManagerImpl's private fields); no app code builds it")
                // val continuation = t as androidx.work.impl.l_2
                // val ids = HashSet<String>()
                // ids.addAll(continuation.j)
                // val prerequisites = androidx.work.impl.l_2.e0(continuation)
                // var hasCycles = false
                // for (id in ids) {
                //     // A cycle means one of this continuation's own ids appears among its
                //     // prerequisites.
                //     if (prerequisites.contains(id)) {
                //         hasCycles = true
                //         break
                //     }
                // }
                // if (!hasCycles) {
                //     ids.removeAll(continuation.j)
                // }
                // // Throws IllegalStateException on a cycle before anything is written to the
                // // database.
                // check(!hasCycles) { "WorkContinuation has cycles ($continuation)" }
                // val workManager = continuation.f
                // val database = workManager.n
                // val configuration = workManager.m
                // database.c()
                // // database.r() runs in finally, so every exit pairs with database.c().
                // // database.v() runs only when both steps complete without throwing.
                // val needsScheduling = try {
                //     androidx.work.impl.utils.a_2.b(database, configuration, continuation)
                //     val result = androidx.work.impl.utils.b_2.a(continuation)
                //     database.v()
                //     result
                // } finally {
                //     database.r()
                // }
                // // Schedulers run only when b_2.a reported that something needs scheduling, and
                // // only after the database work has ended.
                // if (needsScheduling) {
                //     androidx.work.impl.i.b(configuration, workManager.n, workManager.p)
                // }
                // Unit
            }

            /** Zamanlanmış işleri iptal eder ve zamanlayıcıları yeniden çalıştırır */
            5 -> {
                // work-runtime's rescheduling internals (WorkManagerImpl); no app code builds kind 5. Original lines kept below.
                throw UnsupportedOperationException("t_2 kind 5: work-runtime's WorkManagerImpl.rescheduleEligibleWork (cancels every JobScheduler job, resets the scheduled state, Schedulers.schedule over its private fields); no app code builds it")
                // val manager = t as androidx.work.impl.p_2
                // val context = manager.l
                // if (Build.VERSION.SDK_INT >= 34) {
                //     JobSchedulerProvider.forContext(context).cancelAll()
                // }
                // val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                // val pendingJobs = JobSchedulerHelper.getPendingJobs(context, jobScheduler)
                // // A null or empty list of pending jobs means nothing to cancel.
                // if (pendingJobs != null && !pendingJobs.isEmpty()) {
                //     for (job in pendingJobs) {
                //         JobSchedulerHelper.cancelJob(jobScheduler, (job as JobInfo).id)
                //     }
                // }
                // val database = manager.n
                // val workSpecs = database.C()
                // val roomDatabase = workSpecs.database
                // roomDatabase.b()
                // val sharedStatement = workSpecs.sharedStatement
                // val statement = sharedStatement.a()
                // // The statement is handed back to sharedStatement in the outer finally, so it is
                // // released even when execute or the transaction fails.
                // try {
                //     roomDatabase.c()
                //     try {
                //         statement.execute()
                //         roomDatabase.v()
                //     } finally {
                //         roomDatabase.r()
                //     }
                // } finally {
                //     sharedStatement.j(statement)
                // }
                // // Schedulers rerun only after the database statement has completed, so they see
                // // its result.
                // androidx.work.impl.i.b(manager.m, database, manager.p)
                // Unit
            }

            /** TvActivity.finish() çağırır */
            6 -> {
                val activity = t as TvActivity
                activity.finish()
            }

            /** DispatcherBackCallback oluşturur */
            7 -> {
                // activity's navigationevent-based back handling (app/activity, left out of the build); no app code builds kind 7. Original lines kept below.
                throw UnsupportedOperationException("t_2 kind 7: a newer androidx.activity's navigationevent-based back callback (app/activity/DispatcherBackCallback, left out: the activity 1.10 the code matches lacks androidx.navigationevent); no app code builds it")
                // val owner = t as LifecycleOwnerRef
                // DispatcherBackCallback(owner)
            }

            /** Sınıf yolundaki dizinleri ve jar dosyalarını (dosya sistemi, kök yol) çiftleri olarak listeler */
            8 -> {
                // okio's ResourceFileSystem internals; no app code builds kind 8. Original lines kept below.
                throw UnsupportedOperationException("t_2 kind 8: okio's internal ResourceFileSystem classpath roots (toClasspathRoots: the directory and jar roots of a ClassLoader); no app code builds it")
                // val scanner = t as ClasspathScanner
                // 
                // val loader: ClassLoader = scanner.loader
                // val rootsetQueryNameEnum: Enumeration<URL> = loader.getResources("")
                // val rootsetQueryNameList: List<URL> = Collections.list(rootsetQueryNameEnum)
                // val rootsetQueryNamePairResult: MutableList<Pair<Any, Any>> = ArrayList()
                // 
                // for (rootElement in rootsetQueryNameList) {
                //     val rootFileSystem = scanner.fileSystem
                //     // Only "file:" roots are kept. Any other protocol yields null and is dropped.
                //     val pair: Pair<Any, Any>? = if (rootElement.protocol != "file") null
                //     else {
                //         val rootPath = File(rootElement.toURI()).toString()
                //         Pair(rootFileSystem, PathParser.parse(rootPath))
                //     }
                //     if (pair != null) {
                //         rootsetQueryNamePairResult += pair
                //     }
                // }
                // 
                // val manifestQueryNamePairs = mutableListOf<Pair<Any, Any>>()
                // val manifestQueryNameEnum: Enumeration<URL> = loader.getResources("META-INF/MANIFEST.MF")
                // val manifestQueryNameList: List<URL> = Collections.list(manifestQueryNameEnum)
                // 
                // manifestQueryNameList.forEach {
                //     val jarPath = it.toString()
                //     val pair: Pair<Any, Any>? = if (!jarPath.startsWith("jar:file:")) null
                //     else {
                //         // For "jar:file:/x/y.jar!/META-INF/MANIFEST.MF", substring(4,
                //         // lastIndexOf("!")) gives "file:/x/y.jar". URLs without "!" are skipped.
                //         val start = 4 // skips "jar:"
                //         val limit = jarPath.lastIndexOf("!")
                //         if (limit == -1) null else {
                //             val jarPathSubstring = jarPath.substring(start, limit)
                //             val jarFile = File(URI.create(jarPathSubstring)).toString()
                //             val jarFileSystem = ArchiveOpener.open(PathParser.parse(jarFile), scanner.fileSystem, HomeScreenAction(8))
                //             Pair(jarFileSystem, ClasspathScanner.rootPath)
                //         }
                //     }
                //     if (pair != null) {
                //         manifestQueryNamePairs.add(pair)
                //     }
                // }
                // 
                // // Directory roots come before archive roots in the returned list.
                // rootsetQueryNamePairResult + manifestQueryNamePairs
            }

            /** Pair'den tek elemanlı liste oluşturur */
            9 -> {
                val pair = t as Pair<*, *>
                listOf(pair)
            }

            /** Bellek tabanlı önbellek oluşturur */
            10 -> {
                // coil's default memory cache internals; no app code builds kind 10. Original lines kept below.
                throw UnsupportedOperationException("t_2 kind 10: coil-core's default memory cache (ImageLoader.Builder's MemoryCache.Builder().maxSizePercent(context).build() into its internal RealStrongMemoryCache/RealWeakMemoryCache/RealMemoryCache; CacheHolder is left out as coil's RealMemoryCache); no app code builds it")
                // val holder = t as ContextHolder
                // val context = holder.context as Context
                // 
                // /**
                //  * The percent of the application's available memory to use for the memory cache.
                //  *
                //  * Accepted range: 0.0 - 1.0
                //  */
                // val maxSizePercent: Double = try {
                //     val activityManager = context.getSystemService(ActivityManager::class.java)!!
                //     // Low-RAM devices use 15% of the heap and other devices 20%. Any failure in
                //     // the lookup falls back to 20%.
                //     if (activityManager.isLowRamDevice) 0.15 else 0.2
                // } catch (ignored: Exception) {
                //     0.2
                // }
                // 
                // require(maxSizePercent in 0.0..1.0) { "percent must be in the range [0.0, 1.0]." }
                // 
                // val dataHolder = DialogHolder(15)
                // 
                // // Heap size is in megabytes. 256 is used when the ActivityManager lookup throws.
                // var heapSize = 256
                // 
                // try {
                //     val activityManager = context.getSystemService(ActivityManager::class.java)!!
                //     val largeHeap = context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP != 0
                //     // With FLAG_LARGE_HEAP set, largeMemoryClass is used, otherwise memoryClass.
                //     heapSize = if (largeHeap) activityManager.largeMemoryClass else activityManager.memoryClass
                // } catch (ignored: Exception) {
                // }
                // 
                // // Long arithmetic avoids Int overflow: 2048 MB would exceed Int.MAX_VALUE. For
                // // example, 192 MB gives 201,326,592 bytes, and at 0.2 the cache size is 40,265,318
                // // bytes.
                // val maxMemory = heapSize * 1024L * 1024L // MB -> Bytes.
                // val cacheSize = (maxSizePercent * maxMemory).toLong()
                // // A non-positive size (a heap size of 0 or less) falls back to SimpleMemoryCache
                // // instead of a size-bounded cache.
                // val memoryCache = if (cacheSize > 0L) {
                //     val boundedCache = SizeBoundedCache()
                //     boundedCache.holder = dataHolder
                //     boundedCache.entries = SizedEntryCache(cacheSize, boundedCache)
                //     boundedCache
                // } else {
                //     SimpleMemoryCache(29, dataHolder)
                // }
                // 
                // CacheHolder(memoryCache, dataHolder)
            }

            /**
             * Gerçek görsel çözümleme ve downsampling işlemini yapar (inSampleSize, inScaled, density vs.)
             */
            11 -> {
                // coil's BitmapFactoryDecoder internals; no app code builds kind 11. Original lines kept below.
                throw UnsupportedOperationException("t_2 kind 11: coil-core's BitmapFactoryDecoder decode (its private decode(BitmapFactory.Options) with internal ExifData, ExceptionCatchingSource and configureScale); no app code builds it")
                // val inputBitmapFactoryOptions = BitmapFactory.Options()
                // val input = t as coil3.decode.d_2
                // 
                // val resultSource = input.a.source()
                // 
                // val exceptionCapturingSource = coil3.decode.b_2(resultSource)
                // val bufferedSource = Sources.buffer(exceptionCapturingSource)
                // 
                // // Decode the image bounds.
                // inputBitmapFactoryOptions.inJustDecodeBounds = true
                // // The bounds pass reads a peek of the buffer, so the full decode later still
                // // starts at the first byte.
                // BitmapFactory.decodeStream(SourceInputStream(bufferedSource.peek(), 1), null, inputBitmapFactoryOptions)
                // // Read errors from the source are stored in exceptionCapturingSource.c and do not
                // // reach this code directly. They are rethrown after every read.
                // exceptionCapturingSource.c?.let { throw it }
                // 
                // inputBitmapFactoryOptions.inJustDecodeBounds = false
                // 
                // // Extract Exif data from JPEG, WebP and HEIF images.
                // val mimeType = inputBitmapFactoryOptions.outMimeType
                // val exifData = if (mimeType != null && (mimeType == "image/jpeg" || mimeType == "image/webp" ||
                //             mimeType == "image/heic" || mimeType == "image/heif")
                // ) {
                //     val reader = ExifReader(coil3.decode.l_2(SourceInputStream(bufferedSource.peek(), 1), 0))
                //     val orientationAttribute = reader.getAttribute("Orientation")
                //     // A missing or unparsable Orientation attribute counts as 1, which is neither
                //     // flipped nor rotated.
                //     val orientation = if (orientationAttribute != null) {
                //         try {
                //             orientationAttribute.getIntValue(reader.byteOrder)
                //         } catch (e: NumberFormatException) {
                //             1
                //         }
                //     } else {
                //         1
                //     }
                //     // Orientation values 2, 4, 5 and 7 include a mirror image. Rotation comes from
                //     // reader.getRotationDegrees().
                //     val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                //     coil3.decode.k_2(isFlipped, reader.getRotationDegrees())
                // } else {
                //     coil3.decode.k_2.c
                // }
                // exceptionCapturingSource.c?.let { throw it }
                // inputBitmapFactoryOptions.inMutable = false
                // 
                // // Set the config.
                // val colorSpaceKey = RequestExtras.colorSpace
                // val request = input.b
                // if (coil3.o_2.e(request, colorSpaceKey) as ColorSpace? != null) {
                //     inputBitmapFactoryOptions.inPreferredColorSpace = coil3.o_2.e(request, colorSpaceKey) as ColorSpace?
                // }
                // inputBitmapFactoryOptions.inPremultiplied = coil3.o_2.e(request, RequestExtras.premultipliedAlpha) as Boolean
                // var config = coil3.o_2.e(request, RequestExtras.bitmapConfig) as Bitmap.Config?
                // val rotation = exifData.b
                // val isFlipped = exifData.a
                // // Flipped or rotated images are redrawn later through a Canvas into a bitmap of
                // // the same config, which a HARDWARE config does not allow. A null or HARDWARE
                // // config therefore becomes ARGB_8888.
                // if ((isFlipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                //     config = Bitmap.Config.ARGB_8888
                // }
                // // RGB_565 replaces ARGB_8888 only for JPEG and only when the request allows it.
                // if (coil3.o_2.e(request, RequestExtras.allowRgb565) as Boolean && config == Bitmap.Config.ARGB_8888 &&
                //     inputBitmapFactoryOptions.outMimeType == "image/jpeg"
                // ) {
                //     config = Bitmap.Config.RGB_565
                // }
                // // A source decoded as RGBA_F16 keeps that config unless HARDWARE was asked for.
                // inputBitmapFactoryOptions.inPreferredConfig = if (inputBitmapFactoryOptions.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config
                // 
                // // Calculate the image's density scale so it's displayed at the correct size on screen.
                // val outWidth = inputBitmapFactoryOptions.outWidth
                // val outHeight = inputBitmapFactoryOptions.outHeight
                // when {
                //     // Unknown bounds decode at full size with no density scaling.
                //     outWidth <= 0 || outHeight <= 0 -> {
                //         inputBitmapFactoryOptions.inSampleSize = 1
                //         inputBitmapFactoryOptions.inScaled = false
                //     }
                //     else -> {
                //         // Bounds are measured before rotation, so for 90 or 270 degrees width and
                //         // height are swapped to match the displayed image.
                //         val isSwapped = rotation == 90 || rotation == 270
                //         val srcWidth = if (isSwapped) outHeight else outWidth
                //         val srcHeight = if (isSwapped) outWidth else outHeight
                // 
                //         val maxSize = coil3.o_2.e(request, SizeExtras.maxBitmapSize) as TargetSize
                //         val dstSize = request.size
                //         val scale = request.scale
                //         // Width in the upper 32 bits, height in the lower 32 bits.
                //         val packedSize = SizeCalculator.computeDstSize(srcWidth, srcHeight, dstSize, scale, maxSize)
                //         val dstWidth = (packedSize shr 32).toInt()
                //         val dstHeight = (packedSize and 0xffffffffL).toInt()
                // 
                //         // BitmapFactory uses inSampleSize as the exponent for a 1 / 2^N scale factor.
                //         val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                //         val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                //         var sampleSize = when (scale) {
                //             // FILL takes the smaller sample so both sides still cover the target.
                //             // FIT takes the larger so both sides fit inside it.
                //             Scale.FILL -> min(widthSampleSize, heightSampleSize)
                //             Scale.FIT -> max(widthSampleSize, heightSampleSize)
                //         }
                //         if (sampleSize < 1) {
                //             sampleSize = 1
                //         }
                //         inputBitmapFactoryOptions.inSampleSize = sampleSize
                // 
                //         // Continuing the example, 1000 / (3000 / 2) ≈ 0.667 and 667 / (2000 / 2) =
                //         // 0.667. FIT keeps the minimum, about 0.667.
                //         val widthPercent = dstWidth / (srcWidth / sampleSize.toDouble())
                //         val heightPercent = dstHeight / (srcHeight / sampleSize.toDouble())
                //         var density = when (scale) {
                //             Scale.FILL -> max(widthPercent, heightPercent)
                //             Scale.FIT -> min(widthPercent, heightPercent)
                //         }
                //         // With INEXACT precision the image is never scaled above its sampled size.
                //         if (request.precision == Precision.INEXACT && density > 1.0) {
                //             density = 1.0
                //         }
                // 
                //         val isUnscaled = density == 1.0
                //         inputBitmapFactoryOptions.inScaled = !isUnscaled
                //         if (!isUnscaled) {
                //             if (density > 1.0) {
                //                 // Int.MAX_VALUE as one of the two densities gives the finest ratio
                //                 // step. For 0.667 the target density is about 0.667 ×
                //                 // Int.MAX_VALUE.
                //                 inputBitmapFactoryOptions.inDensity = (Int.MAX_VALUE / density).roundToInt()
                //                 inputBitmapFactoryOptions.inTargetDensity = Int.MAX_VALUE
                //             } else {
                //                 inputBitmapFactoryOptions.inDensity = Int.MAX_VALUE
                //                 inputBitmapFactoryOptions.inTargetDensity = (Int.MAX_VALUE * density).roundToInt()
                //             }
                //         }
                //     }
                // }
                // 
                // // Decode the bitmap.
                // var bitmap = bufferedSource.use {
                //     // use closes the buffered source after this last read.
                //     BitmapFactory.decodeStream(SourceInputStream(it, 1), null, inputBitmapFactoryOptions)
                // }
                // exceptionCapturingSource.c?.let { throw it }
                // check(bitmap != null) {
                //     "BitmapFactory returned a null bitmap. " + "Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) " + "as it's not encoded as a valid image format."
                // }
                // 
                // // Set the bitmap's density to the screen density.
                // val context = request.context
                // bitmap.density = context.resources.displayMetrics.densityDpi
                // 
                // // Apply any Exif transformations such as horizontal flips and image rotations.
                // if (isFlipped || rotation > 0) {
                //     val matrix = Matrix()
                //     val pivotX = bitmap.width / 2f
                //     val pivotY = bitmap.height / 2f
                // 
                //     if (isFlipped) {
                //         matrix.postScale(-1f, 1f, pivotX, pivotY)
                //     }
                // 
                //     if (rotation > 0) {
                //         matrix.postRotate(rotation.toFloat(), pivotX, pivotY)
                //     }
                // 
                //     // Shift the image start to the origin.
                //     val mappedBounds = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                //     matrix.mapRect(mappedBounds)
                //     if (mappedBounds.left != 0f || mappedBounds.top != 0f) {
                //         matrix.postTranslate(-mappedBounds.left, -mappedBounds.top)
                //     }
                // 
                //     val oldBitmap = bitmap
                //     // For 90 or 270 degrees the new bitmap swaps width and height, for example
                //     // 100x50 becomes 50x100.
                //     val newBitmap = if (rotation == 90 || rotation == 270) {
                //         Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                //     } else {
                //         Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                //     }
                //     Canvas(newBitmap).drawBitmap(oldBitmap, matrix, coil3.decode.n_2.a)
                // 
                //     // The source bitmap is recycled here and must not be used after this line.
                //     oldBitmap.recycle()
                //     bitmap = newBitmap
                // }
                // 
                // coil3.decode.g_2(
                //     coil3.o_2.c(BitmapDrawable(context.resources, bitmap)),
                //     // The image is considered sampled if we use [inSampleSize] to downsample it or if we use
                //     // [inScaled] to scale up/down the bitmap prior to caching it.
                //     inputBitmapFactoryOptions.inSampleSize > 1 || inputBitmapFactoryOptions.inScaled,
                // )
            }

            /** NotificationManager referansı döner */
            12 -> {
                val service = t as DownloadService
                service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }

            /** Log dosyasının yolunu döner */
            13 -> {
                val logger = t as FileLogger
                val vpnService = logger.vpnService
                File(vpnService.filesDir, "app_log.log")
            }

            /** Retrofit instance'ı ile contact us servis objesini oluşturur */
            14 -> {
                val repo = t as ContactUsRepository
                val webService = repo
                    .vpnWebServiceFactory
                    .createClient("https://api-gateway.service.example/")
                webService.create<VpnWebService>()
            }

            /** Dark Web Monitor servis objesini oluşturur */
            15 -> {
                val repo = t as DarkWebMonitorRepository
                val webService = repo
                    .vpnWebServiceFactory
                    .createClient(repo.preferencesManager.getDynamicBaseUrl().ifEmpty { "https://api-gateway.service.example/" })
                webService.retrofit.create(DarkWebMonitorService::class.java)
            }

            /** Retrofit ile Dynamic Base URL servisini oluşturur */
            16 -> {
                val repository = t as DynamicBaseUrlRepository
                val gson = repository.dynamicallyBaseUrlWebServiceFactory.module.component.gsonProvider.get() as Gson
                // This client gets its own builder with no auth interceptors, and its logging is
                // at BODY level.
                val retrofit = Retrofit.Builder()
                    .baseUrl("https://api-gateway.service.example/")
                    .client(
                        OkHttpClient.Builder().apply {
                            connectTimeout(60L, TimeUnit.SECONDS)
                            readTimeout(60L, TimeUnit.SECONDS)
                            writeTimeout(60L, TimeUnit.SECONDS)
                            listOf(
                                HttpLoggingInterceptor().apply { setLevel(Level.BODY) }
                            ).forEach { addInterceptor(it) }
                        }.let { it.build() }
                    )
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                retrofit.create(DynamicallyBaseUrlWebService::class.java)
            }

            /** Firebase Messaging servisini oluşturur */
            17 -> {
                val fcmRepository = t as FirebaseMessagingRepository
                val serviceType = fcmRepository.vpnWebServiceFactory
                val url = fcmRepository.vpnPreferencesManager.getDynamicBaseUrl()
                val baseUrl = if (url.isEmpty()) "https://api-gateway.service.example/" else url
                val webService = serviceType.createClient(baseUrl)
                webService.create<VpnWebService>()
            }

            /** Login için login token service'i oluşturur (Retrofit üstünden) */
            18 -> {
                val repo = t as LoginRepository
                val serviceFactory = repo.vpnWebServiceFactory
                val webService = serviceFactory.createClient("https://api-gateway.service.example/")
                webService.create<VpnWebService>()
            }

            /** MapRepository için WebService üretir */
            19 -> {
                val mapRepository = t as MapRepository
                val serviceFactory = mapRepository.vpnWebServiceFactory
                val create = serviceFactory.createClient("https://api-gateway.service.example/")
                create.create<VpnWebService>()
            }

            /** Referral WebService oluşturur */
            20 -> {
                val repository = t as ReferralRepository
                val serviceFactory = repository.vpnWebServiceFactory
                val webService = serviceFactory.createClient("https://api-gateway.service.example/")
                webService.create<VpnWebService>()
            }

            /** VPN istatistik servisini oluşturur */
            21 -> {
                val statisticsRepository = t as StatisticsRepository
                val serviceFactory = statisticsRepository.vpnWebServiceFactory
                val webService = serviceFactory.createClient("https://api-gateway.service.example/")
                webService.create<VpnWebService>()
            }

            /** TV için AuthWebService oluşturur */
            22 -> {
                val repository = t as TvAuthRepository
                val serviceFactory = repository.vpnWebServiceFactory
                val url = repository.vpnPreferencesManager.getDynamicBaseUrl()
                val webService = serviceFactory.createClient(url.ifEmpty { "https://api-gateway.service.example/" })
                webService.create<VpnWebService>()
            }

            /** User servisini oluşturur */
            23 -> {
                val userRepository = t as UserRepository
                val create = userRepository.vpnWebServiceFactory.createClient("https://api-gateway.service.example/")
                create.create<VpnWebService>()
            }

            /** Bağlantı yönetimi için ConnectivityManager döner */
            24 -> {
                val manager = t as VpnAutoConnectManager
                manager.context.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager
            }

            /** StrongSwan VpnProfileDataSource oluşturur */
            25 -> {
                val factory = t as VpnProfileFactory
                VpnProfileDataSource(factory.context)
            }

            /** Refresh Token WebService oluşturur (custom interceptor ile) */
            26 -> {
                val manager = t as AuthenticationManager
                val webServiceDaggerImpl = manager.refreshTokenWebServiceFactory
                val url = manager.preferencesManager.getDynamicBaseUrl()
                val baseUrl = url.ifEmpty { "https://api-gateway.service.example/" }
                val dataStoreImpl = webServiceDaggerImpl.module
                val gson = dataStoreImpl.component.gsonProvider.get() as Gson

                val encryptedPreferences: EncryptedPreferences =
                    dataStoreImpl.component.provideCryptoStore()
                val context: Context = dataStoreImpl.component.getContext()

                val refreshAuthInterceptor = RefreshAuthInterceptor(
                    encryptedPreferences,
                    AppEnvironment(context, 10, false),
                )

                val baseUrlInterceptor = dataStoreImpl.component.dataStoreProvider.get() as BaseUrlInterceptor

                val retrofit = Retrofit.Builder()
                    .baseUrl("${baseUrl.trimEnd('/')}/")
                    .client(
                        OkHttpClient.Builder().apply {
                            // The refresh interceptor is added first, the base-URL interceptor
                            // second and logging last. Logging is at NONE level.
                            addInterceptor(refreshAuthInterceptor)
                            addInterceptor(baseUrlInterceptor)
                            writeTimeout(60L, TimeUnit.SECONDS)
                            listOf(
                                HttpLoggingInterceptor().apply { setLevel(Level.NONE) }
                            ).forEach { addInterceptor(it) }
                        }.let { it.build() }
                    )
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()

                retrofit.create(RefreshTokenWebService::class.java)
            }

            /** Olay kaynağını iptal eder */
            27 -> {
                val service = t as MessageEventSource
                service.eventSource?.run {
                    // The event source is marked canceled before its call is cancelled. Clearing
                    // the reference afterwards makes a repeated call a no-op, and a null
                    // eventSource only sets it to null again.
                    this.isCanceled = true
                    this.call?.cancel()
                }
                service.eventSource = null
                Unit
            }

            /** Yenileme durumunu kapatır */
            28 -> {
                val viewModel = t as MapViewModel
                viewModel.setRefreshing(false)
                Unit
            }

            else -> {
                // Every c not listed above lands here, and t must be a MutableFloatState.
                val state = t as MutableFloatState
                state.floatValue = 0.0f
                Unit
            }
        }
    }
}
