/*
 * Asks for the issue to be submitted, with the chosen shortcut name.
 */
package feedback

import com.dordarix.vpn.domain.model.user.ShortcutName

data class OnSubmitClicked(val shortcutName: ShortcutName) : SendIssueAction
