package app.settings

import app.barcode.AnalyticsSource
import com.google.firebase.crashlytics.internal.settings.Settings
import org.json.JSONObject

/**
 * Crashlytics' settings parser (its SettingsJsonTransform is package-private, so the merged app
 * class implements this copy): builds the Settings from the JSON the settings call returned.
 */
interface SettingsParser {
    fun parseConfig(source: AnalyticsSource, obj: JSONObject): Settings
}
