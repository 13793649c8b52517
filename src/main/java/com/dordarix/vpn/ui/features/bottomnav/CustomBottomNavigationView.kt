package com.dordarix.vpn.ui.features.bottomnav

import app.barcode.y_2
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import app.resources.j
import app.resources.k_2
import l5.e_2
import v5.m_2
import v5.n_2

class CustomBottomNavigationView : e_2 {
    /**
     * Widget_Design_BottomNavigationView is used both as the superclass style and as the default
     * style when reading attributes.
     */
    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(
        context, attrs, j.Widget_Design_BottomNavigationView
    ) {
        val attributes = m_2.e(
            this.context, attrs, k_2.BottomNavigationView,
            0,
            j.Widget_Design_BottomNavigationView
        )
        val typedArray = attributes.u as TypedArray
        // Horizontal item translation stays enabled unless the layout turns it off.
        setItemHorizontalTranslationEnabled(
            typedArray.getBoolean(
                k_2.BottomNavigationView_itemHorizontalTranslationEnabled, true
            )
        )
        // Minimum height changes only when the layout sets minHeight; otherwise the current
        // minimum is kept.
        if (typedArray.hasValue(k_2.BottomNavigationView_android_minHeight)) {
            setMinimumHeight(
                typedArray.getDimensionPixelSize(
                    k_2.BottomNavigationView_android_minHeight,
                    0
                )
            )
        }
        attributes.o()
        n_2.a(this, y_2(14))
        // 0: only the selected item shows its label.
        setLabelVisibilityMode(0)
    }
}
