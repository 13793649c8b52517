package pridanix.tv.ui.screens.search

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.ids.StringIds2
import app.util2.UiHelpers.getStringCompose
import app.typography.TypographyStyles

/**
 * Section titles shown in the search grid.
 */
internal object SearchSectionHeader {
    /** Title above the city results. */
    val cities: @Composable LazyGridItemScope.() -> Unit = {
        Text(
            text = getStringCompose(currentComposer, StringIds2.cities),
            style = TypographyStyles.textStyle20SpAlt,
            color = Color.White,
        )
    }

    /** Title above the country results. */
    val countries: @Composable LazyGridItemScope.() -> Unit = {
        Text(
            text = getStringCompose(currentComposer, StringIds2.countries),
            style = TypographyStyles.textStyle20SpAlt,
            color = Color.White,
        )
    }
}
