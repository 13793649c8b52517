/*
 * Draws one entry of a lazy list, called per item with the item scope, index, composer and change
 * flags. The constructor chosen sets the variant. Variant 0 reads items as Pairs and shows a
 * NavigationButton labelled with both halves, selected when selectedState holds that pair, with a
 * remembered click action and select action. Variant 1 reads items as AppInfo and puts
 * ExcludedAppsListContent under AppUtils.loadingPlaceholder, driven by selectedState as a Boolean.
 * Both skip their body when the composer is skipping and the flags show unchanged inputs.
 */
package pridanix.tv.ui.screens.home.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState as Z_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.compose3.ComposeSupportNodes
import app.ui.helpers.AppUtils
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import app.support.callComposable
import androidx.compose.ui.focus.FocusRequester
import pridanix.tv.ui.screens.splittunneling.ExcludedAppsListContent
import pridanix.tv.ui.util.predicateModifier
import app.ui.state.AppInfo
import functions.ActionFunction
import kotlin.Pair

class HomeListItemContent : Function4<Any?, Any?, Any?, Any?, Unit> {
    val variant: Int
    val items: List<*>
    /**
     * Holds the selected Pair in variant 0 and a Boolean in variant 1.
     */
    val selectedState: Z_2<*>
    /**
     * Typed Any? because it holds a FocusRequester in variant 0 and a SnapshotStateList in variant
     * 1; each branch casts it back.
     */
    val snapshotState: Any?
    val focusRequester: FocusRequester

    /**
     * Used with a SnapshotStateList; sets variant 1.
     */
    constructor(
        items: List<*>,
        selectedState: Z_2<*>,
        snapshotState: SnapshotStateList<*>,
        focusRequester: FocusRequester
    ) {
        variant = 1
        this.items = items
        this.selectedState = selectedState
        this.snapshotState = snapshotState
        this.focusRequester = focusRequester
    }

    /**
     * Used with a second FocusRequester, stored in snapshotState; sets variant 0.
     */
    constructor(
        items: List<*>,
        focusRequester: FocusRequester,
        snapshotState: FocusRequester,
        selectedState: Z_2<*>
    ) {
        variant = 0
        this.items = items
        this.focusRequester = focusRequester
        this.snapshotState = snapshotState
        this.selectedState = selectedState
    }

    override fun invoke(
        lazyItem: Any?,
        index: Any?,
        composer: Any?,
        changed: Any?
    ) {
        when (variant) {
            0 -> {
                // The Function4 parameters are Any?, so index and flags arrive boxed and are read
                // through Number.
                val position = (index as Number).toInt()
                val composerImpl = composer as Composer
                val changedFlags = (changed as Number).toInt()
                // Compose change flags for the item scope and the index
                var dirty = if ((changedFlags and 6) == 0) {
                    (if (composerImpl.changed(lazyItem)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                // When the caller left the index bits empty, 32 records a changed index and 16 an
                // unchanged one, just as 4 and 2 do for the item scope.
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (composerImpl.changed(position)) 32 else 16)
                }
                // Only the exact pattern 146 under a skipping composer skips; then skipToGroupEnd
                // keeps the earlier output.
                if ((dirty and 0x93) != 146 || !composerImpl.skipping) {
                    // Variant 0 needs Pairs here, and position must lie inside items.
                    val item = items[position] as Pair<*, *>
                    composerImpl.startReplaceGroup(-2087917869)
                    // For example Pair("DE", 2) gives the label "DE-2".
                    val label = "${item.first}-${item.second}"
                    val selected = selectedState.value == item
                    val modifierBase = Modifier
                    composerImpl.startReplaceGroup(5004770)
                    // The remembered click action is rebuilt when the index changed
                    val indexChanged = (((dirty and 0x70) xor 0x30) > 32 && composerImpl.changed(position)) ||
                            (dirty and 0x30) == 32
                    // Trace: when dirty & 0x70 is 32, the second test rebuilds the action. When it
                    // is 16, the xor gives 32, which is not above 32, so the stored action is
                    // reused. If 0x40 is set, the xor exceeds 32 and the composer is asked.
                    var onClick = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    // On first composition rememberedValue returns Composer.Empty, so an action is
                    // always created then.
                    if (indexChanged || onClick === empty) {
                        onClick = IsZeroAction(position, 0)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as () -> Boolean
                    composerImpl.endReplaceGroup()
                    // Every item gets the same focusRequester passed in at construction.
                    val modifier = modifierBase.predicateModifier(
                        clickAction,
                        modifierBase.focusRequester(focusRequester)
                    )
                    composerImpl.startReplaceGroup(-1746271574)
                    val requester = snapshotState as FocusRequester
                    // The non-short-circuit or makes both changed calls run each time, which keeps
                    // the composer's slot positions the same across recompositions.
                    val stateChanged = composerImpl.changed(requester) or composerImpl.changed(item)
                    var onSelect = composerImpl.rememberedValue()
                    if (stateChanged || onSelect === empty) {
                        onSelect = SelectionAction(requester, item, selectedState, 0)
                        composerImpl.updateRememberedValue(onSelect)
                    }
                    val selectAction = onSelect as ActionFunction
                    composerImpl.endReplaceGroup()
                    // The button's click calls the remembered select action.
                    callComposable(composerImpl) { NavigationButton(label, { selectAction() }, modifier, selected) }
                    // Closes the group opened for the item; starts and ends must stay paired on
                    // every path.
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                val position = (index as Number).toInt()
                val composerImpl = composer as Composer
                val changedFlags = (changed as Number).toInt()
                // Compose change flags for the item scope and the index
                var dirty = if ((changedFlags and 6) == 0) {
                    (if (composerImpl.changed(lazyItem)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (composerImpl.changed(position)) 32 else 16)
                }
                if ((dirty and 0x93) != 146 || !composerImpl.skipping) {
                    // Variant 1 needs AppInfo entries here.
                    val appInfo = items[position] as AppInfo
                    composerImpl.startReplaceGroup(-1929392041)
                    // The row under the loading placeholder (AppUtils.loadingPlaceholder, as the phone's
                    // excluded-apps rows use it); the row content is remembered as a composable lambda.
                    AppUtils.loadingPlaceholder(
                        selectedState.value as Boolean,
                        ComposeSupportNodes.rememberComposableLambda(
                            1344870018,
                            ExcludedAppsListContent(
                                appInfo,
                                snapshotState as SnapshotStateList<*>,
                                position,
                                focusRequester
                            ),
                            composerImpl
                        ),
                        null,
                        composerImpl,
                        48
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
