package com.dordarix.vpn.ui.main

import T0.u_2
import T0.x0_2
import android.view.View

/**
 * Sets the view's bottom padding to the given base value plus the bottom
 * system bar inset.
 */
class BottomInsetsListener(
    private val bottomNavHeightPx: Int,
) : u_2 {
    override fun m(
        view: View,
        insets: x0_2,
    ): x0_2 {
        // Padding is the fixed base plus the bottom bar inset. For example, a 56 px base and a 48
        // px inset give 104 px.
        val systemBars = insets.a.g(519)
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            bottomNavHeightPx + systemBars.d,
        )
        // Insets are returned unconsumed, so they still reach other views.
        return insets
    }
}
