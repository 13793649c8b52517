package rows

import androidx.compose.runtime.Composer
import app.support.callComposable as composable
import com.dordarix.vpn.ui.features.settings.SettingsRow
import functions.ActionCallback

/** The group rows of a server list grouped by country (MapSheetLambda kind 3). */
object ServerRows {
    /**
     * A country's row: [title], with its city count when it has more than one ([count]) or its one
     * city ([subtitle]). A tap hands [onClick] the count (the group opens or closes) or, for a
     * single city, null (that city is chosen).
     */
    @Suppress("UNUSED_PARAMETER")
    fun ServerGroupRow(
        title: String, number: Int, icon: Any?, onClick: ActionCallback, modifier: Any?, count: Int?,
        subtitle: String?, expanded: Boolean, composer: Composer, changed: Int, default: Int,
    ) = composable(composer) { SettingsRow(title, subtitle ?: count?.toString(), { onClick(count) }) }
}
