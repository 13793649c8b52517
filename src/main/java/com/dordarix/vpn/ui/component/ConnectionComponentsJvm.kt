@file:JvmName("ConnectionComponentsKt")

package com.dordarix.vpn.ui.component

import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.theme.ThemeLocals.LocalColors as LocalAppColors
import app.typography.TypographyStyles.medium16x22 as ButtonTextStyle
import com.dordarix.vpn.ui.model.ConnectionState

/*
 * Java cannot name the composables of ConnectionComponentsKt.kt whose JVM names the Kotlin compiler
 * mangles for their Color/Dp/TextUnit parameters (ActionButton-n9It0rc, ...). The decompiled restart
 * lambdas of this package (ItemContent, IconListItem, LabelContent, TextContent,
 * ConnectionIndicatorContent, ActionContent, the snackbar's SnackbarComposable) call these instead, under the names they use: the same parameters in
 * the same order with the same defaults (so their changed and default masks mean the same), colours
 * as packed Color values, Dp as Float, TextUnit as its packed value.
 */

private fun packedColor(packed: Long): Color = Color(packed.toULong())

private fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

@Composable
fun ConnectionStateIcon(
    imageVector: ImageVector,
    connectionState: ConnectionState,
    modifier: Modifier,
    dotSize: Float,
    iconSize: Float,
    showBorder: Boolean,
    animated: Boolean
) {
    AnimatedBorderContainer(imageVector, connectionState, modifier, Dp(dotSize), Dp(iconSize), showBorder, animated)
}

@Composable
@JvmName("ActionButton")
fun actionButtonJvm(
    buttonText: String,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    outlined: Boolean = false,
    useBorder: Boolean = outlined,
    containerColor: Long = LocalAppColors.current.primary.value.toLong(),
    disabledContainerColor: Long = LocalAppColors.current.primary.copy(alpha = 0.4f).value.toLong(),
    contentColor: Long = LocalAppColors.current.onPrimary.value.toLong(),
    disabledContentColor: Long = LocalAppColors.current.onDisabled.value.toLong(),
    borderColor: Long = Color.Transparent.value.toLong(),
    textStyle: TextStyle = ButtonTextStyle,
    borderWidth: Float = 0f
) {
    ActionButton(
        buttonText, onClick, modifier, enabled, loading, outlined, useBorder, packedColor(containerColor),
        packedColor(disabledContainerColor), packedColor(contentColor), packedColor(disabledContentColor), packedColor(borderColor),
        textStyle, Dp(borderWidth)
    )
}

@Composable
@JvmName("SettingsListItem")
fun settingsListItemJvm(
    modifier: Modifier = Modifier,
    icon: Int?,
    iconTint: Long,
    iconBackground: Long,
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
    SettingsListItem(
        modifier, icon, packedColor(iconTint), packedColor(iconBackground), checked, selected, showDivider, title, subtitle,
        caption, endIconType, onClick, onCheckedChange
    )
}

@Composable
@JvmName("CopyableInfoRow")
fun copyableInfoRowJvm(
    modifier: Modifier = Modifier,
    data: String,
    icon: Int,
    iconContent: (@Composable () -> Unit)? = null,
    iconTint: Long,
    iconBackground: Long = LocalAppColors.current.iconContainer.value.toLong(),
    highlightColor: Long = LocalAppColors.current.highlight.value.toLong(),
    label: String? = null,
    showDivider: Boolean = false,
    highlighted: Boolean = false,
    showTrialBadge: Boolean = false,
    onCopyClick: (() -> Unit)? = null
) {
    CopyableInfoRow(
        modifier, data, icon, iconContent, packedColor(iconTint), packedColor(iconBackground), packedColor(highlightColor), label,
        showDivider, highlighted, showTrialBadge, onCopyClick
    )
}

@Composable
@JvmName("TextChip")
fun textChipJvm(
    text: String,
    onClick: () -> Unit,
    background: Long,
    color: Long,
    border: Long = background,
    fontWeight: FontWeight = FontWeight.Normal,
    fontSize: Long = 0x100000000L or 20f.toRawBits().toLong() /* 20.sp */,
    modifier: Modifier
) {
    TextChip(text, onClick, packedColor(background), packedColor(color), packedColor(border), fontWeight, textUnit(fontSize), modifier)
}

/** ListItemEndIcon under the name the TV home's IconToggleContent calls (same parameters). */
@Composable
fun ConnectionIconToggle(onCheckedChange: ((Boolean) -> Unit)?, checked: Boolean, selected: Boolean, iconType: IconType) {
    ListItemEndIcon(onCheckedChange, checked, selected, iconType)
}

/** Color.White, packed (ActionContent's switch thumbs). */
val white: Long = Color.White.value.toLong()

/**
 * [colors] with the checked thumb, track and border and the unchecked thumb, track and border
 * colours replaced (packed values), as ActionContent's switch styles them.
 */
fun switchColors(
    colors: SwitchColors,
    checkedThumb: Long,
    checkedTrack: Long,
    checkedBorder: Long,
    uncheckedThumb: Long,
    uncheckedTrack: Long,
    uncheckedBorder: Long
): SwitchColors = colors.copy(
    checkedThumbColor = packedColor(checkedThumb),
    checkedTrackColor = packedColor(checkedTrack),
    checkedBorderColor = packedColor(checkedBorder),
    uncheckedThumbColor = packedColor(uncheckedThumb),
    uncheckedTrackColor = packedColor(uncheckedTrack),
    uncheckedBorderColor = packedColor(uncheckedBorder),
)
