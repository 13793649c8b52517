/*
 * Implements one four-argument composable lambda whose variant field picks among four bodies: the
 * map sheet's Recent and Search buttons, a security score list item, a subscription plan list
 * item, and an expandable server group item. The fields are typed Any? and cast inside each
 * branch, so onSelect, items and state mean different things per variant. For example, items is a
 * CoroutineScope in variant 0 but a List in variants 1 and 3. Every branch folds the incoming
 * change flags into a dirty mask and skips when its inputs are unchanged. Otherwise it caches
 * click handlers in the slot table and rebuilds them when their keys change. The list variants use
 * the argument as a position in their list.
 */
package com.dordarix.vpn.ui.features.map

import app.support.callComposable as composable
import app.ui.compose3.ComposeSupportNodes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope as AlignScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState as Y_2
import androidx.compose.runtime.MutableState as Z_2
import androidx.compose.runtime.MutableIntState as f0
import androidx.compose.runtime.Composer as p_2
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateMap as s_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import com.dordarix.vpn.ui.util.padding
import com.dordarix.vpn.ui.features.map.component.SheetButton
import com.dordarix.vpn.ui.util.updaterInit
import com.dordarix.vpn.ui.util.updaterReconcile
import com.dordarix.vpn.ui.util.updaterSet
import com.dordarix.vpn.ui.features.profile.securityscore.SecurityScoreFeatureItem
import com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionSelectAction
import com.dordarix.vpn.ui.features.settings.autoconnect.servers.ServerEnabledStateUpdater
import app.ui.compose3.ComposeSupportNodes as ComposableLambdas
import kotlin.Unit as UnitValue
import functions.ActionCallback
import functions.ActionFunction
import functions.LazyItemFunction as ComposableFunction4
import billing.ActivityLauncher as PlanItem
import app.ids.DrawableResources
import app.ids.StringIds2
import com.dordarix.vpn.domain.model.SecurityScoreItem as ScoreItem
import com.dordarix.vpn.ui.features.settings.autoconnect.model.ServerItem as ServerOption
import app.util2.UiHelpers
import pridanix.tv.ui.screens.home.compose.ItemListContent
import rows.ServerRows

/**
 * Composable lambda shared by several screens; [variant] selects which content is emitted:
 * 0 = map bottom sheet actions, 1 = security score items, 2 = subscription plans, else = server groups.
 */
class MapSheetLambda(
    @JvmField val onSelect: Any?,
    @JvmField val items: Any?,
    @JvmField val state: Any?,
    @JvmField val variant: Int
) : ComposableFunction4 {

    /**
     * Builds the server-group form. Variant 3 has no case of its own and falls into the else
     * branch, where items holds map entries from a String key to a list of options, and state maps
     * those keys to expanded flags.
     */
    constructor(items: List<*>, state: s_2<*, *>, onSelect: ActionCallback) : this(onSelect, items, state, 3)

    /**
     * Builds variant 1, the security score item. Here state is a List that is passed on to
     * SecurityScoreFeatureItem together with the callback.
     */
    constructor(items: List<*>, onSelect: ActionCallback, state: List<*>) : this(onSelect, items, state, 1)

    // Crossfade(targetState, modifier, animationSpec, label, content) as compiled; null slots take
    // the library defaults.
    @Suppress("UNUSED_PARAMETER")
    private fun crossfade(
        targetState: Any?, modifier: Modifier?, animationSpec: Any?, label: String, content: ComposableLambda,
        composer: Composer, changed: Int, default: Int,
    ) = composable(composer) {
        // A null modifier falls back to the bare Modifier, and each value being shown is handed to
        // content with change flags 0.
        Crossfade(targetState, modifier ?: Modifier, label = label) { value -> content.invoke(value, currentComposer, 0) }
    }

    // ColumnScope.AnimatedVisibility(visible, modifier, enter, exit, label, content) as compiled;
    // null slots take the library defaults.
    @Suppress("UNUSED_PARAMETER")
    private fun animatedVisibility(
        scope: ColumnScope, visible: Boolean, modifier: Modifier?, enter: Any?, exit: Any?, label: String?,
        content: ComposableLambda, composer: Composer, changed: Int, default: Int,
    ) = composable(composer) {
        // AnimatedVisibility runs inside the given ColumnScope, and content receives the animated
        // visibility scope with flags 0.
        with(scope) { AnimatedVisibility(visible, modifier ?: Modifier) { content.invoke(this, currentComposer, 0) } }
    }

    @OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
    override fun invoke(receiver: Any?, argument: Any?, composerArg: Any?, changed: Any?): Any? {
        when (variant) {
            0 -> {
                // In variant 0 the receiver is the sheet's box scope and the argument is the
                // modifier the column starts from.
                val sheetScope = receiver as AlignScope
                val anchoredOffsetModifier = argument as Modifier
                val composer = composerArg as p_2
                val changedFlags = (changed as Number).toInt()
                // Bits 0x6 describe the scope. When the caller left them at 0, 4 is stored if the
                // scope changed and 2 if it did not. Bits 0x30 do the same for the modifier, using
                // 32 and 16.
                var dirty = if (changedFlags and 6 == 0) {
                    (if (composer.changed(sheetScope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                if (changedFlags and 0x30 == 0) {
                    dirty = dirty or (if (composer.changed(anchoredOffsetModifier)) 32 else 16)
                }
                // The branch skips only when the masked value is exactly 146 (128 + 16 + 2). For
                // example, caller flags 128 with an unchanged scope and modifier give dirty = 146
                // and skip. Caller flags 0 give 18 and compose again.
                if (dirty and 0x93 == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val horizontalAlignment = Alignment.CenterHorizontally
                    val modifier = Modifier
                    // The column is aligned to the sheet scope's top end and moved 120 dp upward
                    // before the padding helper is applied.
                    val columnModifier = padding(
                        with(sheetScope) { anchoredOffsetModifier.align(Alignment.TopEnd) }.offset(0f.dp, (-120f).dp),
                        0f, 0f, 8f, 0f, 11
                    )
                    val measurePolicy = ComposeSupportNodes.columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 48)
                    val compoundKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(columnModifier)
                    val nodeFactory = ComposeSupportNodes.constructor()
                    // Column layout node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    updaterSet(composer, measurePolicy, ComposeSupportNodes.setMeasurePolicy())
                    updaterSet(composer, localMap, ComposeSupportNodes.setResolvedCompositionLocals())
                    updaterInit(composer, compoundKeyHash, ComposeSupportNodes.setCompositeKeyHash())
                    updaterReconcile(composer, ComposeSupportNodes.applyOnDeactivatedNodeAssertion())
                    updaterSet(composer, materializedModifier, ComposeSupportNodes.setModifier())
                    val recentIcon = DrawableResources.ic_recent
                    val recentLabel = UiHelpers.getStringCompose(composer, StringIds2.recent)
                    val spacing = 12f
                    // The Recent button gets 12 of spacing below it and passes 42f through
                    // heightDp, while the Search button uses 56f.
                    val recentModifier = heightDp(padding(modifier, 0f, 0f, 0f, spacing, 7), 42f)
                    composer.startReplaceGroup(-1746271574)
                    val callback = onSelect as ActionCallback
                    val callbackChanged = composer.changed(callback)
                    // In this variant items is the coroutine scope and state is the bottom sheet
                    // scaffold state. The scope is compared by instance through changedInstance.
                    val coroutineScope = items as kotlinx.coroutines.CoroutineScope
                    val scopeChanged = callbackChanged or composer.changedInstance(coroutineScope)
                    val sheetState = state as androidx.compose.material3.BottomSheetScaffoldState
                    val recentChanged = scopeChanged or composer.changed(sheetState)
                    var recentAction = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (recentChanged || recentAction === empty) {
                        // Recent and Search share MapTabSelectAction and the same three captured
                        // values. Only the final argument tells them apart.
                        recentAction = MapTabSelectAction(callback, coroutineScope, sheetState, 0)
                        composer.updateRememberedValue(recentAction)
                    }
                    val onRecentClick = recentAction as ActionFunction
                    composer.endReplaceGroup()
                    SheetButton(recentIcon, recentLabel, onRecentClick, spacing, false, recentModifier, composer, 199680)
                    val searchIcon = DrawableResources.ic_search
                    val searchLabel = UiHelpers.getStringCompose(composer, StringIds2.search)
                    val searchSize = 16f
                    val searchModifier = heightDp(modifier, 56f)
                    composer.startReplaceGroup(-1746271574)
                    // The search action is cached separately from the recent one. The two differ
                    // only in the last MapTabSelectAction argument (1 instead of 0).
                    val searchChanged = composer.changed(callback) or composer.changedInstance(coroutineScope) or composer.changed(sheetState)
                    var searchAction = composer.rememberedValue()
                    if (searchChanged || searchAction === empty) {
                        searchAction = MapTabSelectAction(callback, coroutineScope, sheetState, 1)
                        composer.updateRememberedValue(searchAction)
                    }
                    val onSearchClick = searchAction as ActionFunction
                    composer.endReplaceGroup()
                    SheetButton(searchIcon, searchLabel, onSearchClick, searchSize, false, searchModifier, composer, 199680)
                    // endNode closes the column after both buttons, matching the startReusableNode
                    // above.
                    composer.endNode()
                }
            }
            1 -> {
                val itemScope = receiver as androidx.compose.foundation.lazy.LazyItemScope
                // The argument is the item position in the lazy list, and it feeds both the dirty
                // mask and the list lookup.
                val index = (argument as Number).toInt()
                val composer = composerArg as p_2
                val changedFlags = (changed as Number).toInt()
                var dirty = if (changedFlags and 6 == 0) {
                    (if (composer.changed(itemScope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                if (changedFlags and 0x30 == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                val shouldCompose = dirty and 0x93 != 146
                // shouldExecute receives whether any input differs, plus the force bit. When it
                // returns false the item group is skipped.
                if (composer.shouldExecute(shouldCompose, dirty and 1)) {
                    // An index outside items, or an element that is not a SecurityScoreItem,
                    // throws here.
                    val item = (items as List<*>)[index] as ScoreItem
                    composer.startReplaceGroup(1892409521)
                    // The crossfade targets item.data, so a new data value fades in. Its content
                    // comes from SecurityScoreFeatureItem with the item, callback, index and state
                    // list, remembered under a fixed key.
                    crossfade(
                        item.data, null, null, "",
                        ComposableLambdas.rememberComposableLambda(
                            -332509243,
                            SecurityScoreFeatureItem(item, onSelect as ActionCallback, index, state as List<*>),
                            composer
                        ),
                        composer, 27648, 6
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val itemScope = receiver as androidx.compose.foundation.lazy.LazyItemScope
                val index = (argument as Number).toInt()
                val composer = composerArg as p_2
                val changedFlags = (changed as Number).toInt()
                var dirty = if (changedFlags and 6 == 0) {
                    (if (composer.changed(itemScope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                if (changedFlags and 0x30 == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                val shouldCompose = dirty and 0x93 != 146
                if (composer.shouldExecute(shouldCompose, dirty and 1)) {
                    // In variant 2 onSelect is the list of plans, items is the MutableState
                    // holding the chosen plan, and state is the MutableIntState holding the
                    // selected index.
                    val plan = (onSelect as List<*>)[index] as PlanItem
                    composer.startReplaceGroup(1992055966)
                    val selectedPlan = items as Z_2<Any?>
                    val currentPlan = selectedPlan.value as PlanItem?
                    val selectedIndex = state as Y_2
                    // Preselect the plan at the initially selected index
                    if (currentPlan == null && index == (selectedIndex as f0).intValue) {
                        // The write happens during composition and only while no plan is stored
                        // yet. Once a plan is set, later items leave it alone.
                        selectedPlan.value = plan
                    }
                    // Selection follows the index state rather than the stored plan. With intValue
                    // 2, only item 2 is drawn as selected.
                    val isSelected = index == (selectedIndex as f0).intValue
                    composer.startReplaceGroup(-1224400529)
                    // Because or does not short-circuit, the plan check always runs. The handler
                    // is rebuilt when the plan changed or dirty & 0x30 is not 32. Once dirty &
                    // 0x30 == 32, the handler is rebuilt only if the plan changed, or if dirty &
                    // 0x70 xor 0x30 exceeds 32 and the composer reports the index changed.
                    val planChanged = composer.changed(plan) or
                        !(((dirty and 0x70 xor 0x30) <= 32 || !composer.changed(index)) && dirty and 0x30 != 32)
                    var clickAction = composer.rememberedValue()
                    if (planChanged || clickAction === Composer.Empty) {
                        // The handler captures the plan, its index and both state holders.
                        clickAction = SubscriptionSelectAction(plan, index, selectedPlan, selectedIndex)
                        composer.updateRememberedValue(clickAction)
                    }
                    val onPlanClick = clickAction as ActionFunction
                    composer.endReplaceGroup()
                    app.ui.helpers.AppUtils.subscriptionPlanCard(plan, isSelected, onPlanClick, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val itemScope = receiver as androidx.compose.foundation.lazy.LazyItemScope
                val index = (argument as Number).toInt()
                val composer = composerArg as p_2
                val changedFlags = (changed as Number).toInt()
                var dirty = if (changedFlags and 6 == 0) {
                    (if (composer.changed(itemScope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                if (changedFlags and 0x30 == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                val shouldCompose = dirty and 0x93 != 146
                if (composer.shouldExecute(shouldCompose, dirty and 1)) {
                    // Each item is one map entry. An index outside items, or an element that is
                    // not a Map.Entry, throws here.
                    val entry = (items as List<*>)[index] as Map.Entry<*, *>
                    composer.startReplaceGroup(1827577619)
                    val key = entry.key as String
                    val options = entry.value as List<*>
                    // A key missing from the state map counts as collapsed.
                    val expanded = ((state as s_2<*, *>).get(key) as Boolean?) ?: false
                    // An empty options list gives null here, and then both the number and the
                    // region label fall back.
                    val firstOption = options.firstOrNull() as ServerOption?
                    var number: Number?
                    if (firstOption != null) {
                        number = firstOption.number
                    } else {
                        number = null
                    }
                    // Falls back to a zero of the expected number type when no option is present
                    val numberType = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Int::class.javaObjectType)
                    // When the Int class comparison matches, a missing first option yields 0. A
                    // type matching none of the listed kinds throws IllegalArgumentException.
                    if (numberType == kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(java.lang.Integer.TYPE)) {
                        if (number == null) {
                            number = 0
                        }
                    } else if (numberType == kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(java.lang.Long.TYPE)) {
                        if (number == null) {
                            number = 0L
                        }
                        number = number as Int
                    } else if (numberType == kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(java.lang.Float.TYPE)) {
                        if (number == null) {
                            number = 0.0f
                        }
                        number = number as Int
                    } else if (numberType == kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(java.lang.Double.TYPE)) {
                        if (number == null) {
                            number = 0.0
                        }
                        number = number as Int
                    } else if (numberType == kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(java.lang.Short.TYPE)) {
                        if (number == null) {
                            number = 0.toShort()
                        }
                        number = number as Int
                    } else {
                        if (numberType != kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(java.lang.Byte.TYPE)) {
                            throw IllegalArgumentException("Unsupported number type")
                        }
                        if (number == null) {
                            number = 0.toByte()
                        }
                        number = number as Int
                    }
                    val numberValue = number.toInt()
                    val size = options.size
                    var optionCount: Int? = size
                    // The count is shown only for groups with more than one option. For example, 3
                    // options give 3, while 1 option gives null.
                    if (size <= 1) {
                        optionCount = null
                    }
                    val label = if (firstOption != null) firstOption.region else null
                    // The region becomes the subtitle only for a group with exactly one option.
                    val subtitle = if (options.size == 1) label else null
                    composer.startReplaceGroup(-1224400529)
                    // The toggle handler is rebuilt when the key, expanded flag, first option or
                    // callback changes. It captures the state map so that it can update the
                    // expanded entry for this key.
                    val keyChanged = composer.changed(key) or composer.changed(expanded) or composer.changed(firstOption)
                    val callback = onSelect as ActionCallback
                    val anyChanged = keyChanged or composer.changed(callback)
                    var toggleAction = composer.rememberedValue()
                    if (anyChanged || toggleAction === Composer.Empty) {
                        val updater = ServerEnabledStateUpdater(state as s_2<*, *>, key, expanded, firstOption, onSelect as ActionCallback)
                        composer.updateRememberedValue(updater)
                        toggleAction = updater
                    }
                    val onToggle = toggleAction as ActionCallback
                    composer.endReplaceGroup()
                    // The group row receives the key, the number, the toggle handler, the optional
                    // count, the subtitle and the expanded flag.
                    ServerRows.ServerGroupRow(key, numberValue, null, onToggle, null, optionCount, subtitle, expanded, composer, 0, 20)
                    // The expanded body lists every option through ItemListContent with the same
                    // callback, and it is remembered under a fixed key.
                    val expandedContent = ComposableLambdas.rememberComposableLambda(
                        -1174564150,
                        ItemListContent(options, 3, callback),
                        composer
                    )
                    // The options list animates in and out with the expanded flag, inside a column
                    // scope taken from ComposeSupportNodes.
                    animatedVisibility(
                        ComposeSupportNodes.columnScope(), expanded, null, null, null, null,
                        expandedContent, composer, 1572864, 30
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return UnitValue
    }
}
