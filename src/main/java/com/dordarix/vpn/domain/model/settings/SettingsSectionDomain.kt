/*
 * Groups settings rows under one section type, kept in list order.
 */
package com.dordarix.vpn.domain.model.settings

data class SettingsSectionDomain(
    val type: SettingsSectionType,
    val items: List<SettingInformationDomain>
)
