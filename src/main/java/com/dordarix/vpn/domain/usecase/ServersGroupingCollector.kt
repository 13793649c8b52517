/*
 * Wraps a downstream collector and passes on each server list grouped by region, with each
 * region's servers kept in list order.
 */
package com.dordarix.vpn.domain.usecase

import kotlinx.coroutines.flow.FlowCollector
import model.ServerInfo

/**
 * 服务器分组收集器
 * 按 ServerInfo.region 分组后发出 Map<String, List<ServerInfo>>。
 */
class ServersGroupingCollector(
    val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val servers = value as List<ServerInfo>
        collector.emit(servers.groupBy { it.region })
    }
}
