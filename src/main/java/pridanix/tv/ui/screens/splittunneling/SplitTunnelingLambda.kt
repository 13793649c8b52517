/*
 * Builds three unrelated Compose bodies behind one class whose untyped content, state and onAction
 * fields are cast to each branch's types when invoke runs. The secondary constructor always picks
 * the dropdown branch. The other two branches are reached only through the primary constructor. If
 * caseIndex and the field types don't match, a ClassCastException is thrown during composition,
 * not at construction. The class keeps no state of its own: callers own the app, leak item and
 * expanded flag, and get events back through the cast callbacks.
 */
package pridanix.tv.ui.screens.splittunneling

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Checkbox
import androidx.tv.material3.CheckboxDefaults
import androidx.tv.material3.Text as TvText
import pridanix.tv.navigation.NavigationLambda
import app.ui.state.AppInfo as App
import profile.model.LeakItem
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType
import com.dordarix.vpn.ui.features.map.NetworkTypeMenuContent
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail.AddEmailContent
import com.dordarix.vpn.ui.features.profile.securityscore.featuredescription.BooleanStateAction
import com.dordarix.vpn.ui.features.profile.securityscore.featuredescription.FeatureDescriptionComposableLambdas
import com.dordarix.vpn.ui.features.profile.securityscore.featuredescription.OnOptionSelected
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import app.ids.DrawableResources
import app.ids.StringIds2

/**
 * Composable content shared by the split tunneling app row (0), the breach card (1)
 * and the auto-connect network type dropdown (2); [caseIndex] selects which one runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SplitTunnelingLambda(
    val content: Any?,
    val state: Any?,
    val isSelected: Boolean,
    val onAction: Function<*>,
    val caseIndex: Int,
) {
    /**
     * Fixes caseIndex to 2, so invoke always takes the dropdown branch. State and isSelected come
     * in the opposite order to the primary constructor, so positional calls must not be mixed up.
     */
    constructor(
        content: AutoConnectNetworkType?,
        isSelected: Boolean,
        state: MutableState<Boolean>,
        onAction: Function1<*, *>,
    ) : this(content, state, isSelected, onAction, 2)

    /**
     * Only the dropdown branch uses scope, casting it to ExposedDropdownMenuBoxScope. Any
     * caseIndex other than 0 or 1, including negative values, lands there, so scope must then be
     * that type.
     */
    @Composable
    operator fun invoke(scope: Any?) {
        when (caseIndex) {
            0 -> apexSplitTunneling()
            1 -> noemailtoshow()
            else -> splitMenuTitle(scope as ExposedDropdownMenuBoxScope)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun apexSplitTunneling() {
        // Content must be the caller's Modifier, which is extended here. The row therefore takes
        // outside layout settings and adds full width and vertical padding to them.
        Row(
            modifier = (content as Modifier).fillMaxWidth().padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // State carries the app, which supplies both the drawable for the icon and the name
            // used as text and as content description.
            val app = state as App
            Image(
                painter = rememberDrawablePainter(app.icon),
                contentDescription = app.name,
                modifier = Modifier
                    .size(48.dp)
                    .clip(androidx.compose.foundation.shape.CircleShape)
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.1f), RectangleShape)
                    .padding(start = 8.dp),
            )
            Spacer(Modifier.width(16.dp))
            // weight(1f) gives the name whatever width is left after the icon, spacer and
            // checkbox. A long name is cut to one line with an ellipsis instead of pushing the
            // checkbox off screen.
            TvText(
                text = app.name,
                modifier = Modifier.weight(1f).padding(start = 12.dp),
                color = Color.White,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The checkbox only mirrors isSelected and hands the new checked value to onAction. It
            // changes on screen only after the caller recomposes with a new isSelected.
            Checkbox(
                checked = isSelected,
                onCheckedChange = onAction as (Boolean) -> Unit,
                modifier = Modifier.padding(horizontal = 8.dp),
                colors = CheckboxDefaults.colors(checkedColor = Color.White),
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun noemailtoshow() {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // Content must be a LeakItem. Its title, compromised data list, description and
            // expanded flag drive all of the card's text and visibility.
            val leak = content as LeakItem
            Text(
                text = leak.title,
                fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(StringIds2.compromised_data),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleSmall,
            )
            // chunked(2) lays the compromised items out two per row, each with half the width.
            // Five items give three rows, and the last row's single item still takes only half the
            // width. An empty list draws no rows.
            for (row in leak.compromisedData.chunked(2)) {
                Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    for (item in row as List<String>) {
                        Text(
                            text = "\u2022 $item",
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
            Spacer(Modifier.height(8.dp))
            // State here is the no-argument toggle callback. The whole header row, text and arrow
            // together, is the tap target that calls it.
            val onToggle = state as () -> Unit
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onToggle() }.padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(StringIds2.breach_description),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.titleSmall,
                )
                Icon(
                    painter = painterResource(DrawableResources.ic_arrow_down),
                    contentDescription = stringResource(StringIds2.expand),
                    modifier = Modifier.padding(start = 4.dp),
                )
            }
            // Visibility comes from the leak item, not from local state, so tapping the row
            // above opens the card only after the caller supplies an updated LeakItem.
            AnimatedVisibility(
                visible = leak.isBreachDescriptionExpanded,
                enter = expandVertically(),
                exit = shrinkVertically(),
            ) {
                Text(leak.breachDescription, Modifier.padding(vertical = 8.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            }
            // isSelected only decides whether the archive button appears. A click calls onAction
            // with no arguments, so here onAction must be a () -> Unit, not the Boolean callback
            // used by the app row.
            if (isSelected) {
                androidx.compose.material3.Button(
                    onClick = onAction as () -> Unit,
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    content = { Text(stringResource(StringIds2.move_to_archive)) },
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun splitMenuTitle(scope: ExposedDropdownMenuBoxScope) {
        with(scope) {
            // A null content falls back to the ALL_NETWORKS title, so the field always shows a
            // network type name.
            val type = content as AutoConnectNetworkType?
            val expanded = state as MutableState<Boolean>
            // Read-only with an ignored onValueChange, the field only displays the current choice.
            // menuAnchor ties it to the box scope so the menu is placed against it.
            OutlinedTextField(
                value = stringResource(type?.title ?: AutoConnectNetworkType.ALL_NETWORKS.title),
                onValueChange = {},
                modifier = Modifier.menuAnchor().fillMaxWidth(),
                readOnly = true,
                label = FeatureDescriptionComposableLambdas.TITLE_LAMBDA as @Composable () -> Unit,
                trailingIcon = { AddEmailContent(1, expanded)(currentComposer, 0) },
                colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors(),
            )
            // Visibility reads expanded, the same MutableState passed to the trailing icon, the
            // dismiss action and the menu content, so they all share one open or closed value.
            ExposedDropdownMenu(
                expanded = expanded.value,
                onDismissRequest = BooleanStateAction(expanded, 1) as () -> Unit,
                modifier = Modifier.drawBehind(NavigationLambda(isSelected, 4) as DrawScope.() -> Unit),
            ) {
                // The menu content is built from onAction and expanded, then invoked directly with
                // this menu scope and the current composer, so its items compose inside the menu.
                NetworkTypeMenuContent(onAction as (Any?) -> Unit, expanded)(this, currentComposer, 0)
            }
        }
    }
}
