package pridanix.tv.ui.screens.settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.enums.EnumEntries

class SettingsSwitchCallback(@JvmField val kind: Int, @JvmField val target: Any) : (Any?) -> Any? {

    // Kind 0 marks the layout as placed; any other kind looks up a category entry and yields null.
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // A non-LayoutCoordinates argument throws ClassCastException here.
                p1 as LayoutCoordinates
                (target as MutableState<Boolean>).value = true
                Unit
            }

            else -> {
                (target as EnumEntries<SettingCategory>)[p1 as Int]
                null
            }
        }
    }
}
