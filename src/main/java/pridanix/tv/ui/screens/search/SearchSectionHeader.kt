package pridanix.tv.ui.screens.search

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.support.callComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.ids.StringIds2
import app.util2.UiHelpers.getStringCompose
import app.typography.TypographyStyles

/**
 * Section titles shown in the search grid. Each is a plain function object: SearchComposables wraps
 * it in its own Compose lambda object, which calls it as a three-parameter function (a Compose lambda
 * object there fails that call's cast).
 */
internal object SearchSectionHeader {
    /** Title above the city results. */
    val cities: (LazyGridItemScope, Composer, Int) -> Unit = { _, composer, _ -> callComposable(composer) {
        Text(
            text = getStringCompose(currentComposer, StringIds2.cities),
            style = TypographyStyles.textStyle20SpAlt,
            color = Color.White,
        )
    } }

    /** Title above the country results. */
    val countries: (LazyGridItemScope, Composer, Int) -> Unit = { _, composer, _ -> callComposable(composer) {
        Text(
            text = getStringCompose(currentComposer, StringIds2.countries),
            style = TypographyStyles.textStyle20SpAlt,
            color = Color.White,
        )
    } }
}
