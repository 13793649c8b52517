package entries

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support.callComposable as composable

/** One row of HomeScreenLambda's list (kind 3): the entry's label, with the row's modifier. */
object EntryRow {
    @Suppress("UNUSED_PARAMETER")
    fun row(label: String, modifier: Modifier, composer: Composer, changed: Int) = composable(composer) { Text(label, modifier) }
}
