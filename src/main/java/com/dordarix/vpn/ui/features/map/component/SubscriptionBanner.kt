package com.dordarix.vpn.ui.features.map.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ids.StringIds2
import app.support.callComposable
import kotlin.enums.EnumEntries

/**
 * The subscription banner that the first commit's ProfileAnimatedContent draws (the profile's and
 * the settings' animated banner slot): written from that one caller, which passes a modifier, the
 * entries of an enum, and two actions. The first commit holds no body for it, so what it shows is
 * the smallest form: "Get subscription" (first action) and "Close" (second action).
 */
@Suppress("UNUSED_PARAMETER")
fun SubscriptionBanner(
    modifier: Modifier,
    entries: EnumEntries<*>,
    onClick: Function0<*>,
    onClose: Function0<*>,
    composer: Composer,
    changed: Int,
) = callComposable(composer) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(StringIds2.get_subscription), Modifier.weight(1f).clickable { onClick() })
        TextButton(onClick = { onClose() }) { Text(stringResource(StringIds2.close)) }
    }
}
