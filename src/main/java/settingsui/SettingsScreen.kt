/*
 * Builds the settings page as a single lazy list: a fixed expiry-banner item, then a spacer item
 * and its rows for each section. SettingItemRow turns one SettingInformation into a row, choosing
 * its tap action, subtitle and trailing Switch or icon from the setting's name and fields.
 * screens.settingsList uses it too. The banner is shown only after the subscription state has
 * loaded, for a non-recurring subscription that is expiring, and only while the expiration's value
 * differs from the value the user skipped.
 */
package settingsui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.factory.MultiLambda
import app.ids.StringIds2
import app.ui.state.SettingInformation
import app.ui.state.SettingsSection
import com.dordarix.vpn.domain.model.settings.SettingsName
import com.dordarix.vpn.domain.model.user.PurchaseChannel
import com.dordarix.vpn.ui.features.profile.ProfileAnimatedContent
import com.dordarix.vpn.ui.features.settings.OnContributeToImprovementsClicked
import com.dordarix.vpn.ui.features.settings.OnNotificationsToggleClicked
import com.dordarix.vpn.ui.features.settings.OnSettingClicked
import com.dordarix.vpn.ui.features.settings.SettingsEvent
import com.dordarix.vpn.ui.features.settings.SettingsPage
import com.dordarix.vpn.ui.features.settings.SettingsRow
import com.dordarix.vpn.ui.features.settings.settingsColor
import expiration.NotExpiring
import expiration.SubscriptionExpiration
import uistate.ErrorAction
import uistate.Message

/**
 * The settings list: the expiry banner (unless the user skipped this reminder), then each section
 * with its rows. A row tap sends OnSettingClicked (the update row calls [onUpdateClicked]); the
 * notifications and help-us-improve switches send their toggle events.
 */
@Composable
fun SettingsScreen(
    settings: List<SettingsSection>,
    isSubscriptionStateLoaded: Boolean,
    isSubscriptionRecurring: Boolean,
    subscriptionExpiration: SubscriptionExpiration,
    skippedSubscriptionExpirationValue: Int,
    purchaseChannel: PurchaseChannel,
    referralLink: String,
    onEvent: (SettingsEvent) -> Unit,
    modifier: Modifier?,
    updateState: Any?,
    onUpdateClicked: () -> Unit,
) {
    // A recurring subscription renews by itself, so it gets no expiry reminder.
    val showExpiry = isSubscriptionStateLoaded && !isSubscriptionRecurring &&
        subscriptionExpiration !is NotExpiring && subscriptionExpiration.toValue() != skippedSubscriptionExpirationValue
    // The settings page passes no back action.
    SettingsPage(stringResource(StringIds2.settings), null, modifier ?: Modifier) {
        // Each item has a stable key, so rows keep their state when sections change.
        LazyColumn(Modifier.fillMaxSize()) {
            // The banner item is always in the list; AnimatedVisibility decides whether it shows.
            // It appears with no animation and leaves by fading and shrinking.
            item(key = "expiry") {
                // The expiry banner (renew, skip): ProfileAnimatedContent's settings variant.
                AnimatedVisibility(showExpiry, enter = EnterTransition.None, exit = fadeOut() + shrinkVertically()) {
                    // ProfileAnimatedContent is built with variant 1 and invoked with the
                    // AnimatedVisibility scope. Each event it emits is cast to SettingsEvent
                    // before it reaches onEvent.
                    ProfileAnimatedContent(subscriptionExpiration, { onEvent(it as SettingsEvent) }, 1)(this, currentComposer, 0)
                }
            }
            // The keys must be unique across the whole list, so a setting name that appears in two
            // sections would produce two equal item keys.
            settings.forEach { section ->
                item(key = "section:" + section.type.name) { Spacer(Modifier.padding(top = 12.dp)) }
                items(section.items, key = { "item:" + it.settingsName.name }) { item ->
                    SettingItemRow(item, onEvent, updateState, onUpdateClicked)
                }
            }
        }
    }
}

/**
 * Chooses what one setting row does and shows. The tap action, in order: the update row calls
 * onUpdateClicked; a row with a switch state and a toggle flips the switch; rate-us and share go
 * through MultiLambda; every other row sends OnSettingClicked. The subtitle is chosen in a similar
 * order of precedence, and the trailing slot holds a Switch, an icon or nothing.
 */
@Composable
internal fun SettingItemRow(item: SettingInformation, onEvent: (SettingsEvent) -> Unit, updateState: Any?, onUpdateClicked: () -> Unit) {
    val name = item.settingsName
    val switchState = item.isSwitcherEnabled
    // Only NOTIFICATIONS and HELP_US_IMPROVE get a toggle. Any other name with a switch state
    // shows a Switch whose onCheckedChange is null.
    val toggle: ((Boolean) -> Unit)? = when (name) {
        SettingsName.NOTIFICATIONS -> { enabled -> onEvent(OnNotificationsToggleClicked(enabled)) }
        SettingsName.HELP_US_IMPROVE -> { enabled -> onEvent(OnContributeToImprovementsClicked(enabled)) }
        else -> null
    }
    val context = LocalContext.current
    val appName = stringResource(StringIds2.app_name)
    // For example, NOTIFICATIONS with isSwitcherEnabled true sends
    // OnNotificationsToggleClicked(false) on tap. The same row with a null switch state falls
    // through to OnSettingClicked.
    val click: () -> Unit = when {
        name == SettingsName.UPDATE_APP -> onUpdateClicked
        switchState != null && toggle != null -> { { toggle(!switchState) } }
        // Rate us and share start their intents through MultiLambda's settings branch.
        name == SettingsName.RATE_US || name == SettingsName.LET_OTHERS_KNOW -> { { MultiLambda(context, onEvent, appName, null, null, 7).invoke(name) } }
        else -> { { onEvent(OnSettingClicked(name)) } }
    }
    // The update row shows the update manager's notice; other rows their subtitle or state text.
    val subtitle = when {
        // The update notice wins for the update row, whether it is a Message or an ErrorAction.
        // After that comes the subtitle resource, then the state resource; with none of these
        // there is no subtitle.
        name == SettingsName.UPDATE_APP && updateState is Message -> updateState.message
        name == SettingsName.UPDATE_APP && updateState is ErrorAction -> updateState.message
        item.subtitle != null -> stringResource(item.subtitle!!)
        item.settingsState != null -> stringResource(item.settingsState!!)
        else -> null
    }
    SettingsRow(stringResource(name.value), subtitle, click) {
        // A non-null switch state takes precedence over the icon.
        if (switchState != null) {
            Switch(checked = switchState, onCheckedChange = toggle)
        } else if (item.settingsIcon != 0) {
            Image(painterResource(item.settingsIcon), contentDescription = null, modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(settingsColor { it.textAndIconsSecondaryText }))
        }
    }
}
