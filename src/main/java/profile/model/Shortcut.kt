/*
 * Pairs a shortcut name with a nullable image and a nullable enabled flag; ActionDispatcher kind
 * 27 passes only the name on.
 */
package profile.model

import com.dordarix.vpn.domain.model.user.ShortcutName

data class Shortcut(
   val image: Int?,
   val shortcutName: ShortcutName,
   val isEnabled: Boolean?
)
