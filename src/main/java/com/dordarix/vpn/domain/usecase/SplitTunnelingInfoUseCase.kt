package com.dordarix.vpn.domain.usecase

import androidx.compose.foundation.gestures.snapping.b_2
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

    fun getSplitTunnelingInfo(): Flow<Any?> {
        // 在调度器提供的线程上构建数据流
        return flow {
            // Each collection emits this same single instance once, then completes.
            emit(bringIntoViewRequester)
        }.flowOn(dispatcherProvider.io)
    }
}
