package app.util2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

/** String lookups for composables, including code that passes its Composer by hand. */
object UiHelpers {

    /**
     * stringResource(id) for a caller that holds the Composer: reads LocalConfiguration (so a
     * configuration change recomposes the caller) and returns the string from LocalContext.
     */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun getStringCompose(composer: Composer, id: Int): String {
        composer.consume(LocalConfiguration)
        return (composer.consume(LocalContext) as Context).resources.getString(id)
    }

    /** The same lookup under its other name. */
    @JvmStatic
    fun string(composer: Composer, id: Int): String = getStringCompose(composer, id)

    /** stringResource(id) for composable callers. */
    @JvmStatic
    @Composable
    fun getStringCompose(id: Int): String = stringResource(id)

    /** Written from AlertsHistorySectionContent's line (a modifier-only composable): the app's version name. */
    @JvmStatic
    @Composable
    fun showAppVersion(modifier: Modifier) {
        val context = LocalContext.current
        Text(context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty(), modifier)
    }
}
