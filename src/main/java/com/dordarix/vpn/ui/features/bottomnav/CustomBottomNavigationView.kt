/*
 * Bottom navigation view that reads the Material BottomNavigationView attributes itself under a
 * fixed default style. It applies horizontal item translation and an optional minimum height from
 * them, pads itself by the system window insets, and shows labels only on the selected item.
 */
package com.dordarix.vpn.ui.features.bottomnav

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import com.google.android.material.R.style as j
import com.google.android.material.R.styleable as k_2
import com.google.android.material.bottomnavigation.BottomNavigationView as e_2
import com.google.android.material.internal.ThemeEnforcement as m_2
import com.google.android.material.internal.ViewUtils as n_2

class CustomBottomNavigationView : e_2 {
    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(
        context, attrs, j.Widget_Design_BottomNavigationView
    ) {
        // Uses the same default style passed to super, with defStyleAttr 0, so unset XML
        // attributes fall back to that style.
        val attributes = m_2.obtainTintedStyledAttributes(
            this.context, attrs, k_2.BottomNavigationView,
            0,
            j.Widget_Design_BottomNavigationView
        )
        val typedArray = attributes.wrappedTypeArray as TypedArray
        // Defaults to true when the attribute is absent.
        setItemHorizontalTranslationEnabled(
            typedArray.getBoolean(
                k_2.BottomNavigationView_itemHorizontalTranslationEnabled, true
            )
        )
        // Minimum height changes only when the attribute is given; otherwise the current minimum
        // stays.
        if (typedArray.hasValue(k_2.BottomNavigationView_android_minHeight)) {
            setMinimumHeight(
                typedArray.getDimensionPixelSize(
                    k_2.BottomNavigationView_android_minHeight,
                    0
                )
            )
        }
        // Must come after the last read from typedArray, which is not valid once recycled.
        attributes.recycle()
        // The padding passed in is a copy of the padding recorded when the listener was attached,
        // so adding insets on every dispatch does not pile up.
        n_2.doOnApplyWindowInsets(this) { view, insets, initialPadding ->
            initialPadding.bottom += insets.systemWindowInsetBottom
            // In right-to-left layouts the start edge is on the right. With a right inset of 48
            // and a left inset of 0, start padding grows by 48 and end padding by 0.
            val isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL
            initialPadding.start += if (isRtl) insets.systemWindowInsetRight else insets.systemWindowInsetLeft
            initialPadding.end += if (isRtl) insets.systemWindowInsetLeft else insets.systemWindowInsetRight
            initialPadding.applyToView(view)
            // Returned unconsumed, so child views still receive the same insets.
            insets
        }
        // 0: only the selected item shows its label.
        setLabelVisibilityMode(0)
    }
}
