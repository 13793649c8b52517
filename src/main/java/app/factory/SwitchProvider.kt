package app.factory

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
// import androidx.compose.foundation.A0_2  (used only by the kinds that now throw)
// import androidx.compose.foundation.D_2  (used only by the kinds that now throw)
// import androidx.compose.foundation.X_2  (used only by the kinds that now throw)
// import androidx.compose.foundation.gestures.x_2  (used only by the kinds that now throw)
import androidx.compose.foundation.lazy.LazyListState as w_2
// import androidx.compose.foundation.o0_2  (used only by the kinds that now throw)
// import androidx.compose.foundation.text.u_2  (used only by the kinds that now throw)
import androidx.compose.runtime.mutableStateOf
// import androidx.compose.runtime.snapshots.v_2  (used only by the kinds that now throw)
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder as F_2
import app.controls.DispatchingFunction1
import app.holder.FeatureMapper
// import app.ui.dispatch.DispatchLocals  (used only by the kinds that now throw)
// import app.ui.dispatch.DispatchMap  (used only by the kinds that now throw)
import com.dordarix.vpn.data.local.VpnRoomDatabase_Impl
// import core.LazyHolder  (used only by the kinds that now throw)
import kotlin.Unit as UnitValue
// import database.SessionMethods  (used only by the kinds that now throw)
// import defaults.DefaultLocals  (used only by the kinds that now throw)
// import defaults.DefaultValue  (used only by the kinds that now throw)
import functions.ActionFunction
// import locals.OwnerLocals  (used only by the kinds that now throw)
// import packed.PackedValue  (used only by the kinds that now throw)
// import providers.ContentLocals  (used only by the kinds that now throw)
// import providers.ScreenLocals  (used only by the kinds that now throw)
// import state.StateDefaults  (used only by the kinds that now throw)
import java.lang.reflect.Method
import java.util.LinkedHashMap
import java.util.UUID

/**
 * id picks the value create returns. Any id without its own branch, negative ones included, yields
 * PackedValue(0L).
 */
class SwitchProvider(val id: Int) : ActionFunction {

    /**
     * Always selects id 12, so create returns a new FeatureMapper(0).
     */
    constructor(database: VpnRoomDatabase_Impl) : this(12)

    override fun invoke(): Any? {
        val unit = UnitValue
        return when (id) {
            0 -> {
                // Copy of a library's internal code; no app code builds kind 0. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 0: lifecycle internals: androidx.lifecycle.U_2 is a minified lifecycle class built by a no-argument initializer, not identified among the public ones")
                // androidx.lifecycle.U_2()
            }
            1 -> {
                val builder = F_2()
                builder.addInitializer(HandleViewModel::class, DispatchingFunction1(1) as (androidx.lifecycle.viewmodel.CreationExtras) -> HandleViewModel)
                builder.build()
            }
            2 -> {
                // Copy of a library's internal code; no app code builds kind 2. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 2: a compositionLocalOf { null } default inside a library holder (OwnerLocals, an invented name for a library object not identified among the served ones)")
                // // The holder is read only so that its class is initialized
                // OwnerLocals.local
                // null
            }
            3 -> {
                mutableStateOf(false)
            }
            5 -> {
                // Copy of a library's internal code; no app code builds kind 5. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 5: a composition-local default inside a library holder (DefaultLocals/DefaultValue, invented names for library objects not identified among the served ones)")
                // DefaultLocals.local
                // DefaultValue.instance
            }
            7 -> {
                // Copy of a library's internal code; no app code builds kind 7. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 7: a compositionLocalOf { null } default inside a library holder (DispatchLocals, an invented name for a library object not identified among the served ones)")
                // // As with ids 2, 10, 11, 16, 17 and 27, the holder is only read and null is
                // // returned.
                // DispatchLocals.local
                // null
            }
            6 -> {
                // Copy of a library's internal code; no app code builds kind 6. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 6: a library default lambda building DispatchMap, an invented name for a library class not identified among the served ones")
                // DispatchMap(dispatchers = LinkedHashMap())
            }
            8 -> {
                try {
                    // getThreadSession is not public, so it is looked up reflectively. Any
                    // failure, including a missing method, yields null.
                    val getThreadSessionMethod = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                    getThreadSessionMethod.isAccessible = true
                    getThreadSessionMethod
                } catch (e: Throwable) {
                    null
                }
            }
            9 -> {
                // Copy of a library's internal code; no app code builds kind 9. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 9: sqlite-framework's FrameworkSQLiteDatabase internals: its beginTransactionMethod lazy reads the getThreadSessionMethod Lazy, a private field of its companion")
                // // Null if SessionMethods.threadSession holds no method, if its return type has no
                // // beginTransaction overload with this signature, or if anything throws.
                // try {
                //     ((SessionMethods.threadSession as LazyHolder).getValue() as Method?)?.let { getThreadSessionMethod ->
                //         getThreadSessionMethod.returnType?.getDeclaredMethod("beginTransaction", Int::class.java, SQLiteTransactionListener::class.java, Int::class.java, CancellationSignal::class.java)
                //     }
                // } catch (e: Throwable) {
                //     null
                // }
            }
            10 -> {
                // Copy of a library's internal code; no app code builds kind 10. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 10: a compositionLocalOf { null } default inside a library holder (ScreenLocals, an invented name for a library object not identified among the served ones)")
                // ScreenLocals.local
                // null
            }
            11 -> {
                // Copy of a library's internal code; no app code builds kind 11. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 11: a compositionLocalOf { null } default inside a library holder (ContentLocals, an invented name for a library object not identified among the served ones)")
                // ContentLocals.local
                // null
            }
            4 -> {
                // This id always throws, so it must never be requested.
                throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
            }
            12 -> {
                FeatureMapper(0)
            }
            13 -> {
                // Copy of a library's internal code; no app code builds kind 13. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 13: a library default returning StateDefaults.instance, an invented name for a library object not identified among the served ones")
                // StateDefaults.instance
            }
            14 -> {
                // Each call returns a new random UUID string.
                UUID.randomUUID().toString()
            }
            15 -> {
                unit
            }
            16 -> {
                // Copy of a library's internal code; no app code builds kind 16. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 16: activity-compose's Local*Owner internals: the { null } default of the private compositionLocalOf inside LocalOnBackPressedDispatcherOwner, LocalActivityResultRegistryOwner or LocalFullyDrawnReporterOwner (l_2, which one not identified); only the library copy DefaultFadeSpecHolder, which is not compiled, builds it")
                // androidx.activity.compose.l_2.a
                // null
            }
            17 -> {
                // Copy of a library's internal code; no app code builds kind 17. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 17: activity-compose's Local*Owner internals: the { null } default of the private compositionLocalOf inside LocalOnBackPressedDispatcherOwner, LocalActivityResultRegistryOwner or LocalFullyDrawnReporterOwner (m_2, which one not identified)")
                // androidx.activity.compose.m_2.a
                // null
            }
            18 -> {
                // start() is called on the new instance before it is returned.
                androidx.compose.runtime.snapshots.SnapshotStateObserver(DispatchingFunction1(15) as (() -> kotlin.Unit) -> kotlin.Unit).also { it.start() }
            }
            19 -> {
                // Copy of a library's internal code; no app code builds kind 19. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 19: foundation internals: a composition-local default that reads X_2.a and returns D_2.a, minified foundation classes not identified among the public ones")
                // X_2.a
                // // X_2.a is only read. The value returned is D_2.a.
                // D_2.a
            }

            20 -> {
                // Copy of a library's internal code; no app code builds kind 20. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 20: foundation internals: o0_2() is a minified foundation class built by a default lambda, not identified among the public ones")
                // o0_2()
            }

            21 -> {
                // Copy of a library's internal code; no app code builds kind 21. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 21: foundation internals: A0_2(0) is a minified foundation class built by a default lambda, not identified among the public ones")
                // A0_2(0)
            }

            22 -> {
                // Copy of a library's internal code; no app code builds kind 22. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 22: foundation's gestures internals: a default lambda that reads x_2.a, a minified gestures class not identified among the public ones")
                // x_2.a
                // // Reads x_2.a and returns true. Id 23 does the same but returns the unit value.
                // true
            }

            23 -> {
                // Copy of a library's internal code; no app code builds kind 23. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 23: foundation's gestures internals: a default lambda that reads x_2.a, a minified gestures class not identified among the public ones")
                // x_2.a
                // unit
            }

            24 -> {
                w_2(0, 0)
            }

            25 -> {
                androidx.compose.foundation.lazy.grid.LazyGridState(0, 0)
            }

            26 -> {
                SolidColor(Color(1308617531))
            }

            27 -> {
                // Copy of a library's internal code; no app code builds kind 27. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 27: foundation's text internals: a compositionLocalOf { null } default inside u_2, a minified foundation text class not identified among the public ones")
                // u_2.a
                // null
            }

            else -> {
                // Copy of a library's internal code; no app code builds kind else. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind else: PackedValue(0L) is an invented name for a library value class not identified among the served ones")
                // PackedValue(0L)
            }
        }
    }

}
