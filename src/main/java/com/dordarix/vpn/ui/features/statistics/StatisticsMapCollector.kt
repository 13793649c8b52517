/*
 * Casts each incoming value to StatisticsInfoDomain, maps it to StatisticsInfo with the mapper and
 * forwards it to the wrapped collector.
 */
package com.dordarix.vpn.ui.features.statistics

import app.statistics.StatisticsInfo
import app.ui.mapper.StatisticsMapper
import com.dordarix.vpn.domain.model.statistics.StatisticsInfoDomain
import kotlinx.coroutines.flow.FlowCollector

internal class StatisticsMapCollector(
    private val collector: FlowCollector<StatisticsInfo>,
    private val mapper: StatisticsMapper,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value of any other type throws ClassCastException.
        val statistics = (value as StatisticsInfoDomain).let { mapper.mapStatistics(it) }
        collector.emit(statistics)
    }
}
