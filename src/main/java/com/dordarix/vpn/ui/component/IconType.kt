/*
 * Enumerates four icon kinds, with NO_CONTENT as an explicit choice.
 */
package com.dordarix.vpn.ui.component

enum class IconType {
    ARROW,
    TOGGLE,
    RADIO_BUTTON,
    NO_CONTENT
}
