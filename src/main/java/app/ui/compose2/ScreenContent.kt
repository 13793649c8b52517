package app.ui.compose2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.j
import androidx.compose.runtime.p_2
import androidx.compose.runtime.q_2
import androidx.compose.ui.l_2
import androidx.compose.ui.o_2
import pridanix.tv.ui.screens.auth.AuthTvScreenState
import pridanix.tv.ui.screens.offline.ErrorTvScreen
import pridanix.tv.ui.screens.offline.OfflineDialog
import app.ids.StringIds
import app.layout.Arrangements
import app.layout.Columns
import app.layout.HomeMenuState
import app.layout.ModifierExt
import app.layout.Sizes
import app.tasks.BackgroundTask
import app.theme.ColorCollection
import app.theme.ThemeLocals
import app.ui.auth.AuthDetails
import app.ui.helpers.AppUtils
import app.ui.loading.LoadingContent
import app.util2.UiHelpers
import com.dordarix.vpn.ui.features.map.component.EmptyState
import com.dordarix.vpn.ui.features.map.model.MapTab

/**
 * The private constructor takes kind, and each public one fixes it: list (0), AuthTvScreenState
 * (1), MapTab (2). The same fields hold different data per kind. In kind 0, extra is the select
 * callback. In kind 1, items is the screen state and extra is the error callback. In kind 2, state
 * is the tab, items a modifier and extra the search text.
 */
class ScreenContent private constructor(
    private val kind: Int,
    private val onClick: () -> Unit,
    private val state: Any?,
    private val items: Any?,
    private val extra: Any?
) : (Any?, Any?, Any?) -> Any {
    constructor(state: MapTab, onClick: () -> Unit, items: o_2, extra: String) : this(2, onClick, state, items, extra)
    constructor(items: AuthTvScreenState, onClick: () -> Unit, extra: () -> Unit, state: MutableState<Any?>) : this(1, onClick, state, items, extra)
    constructor(onClick: () -> Unit, state: MutableState<Any?>, items: List<String>, extra: (String) -> Unit) : this(0, onClick, state, items, extra)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {
        // p1 is only read by kind 1, and p3 must always be a Number.
        when (kind) {
            0 -> {
                val composer = p2 as p_2
                val changed = (p3 as Number).toInt()

                // Skip when nothing changed and the composer may skip.
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.V()
                } else {
                    val label = UiHelpers.getStringCompose(composer, StringIds.prefer_not_to_say)
                    composer.b0(-1633490746)
                    val action = onClick
                    val selection = state as MutableState<Any?>
                    // The click lambda is rebuilt when composer.f is true for either onClick or
                    // the selection, or when the stored slot is j.a. Otherwise the stored instance
                    // is reused.
                    val invalid = composer.f(action) or composer.f(selection)
                    var remembered = composer.P()
                    val empty = j.a
                    if (invalid || remembered === empty) {
                        remembered = ClickAction(action, selection, 0)
                        composer.m0(remembered)
                    }
                    val clearAction = remembered as () -> Unit
                    composer.p(false)
                    AppUtils.countryOptionItem(label, true, clearAction, null, composer, 48, 8)

                    androidx.compose.material3.d_2.g(
                        null,
                        1,
                        (composer.j(ThemeLocals.colors) as ColorCollection).dividerColor,
                        composer,
                        48,
                        1
                    )
                    // Each item gets its own b0/p(false) pair and its own stored task, keyed on
                    // the select callback, the item text and the selection.
                    for (item in items as List<String>) {
                        composer.b0(-1746271574)
                        val select = extra as (String) -> Unit
                        val invalidItem = composer.f(select) or composer.f(item) or composer.f(selection)
                        var rememberedItem = composer.P()
                        if (invalidItem || rememberedItem === empty) {
                            rememberedItem = BackgroundTask(select, item, selection, 2)
                            composer.m0(rememberedItem)
                        }
                        val itemAction = rememberedItem as () -> Unit
                        composer.p(false)
                        AppUtils.countryOptionItem(item, false, itemAction, null, composer, 0, 10)
                    }
                }
            }

            1 -> {
                val padding = p1 as HomeMenuState
                val composer = p2 as p_2
                var changed = (p3 as Number).toInt()
                // With bits 1 and 2 both clear, one is filled in: 4 when composer.f(padding) is
                // true, 2 otherwise. Only 2 falls inside the 0x13 mask below, so the skip test can
                // pass only in the false case or when the caller already set bit 1.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(padding)) 4 else 2
                }

                // Skipping needs bits 1 and 4 set and bit 0 clear. For example, 18 or 50 (50 and
                // 0x13 = 18).
                if ((changed and 0x13) == 18 && composer.E()) {
                    composer.V()
                } else {
                    // Offline takes priority over error, and error over the normal column.
                    // isLoading is only checked in the normal branch.
                    val screenState = items as AuthTvScreenState
                    if (screenState.isOffline) {
                        composer.b0(-281988761)
                        OfflineDialog(0, composer, null, onClick)
                        composer.p(false)
                    } else if (screenState.hasError) {
                        composer.b0(-281986362)
                        ErrorTvScreen(0, composer, null, extra as () -> Unit)
                        composer.p(false)
                    } else {
                        composer.b0(-151519992)
                        val baseModifier = l_2.b
                        val modifier = ModifierExt.paddingHorizontal(ModifierExt.padding(Sizes.fullSize, padding), 90, 0.0f, 2)
                        val measurePolicy = Columns.measurePolicy(Arrangements.center, androidx.compose.ui.c_2.C, composer, 54)
                        val compositeKeyHash = composer.T.hashCode()
                        val localMap = composer.l()
                        val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                        val factory = androidx.compose.ui.node.f_2.b
                        // k(factory) runs only when composer.S is true, otherwise p0. The five q_2
                        // calls follow on either path and must come before the children.
                        composer.f0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.p0()
                        }
                        q_2.I(composer, measurePolicy, androidx.compose.ui.node.f_2.f)
                        q_2.I(composer, localMap, androidx.compose.ui.node.f_2.e)
                        q_2.y(composer, compositeKeyHash, androidx.compose.ui.node.f_2.g)
                        q_2.E(composer, androidx.compose.ui.node.f_2.h)
                        q_2.I(composer, materialized, androidx.compose.ui.node.f_2.d)

                        if (screenState.isLoading) {
                            composer.b0(2064511118)
                            LoadingContent(null, composer, 0)
                            composer.p(false)
                        } else {
                            composer.b0(2064611279)
                            val expandedState = state as MutableState<Any?>
                            val expanded = expandedState.value as Boolean
                            composer.b0(5004770)
                            // Unlike the click lambdas above, the toggle is only rebuilt when the
                            // slot holds j.a. It therefore keeps the first expandedState it was
                            // built with.
                            var toggle = composer.P()
                            if (toggle === j.a) {
                                toggle = StateAction(expandedState, 10)
                                composer.m0(toggle)
                            }
                            val toggleAction = toggle as () -> Unit
                            composer.p(false)

                            val titleText = screenState.titleText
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
                            composer.p(false)
                        }
                        // These close the column and its b0(-151519992), after the loading branch
                        // has closed its own b0.
                        composer.p(true)
                        composer.p(false)
                    }
                }
            }

            else -> {
                val composer = p2 as p_2
                val changed = (p3 as Number).toInt()

                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.V()
                } else {
                    // Ordinal 1 uses Sizes.fullWidth directly, while ordinals 2 and 0 first
                    // combine it with the items modifier through modifier.j. Any other ordinal
                    // closes its b0 and then throws NoWhenBranchMatchedException.
                    val tabIndex = (state as MapTab).ordinal
                    val action = onClick
                    when (tabIndex) {
                        1 -> {
                            composer.b0(-246097046)
                            EmptyState(
                                UiHelpers.getStringCompose(composer, StringIds.nothing_here_yet_connect_to_get_started),
                                UiHelpers.getStringCompose(composer, StringIds.your_recent_locations_will_appear_here),
                                androidx.compose.foundation.i.l(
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
                            composer.p(false)
                        }
                        else -> {
                            // items is cast only here, so for ordinal 1 it is never read.
                            val modifier = items as o_2
                            when (tabIndex) {
                                2 -> {
                                    composer.b0(-245523143)
                                    EmptyState(
                                        UiHelpers.getStringCompose(composer, StringIds.tap_the_star_to_save_a_location),
                                        UiHelpers.getStringCompose(composer, StringIds.your_favorites_will_appear_here),
                                        androidx.compose.foundation.i.l(
                                            null,
                                            action,
                                            ModifierExt.paddingHorizontal(modifier.j(Sizes.fullWidth), 16, 0.0f, 2),
                                            false,
                                            15
                                        ),
                                        false,
                                        composer,
                                        0,
                                        8
                                    )
                                    composer.p(false)
                                }
                                0 -> {
                                    composer.b0(-244958075)
                                    EmptyState(
                                        UiHelpers.getStringComposeWithArgs(
                                            StringIds.no_matching_country_found,
                                            arrayOf<Any?>(extra as String),
                                            composer
                                        ),
                                        UiHelpers.getStringCompose(composer, StringIds.please_refine_your_search),
                                        androidx.compose.foundation.i.l(
                                            null,
                                            action,
                                            ModifierExt.paddingHorizontal(modifier.j(Sizes.fullWidth), 16, 0.0f, 2),
                                            false,
                                            15
                                        ),
                                        false,
                                        composer,
                                        3072,
                                        0
                                    )
                                    composer.p(false)
                                }
                                else -> {
                                    composer.b0(-1670507041)
                                    composer.p(false)
                                    throw NoWhenBranchMatchedException()
                                }
                            }
                        }
                    }
                }
            }
        }

        return Unit
    }
}
