/*
 * Ties each security score task to an Int id from StringIds2, exposed through value.
 */
package com.dordarix.vpn.domain.model

import app.ids.StringIds2

/**
 * All seven entries carry an id rather than text, so value must be looked up before it can be
 * shown.
 */
enum class SecurityScoreName(val value: Int) {
    CONNECT_TO_VPN(StringIds2.connect_to_vpn),
    TURN_ON_AUTO_CONNECT(StringIds2.turn_on_auto_connect),
    TURN_ON_DARK_WEB_MONITOR(StringIds2.turn_on_dark_web_monitor),
    SET_UP_MULTI_FACTOR_AUTH(StringIds2.set_up_multi_factor_auth),
    UPDATE_THE_APP(StringIds2.update_the_app),
    TURN_ON_PUSH_NOTIFICATIONS(StringIds2.turn_on_push_notifications),
    SECURE_MORE_DEVICES(StringIds2.secure_more_devices)
}
