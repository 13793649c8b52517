/*
 * Builds the content lambda that a settings row draws inside its box, choosing the layout once
 * from an integer kind. Kind 0 treats the item as an AppInfo and shows its icon, its name and a
 * checkbox that follows checked. Every other kind treats the item as a SettingCategory and shows
 * its icon and name, tinted primary and bold when checked. The returned lambda keeps the kind,
 * item and checked values it was built with, so a changed checked state needs a newly built
 * lambda.
 */
package pridanix.tv.ui.screens.settings.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import pridanix.tv.ui.screens.settings.SettingCategory
import app.ids.DrawableResources
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.theme2.tvColors
import app.typography.TypographyStyles
import app.ui.state.AppInfo
import com.google.accompanist.drawablepainter.rememberDrawablePainter as rememberIconPainter
import app.util2.UiHelpers

/**
 * This is a getter, not a stored value, so each read of colors calls tvColors() again rather than
 * keeping one palette from file load.
 */
private val colors get() = tvColors()

/**
 * Surface content for a settings row: kind 0 renders an app entry with a
 * checkbox, any other kind renders a setting category highlighted when checked.
 */
internal fun SettingsRowLambda(
    kind: Int,
    item: Any,
    checked: Boolean,
): @Composable BoxScope.() -> Unit =
    when (kind) {
        // Only the literal 0 selects the app layout; any other value, negatives included, falls
        // through to the category layout.
        0 -> {
            {
                Row(
                    modifier =
                        Modifier
                            .padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The cast runs inside the composable, so a non-AppInfo item passed with kind
                    // 0 throws ClassCastException when the row composes, not when the lambda is
                    // built.
                    val app = item as AppInfo
                    // Wraps the app's drawable in a painter that is remembered across
                    // recompositions of this row.
                    val icon = rememberIconPainter(app.icon)
                    Image(
                        painter = icon,
                        contentDescription = app.name,
                        modifier =
                            Modifier
                                .size(40.dp)
                                .clip(RoundedCornerShape(8))
                                .background(colors.onSurface),
                    )
                    // The weight(1f) modifier gives the name whatever width the fixed 40dp icon
                    // and 24dp checkbox leave, which keeps the checkbox at the row's end; longer
                    // names stop at two lines.
                    Text(
                        text = app.name,
                        color = colors.onSurface,
                        maxLines = 2,
                        style = TypographyStyles.textStyle16Sp,
                        modifier =
                            Modifier
                                .padding(start = 16.dp)
                                .weight(1.0f),
                    )
                    // The checked flag only picks which checkbox drawable is loaded; this row
                    // attaches no click handling to it.
                    val vectorResource = ImageVector.vectorResource(
                        if (checked) {
                            DrawableResources.ic_checkbox_checked
                        } else {
                            DrawableResources.ic_checkbox_unchecked
                        },
                    )
                    // An empty content description is passed here, so only the app image carries
                    // the app name as a description.
                    Icon(
                        imageVector = vectorResource,
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                        tint = colors.onSurface,
                    )
                }
            }
        }

        else -> {
            {
                // Unlike the app row, this row fills the full width and uses 16dp padding instead
                // of 12dp.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // This is the same deferred cast as in the app branch, so a wrong item type
                    // fails only when the row composes.
                    val category = item as SettingCategory
                    // Uses the material3 Icon rather than the TV Icon used in the app branch, and
                    // its tint switches with checked to match the label colour.
                    androidx.compose.material3.Icon(
                        imageVector = ImageVector.vectorResource(category.iconRes),
                        contentDescription = UiHelpers.getStringCompose(category.displayName),
                        modifier = Modifier.size(24.dp),
                        tint =
                            if (checked) {
                                colors.primary
                            } else {
                                colors.onSurfaceVariant
                            },
                    )

                    Spacer(modifier = Modifier.width(16.dp))

                    // When checked, the label shows primary colour and bold weight, and the icon
                    // is tinted primary as well; when unchecked, both use onSurfaceVariant and the
                    // label uses normal weight.
                    Text(
                        text = UiHelpers.getStringCompose(category.displayName),
                        color =
                            if (checked) {
                                colors.primary
                            } else {
                                colors.onSurfaceVariant
                            },
                        style =
                            TypographyStyles.textStyle16Sp.copy(
                                fontWeight = if (checked) FontWeight.Bold else FontWeight.Normal,
                            ),
                    )
                }
            }
        }
    }
