/*
 * Composable content lambda with two layouts, picked by which constructor built it. One is an
 * AnimatedVisibility body that shows either a shimmering placeholder or the formatted IP address
 * text. The other is a Surface body that lays out a padded row of label text, a flexible gap and
 * an optional check icon. invoke casts its three untyped arguments to the scope, Composer and
 * change flags the chosen layout expects, so callers must pass the matching scope type. Each
 * branch wraps its conditional content in a replace group so the composer can tell the two cases
 * apart.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package pridanix.tv.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope as s_2
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import pridanix.tv.ui.util.shimmerable
import app.ids.DrawableResources
import app.ids.StringIds2
import app.support.callComposable
import app.theme2.tvColors
import app.typography.TypographyStyles
import app.ui.compose3.ComposeSupportNodes
import app.util2.UiHelpers
import com.dordarix.vpn.ui.util.updaterInit
import com.dordarix.vpn.ui.util.updaterReconcile
import com.dordarix.vpn.ui.util.updaterSet

class ConnectionStatusContent : (Any?, Any?, Any?) -> Unit {

    /**
     * 0 selects the AnimatedVisibility layout and 1 selects the Surface row; only the constructors
     * set it.
     */
    private val variant: Int

    private val text: String?
    private val showIndicator: Boolean

    /**
     * Text first means variant 1, the Surface row. The two constructors differ only in parameter
     * order, so swapping the arguments switches layouts.
     */
    constructor(text: String?, showIndicator: Boolean) {
        this.variant = 1
        this.text = text
        this.showIndicator = showIndicator
    }
    /**
     * Flag first means variant 0, the AnimatedVisibility body.
     */
    constructor(showIndicator: Boolean, text: String?) {
        this.variant = 0
        this.showIndicator = showIndicator
        this.text = text
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (variant) {
            0 -> {
                val `$this$AnimatedVisibility` = p1 as AnimatedVisibilityScope
                val `$composer` = p2 as Composer
                val `$force` = (p3 as Number).toInt()
                // When showIndicator is true, a 96 by 16 dp shimmering box stands in for the
                // address text.
                if (showIndicator) {
                    val composerImpl = `$composer`
                    // Distinct group keys for the two branches keep the composer from reusing one
                    // branch's slots for the other when showIndicator flips.
                    composerImpl.startReplaceGroup(-1508819531)
                    ComposeSupportNodes.box(
                        callComposable(composerImpl) {
                            Modifier
                                .width(96.dp)
                                .height(16.dp)
                                .shimmerable(true)
                        },
                        composerImpl,
                        0
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    val composerImpl = `$composer`
                    composerImpl.startReplaceGroup(-1508599462)

                    // A null text is replaced before formatting, so the string resource still gets
                    // an argument.
                    callComposable(composerImpl) { Text(
                        text = stringResource(
                            StringIds2.connection_header_ip_address,
                            text ?: ""
                        ),
                        color = tvColors().content,
                        style = TypographyStyles.getTextStyle12SpAlt(),
                    ) }
                    composerImpl.endReplaceGroup()
                }
            }
            1 -> {
                val `$this$Surface` = p1 as s_2
                val `$composer` = p2 as Composer
                val `$dirty` = (p3 as Number).toInt()
                // Same skip rule as the header surface lambda: skip only when the 1 bit of the
                // flags is clear, the 16 bit is set and skipping is allowed.
                if ((`$dirty` and 17) == 16 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                    return
                }

                // Padded row node, emitted by hand: measure policy, locals, key hash and modifier
                val rowModifier = Modifier.padding(horizontal = 20.dp, vertical = 14.dp)
                val measurePolicy = ComposeSupportNodes.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, `$composer`, 48)
                val composerImpl = `$composer`
                // Folds the composer's 64-bit key hash into an Int for the node.
                val compositeKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val localMap = composerImpl.currentCompositionLocalMap
                val materializedModifier = `$composer`.materialize(rowModifier)
                val factory = ComposeSupportNodes.constructor()
                // Reuses the existing node when recomposing and creates one only while inserting;
                // each path must be matched by endNode below.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                // These updates target the node opened just above, so they must stay between
                // startReusableNode and endNode.
                updaterSet(`$composer`, measurePolicy, ComposeSupportNodes.setMeasurePolicy())
                updaterSet(`$composer`, localMap, ComposeSupportNodes.setResolvedCompositionLocals())
                updaterInit(`$composer`, compositeKeyHash, ComposeSupportNodes.setCompositeKeyHash())
                updaterReconcile(`$composer`, ComposeSupportNodes.applyOnDeactivatedNodeAssertion())
                updaterSet(`$composer`, materializedModifier, ComposeSupportNodes.setModifier())

                callComposable(`$composer`) { Text(
                    text = text.orEmpty(),
                    color = tvColors().content,
                    style = TypographyStyles.getTextStyle16Sp(),
                ) }
                // Weighted spacer pushes the indicator to the end
                ComposeSupportNodes.spacer(`$composer`, with(ComposeSupportNodes.rowScope()) { Modifier.weight(1.0f, true) })

                // Keeps the optional icon's composition state in its own group, which is closed
                // before the row node ends.
                composerImpl.startReplaceGroup(507920624)

                if (showIndicator) {
                    val painter = ComposeSupportNodes.painterResource(DrawableResources.ic_check_circle_filled, `$composer`, 0)
                    val description = UiHelpers.getStringCompose(
                            `$composer`,
                            StringIds2.is_connection_selected_content_description
                        )
                    callComposable(`$composer`) { Icon(
                        painter = painter,
                        contentDescription = description,
                        tint = tvColors().content,
                    ) }
                }
                composerImpl.endReplaceGroup()
                // Closes the row node opened at startReusableNode; the replace group must already
                // be closed.
                composerImpl.endNode()
            }
        }
    }
}
