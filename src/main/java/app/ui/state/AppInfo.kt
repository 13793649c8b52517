/*
 * Holds one app's name, package, optional icon, and selection and system flags.
 */
package app.ui.state

import android.graphics.drawable.Drawable

public data class AppInfo(
   public val name: String,
   public val packageName: String,
   public val icon: Drawable?,
   public val isSelected: Boolean = false,
   public val isSystemApp: Boolean = false
)
