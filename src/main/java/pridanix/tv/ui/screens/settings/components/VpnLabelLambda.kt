/*
 * Defines two fixed lazy-list item lambdas, each drawing one localized 16sp label in the theme's
 * inverseOnSurface colour; JvmName sets the name of the generated Java class.
 */
@file:JvmName("VpnLabelLambda")

package pridanix.tv.ui.screens.settings.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.tv.material3.Text
import app.ids.StringIds2
import androidx.compose.ui.graphics.Color
import app.theme2.TvColorsKt
import app.typography.TypographyStyles
import app.util2.UiHelpers

/**
 * JvmField exposes this lambda as a plain static field instead of through a getter.
 */
@JvmField
internal val LABEL_EXCLUDED_APPS: @Composable LazyItemScope.() -> Unit =
    {
        Text(
            text = UiHelpers.getStringCompose(StringIds2.excluded_apps_from_vpn_label),
            color = Color(TvColorsKt.getColors().inverseOnSurface.toULong()),
            style = TypographyStyles.textStyle16Sp,
        )
    }

@JvmField
internal val LABEL_CONNECT_TO_VPN: @Composable LazyItemScope.() -> Unit =
    {
        Text(
            text = UiHelpers.getStringCompose(StringIds2.connect_to_vpn),
            color = Color(TvColorsKt.getColors().inverseOnSurface.toULong()),
            style = TypographyStyles.textStyle16Sp,
        )
    }
