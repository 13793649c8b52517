/*
 * Kinds of setting that each TvSettingsInformationDomain row is tagged with.
 */
package com.dordarix.vpn.domain.model.settings

enum class TvSettingType {
    CHANGE_AUTO_CONNECT,
    AUTO_CONNECT_NETWORKS,
    SPLIT_TUNNELING,
    THREAT_PROTECTION,
    HELP_US_IMPROVE,
}
