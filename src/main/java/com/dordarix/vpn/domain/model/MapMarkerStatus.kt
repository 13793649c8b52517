/*
 * Lists the four display states a map marker can take.
 */
package com.dordarix.vpn.domain.model

enum class MapMarkerStatus {
    NOT_FOCUSED,
    FOCUSED,
    CONNECTED,
    PAUSED
}
