/*
 * Draws the section header of a lazy list of locations: the localized cities or countries label,
 * followed by the number of entries in parentheses, in the theme's primary text color and 16 sp
 * style. The index picks which label is shown, and only the countries header adds a small spacer
 * below itself.
 */
package com.dordarix.vpn.ui.features.map.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dordarix.vpn.R
import androidx.compose.ui.graphics.Color
import app.theme.ThemeLocals.LocalColors as LocalColorCollection
import app.typography.TypographyStyles

class LocationHeaderItem(
    val entries: List<*>,
    val modifier: Modifier,
    val index: Int
) {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: LazyItemScope) {
        // Index 0 gives the cities header; any other index, such as 1 or 5, gives the countries
        // header, so three entries show the label followed by "(3)".
        if (index == 0) {
            Text(
                text = "${stringResource(R.string.cities)} (${entries.size})",
                modifier = modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                color = Color(LocalColorCollection.current.textAndIconsPrimaryText.toULong()),
                style = TypographyStyles.textStyle16Sp
            )
        } else {
            Text(
                text = "${stringResource(R.string.countries)} (${entries.size})",
                modifier = modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                color = Color(LocalColorCollection.current.textAndIconsPrimaryText.toULong()),
                style = TypographyStyles.textStyle16Sp
            )
            // The spacer reuses the caller's modifier, so any size or padding on that modifier
            // applies to this spacer as well.
            Spacer(modifier.height(4.dp))
        }
    }
}
