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
                // Library-internal copy or names existing nowhere; no app code builds kind 0. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 0: not buildable")
                // androidx.lifecycle.U_2()
            }
            1 -> {
                val builder = F_2()
                builder.addInitializer(HandleViewModel::class, DispatchingFunction1(1) as (androidx.lifecycle.viewmodel.CreationExtras) -> HandleViewModel)
                builder.build()
            }
            2 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 2. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 2: not buildable")
                // // The holder is read only so that its class is initialized
                // OwnerLocals.local
                // null
            }
            3 -> {
                mutableStateOf(false)
            }
            5 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 5. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 5: not buildable")
                // DefaultLocals.local
                // DefaultValue.instance
            }
            7 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 7. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 7: not buildable")
                // // As with ids 2, 10, 11, 16, 17 and 27, the holder is only read and null is
                // // returned.
                // DispatchLocals.local
                // null
            }
            6 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 6. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 6: not buildable")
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
                // Library-internal copy or names existing nowhere; no app code builds kind 9. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 9: not buildable")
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
                // Library-internal copy or names existing nowhere; no app code builds kind 10. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 10: not buildable")
                // ScreenLocals.local
                // null
            }
            11 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 11. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 11: not buildable")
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
                // Library-internal copy or names existing nowhere; no app code builds kind 13. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 13: not buildable")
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
                // Library-internal copy or names existing nowhere; no app code builds kind 16. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 16: not buildable")
                // androidx.activity.compose.l_2.a
                // null
            }
            17 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 17. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 17: not buildable")
                // androidx.activity.compose.m_2.a
                // null
            }
            18 -> {
                // start() is called on the new instance before it is returned.
                androidx.compose.runtime.snapshots.SnapshotStateObserver(DispatchingFunction1(15) as (() -> kotlin.Unit) -> kotlin.Unit).also { it.start() }
            }
            19 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 19. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 19: not buildable")
                // X_2.a
                // // X_2.a is only read. The value returned is D_2.a.
                // D_2.a
            }

            20 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 20. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 20: not buildable")
                // o0_2()
            }

            21 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 21. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 21: not buildable")
                // A0_2(0)
            }

            22 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 22. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 22: not buildable")
                // x_2.a
                // // Reads x_2.a and returns true. Id 23 does the same but returns the unit value.
                // true
            }

            23 -> {
                // Library-internal copy or names existing nowhere; no app code builds kind 23. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 23: not buildable")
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
                // Library-internal copy or names existing nowhere; no app code builds kind 27. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind 27: not buildable")
                // u_2.a
                // null
            }

            else -> {
                // Library-internal copy or names existing nowhere; no app code builds kind else. Original lines kept below.
                throw UnsupportedOperationException("SwitchProvider kind else: not buildable")
                // PackedValue(0L)
            }
        }
    }

}
