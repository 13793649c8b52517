package com.dordarix.vpn.ui.main

import androidx.core.view.OnApplyWindowInsetsListener as u_2
import androidx.core.view.WindowInsetsCompat as x0_2
import android.view.View

/**
 * Sets the view's bottom padding to the given base value plus the bottom
 * system bar inset.
 */
class BottomInsetsListener(
    private val bottomNavHeightPx: Int,
) : u_2 {
    override fun onApplyWindowInsets(
        view: View,
        insets: x0_2,
    ): x0_2 {
        // Padding is the fixed base plus the bottom bar inset. For example, a 56 px base and a 48
        // px inset give 104 px.
        val systemBars = insets.getInsets(519)
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            bottomNavHeightPx + systemBars.bottom,
        )
        // Insets are returned unconsumed, so they still reach other views.
        return insets
    }
}
