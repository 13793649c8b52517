package com.dordarix.vpn.ui.common

import com.dordarix.vpn.data.repository.StatisticsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

/**
 * VPN 연결 전 사용자 공개 IP 와 연결 후 터널 IP 를 관리.
 *
 * - 연결 전: 사용자 IP 를 가져와서 저장.
 * - 연결 후: 동시 요청(hedged) 후 실패하면 CONNECTED 인 동안 계속 재시도.
 *   연결 전 사용자 IP 와 같은 결과는 터널 IP 로 보지 않음.
 */
class IpAddressStateManager(
    internal val ipRepository: StatisticsRepository,
    internal val vpnUiStateHolder: VpnUiStateHolder,
    scope: CoroutineScope,
) {
    // 터널 IP.
    internal val ipState = MutableStateFlow<String?>(null)

    val ipAddress: StateFlow<String?> = ipState

    internal var fetchJob: Job? = null

    // 연결 전 사용자 IP 요청.
    internal var tunnelIpJob: Job? = null

    // 연결 전 사용자 IP.
    private var tunnelIp: String = ""

    companion object {
        // hedged 요청 지연 시간.
        internal val backoffDelays = longArrayOf(0L, 80L, 180L, 320L, 500L)
    }

    init {
        // setupBindings (below) cancels fetchJob on its first state, so from then on its collector alone fetches.
        fetchJob = scope.launch {
            // The collector runs each fetch to completion before taking the next state; because
            // StateFlow conflates, states emitted meanwhile are skipped.
            vpnUiStateHolder.state.collect { state ->
                if (state == VpnUiState.CONNECTED) {
                    fetchTunnelIpWithBackoff()
                }
            }
        }

        // DISCONNECTED 상태에서만 사용자 IP 요청.
        if (vpnUiStateHolder.state.value == VpnUiState.DISCONNECTED) {
            tunnelIpJob =
                scope.launch {
                    fetchAndSaveUserIp()
                }
        }
        setupBindings(scope)
    }

    /**
     * 사용자 공개 IP 를 가져와서 저장. PAUSED 상태에서는 요청하지 않음.
     */
    internal suspend fun fetchAndSaveUserIp() {
        if (vpnUiStateHolder.state.value == VpnUiState.PAUSED) {
            return
        }

        // 요청 제한 시간 2500ms.
        val ip = withTimeoutOrNull(2500L) { requestIpWithTimeout() }
        // An empty result, or one equal to the current tunnel IP, is not stored as the user IP.
        if (ip.isNullOrEmpty() || ip == ipState.value) return

        tunnelIp = ip
        ipState.value = ip
    }

    /**
     * 터널 IP 를 가져옴. CONNECTED 가 아니게 되면 중단.
     */
    internal suspend fun fetchTunnelIpWithBackoff() {
        if (vpnUiStateHolder.state.value != VpnUiState.CONNECTED) return

        // The elapsed time logged on success is measured from here, so it includes the 20 ms wait
        // and every attempt.
        val t0 = System.currentTimeMillis()

        // 터널 전환 직후 잠시 대기.
        delay(20L)

        // Snapshot of the pre-connection user IP, taken before any request so all attempts compare
        // against the same value.
        val previousIp = tunnelIp

        // hedged: 여러 요청 중 먼저 온 결과 사용.
        val hedged = coroutineScope { runHedgedAttempts(previousIp) }
        if (hedged != null && hedged.isNotEmpty()) {
            ipState.value = hedged
            val totalMs = System.currentTimeMillis() - t0
            Timber.tag("IpAddressStateManager")
            Timber.d(
                "Tunnel IP fetch success (hedged). ip=%s, totalElapsedMs=%d",
                hedged,
                totalMs,
            )
            return
        }

        // 이후 CONNECTED 인 동안 500ms 간격으로 재시도.
        var attemptOrdinal = 5
        while (true) {
            if (vpnUiStateHolder.state.value != VpnUiState.CONNECTED) {
                return
            }

            attemptOrdinal++
            val result: String? = withTimeoutOrNull(2500L) { requestIpWithTimeout() }

            // With no user IP captured, any non-empty result counts; otherwise only an IP
            // different from the user IP counts.
            if (result != null && result.isNotEmpty() && (previousIp.isBlank() || result != previousIp)) {
                ipState.value = result
                val totalMs = System.currentTimeMillis() - t0
                Timber.tag("IpAddressStateManager")
                Timber.d(
                    "Tunnel IP fetch success (steady). attempt=%d, ip=%s, totalElapsedMs=%d",
                    attemptOrdinal,
                    result,
                    totalMs,
                )
                return
            }

            // State is checked once per pass, so leaving CONNECTED can take up to one 2500 ms
            // request plus this 500 ms wait.
            delay(500L)
        }
    }
}
