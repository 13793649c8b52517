package com.dordarix.vpn.ui.features.map

import androidx.compose.runtime.Y_2
import androidx.compose.runtime.Z_2
import androidx.compose.runtime.f0
import androidx.compose.runtime.p_2
import androidx.compose.runtime.snapshots.s_2
import pridanix.tv.ui.screens.home.compose.ItemListContent
import cards.PlanCards
import com.dordarix.vpn.ui.features.map.component.MapComponentsKt
import com.dordarix.vpn.ui.features.profile.securityscore.SecurityScoreFeatureItem
import com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionSelectAction
import com.dordarix.vpn.ui.features.settings.autoconnect.servers.ServerEnabledStateUpdater
import com.dordarix.vpn.ui.util.BooleanExt
import composables.ComposableLambdas
import kotlin.Unit as UnitValue
import functions.ActionCallback
import functions.ActionFunction
import functions.ComposableFunction4
import layout.AlignScope
import layout.Arrangements
import layout.ColumnPolicies
import layout.ModifierExt
import layout.ModifierLayout
import layout.VerticalScopeInstance
import plans.PlanItem
import app.ids.DrawableResources
import app.ids.StringIds2
import rows.ServerRows
import score.ScoreItem
import serverlist.ServerOption
import app.util2.UiHelpers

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
     * Variant 3 is picked when the state is an s_2 keyed by group name; the group rows branch
     * reads it with get(key).
     */
    constructor(items: List<*>, state: s_2, onSelect: ActionCallback) : this(onSelect, items, state, 3)

    /**
     * Variant 1 is picked when the state is a plain list; the security score branch passes it
     * through to each item unchanged.
     */
    constructor(items: List<*>, onSelect: ActionCallback, state: List<*>) : this(onSelect, items, state, 1)

    /**
     * The parameter bits are packed two per argument: 6 masks the receiver (4 or 2) and 0x30 masks
     * the argument (32 or 16). When a pair is zero, the code fills it in itself.
     */
    override fun invoke(receiver: Any?, argument: Any?, composerArg: Any?, changed: Any?): Any? {
        when (variant) {
            0 -> {
                val sheetScope = receiver as AlignScope
                val anchoredOffsetModifier = argument as androidx.compose.ui.o_2
                val composer = composerArg as p_2
                val changedFlags = (changed as Number).toInt()
                var dirty = if (changedFlags and 6 == 0) {
                    (if (composer.f(sheetScope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                // 0x30 stays zero only when the caller left the argument's bits unset, so 32 or 16
                // is ORed in here and never overrides supplied bits.
                if (changedFlags and 0x30 == 0) {
                    dirty = dirty or (if (composer.f(anchoredOffsetModifier)) 32 else 16)
                }
                // 0x93 equals 147, so this compares equal to 146 only when bit 0x1 is clear and
                // bits 2, 16 and 128 are all set. Only then is the whole sheet body skipped.
                if (dirty and 0x93 == 146 && composer.E()) {
                    composer.V()
                } else {
                    val horizontalAlignment = androidx.compose.ui.c_2.F
                    val modifier = androidx.compose.ui.l_2.b
                    // Lifts the column 120 above the aligned anchor so both buttons sit clear of
                    // the sheet edge.
                    val columnModifier = ModifierLayout.paddingDefault(
                        ModifierLayout.offset(sheetScope.align(anchoredOffsetModifier, androidx.compose.ui.c_2.u), 0f, -120f),
                        0f, 0f, 8f, 0f, 11
                    )
                    val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, horizontalAlignment, composer, 48)
                    val compoundKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = androidx.compose.ui.a_2.c(composer, columnModifier)
                    val nodeFactory = androidx.compose.ui.node.f_2.b
                    // Column layout node
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    androidx.compose.runtime.q_2.I(composer, measurePolicy, androidx.compose.ui.node.f_2.f)
                    androidx.compose.runtime.q_2.I(composer, localMap, androidx.compose.ui.node.f_2.e)
                    androidx.compose.runtime.q_2.y(composer, compoundKeyHash, androidx.compose.ui.node.f_2.g)
                    androidx.compose.runtime.q_2.E(composer, androidx.compose.ui.node.f_2.h)
                    androidx.compose.runtime.q_2.I(composer, materializedModifier, androidx.compose.ui.node.f_2.d)
                    val recentIcon = DrawableResources.ic_recent
                    val recentLabel = UiHelpers.getStringCompose(composer, StringIds2.recent)
                    val spacing = 12f
                    val recentModifier = ModifierExt.height(ModifierLayout.paddingDefault(modifier, 0f, 0f, 0f, spacing, 7), 42f)
                    composer.b0(-1746271574)
                    val callback = onSelect as ActionCallback
                    val callbackChanged = composer.f(callback)
                    // In this branch items holds the coroutine scope and state holds the sheet
                    // state; the field names do not describe these roles.
                    val coroutineScope = items as kotlinx.coroutines.v_2
                    val scopeChanged = callbackChanged or composer.h(coroutineScope)
                    val sheetState = state as androidx.compose.material3.m_2
                    val recentChanged = scopeChanged or composer.f(sheetState)
                    var recentAction = composer.P()
                    val empty = androidx.compose.runtime.j.a
                    // The stored action is reused until the callback, scope or sheet state
                    // changes. It is also built when the slot still holds the `empty` marker,
                    // compared by identity.
                    if (recentChanged || recentAction === empty) {
                        recentAction = SheetAction(callback, coroutineScope, sheetState, 0)
                        composer.m0(recentAction)
                    }
                    val onRecentClick = recentAction as ActionFunction
                    composer.p(false)
                    // The recent button shares one spacing value for its inner gap and its bottom
                    // padding; both are 12.
                    MapComponentsKt.SheetButton(recentIcon, recentLabel, onRecentClick, spacing, false, recentModifier, composer, 199680)
                    val searchIcon = DrawableResources.ic_search
                    val searchLabel = UiHelpers.getStringCompose(composer, StringIds2.search)
                    val searchSize = 16f
                    val searchModifier = ModifierExt.height(modifier, 56f)
                    composer.b0(-1746271574)
                    // The search action is cached separately from the recent one. The two differ
                    // only in the last SheetAction argument (1 instead of 0).
                    val searchChanged = composer.f(callback) or composer.h(coroutineScope) or composer.f(sheetState)
                    var searchAction = composer.P()
                    if (searchChanged || searchAction === empty) {
                        searchAction = SheetAction(callback, coroutineScope, sheetState, 1)
                        composer.m0(searchAction)
                    }
                    val onSearchClick = searchAction as ActionFunction
                    composer.p(false)
                    MapComponentsKt.SheetButton(searchIcon, searchLabel, onSearchClick, searchSize, false, searchModifier, composer, 199680)
                    composer.p(true)
                }
            }
            1 -> {
                val itemScope = receiver as androidx.compose.foundation.lazy.d_2
                val index = (argument as Number).toInt()
                val composer = composerArg as p_2
                val changedFlags = (changed as Number).toInt()
                var dirty = if (changedFlags and 6 == 0) {
                    (if (composer.f(itemScope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                if (changedFlags and 0x30 == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                // The same 146 test as the sheet branch: bit 0x1 clear and bits 2, 16 and 128 set
                // means nothing changed.
                val shouldCompose = dirty and 0x93 != 146
                if (composer.S(dirty and 1, shouldCompose)) {
                    // index must be within items. An out-of-range index throws from List.get
                    // before anything is emitted.
                    val item = (items as List<*>)[index] as ScoreItem
                    composer.b0(1892409521)
                    androidx.compose.animation.l_2.g(
                        item.value, null, null, "",
                        ComposableLambdas.rememberLambda(
                            -332509243,
                            SecurityScoreFeatureItem(item, onSelect as ActionCallback, index, state as List<*>),
                            composer
                        ),
                        composer, 27648, 6
                    )
                    composer.p(false)
                } else {
                    composer.V()
                }
            }
            2 -> {
                val itemScope = receiver as androidx.compose.foundation.lazy.d_2
                val index = (argument as Number).toInt()
                val composer = composerArg as p_2
                val changedFlags = (changed as Number).toInt()
                var dirty = if (changedFlags and 6 == 0) {
                    (if (composer.f(itemScope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                if (changedFlags and 0x30 == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                val shouldCompose = dirty and 0x93 != 146
                if (composer.S(dirty and 1, shouldCompose)) {
                    // In this branch onSelect carries the plan list, items the selected-plan
                    // holder and state the selected index.
                    val plan = (onSelect as List<*>)[index] as PlanItem
                    composer.b0(1992055966)
                    val selectedPlan = items as Z_2
                    val currentPlan = selectedPlan.value as PlanItem?
                    val selectedIndex = state as Y_2
                    // Preselect the plan at the initially selected index
                    if (currentPlan == null && index == (selectedIndex as f0).d()) {
                        // This writes only when no plan is held yet, so a user choice made later
                        // is never replaced on recomposition.
                        selectedPlan.value = plan
                    }
                    // Selection follows the index holder, not the held plan. Two equal plans at
                    // different indexes are therefore highlighted independently.
                    val isSelected = index == (selectedIndex as f0).d()
                    composer.b0(-1224400529)
                    // The click action is rebuilt when the plan changes or when the index bits do
                    // not report the index as unchanged.
                    val planChanged = composer.f(plan) or
                        !(((dirty and 0x70 xor 0x30) <= 32 || !composer.d(index)) && dirty and 0x30 != 32)
                    var clickAction = composer.P()
                    if (planChanged || clickAction === androidx.compose.runtime.j.a) {
                        clickAction = SubscriptionSelectAction(plan, index, selectedPlan, selectedIndex)
                        composer.m0(clickAction)
                    }
                    val onPlanClick = clickAction as ActionFunction
                    composer.p(false)
                    PlanCards.PlanCard(plan, isSelected, onPlanClick, composer, 0)
                    composer.p(false)
                } else {
                    composer.V()
                }
            }
            else -> {
                val itemScope = receiver as androidx.compose.foundation.lazy.d_2
                val index = (argument as Number).toInt()
                val composer = composerArg as p_2
                val changedFlags = (changed as Number).toInt()
                var dirty = if (changedFlags and 6 == 0) {
                    (if (composer.f(itemScope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                if (changedFlags and 0x30 == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                val shouldCompose = dirty and 0x93 != 146
                if (composer.S(dirty and 1, shouldCompose)) {
                    // items holds map entries in list form. The key is the group name and the
                    // value is that group's options, so the index must stay within the entry
                    // count.
                    val entry = (items as List<*>)[index] as Map.Entry<*, *>
                    composer.b0(1827577619)
                    val key = entry.key as String
                    val options = entry.value as List<*>
                    // A group whose key has no entry in state reads as collapsed.
                    val expanded = BooleanExt.orFalse((state as s_2).get(key) as Boolean?)
                    val firstOption = kotlin.collections.p_2.V(options) as ServerOption?
                    var number: Number?
                    if (firstOption != null) {
                        number = firstOption.number
                    } else {
                        number = null
                    }
                    // Falls back to a zero of the expected number type when no option is present
                    val numberType = kotlin.jvm.internal.i.a(Int::class.javaObjectType)
                    if (numberType == kotlin.jvm.internal.i.a(java.lang.Integer.TYPE)) {
                        if (number == null) {
                            number = 0
                        }
                    } else if (numberType == kotlin.jvm.internal.i.a(java.lang.Long.TYPE)) {
                        if (number == null) {
                            number = 0L
                        }
                        number = number as Int
                    } else if (numberType == kotlin.jvm.internal.i.a(java.lang.Float.TYPE)) {
                        if (number == null) {
                            number = 0.0f
                        }
                        number = number as Int
                    } else if (numberType == kotlin.jvm.internal.i.a(java.lang.Double.TYPE)) {
                        if (number == null) {
                            number = 0.0
                        }
                        number = number as Int
                    } else if (numberType == kotlin.jvm.internal.i.a(java.lang.Short.TYPE)) {
                        if (number == null) {
                            number = 0.toShort()
                        }
                        number = number as Int
                    } else {
                        if (numberType != kotlin.jvm.internal.i.a(java.lang.Byte.TYPE)) {
                            throw IllegalArgumentException("Unsupported number type")
                        }
                        if (number == null) {
                            number = 0.toByte()
                        }
                        number = number as Int
                    }
                    val numberValue = number.toInt()
                    val size = options.size
                    // The count is only shown for groups of two or more. For example, 3 options
                    // give 3, while 1 or 0 options give null.
                    var optionCount: Int? = size
                    if (size <= 1) {
                        optionCount = null
                    }
                    val label = if (firstOption != null) firstOption.label else null
                    // A single-option group shows that option's label as its subtitle. With 0 or
                    // 2+ options the subtitle is null, including when firstOption exists.
                    val subtitle = if (options.size == 1) label else null
                    composer.b0(-1224400529)
                    // The toggle updater captures key, expanded and firstOption by value, so a
                    // change in any of them or in the callback must rebuild it.
                    val keyChanged = composer.f(key) or composer.g(expanded) or composer.f(firstOption)
                    val callback = onSelect as ActionCallback
                    val anyChanged = keyChanged or composer.f(callback)
                    var toggleAction = composer.P()
                    if (anyChanged || toggleAction === androidx.compose.runtime.j.a) {
                        val updater = ServerEnabledStateUpdater(state as s_2, key, expanded, firstOption, onSelect as ActionCallback)
                        composer.m0(updater)
                        toggleAction = updater
                    }
                    val onToggle = toggleAction as ActionCallback
                    composer.p(false)
                    // ServerGroupRow receives the same expanded value that drives the option list
                    // below, so the row and its content open and close together.
                    ServerRows.ServerGroupRow(key, numberValue, null, onToggle, null, optionCount, subtitle, expanded, composer, 0, 20)
                    val expandedContent = ComposableLambdas.rememberLambda(
                        -1174564150,
                        ItemListContent(options, 3, callback),
                        composer
                    )
                    androidx.compose.animation.l_2.b(
                        VerticalScopeInstance.INSTANCE, expanded, null, null, null, null,
                        expandedContent, composer, 1572864, 30
                    )
                    composer.p(false)
                } else {
                    composer.V()
                }
            }
        }
        return UnitValue
    }
}
