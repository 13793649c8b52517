/*
 * Draws the auto-connect network drawer inside a BoxWithConstraints: a title, a lazy column of
 * AutoConnectNetworkType entries, then a cancel button. The list body is an AutoConnectNetworkList
 * stored in the composition slot table, so the LazyColumn receives the same content object until
 * one of its inputs changes. The cancel button and the list share onDismiss. The button takes
 * focus through drawerFocus and passes its focus changes to a callback built from listState.
 */
package pridanix.tv.ui.screens.settings.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState as Z_2
import androidx.compose.runtime.Composer as p_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope as y_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.support.callComposable
import app.util2.UiHelpers
import functions.ActionCallback
import functions.ActionFunction
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import pridanix.tv.ui.screens.home.compose.KeyDownHandler
import app.ids.StringIds2
import app.theme2.TvColorsKt
import app.typography.TypographyStyles
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType
import vpn.data.MapMarker

class AutoConnectNetworkDrawer(
        val servers: List<AutoConnectNetworkType>,
        val networkType: AutoConnectNetworkType,
        val enabled: Boolean,
        val focusRequester: FocusRequester,
        val onDismiss: ActionFunction,
        val onSelect: ActionCallback,
        val drawerFocus: FocusRequester,
        val listState: Z_2<*>
) : Function3<y_2, Composer, Int, Unit> {
    override fun invoke(BoxWithConstraints: y_2, `$composer`: Composer, `$changed`: Int) {
        // When the composer is skipping and the changed flags pass this mask test, the previous
        // output is kept. Otherwise the title, list and button are emitted in that order.
        if ((`$changed` and 17) == 16 && (`$composer` as p_2).skipping) {
            (`$composer` as p_2).skipToGroupEnd()
        } else {
            val title = UiHelpers.getStringCompose(`$composer`, StringIds2.connect_when_using_label)
            // The palette has no drawerTitle colour: inverseOnSurface, as the long-click drawer's title (VpnLabelLambda).
            callComposable(`$composer`) { Text(title, Modifier.padding(bottom = 30.dp), Color(TvColorsKt.getColors().inverseOnSurface.toULong()), style = TypographyStyles.textStyle16Sp) }
            // One value sets two sizes: the 12 dp gap between list rows and the vertical padding
            // around the cancel button.
            val spacing = 12f
            val arrangement = Arrangement.spacedBy(spacing.dp)
            val composerImpl = `$composer` as p_2
            composerImpl.startReplaceGroup(-1224400529)
            // A change in any of these six inputs rebuilds the list. networkType is compared by
            // ordinal, so a new value with the same ordinal counts as unchanged. servers is
            // compared by instance, so an equal but new list still rebuilds.
            val inserted = composerImpl.changedInstance(servers) or composerImpl.changed(networkType.ordinal) or composerImpl.changed(enabled) or composerImpl.changed(focusRequester) or composerImpl.changed(onDismiss) or composerImpl.changed(onSelect)
            var rememberedValue = composerImpl.rememberedValue()
            // Composer.Empty means nothing is stored yet, so on first composition the list is
            // built even though no input has changed.
            if (inserted || rememberedValue == Composer.Empty) {
                rememberedValue = AutoConnectNetworkList(servers, networkType, enabled, focusRequester, onDismiss, onSelect, listState)
                composerImpl.updateRememberedValue(rememberedValue)
            }
            val composableLambda = rememberedValue as Function1<LazyListScope, Unit>
            composerImpl.endReplaceGroup()
            callComposable(composerImpl) { LazyColumn(verticalArrangement = arrangement, content = composableLambda) }
            val cancel = UiHelpers.getStringCompose(composerImpl, StringIds2.cancel)
            var focusable = Modifier.padding(vertical = spacing.dp).focusRequester(drawerFocus).fillMaxWidth()
            composerImpl.startReplaceGroup(5004770)
            var focusCallback = composerImpl.rememberedValue()
            // This slot has no keys, so the focus callback is built once from listState on first
            // composition and is reused after that.
            if (focusCallback == Composer.Empty) {
                focusCallback = androidx.compose.foundation.text.l_2(listState, 15)
                composerImpl.updateRememberedValue(focusCallback)
            }
            composerImpl.endReplaceGroup()
            focusable = focusable.onFocusChanged(focusCallback as (FocusState) -> Unit)
            composerImpl.startReplaceGroup(5004770)
            val inserted2 = composerImpl.changed(onDismiss)
            var rememberedValue2 = composerImpl.rememberedValue()
            // The key handler is rebuilt only when onDismiss changes, so it always holds the
            // current dismiss action.
            if (inserted2 || rememberedValue2 == Composer.Empty) {
                rememberedValue2 = KeyDownHandler(6, onDismiss)
                composerImpl.updateRememberedValue(rememberedValue2)
            }
            composerImpl.endReplaceGroup()
            // Both the click lambda and the key handler end in onDismiss, so the cancel button
            // dismisses by a click or by its key handling.
            callComposable(composerImpl) { SettingsButton(cancel, { onDismiss() }, focusable.onKeyEvent(rememberedValue2 as (androidx.compose.ui.input.key.KeyEvent) -> Boolean)) }
        }
    }
}
