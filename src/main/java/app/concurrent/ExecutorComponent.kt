/*
 * Supplies Firebase ComponentFactory instances that each fetch a qualified Executor from the
 * ComponentContainer and wrap it as a coroutine dispatcher. The kind passed to the constructor
 * picks the qualifier: 0 Blocking, 1 Lightweight, 2 UiThread and any other value Background. The
 * companion holds one shared instance for each of kinds 0 to 3.
 */
package app.concurrent

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer as r_2
import com.google.firebase.components.ComponentFactory as d_2
import com.google.firebase.components.Qualified as n_2
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

class ExecutorComponent(@JvmField val kind: Int) : d_2<Any> {

    override fun create(container: r_2): Any {
        // The container must already provide an Executor under the chosen qualifier; the lookup
        // result is cast to Executor, and each create call wraps it in a new dispatcher.
        when (kind) {
            0 -> {
                val executor = container.get(
                    n_2(
                        Blocking::class.java,
                        Executor::class.java,
                    ),
                ) as Executor
                return executor.asCoroutineDispatcher()
            }
            1 -> {
                val executor = container.get(
                    n_2(
                        Lightweight::class.java,
                        Executor::class.java,
                    ),
                ) as Executor
                return executor.asCoroutineDispatcher()
            }
            2 -> {
                val executor = container.get(
                    n_2(
                        UiThread::class.java,
                        Executor::class.java,
                    ),
                ) as Executor
                return executor.asCoroutineDispatcher()
            }
            else -> {
                val executor = container.get(
                    n_2(
                        Background::class.java,
                        Executor::class.java,
                    ),
                ) as Executor
                return executor.asCoroutineDispatcher()
            }
        }
    }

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
