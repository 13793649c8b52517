/*
 * Builds a cold flow of split tunneling info whose producing block gets this use case and runs on
 * the provider's io dispatcher.
 */
package com.dordarix.vpn.domain.usecase

import androidx.compose.foundation.gestures.snapping.b_2
import com.dordarix.vpn.domain.model.settings.SplitTunnelingInfoDomain
import dispatch.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 分应用隧道信息用例
 */
class SplitTunnelingInfoUseCase(
    val bringIntoViewRequester: b_2,
    val dispatcherProvider: DispatcherProvider
) {

    /**
     * flowOn moves only the upstream block onto io. The collector still receives values in its own
     * context.
     */
    fun getSplitTunnelingInfo(): Flow<SplitTunnelingInfoDomain> {
        // 在调度器提供的线程上构建数据流
        return flow {
            // Each collection reads the stored settings and emits them once, then completes.
            SplitTunnelingInfoCollectBlock(this@SplitTunnelingInfoUseCase).invoke(this)
        }.flowOn(dispatcherProvider.io)
    }
}
