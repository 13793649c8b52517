package pridanix.tv.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.p_2
import androidx.compose.runtime.q_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.c_2
import androidx.compose.ui.node.f_2
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import pridanix.tv.ui.util.TvUtilsKt
import app.ids.DrawableResources
import app.ids.StringIds2
import app.theme2.TvColorsKt
import app.typography.TypographyStyles
import app.util2.UiHelpers
import e0.e_2
import y.V_2
import y.b_2
import y.k0_2
import y.k_2
import y.o_2
import y.p0_2
import y.s_2

/**
 * One class backs two lambdas, and constructor argument order picks the variant. (text,
 * showIndicator) gives 1, and (showIndicator, text) gives 0.
 */
class ConnectionStatusContent : (Any?, Any?, Any?) -> Unit {

    private val variant: Int

    private val text: String?
    private val showIndicator: Boolean

    constructor(text: String?, showIndicator: Boolean) {
        this.variant = 1
        this.text = text
        this.showIndicator = showIndicator
    }
    constructor(showIndicator: Boolean, text: String?) {
        this.variant = 0
        this.showIndicator = showIndicator
        this.text = text
    }

    /**
     * Casts are unchecked, so wrong argument types throw ClassCastException. Variant 0 expects
     * AnimatedVisibilityScope, Composer, Number. Variant 1 expects s_2, Composer, Number.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (variant) {
            0 -> {
                val `$this$AnimatedVisibility` = p1 as AnimatedVisibilityScope
                val `$composer` = p2 as Composer
                val `$force` = (p3 as Number).toInt()
                if (showIndicator) {
                    val composerImpl = `$composer` as p_2
                    // Each branch passes its own key to b0 and ends with p(false). Keep the keys
                    // distinct and the pair balanced.
                    composerImpl.b0(-1508819531)
                    // While showIndicator is set, a placeholder takes the place of the address
                    // text.
                    o_2.a(
                        TvUtilsKt.placeholder(
                            p0_2.d(
                                p0_2.o(
                                    Modifier,
                                    96f
                                ),
                                16f
                            ),
                            true,
                            0L,
                            null,
                            composerImpl,
                            126
                        ),
                        composerImpl,
                        0
                    )
                    composerImpl.p(false)
                } else {
                    val composerImpl = `$composer` as p_2
                    composerImpl.b0(-1508599462)

                    Text(
                        text = UiHelpers.getStringWithArgs(
                            `resId` = StringIds2.connection_header_ip_address,
                            args = arrayOf<Any>(text ?: ""),
                            composer = composerImpl
                        ),
                        modifier = null,
                        color = TvColorsKt.getColors().content,
                        fontSize = 0L,
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = 0L,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = 0L,
                        overflow = 0,
                        softWrap = false,
                        maxLines = 0,
                        minLines = 0,
                        onTextLayout = null,
                        style = TypographyStyles.getTextStyle12SpAlt(),
                        composer = composerImpl,
                        changed = 0,
                        changed1 = 1572864,
                        default = 65530,
                    )
                    composerImpl.p(false)
                }
            }
            1 -> {
                val `$this$Surface` = p1 as s_2
                val `$composer` = p2 as Composer
                val `$dirty` = (p3 as Number).toInt()
                // Same rule as the surface: the mask 17 giving 16 together with E() true calls V()
                // and draws nothing.
                if ((`$dirty` and 17) == 16 && (`$composer` as p_2).E()) {
                    `$composer`.V()
                    return
                }

                // Padded row node, emitted by hand: measure policy, locals, key hash and modifier
                val rowModifier = b_2.u(Modifier, 20f, 14f)
                val measurePolicy = k0_2.a(k_2.a, c_2.C, `$composer`, 48)
                val composerImpl = `$composer` as p_2
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materializedModifier = androidx.compose.ui.a_2.c(`$composer`, rowModifier)
                val factory = f_2.b
                composerImpl.f0()
                // When S is true the node is built through k(factory), otherwise p0() runs. The
                // property writes below follow in both cases.
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.p0()
                }
                q_2.I(`$composer`, measurePolicy, f_2.f)
                q_2.I(`$composer`, localMap, f_2.e)
                q_2.y(`$composer`, compositeKeyHash, f_2.g)
                q_2.E(`$composer`, f_2.h)
                q_2.I(`$composer`, materializedModifier, f_2.d)

                // The row lays out the text first, then the spacer, then the optional icon.
                Text(
                    text = text,
                    modifier = null,
                    color = TvColorsKt.getColors().content,
                    fontSize = 0L,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = TypographyStyles.getTextStyle16Sp(),
                    composer = `$composer`,
                    changed = 0,
                    changed1 = 1572864,
                    default = 65530,
                )
                // Weighted spacer pushes the indicator to the end
                if (!(1.0f > 0.0)) {
                    z.a_2.a("invalid weight; must be greater than zero")
                }
                b_2.f(`$composer`, V_2(1.0f, true))

                // The group around the optional icon is closed by p(false) even when showIndicator
                // is false, so the bracket stays balanced.
                composerImpl.b0(507920624)

                if (showIndicator) {
                    // Shown only when showIndicator is true. Its content description comes from a
                    // string resource.
                    Icon(
                        painter = e_2.q(
                            resId = DrawableResources.ic_check_circle_filled,
                            composer = `$composer`,
                            changed = 0
                        ),
                        contentDescription = UiHelpers.getStringCompose(
                            `$composer`,
                            StringIds2.is_connection_selected_content_description
                        ),
                        modifier = null,
                        tint = TvColorsKt.getColors().content,
                        composer = `$composer`,
                        changed = 8,
                        default = 4,
                    )
                }
                composerImpl.p(false)
                // The final p(true) matches the f0() that opened the row, so it must come after
                // every child.
                composerImpl.p(true)
            }
        }
    }
}
