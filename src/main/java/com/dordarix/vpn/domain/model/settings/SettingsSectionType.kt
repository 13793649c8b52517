/*
 * Four section kinds that SettingsSectionDomain uses to group settings rows.
 */
package com.dordarix.vpn.domain.model.settings

enum class SettingsSectionType {
    CONNECTION,
    GENERAL,
    OTHER,
	DEBUG,
}
