package app.ui.state

/** The split tunneling settings as the settings screens show them (built by FeatureMapper.toSettingsState). */
data class SplitTunnelingState(
    val isEnabled: Boolean,
    val isManualOnlyEnabled: Boolean,
    val excludedAppsSize: Int,
    val hideSystemApps: Boolean,
)
