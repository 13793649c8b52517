package config

/**
 * Hosts that VpnConnectivityObserver pings, in order, to tell whether traffic passes through the
 * VPN. The original list was not recovered from the decompiled code; these are public
 * connectivity-check endpoints that answer a plain GET.
 */
object PingTargets {
    val hosts: List<String> = listOf(
        "https://www.google.com/generate_204",
        "https://cp.cloudflare.com/generate_204",
    )
}
