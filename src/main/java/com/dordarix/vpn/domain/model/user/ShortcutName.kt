/*
 * Lists shortcut and issue entries, each with a string resource and a backend name that defaults
 * to empty.
 */
package com.dordarix.vpn.domain.model.user

import androidx.annotation.StringRes
import resources.R

enum class ShortcutName (@StringRes val value: Int, val backendName: String = "")
{
    THREAT_PROTECTION(R.string.thread_protection),
    HELP_CENTER(R.string.help_center),
    MULTI_FACTOR_AUTHENTICATION(R.string.multi_factor_authentication),
    REFER_FRIEND(R.string.refer_a_friend),
    CONTACT_US(R.string.contact_us),
    REPORT_AN_ISSUE(R.string.report_an_issue),
    SUGGEST_A_FEATURE(R.string.suggest_a_feature),
    DELETE_MY_ACCOUNT(R.string.delete_my_account),
    /**
     * From here down, each entry carries a non-empty backendName; the eight entries above all
     * share the empty default, so a lookup by backendName must not match on an empty value.
     */
    CANT_CONNECT_TO_VPN(R.string.cant_connect_to_vpn, "cant_connect"),
    UNSTABLE_VPN_CONNECTION(R.string.unstable_vpn_connection, "unstable_vpn"),
    SLOW_VPN_CONNECTION(R.string.slow_vpn_connection, "slow_vpn"),
    NO_INTERNET_WHEN_CONNECTED_TO_VPN(R.string.no_internet_when_connected_to_vpn, "no_internet"),
    STREAMING_ISSUE(R.string.streaming_issue, "streaming"),
    WEBSITE_DONT_LOAD(R.string.website_dont_load, "cant_login"),
    OTHER_TECHNICAL_ISSUE(R.string.other_technical_issue, "other_tech")
}
