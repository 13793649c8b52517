/*
 * Enumerates the settings categories, each pairing a label with an icon.
 */
package pridanix.tv.ui.screens.settings

import app.ids.DrawableResources
import app.ids.StringIds2

/**
 * displayName and iconRes are Int resource ids, not text or images, so both must be resolved
 * through resources before they are shown.
 */
enum class SettingCategory(
    val displayName: Int,
    val iconRes: Int
) {
    ACCOUNT(StringIds2.account, DrawableResources.ic_person_outline_tv),

    AUTO_CONNECT(StringIds2.auto_connect_title, DrawableResources.ic_auto_connect_tv),

    SPLIT_TUNNELING(StringIds2.split_tunneling_label, DrawableResources.ic_split_tunneling_tv),

    HELP_US_IMPROVE(StringIds2.help_us_improve, DrawableResources.ic_help_us_improve_tv),

    APP_VERSION(StringIds2.app_version, DrawableResources.ic_app_version_tv)
}
