package app.concurrent

import com.google.crypto.tink.internal.r_2
import h6.d_2
import h6.n_2
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

/**
 * kind picks the qualifier class the Executor is looked up under. Kind 3 and any unlisted value
 * use g6.d_2.
 */
class ExecutorComponent(@JvmField val kind: Int) : d_2 {

    /**
     * Each call wraps the executor in a new dispatcher, and a non-Executor from the container
     * throws ClassCastException.
     */
    override fun c(container: r_2): Any {
        when (kind) {
            0 -> {
                val executor = container.e(
                    n_2(
                        g6.a_2::class.java,
                        Executor::class.java,
                    ),
                ) as Executor
                return executor.asCoroutineDispatcher()
            }
            1 -> {
                val executor = container.e(
                    n_2(
                        g6.c_2::class.java,
                        Executor::class.java,
                    ),
                ) as Executor
                return executor.asCoroutineDispatcher()
            }
            2 -> {
                val executor = container.e(
                    n_2(
                        g6.b_2::class.java,
                        Executor::class.java,
                    ),
                ) as Executor
                return executor.asCoroutineDispatcher()
            }
            else -> {
                val executor = container.e(
                    n_2(
                        g6.d_2::class.java,
                        Executor::class.java,
                    ),
                ) as Executor
                return executor.asCoroutineDispatcher()
            }
        }
    }

    /**
     * Shared instances for kinds 0 to 3 that hold no state beyond kind.
     */
    companion object {

        @JvmField
        val blockingExecutor: ExecutorComponent = ExecutorComponent(0)

        @JvmField
        val lightweightExecutor: ExecutorComponent = ExecutorComponent(1)

        @JvmField
        val uiExecutor: ExecutorComponent = ExecutorComponent(2)

        @JvmField
        val backgroundExecutor: ExecutorComponent = ExecutorComponent(3)
    }
}
