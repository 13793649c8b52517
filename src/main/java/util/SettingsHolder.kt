package util

import app.ui.state.SettingInformation
import app.ui.state.SettingsSection
import com.dordarix.vpn.domain.model.settings.SettingsSectionDomain
import mapping.Mapper

/**
 * Maps the settings sections of the repository to the screen's sections, each item through
 * [itemMapper] (SettingInformationDomain -> SettingInformation).
 */
class SettingsHolder(@JvmField val itemMapper: Mapper<Any?, Any>) {
    fun mapAll(sections: List<*>): List<SettingsSection> = sections.map { section ->
        val domain = section as SettingsSectionDomain
        SettingsSection(domain.type, ArrayList(domain.items.map { itemMapper.map(it) as SettingInformation }))
    }
}
