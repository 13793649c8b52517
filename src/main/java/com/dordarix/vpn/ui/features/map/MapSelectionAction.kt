package com.dordarix.vpn.ui.features.map

import vpn.data.MapInformation
import vpn.data.MapMarker
import mapevent.Dismiss
import mapevent.SelectCity

/**
 * Reports a city choice. [kind] 0 sends [SelectCity] with the marker when it matches the
 * current selection and null otherwise; 1 sends [Dismiss] and then runs the follow-up action.
 */
class MapSelectionAction private constructor(
    val kind: Int,
    val item: MapMarker?,
    val onResult: (Any?) -> Any?,
    val payload: Any,
) : () -> Any? {

    constructor(onResult: (Any?) -> Any?, city: MapMarker?, onDone: () -> Any?) : this(1, city, onResult, onDone)

    constructor(info: MapInformation, city: MapMarker?, onResult: (Any?) -> Any?) : this(0, city, onResult, info)

    override fun invoke(): Any = when (kind) {
        0 -> {
            val selectedCity = (payload as MapInformation).selectedCity
            val city = item
            // A null marker, or one whose city differs from mapState's selectedCity, sends
            // SelectCity(null).
            val selected = if (selectedCity == city?.city) city else null
            onResult.invoke(SelectCity(selected))
            Unit
        }
        else -> {
            // Dismiss is sent before the follow-up action runs, always with false as its second
            // argument.
            onResult.invoke(Dismiss(item, false))
            (payload as () -> Any?).invoke()
            Unit
        }
    }
}
