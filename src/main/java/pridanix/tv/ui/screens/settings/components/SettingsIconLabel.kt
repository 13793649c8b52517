/*
 * Lays out a settings button's content as a row: the icon from iconRes tinted with tint, a 16 dp
 * spacer, then label in the TV text colour. Instead of calling Row, it emits the layout node
 * directly. It takes a row measure policy and creates or reuses a node. It writes the measure
 * policy, composition locals, key hash and modifier into the node, then emits the children and
 * closes it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package pridanix.tv.ui.screens.settings.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as p_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import app.support.callComposable
import app.ui.compose3.ComposeSupportNodes
import com.dordarix.vpn.ui.util.updaterInit
import com.dordarix.vpn.ui.util.updaterReconcile
import com.dordarix.vpn.ui.util.updaterSet
import androidx.compose.ui.Modifier
import app.theme2.TvColorsKt
import app.typography.TypographyStyles

class SettingsIconLabel(
    val label: String,
    val iconRes: Int,
    val tint: Long
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(Button: RowScope, `$composer`: Composer, `$changed`: Int) {
        if ((`$changed` and 17) == 16 && (`$composer` as p_2).skipping) {
            (`$composer` as p_2).skipToGroupEnd()
        } else {
            val icon = Modifier.padding(20.dp, 14.dp)
            val alignment = Alignment.CenterVertically
            // The policy uses Start arrangement with vertical centring, so the icon, spacer and
            // label sit side by side, each centred on the row's height.
            val leadingContent = ComposeSupportNodes.rowMeasurePolicy(Arrangement.Start, alignment, `$composer`, 48)
            val composerImpl = `$composer` as p_2
            // The composite key hash is a Long and is folded into an Int before it is stored on
            // the node.
            val modifier = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
            val version = composerImpl.currentCompositionLocalMap
            // The padding modifier is materialized against this composer's composition locals
            // before it is set on the node.
            val new = `$composer`.materialize(icon)
            val factory = ComposeSupportNodes.constructor()
            composerImpl.startReusableNode()
            // A node is created only while inserting, on first composition. On recomposition the
            // existing node is reused instead.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            updaterSet(`$composer`, leadingContent, ComposeSupportNodes.setMeasurePolicy())
            updaterSet(`$composer`, version, ComposeSupportNodes.setResolvedCompositionLocals())
            updaterInit(`$composer`, modifier, ComposeSupportNodes.setCompositeKeyHash())
            updaterReconcile(`$composer`, ComposeSupportNodes.applyOnDeactivatedNodeAssertion())
            updaterSet(`$composer`, new, ComposeSupportNodes.setModifier())
            callComposable(`$composer`) { Icon(painterResource(this.iconRes), null, tint = Color(this.tint.toULong())) }
            ComposeSupportNodes.spacer(`$composer`, Modifier.width(16.dp))
            // The palette has no itemLabel colour: tvText, the TV text colour.
            callComposable(`$composer`) { Text(
                this.label,
                color = Color(TvColorsKt.getColors().tvText.toULong()),
                style = TypographyStyles.textStyle16Sp
            ) }
            // Closes the node opened by startReusableNode, so the icon, spacer and text emitted
            // above become its children.
            composerImpl.endNode()
        }
    }
}
