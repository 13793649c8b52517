/*
 * Screen state naming a destination id with optional arguments and NavOptions.
 */
package com.dordarix.vpn.ui.common

import android.os.Bundle
import androidx.navigation.NavOptions

data class ToDirection(val id: Int, val args: Bundle?, val navOptions: NavOptions? = null) : ScreenState()
