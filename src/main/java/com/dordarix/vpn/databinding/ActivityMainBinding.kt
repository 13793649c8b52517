package com.dordarix.vpn.databinding

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordarix.vpn.ui.features.bottomnav.CustomBottomNavigationView

/**
 * Views of R.layout.activity_main that MainActivity keeps after inflating it.
 */
class ActivityMainBinding(
    val root: ConstraintLayout,
    val bottomNavigationView: CustomBottomNavigationView,
    val composeSnackbarHost: ComposeView,
)
