/*
 * Enumerates four device form factors: Phone, Tablet, TV and Unknown.
 */
package com.dordarix.vpn.data.common

enum class DeviceFormFactor {
    Phone,
    Tablet,
    TV,
    Unknown;
}
