/*
 * Renders one of three Compose screen fragments from a single function object whose three public
 * constructors each fix a kind code and give the shared fields their meaning for that kind. Invoke
 * reads the Composer from p2 and the change bits from p3, skips when those bits and the composer
 * allow it, and otherwise emits groups and calls child composables. Kind 0 lists country options
 * and remembers a selection lambda per row. Kind 1 lays out the auth TV screen inside a layout
 * node it builds itself, and kind 2 picks an empty-state message by MapTab ordinal.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.PaddingValues as HomeMenuState
import pridanix.tv.ui.screens.auth.AuthTvScreenState
import app.ids.StringIds2 as StringIds
import app.tasks.BackgroundTask
import app.theme.ColorCollection
import app.theme.ThemeLocals
import app.util2.UiHelpers
import com.dordarix.vpn.ui.features.map.component.EmptyState
import com.dordarix.vpn.ui.features.map.model.MapTab
import com.dordarix.vpn.ui.util.updaterInit
import com.dordarix.vpn.ui.util.updaterReconcile
import com.dordarix.vpn.ui.util.updaterSet

/**
 * The kind code chooses the branch in invoke; state, items and extra are stored as Any? and cast
 * back there, so they must hold the types the matching public constructor accepted.
 */
class ScreenContent private constructor(
    private val kind: Int,
    private val onClick: () -> Unit,
    private val state: Any?,
    private val items: Any?,
    private val extra: Any?
) : (Any?, Any?, Any?) -> Any {
    /**
     * Kind 2: the MapTab ordinal picks the message, items is the Modifier used for ordinals 2 and
     * 0, and extra is the search text shown for ordinal 0.
     */
    constructor(state: MapTab, onClick: () -> Unit, items: Modifier, extra: String) : this(2, onClick, state, items, extra)
    /**
     * Kind 1: items is the screen state read on each pass, onClick goes to the offline dialog and
     * the header, extra goes to the error screen, and state holds the expanded Boolean.
     */
    constructor(items: AuthTvScreenState, onClick: () -> Unit, extra: () -> Unit, state: MutableState<Any?>) : this(1, onClick, state, items, extra)
    /**
     * Kind 0: state is the selection shared by every row lambda, items are the row labels, and
     * extra is handed to BackgroundTask together with each label.
     */
    constructor(onClick: () -> Unit, state: MutableState<Any?>, items: List<String>, extra: (String) -> Unit) : this(0, onClick, state, items, extra)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {
        // p1 is only read by kind 1, as padding; every kind reads the Composer from p2 and the
        // change bits from p3.
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()

                // Skip when nothing changed and the composer may skip.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = UiHelpers.getStringCompose(composer, StringIds.prefer_not_to_say)
                    // The remembered lambda sits in its own replace group, so its slot position
                    // stays fixed whatever else this branch emits.
                    composer.startReplaceGroup(-1633490746)
                    val action = onClick
                    val selection = state as MutableState<Any?>
                    // The click lambda is rebuilt when composer.f is true for either onClick or
                    // the selection, or when the stored slot is Composer.Empty. Otherwise the stored instance
                    // is reused.
                    val invalid = composer.changed(action) or composer.changed(selection)
                    var remembered = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (invalid || remembered === empty) {
                        // ClickAction gets the same selection cast to MutableState<Boolean>;
                        // storing the new instance lets later passes with unchanged inputs reuse
                        // it.
                        remembered = ClickAction(action, selection as MutableState<Boolean>, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    val clearAction = remembered as () -> Unit
                    composer.endReplaceGroup()
                    // The fixed first row shows the label and passes true as its second argument,
                    // ahead of the divider and the list rows.
                    app.ui.helpers.AppUtils.countryOptionItem(label, true, clearAction, null, composer, 48, 8)

                    // The divider takes its color from the theme's textAndIconsSeparators entry in
                    // ThemeLocals.LocalColors.
                    horizontalDivider(
                        null,
                        1,
                        (composer.consume(ThemeLocals.LocalColors) as ColorCollection).textAndIconsSeparators,
                        composer,
                        48,
                        1
                    )
                    // Rows follow list order, and an empty list leaves only the label row and the
                    // divider. Each iteration opens a group with the same key, so a list of three
                    // strings yields three sibling groups, each holding one remembered lambda.
                    for (item in items as List<String>) {
                        composer.startReplaceGroup(-1746271574)
                        val select = extra as (String) -> Unit
                        // A row's lambda is rebuilt when the callback, its label text or the
                        // selection changes; after a reorder, any position that now holds a
                        // different string rebuilds.
                        val invalidItem = composer.changed(select) or composer.changed(item) or composer.changed(selection)
                        var rememberedItem = composer.rememberedValue()
                        if (invalidItem || rememberedItem === empty) {
                            rememberedItem = BackgroundTask(select, item, selection, 2)
                            composer.updateRememberedValue(rememberedItem)
                        }
                        val itemAction = rememberedItem as () -> Unit
                        composer.endReplaceGroup()
                        app.ui.helpers.AppUtils.countryOptionItem(item, false, itemAction, null, composer, 0, 10)
                    }
                }
            }

            1 -> {
                // HomeMenuState is the imported alias for the padding type, and this value is
                // applied to the layout below.
                val padding = p1 as HomeMenuState
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // With bits 1 and 2 both clear, one is filled in: 4 when composer.changed(padding) is
                // true, 2 otherwise. Only 2 falls inside the 0x13 mask below, so the skip test can
                // pass only in the false case or when the caller already set bit 1.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }

                // The mask keeps bits 0, 1 and 4, and 18 needs bits 1 and 4 set with bit 0 clear.
                // Example: p3 = 16 with unchanged padding becomes 18 and skips if
                // composer.skipping is true; with changed padding it becomes 20, masks to 16, and
                // recomposes.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val screenState = items as AuthTvScreenState
                    // Offline takes precedence over error, and both take precedence over the
                    // content; each case has its own group key, so switching between them replaces
                    // the emitted content instead of updating it in place.
                    if (screenState.isOffline) {
                        composer.startReplaceGroup(-281988761)
                        OfflineDialog(0, composer, null, onClick)
                        composer.endReplaceGroup()
                    } else if (screenState.hasError) {
                        composer.startReplaceGroup(-281986362)
                        ErrorTvScreen(0, composer, null, extra as () -> Unit)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-151519992)
                        val baseModifier = Modifier
                        // Full size comes first, then the HomeMenuState padding, then a horizontal
                        // padding of 90.
                        val modifier = ModifierExt.paddingHorizontal(ModifierExt.padding(Sizes.fullSize, padding), 90, 0.0f, 2)
                        // Children are placed by a column measure policy with center arrangement
                        // and horizontal centering.
                        val measurePolicy = Columns.measurePolicy(Arrangements.center, Alignment.CenterHorizontally, composer, 54)
                        // The key hash, local map and materialized modifier are captured before
                        // the node starts and are written into it by the updater calls below.
                        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = composer.materialize(modifier)
                        val factory = ComposeUiNode.Constructor
                        // k(factory) runs only when composer.inserting is true, otherwise p0. The five q_2
                        // calls follow on either path and must come before the children.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        updaterSet(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        updaterSet(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        updaterInit(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                        updaterReconcile(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                        updaterSet(composer, materialized, ComposeUiNode.SetModifier)

                        // While loading, only LoadingContent sits inside the node; the header,
                        // spacer and details are not emitted.
                        if (screenState.isLoading) {
                            composer.startReplaceGroup(2064511118)
                            LoadingContent(null, composer, 0)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(2064611279)
                            val expandedState = state as MutableState<Any?>
                            // The cast requires a Boolean in state, so a null or any other value
                            // throws here.
                            val expanded = expandedState.value as Boolean
                            composer.startReplaceGroup(5004770)
                            // Unlike the click lambdas above, the toggle is only rebuilt when the
                            // slot holds Composer.Empty. It therefore keeps the first expandedState it was
                            // built with.
                            var toggle = composer.rememberedValue()
                            if (toggle === Composer.Empty) {
                                // StateAction kind 10 negates the stored Boolean, so each call
                                // flips the expanded flag.
                                toggle = StateAction(expandedState, 10)
                                composer.updateRememberedValue(toggle)
                            }
                            val toggleAction = toggle as () -> Unit
                            composer.endReplaceGroup()

                            val titleText = screenState.titleText
                            // The header receives the expanded flag and the toggle, and also
                            // onClick as a separate action.
                            UiHelpers.CollapsibleHeader(
                                expanded,
                                titleText,
                                screenState.detailValue,
                                toggleAction,
                                onClick,
                                composer,
                                3072
                            )
                            ModifierExt.Spacer(composer, Sizes.height(baseModifier, 66))

                            val expandedNow = expandedState.value as Boolean
                            val subtitleText = screenState.subtitleText
                            val footerText = screenState.footerText
                            AuthDetails(
                                expandedNow,
                                screenState.detailValue,
                                screenState.secondaryValue,
                                titleText,
                                subtitleText,
                                footerText,
                                composer,
                                0
                            )
                            composer.endReplaceGroup()
                        }
                        // Groups close in reverse order of opening: the inner group closes inside
                        // the node, then endNode runs, and only then does the outer group end.
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                }
            }

            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()

                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Ordinal 1 shows the recent-locations texts, 2 the favorites texts and 0 the
                    // no-match texts; any other ordinal reaches the throwing branch.
                    val tabIndex = (state as MapTab).ordinal
                    val action = onClick
                    when (tabIndex) {
                        1 -> {
                            composer.startReplaceGroup(-246097046)
                            // Ordinal 1 ignores the items Modifier and builds its clickable
                            // modifier from full width alone.
                            EmptyState(
                                UiHelpers.getStringCompose(composer, StringIds.nothing_here_yet_connect_to_get_started),
                                UiHelpers.getStringCompose(composer, StringIds.your_recent_locations_will_appear_here),
                                clickable(
                                    null,
                                    action,
                                    ModifierExt.paddingHorizontal(Sizes.fullWidth, 16, 0.0f, 2),
                                    false,
                                    15
                                ),
                                false,
                                composer,
                                0,
                                8
                            )
                            composer.endReplaceGroup()
                        }
                        else -> {
                            // items is cast only for ordinals other than 1.
                            val modifier = items as Modifier
                            when (tabIndex) {
                                2 -> {
                                    composer.startReplaceGroup(-245523143)
                                    EmptyState(
                                        UiHelpers.getStringCompose(composer, StringIds.tap_the_star_to_save_a_location),
                                        UiHelpers.getStringCompose(composer, StringIds.your_favorites_will_appear_here),
                                        clickable(
                                            null,
                                            action,
                                            ModifierExt.paddingHorizontal(modifier.then(Sizes.fullWidth), 16, 0.0f, 2),
                                            false,
                                            15
                                        ),
                                        false,
                                        composer,
                                        0,
                                        8
                                    )
                                    composer.endReplaceGroup()
                                }
                                0 -> {
                                    composer.startReplaceGroup(-244958075)
                                    // extra is cast to String and passed as the single format
                                    // argument of the no-match text; this call passes 3072 and 0
                                    // where the other two pass 0 and 8.
                                    EmptyState(
                                        UiHelpers.getStringComposeWithArgs(
                                            StringIds.no_matching_country_found,
                                            arrayOf<Any?>(extra as String),
                                            composer
                                        ),
                                        UiHelpers.getStringCompose(composer, StringIds.please_refine_your_search),
                                        clickable(
                                            null,
                                            action,
                                            ModifierExt.paddingHorizontal(modifier.then(Sizes.fullWidth), 16, 0.0f, 2),
                                            false,
                                            15
                                        ),
                                        false,
                                        composer,
                                        3072,
                                        0
                                    )
                                    composer.endReplaceGroup()
                                }
                                else -> {
                                    // An empty group is opened and closed before the throw, so
                                    // group starts and ends stay paired.
                                    composer.startReplaceGroup(-1670507041)
                                    composer.endReplaceGroup()
                                    throw NoWhenBranchMatchedException()
                                }
                            }
                        }
                    }
                }
            }
        }

        // Each kind returns Unit after it either emits or skips.
        return Unit
    }
}
