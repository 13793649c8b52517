/*
 * Shared Compose building blocks for the app's screens, all styled through the colour set read
 * from LocalAppColors and the imported typography aliases. Two AnimatedBorderContainer overloads
 * turn a ConnectionState into a ring or outline around a circular icon: a looping progress ring
 * while connecting and a coloured border when connected or paused. ActionButton is the base
 * button, and AuthFooter builds on it. SettingsListItem delegates its trailing control to
 * ListItemEndIcon according to an IconType. CopyableInfoRow, IconBadge, TextChip and SectionHeader
 * are self-contained layout pieces that hold no state beyond a remembered copy flag.
 */
package com.dordarix.vpn.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordarix.vpn.ui.component.conditional
import com.dordarix.vpn.ui.component.highlightBackground
import com.dordarix.vpn.ui.component.thenIf
import app.R
import com.dordarix.vpn.ui.model.ConnectionState
import controls.CopyButton
import indicators.ProgressRing
import app.theme.ThemeLocals.LocalColors as LocalAppColors
import app.typography.TypographyStyles.book12x16 as BadgeStyle
import app.typography.TypographyStyles.book14x20 as BodyStyle
import app.typography.TypographyStyles.medium16x22 as ButtonTextStyle
import app.typography.TypographyStyles.medium18x22 as CardTitleStyle
import app.typography.TypographyStyles.book12x18 as LinkStyle
import app.typography.TypographyStyles.book14x18 as ListItemSubtitleStyle
import app.typography.TypographyStyles.book16x22 as ListItemTitleStyle
import app.typography.TypographyStyles.book14x20 as SectionDescriptionStyle
import app.typography.TypographyStyles.regular20x24 as SectionTitleStyle
import app.typography.TypographyStyles.regular16x22 as ValueStyle
import androidx.compose.material3.RadioButton as RadioIndicator
import widgets.rememberCopyState

/**
 * Draws a state indicator of side dotSize and centres a caller-supplied icon inside it. CONNECTING
 * with animated set shows a ring whose value climbs from 0 to 1 over 1500 ms and then restarts.
 * For example, 750 ms into a cycle the ring is passed about 0.5. CONNECTED and PAUSED show a 2 dp
 * circular outline. Every other state draws only the icon. The Animatable is remembered inside the
 * CONNECTING branch, so leaving that state drops it, and the next connect starts again from 0.
 */
@Composable
fun AnimatedBorderContainer(
    connectionState: ConnectionState,
    modifier: Modifier,
    dotSize: Dp,
    animated: Boolean = true,
    icon: @Composable () -> Unit
) {
    Box(
        modifier = modifier.size(dotSize),
        contentAlignment = Alignment.Center
    ) {
        when (connectionState) {
            ConnectionState.CONNECTING -> if (animated) {
                val progress = remember { Animatable(0f) }
                // The target is infinite, so animateTo never returns on its own. The effect is
                // cancelled only when this branch leaves composition.
                LaunchedEffect(connectionState) {
                    progress.animateTo(
                        targetValue = 1f,
                        animationSpec = infiniteRepeatable(tween(durationMillis = 1500, easing = LinearEasing))
                    )
                }
                ProgressRing(progress.value, Modifier.matchParentSize(), 4.dp)
            }
            ConnectionState.CONNECTED -> Box(
                Modifier
                    .matchParentSize()
                    .border(2.dp, LocalAppColors.current.connected, CircleShape)
            )
            // Uses the plain paused colour, where the image overload below uses pausedOutline.
            ConnectionState.PAUSED -> Box(
                Modifier
                    .matchParentSize()
                    .border(2.dp, LocalAppColors.current.paused, CircleShape)
            )
            else -> {}
        }
        // Drawn after the ring or border, so the icon sits on top of it, centred by the Box.
        icon()
    }
}

/**
 * Same state ring as the overload above, but it draws its own circular image of side iconSize
 * instead of taking a composable. dotSize defaults to 44 dp, so the ring is drawn around an icon
 * that is usually smaller. PAUSED here uses the pausedOutline colour.
 */
@Composable
fun AnimatedBorderContainer(
    imageVector: ImageVector,
    connectionState: ConnectionState,
    modifier: Modifier,
    dotSize: Dp = 44.dp,
    iconSize: Dp,
    showBorder: Boolean,
    animated: Boolean
) {
    Box(
        modifier = modifier.size(dotSize),
        contentAlignment = Alignment.Center
    ) {
        when (connectionState) {
            ConnectionState.CONNECTING -> {
                // The progress ring only runs when animation is requested
                if (animated) {
                    val progress = remember { Animatable(0f) }
                    // Keyed on the state, which is always CONNECTING inside this branch. The
                    // animation therefore starts once per entry into the connecting state, not on
                    // every recomposition.
                    LaunchedEffect(connectionState) {
                        progress.animateTo(
                            targetValue = 1f,
                            animationSpec = infiniteRepeatable(tween(durationMillis = 1500, easing = LinearEasing))
                        )
                    }
                    ProgressRing(progress.value, Modifier.matchParentSize(), 4.dp)
                }
            }
            ConnectionState.CONNECTED -> Box(
                Modifier
                    .matchParentSize()
                    .border(2.dp, LocalAppColors.current.connected, CircleShape)
            )
            ConnectionState.PAUSED -> Box(
                Modifier
                    .matchParentSize()
                    .border(2.dp, LocalAppColors.current.pausedOutline, CircleShape)
            )
            else -> {}
        }
        // Clipping comes first, so the iconBackground fill is a circle. ContentScale.Fit scales
        // the vector to iconSize while keeping its aspect ratio.
        Image(
            imageVector = imageVector,
            contentDescription = null,
            modifier = Modifier
                .size(iconSize)
                .clip(CircleShape)
                .background(LocalAppColors.current.iconBackground)
                .thenIf(
                    showBorder,
                    Modifier.border(0.5.dp, LocalAppColors.current.iconBorder, RoundedCornerShape(36.dp))
                ),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Filled 12 dp-rounded button that can show a spinner instead of its label. useBorder defaults to
 * the value of outlined, but it only decides the text colour. The drawn border depends solely on
 * borderWidth and borderColor. With the defaults of 0 dp and Transparent, no border is added.
 */
@Composable
fun ActionButton(
    buttonText: String,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    outlined: Boolean = false,
    useBorder: Boolean = outlined,
    containerColor: Color = LocalAppColors.current.primary,
    disabledContainerColor: Color = LocalAppColors.current.primary.copy(alpha = 0.4f),
    contentColor: Color = LocalAppColors.current.onPrimary,
    disabledContentColor: Color = LocalAppColors.current.onDisabled,
    borderColor: Color = Color.Transparent,
    textStyle: TextStyle = ButtonTextStyle,
    borderWidth: Dp = 0.dp
) {
    Button(
        onClick = onClick,
        modifier = modifier.conditional(
            { borderWidth > 0.dp && borderColor != Color.Transparent },
            Modifier.border(borderWidth, borderColor, RoundedCornerShape(12.dp))
        ),
        // A loading button cannot be clicked again
        enabled = enabled && !loading,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor
        ),
        contentPadding = PaddingValues(16.dp)
    ) {
        // The spinner takes the icon slot size and the enabled content colour. The button is also
        // disabled while loading, so it never shows the disabled colour.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(ButtonDefaults.IconSize),
                color = contentColor,
                strokeWidth = 2.dp
            )
        } else {
            Text(
                text = buttonText,
                color = if (useBorder) contentColor else Color.Unspecified,
                style = textStyle
            )
        }
    }
}

/**
 * Settings row with an optional tinted icon tile, a single-line title, an optional caption and a
 * trailing control chosen by endIconType. The subtitle goes on its own line beneath the row. The
 * row is clickable only when onClick is given. A toggle's onCheckedChange is a separate handler
 * that is passed straight to the switch.
 */
@Composable
fun SettingsListItem(
    modifier: Modifier = Modifier,
    icon: Int?,
    iconTint: Color,
    iconBackground: Color,
    checked: Boolean = false,
    selected: Boolean = false,
    showDivider: Boolean = false,
    title: String?,
    subtitle: String? = null,
    caption: String? = null,
    endIconType: IconType,
    onClick: (() -> Unit)? = null,
    onCheckedChange: ((Boolean) -> Unit)? = null
) {
    // The lambda is built only when a drawable id is present. A null icon therefore removes the 30
    // dp tile entirely rather than leaving an empty box.
    val iconContent: (@Composable () -> Unit)? = if (icon != null) {
        { Icon(painterResource(icon), contentDescription = null, tint = iconTint) }
    } else {
        null
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .conditional({ onClick != null }, Modifier.clickable { onClick?.invoke() })
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = if (icon != null) 12.dp else 8.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (iconContent != null) {
                    Box(
                        modifier = Modifier
                            .padding(end = 12.dp)
                            .size(30.dp)
                            .background(iconBackground, RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        iconContent()
                    }
                }
                // The weight gives the title all the width left over, which pushes the caption and
                // end icon to the trailing edge. A long title is cut to one line with an ellipsis
                // instead of squeezing them.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp)
                ) {
                    if (title != null) {
                        Text(
                            title,
                            color = LocalAppColors.current.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = ListItemTitleStyle
                        )
                    }
                }
                if (caption != null) {
                    Text(
                        caption,
                        color = LocalAppColors.current.textSecondary
                    )
                }
                ListItemEndIcon(
                    onCheckedChange = onCheckedChange,
                    checked = checked,
                    selected = selected,
                    iconType = endIconType
                )
            }
            // Placed outside the Row, so the subtitle starts at the left padding edge and is not
            // indented under the icon tile.
            if (subtitle != null) {
                Text(
                    subtitle,
                    modifier = Modifier.padding(top = 4.dp),
                    color = LocalAppColors.current.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    style = ListItemSubtitleStyle
                )
            }
        }
        // The divider sits outside the padded column, so it runs edge to edge.
        if (showDivider) {
            HorizontalDivider(
                thickness = 0.5.dp,
                color = LocalAppColors.current.textPrimary.copy(alpha = 0.12f)
            )
        }
    }
}

/**
 * Rounded surface card that prompts the user to log in or sign up, with two underlined text links
 * below. Each of the four actions is passed straight through to the caller's callback.
 */
@Composable
fun AuthFooter(
    onLoginClicked: () -> Unit,
    onSignUpClicked: () -> Unit,
    onTermsOfServiceClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(LocalAppColors.current.surface)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(R.string.log_in_to_dordarix),
            color = LocalAppColors.current.textPrimary,
            style = CardTitleStyle
        )
        Spacer(Modifier.height(8.dp))
        Text(
            stringResource(R.string.create_dordarix_account),
            color = LocalAppColors.current.textPrimary,
            style = BodyStyle
        )
        Spacer(Modifier.height(15.dp))
        ActionButton(
            buttonText = stringResource(R.string.log_in),
            onClick = onLoginClicked,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(10.dp))
        // Same base button as login, recoloured to secondary and accent to mark it as the second
        // choice.
        ActionButton(
            buttonText = stringResource(R.string.sign_up),
            onClick = onSignUpClicked,
            modifier = Modifier.fillMaxWidth(),
            containerColor = LocalAppColors.current.secondary,
            contentColor = LocalAppColors.current.accent
        )
        Spacer(Modifier.height(15.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(30.dp)) {
            Text(
                stringResource(R.string.terms_of_service_uppercase),
                modifier = Modifier.clickable(onClick = onTermsOfServiceClicked),
                color = LocalAppColors.current.accent,
                textDecoration = TextDecoration.Underline,
                style = LinkStyle
            )
            Text(
                stringResource(R.string.privacy_policy),
                modifier = Modifier.clickable(onClick = onPrivacyPolicyClicked),
                color = LocalAppColors.current.accent,
                textDecoration = TextDecoration.Underline,
                style = LinkStyle
            )
        }
    }
}

/**
 * Maps an IconType to the trailing element of a list row. ARROW is a passive chevron, TOGGLE is a
 * Switch wired to onCheckedChange, RADIO_BUTTON shows the selected flag, and NO_CONTENT draws
 * nothing.
 */
@Composable
fun ListItemEndIcon(
    onCheckedChange: ((Boolean) -> Unit)?,
    checked: Boolean,
    selected: Boolean,
    iconType: IconType
) {
    when (iconType) {
        IconType.ARROW -> {
            Icon(
                ImageVector.vectorResource(R.drawable.ic_right_opener),
                contentDescription = null,
                tint = LocalAppColors.current.textSecondary
            )
        }
        IconType.TOGGLE -> {
            // Drop the minimum touch target so the switch keeps the row compact
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                // If onCheckedChange is null, the Material switch is display-only and reflects
                // checked without reacting to touches.
                Switch(
                    checked = checked,
                    onCheckedChange = onCheckedChange
                )
            }
        }
        IconType.RADIO_BUTTON -> {
            // The null click handler makes the radio purely visual, so selection has to come from
            // the row's own onClick.
            RadioIndicator(selected, null)
        }
        IconType.NO_CONTENT -> {}
    }
}

/**
 * Image of 162 dp laid over a same-sized block of colour shifted 2 dp right and down. The block
 * shows as a solid offset shadow along two edges.
 */
@Composable
fun IconBadge(
    imageVector: ImageVector,
    color: Color,
    modifier: Modifier
) {
    Box(modifier = modifier) {
        // Declared first so it is drawn beneath the image. The offset moves only the drawing, not
        // the measured size, so the shadow reaches 2 dp past the container's right and bottom
        // edges.
        Box(
            modifier = Modifier
                .size(162.dp)
                .offset(2.dp, 2.dp)
                .background(color, RoundedCornerShape(16.dp))
                .clip(RoundedCornerShape(16.dp))
        )

        Image(
            imageVector = imageVector,
            contentDescription = null,
            modifier = Modifier.size(162.dp),
            alignment = Alignment.Center
        )
    }
}

/**
 * Row showing an icon tile, an optional label above a value, an optional copy button and an
 * optional trial badge. The copy button calls onCopyClick and then sets the remembered copied flag
 * that it is rendered with. A non-null iconContent replaces the drawable, but the icon id must
 * still be passed.
 */
@Composable
fun CopyableInfoRow(
    modifier: Modifier = Modifier,
    data: String,
    icon: Int,
    iconContent: (@Composable () -> Unit)? = null,
    iconTint: Color,
    iconBackground: Color = LocalAppColors.current.iconContainer,
    highlightColor: Color = LocalAppColors.current.highlight,
    label: String? = null,
    showDivider: Boolean = false,
    highlighted: Boolean = false,
    showTrialBadge: Boolean = false,
    onCopyClick: (() -> Unit)? = null
) {
    // Remembered per row instance, so the copied flag survives recomposition but belongs to this
    // row only.
    val copyState = rememberCopyState()
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .fillMaxWidth()
                .highlightBackground(highlighted, highlightColor),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The border is applied before the background, and both use the same 8 dp shape, so
            // the tile gets a faint outline at 12 percent of the primary text colour.
            Box(
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(36.dp)
                    .border(
                        1.dp,
                        LocalAppColors.current.textPrimary.copy(alpha = 0.12f),
                        RoundedCornerShape(8.dp)
                    )
                    .background(iconBackground, RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                if (iconContent != null) {
                    iconContent()
                } else {
                    Icon(
                        painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.height(18.dp),
                        tint = iconTint
                    )
                }
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                if (label != null) {
                    Text(
                        label,
                        color = LocalAppColors.current.textSecondary,
                        style = BodyStyle
                    )
                    Spacer(Modifier.height(4.dp))
                }
                Text(
                    data,
                    color = LocalAppColors.current.textPrimary,
                    style = ValueStyle
                )
            }
            // Placeholder values such as "-" are not worth copying
            if (data.isNotEmpty() && data != "-" && onCopyClick != null) {
                CopyButton(Modifier.size(24.dp), copyState.copied.value) {
                    onCopyClick()
                    copyState.copied.value = true
                }
            }
            // Placed last in the row, after the weighted column, so the badge stays at the
            // trailing edge and never wraps because of its single line.
            if (showTrialBadge) {
                Text(
                    stringResource(R.string.trial_period),
                    modifier = Modifier
                        .border(1.dp, LocalAppColors.current.accent, RoundedCornerShape(8.dp))
                        .background(LocalAppColors.current.accentContainer, RoundedCornerShape(8.dp))
                        .padding(8.dp),
                    color = LocalAppColors.current.accent,
                    maxLines = 1,
                    style = BadgeStyle
                )
            }
        }
        if (showDivider) {
            HorizontalDivider(
                thickness = 0.5.dp,
                color = LocalAppColors.current.textPrimary.copy(alpha = 0.12f)
            )
        }
    }
}

/**
 * Rounded 10 dp clickable label with a caller-chosen fill, text colour and size. border defaults
 * to the fill colour, so no outline shows unless a different colour is given.
 */
@Composable
fun TextChip(
    text: String,
    onClick: () -> Unit,
    background: Color,
    color: Color,
    border: Color = background,
    fontWeight: FontWeight = FontWeight.Normal,
    fontSize: TextUnit = 20.sp,
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(background)
            .border(1.dp, border, RoundedCornerShape(10.dp))
            .clickable { onClick() }
            .minimumInteractiveComponentSize()
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(vertical = 8.dp)
                .align(Alignment.Center),
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight
        )
    }
}

/**
 * Title and description stacked 8 dp apart, using the section title and description styles and the
 * primary and secondary text colours.
 */
@Composable
fun SectionHeader(
    modifier: Modifier = Modifier,
    title: String,
    description: String
) {
    Column(modifier = modifier) {
        Text(
            title,
            color = LocalAppColors.current.textPrimary,
            style = SectionTitleStyle
        )
        Text(
            description,
            modifier = Modifier.padding(top = 8.dp),
            color = LocalAppColors.current.textSecondary,
            style = SectionDescriptionStyle
        )
    }
}
