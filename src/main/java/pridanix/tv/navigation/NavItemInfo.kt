package pridanix.tv.navigation

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * An item shown in the navigation drawer.
 */
data class NavItemInfo(
    val navigationItem: Route,
    val title: String,
    val icon: ImageVector,
)
