/*
 * Routes values from several flows into the statistics view model's state. The constructor index
 * chooses how each value is cast and applied: 0 is the registration flag, 1 statistics info, 2
 * skipped minutes, 3 stored expiration info and 4 user state. Index 0 also starts statistics
 * collection, whose mapped values come back through a new collector with index 1. A value of the
 * wrong type throws ClassCastException, and an index outside 0..4 ignores the value.
 */
package com.dordarix.vpn.ui.features.statistics

import app.statistics.StatisticsInfo
import com.dordarix.vpn.data.preferences.SubscriptionExpirationInfo
import com.dordarix.vpn.domain.model.user.MyStateDomain
import com.dordarix.vpn.data.repository.getStatistics
import app.ui.map.BaseUiStateLoaded
import expiration.subscriptionExpirationOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import subscription.SkippedValueRules

internal class StatisticsStateCollector(private val index: Int, private val viewModel: StatisticsViewModel) :
    FlowCollector<Any?> {
    /**
     * Job of the statistics collection this instance last launched; it is kept per instance, so
     * only emissions to the same collector cancel each other.
     */
    private var statisticsJob: Job? = null

    override suspend fun emit(value: Any?) {
        when (index) {

            1 -> {
                val statisticsInfo = value as StatisticsInfo
                viewModel.uiState.update { BaseUiStateLoaded }
                // Connection fields are taken from the view model and override the repository's,
                // so each statistics value shows what updateConnection last set.
                val connectionState = viewModel.connectionState
                val elapsed = viewModel.elapsedTime
                val city = viewModel.serverCity
                val location = viewModel.serverLocation
                viewModel.statisticsState.update {
                    it.copy(
                        statisticsInfo = statisticsInfo.copy(
                            connectionState = connectionState,
                            currentSessionConnectionTime = elapsed,
                            city = city,
                            country = location
                        ),
                        isError = false
                    )
                }
            }

            4 -> {
                // Sets the same three subscription fields as case 3, but never touches the skipped
                // value.
                val state = (value as MyStateDomain)

                viewModel.statisticsState.update {
                    it.copy(
                    isRecurring = state.isSubscriptionRecurring,
                    purchaseChannel = state.purchaseChannel,
                    subscriptionExpirationDate = subscriptionExpirationOf(state.subscriptionExpirationDate)
                )
                }
            }

            0 -> {
                val isRegistered = value as Boolean
                viewModel.statisticsState.update {
                    // The state gets the negated flag: an emitted true stores isRegistered =
                    // false, and only true starts collection below.
                    it.copy(isRegistered = !isRegistered)
                }
                if (isRegistered) {
                    // A new collection cancels the earlier one, so repeated true emissions run
                    // only one statistics collection.
                    viewModel.launchTask {
                        val previous = statisticsJob
                        // This coroutine's job is stored before the previous one is cancelled, so
                        // the field points at the newest collection.
                        statisticsJob = currentCoroutineContext()[Job]
                        previous?.cancel()
                        // Mapped values re-enter through case 1 of a fresh collector; collect
                        // suspends until the flow ends or this job is cancelled.
                        viewModel.statisticsUseCase.statisticsRepository.getStatistics()
                            .collect(
                                StatisticsMapCollector(
                                    StatisticsStateCollector(1, viewModel),
                                    viewModel.statisticsMapper
                                )
                            )
                    }
                }
            }

            3 -> {
                val info = value as SubscriptionExpirationInfo

                val expirationDate = subscriptionExpirationOf(info.expirationDate)
                // On reset, the tracker and the state both get Int.MIN_VALUE, the value the view
                // model starts with.
                if (SkippedValueRules.shouldResetSkippedValue(expirationDate, info.purchaseChannel)) {
                    viewModel.vpnTimeTracker.updateSkippedValue(Int.MIN_VALUE)
                    viewModel.statisticsState.update {
                        it.copy(skippedSubscriptionExpirationValue = Int.MIN_VALUE)
                    }
                }

                // Subscription fields are written whether or not the skipped value was reset.
                viewModel.statisticsState.update {
                    it.copy(
                        isRecurring = info.isRecurring,
                        purchaseChannel = info.purchaseChannel,
                        subscriptionExpirationDate = expirationDate
                    )
                }
            }

            2 -> {
                // Any Number is accepted; toInt drops fractions, so 2.9 becomes 2.
                val skippedInMinutes = (value as Number).toInt()
                viewModel.statisticsState.update {
                    it.copy(skippedSubscriptionExpirationValue = skippedInMinutes)
                }
            }
        }
    }
}
