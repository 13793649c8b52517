/*
 * Event carrying the appearance the user picked on the appearance screen.
 */
package com.dordarix.vpn.ui.features.settings.appearance

import com.dordarix.vpn.domain.model.settings.AppearanceType

data class OnOptionSelected(val appearanceType: AppearanceType) : AppearanceViewModel.UserEvent
