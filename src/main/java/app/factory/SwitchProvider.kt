package app.factory

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import androidx.compose.foundation.A0_2
import androidx.compose.foundation.D_2
import androidx.compose.foundation.X_2
import androidx.compose.foundation.gestures.x_2
import androidx.compose.foundation.lazy.w_2
import androidx.compose.foundation.o0_2
import androidx.compose.foundation.text.u_2
import androidx.compose.runtime.q_2
import androidx.compose.runtime.snapshots.v_2
import androidx.compose.ui.graphics.B_2
import androidx.room.F_2
import app.controls.DispatchingFunction1
import app.holder.FeatureMapper
import app.ui.dispatch.DispatchLocals
import app.ui.dispatch.DispatchMap
import com.dordarix.vpn.data.local.VpnRoomDatabase_Impl
import core.LazyHolder
import core.UnitValue
import database.SessionMethods
import defaults.DefaultLocals
import defaults.DefaultValue
import functions.ActionFunction
import locals.OwnerLocals
import packed.PackedValue
import providers.ContentLocals
import providers.ScreenLocals
import state.StateDefaults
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

    override fun create(): Any? {
        val unit = UnitValue.instance
        return when (id) {
            0 -> {
                androidx.lifecycle.U_2()
            }
            1 -> {
                val builder = F_2(3)
                builder.a(HandleViewModel::class, DispatchingFunction1(1))
                builder.c()
            }
            2 -> {
                // The holder is read only so that its class is initialized
                OwnerLocals.local
                null
            }
            3 -> {
                q_2.A(false)
            }
            5 -> {
                DefaultLocals.local
                DefaultValue.instance
            }
            7 -> {
                // As with ids 2, 10, 11, 16, 17 and 27, the holder is only read and null is
                // returned.
                DispatchLocals.local
                null
            }
            6 -> {
                DispatchMap(dispatchers = LinkedHashMap())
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
                // Null if SessionMethods.threadSession holds no method, if its return type has no
                // beginTransaction overload with this signature, or if anything throws.
                try {
                    ((SessionMethods.threadSession as LazyHolder).getValue() as Method?)?.let { getThreadSessionMethod ->
                        getThreadSessionMethod.returnType?.getDeclaredMethod("beginTransaction", Int::class.java, SQLiteTransactionListener::class.java, Int::class.java, CancellationSignal::class.java)
                    }
                } catch (e: Throwable) {
                    null
                }
            }
            10 -> {
                ScreenLocals.local
                null
            }
            11 -> {
                ContentLocals.local
                null
            }
            4 -> {
                // This id always throws, so it must never be requested.
                throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
            }
            12 -> {
                FeatureMapper(0)
            }
            13 -> {
                StateDefaults.instance
            }
            14 -> {
                // Each call returns a new random UUID string.
                UUID.randomUUID().toString()
            }
            15 -> {
                unit
            }
            16 -> {
                androidx.activity.compose.l_2.a
                null
            }
            17 -> {
                androidx.activity.compose.m_2.a
                null
            }
            18 -> {
                // e() is called on the new instance before it is returned.
                v_2(DispatchingFunction1(15)).also { it.e() }
            }
            19 -> {
                X_2.a
                // X_2.a is only read. The value returned is D_2.a.
                D_2.a
            }

            20 -> {
                o0_2()
            }

            21 -> {
                A0_2(0)
            }

            22 -> {
                x_2.a
                // Reads x_2.a and returns true. Id 23 does the same but returns the unit value.
                true
            }

            23 -> {
                x_2.a
                unit
            }

            24 -> {
                w_2(0, 0)
            }

            25 -> {
                androidx.compose.foundation.lazy.grid.v_2(0, 0)
            }

            26 -> {
                androidx.compose.ui.graphics.U_2(B_2.c(1308617531))
            }

            27 -> {
                u_2.a
                null
            }

            else -> {
                PackedValue(0L)
            }
        }
    }

}
