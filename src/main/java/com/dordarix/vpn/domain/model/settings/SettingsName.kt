/*
 * Names each settings entry and carries the string id of its label in value.
 */
package com.dordarix.vpn.domain.model.settings

import app.ids.StringIds2

enum class SettingsName(val value: Int) {
	AUTO_CONNECT(StringIds2.auto_connect),
	APPEARANCE(StringIds2.appearance),
	KILL_SWITCH(StringIds2.kill_switch),
	HELP_US_IMPROVE(StringIds2.help_us_improve),
	MULTI_FACTOR_AUTHENTICATION(StringIds2.multi_factor_authentication),
	SUBSCRIPTION_AND_PRIVACY(StringIds2.subscription_and_privacy),
	NOTIFICATIONS(StringIds2.notifications),
	RATE_US(StringIds2.rate_us),
	LET_OTHERS_KNOW(StringIds2.let_others_know),
	/**
	 * UPDATE_APP's label uses the update string id, not one named after the constant.
	 */
	UPDATE_APP(StringIds2.update),
	DEBUG_LOGS(StringIds2.debug_logs),
	SPLIT_TUNNELING(StringIds2.split_tunneling),
}
