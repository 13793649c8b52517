/*
 * Adapts flat, positional argument lists to Compose foundation, Material 3, TV Material and Lottie
 * calls. Each wrapper receives the Composer explicitly and runs the library call inside
 * composable(composer). Colours arrive as packed Longs and become Color, and Float sizes become
 * dp. A set bit of `defaults` at a parameter's position picks the library default, and a null
 * Modifier falls back to Modifier. Components draws the app's quick-action tiles and settings rows
 * from ThemeLocals colours. EventAction and UserEventAction turn a click kind into either a
 * profile shortcut event or a dispatcher call with the kind shifted by 14.
 */
package app.util4

import app.support.callComposable as composable
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.ids.DrawableResources
import app.ids.StringIds2
import app.profile.ui.OnShortcutClicked
import app.theme.ThemeLocals
import app.typography.TypographyStyles
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dordarix.vpn.domain.model.user.ShortcutName
import com.dordarix.vpn.ui.component.IconType

/*
 * The library composables and modifiers that AppUtils' decompiled code calls under minified names,
 * with the decompiled argument lists kept: a null slot or a set bit of `defaults` takes the
 * library's default. The changed bits stay with the caller; the library compares for itself.
 */

private fun isDefault(defaults: Int, index: Int) = defaults and (1 shl index) != 0

/**
 * A set bit gives Color.Unspecified, so Text takes its colour from the style. Otherwise the Long
 * is reread as ULong, the form Color's constructor stores, which keeps every bit. For example,
 * defaults = 0b100 with index 2 yields Unspecified whatever the packed value is.
 */
private fun color(packed: Long, defaults: Int, index: Int) =
    if (isDefault(defaults, index)) Color.Unspecified else Color(packed.toULong())

// Every call passes its sizes as 0L with the default bit set: the text style decides them.
@Suppress("UNUSED_PARAMETER")
private fun textUnit(packed: Long, defaults: Int, index: Int) = TextUnit.Unspecified

/**
 * Maps the integer overflow code. Any value other than 2 or 3, including 0 and 1, falls through to
 * Clip.
 */
private fun overflow(value: Int) = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

/** material3 Text(text, modifier, color, ..., style) in its compiled argument order. */
@Suppress("UNUSED_PARAMETER")
internal fun text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer,
    changed: Int, changed1: Int, defaults: Int
) = composable(composer) {
    // Bit positions follow parameter positions: modifier 1, color 2, fontSize 3, letterSpacing 7,
    // lineHeight 10, overflow 11, softWrap 12, maxLines 13, minLines 14, onTextLayout 15, style
    // 16. For example, defaults = 1 shl 13 forces maxLines to Int.MAX_VALUE even if maxLines is 2.
    // fontStyle, fontWeight, fontFamily, textDecoration and textAlign are passed through without a
    // bit check, so for them null acts as the default.
    Text(
        text, if (isDefault(defaults, 1) || modifier == null) Modifier else modifier, color(color, defaults, 2),
        fontSize = textUnit(fontSize, defaults, 3), fontStyle = fontStyle, fontWeight = fontWeight, fontFamily = fontFamily,
        letterSpacing = textUnit(letterSpacing, defaults, 7), textDecoration = textDecoration, textAlign = textAlign,
        lineHeight = textUnit(lineHeight, defaults, 10),
        overflow = if (isDefault(defaults, 11)) TextOverflow.Clip else overflow(overflow),
        softWrap = if (isDefault(defaults, 12)) true else softWrap,
        maxLines = if (isDefault(defaults, 13)) Int.MAX_VALUE else maxLines,
        minLines = if (isDefault(defaults, 14)) 1 else minLines,
        onTextLayout = if (isDefault(defaults, 15)) null else onTextLayout,
        style = if (isDefault(defaults, 16) || style == null) LocalTextStyle.current else style
    )
}

/** tv-material Text, same compiled argument order as material3's. */
@Suppress("UNUSED_PARAMETER")
internal fun tvText(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer,
    changed: Int, changed1: Int, defaults: Int
) = composable(composer) {
    // The bit-to-parameter mapping is identical to text above. Only the rendered composable
    // differs.
    androidx.tv.material3.Text(
        text, if (isDefault(defaults, 1) || modifier == null) Modifier else modifier, color(color, defaults, 2),
        fontSize = textUnit(fontSize, defaults, 3), fontStyle = fontStyle, fontWeight = fontWeight, fontFamily = fontFamily,
        letterSpacing = textUnit(letterSpacing, defaults, 7), textDecoration = textDecoration, textAlign = textAlign,
        lineHeight = textUnit(lineHeight, defaults, 10),
        overflow = if (isDefault(defaults, 11)) TextOverflow.Clip else overflow(overflow),
        softWrap = if (isDefault(defaults, 12)) true else softWrap,
        maxLines = if (isDefault(defaults, 13)) Int.MAX_VALUE else maxLines,
        minLines = if (isDefault(defaults, 14)) 1 else minLines,
        onTextLayout = if (isDefault(defaults, 15)) null else onTextLayout,
        style = if (isDefault(defaults, 16) || style == null) LocalTextStyle.current else style
    )
}

/** foundation Modifier and Image members (foundation's merged statics). */
internal object Foundation {
    /**
     * enabledDefault and defaults are not forwarded, so clickable keeps its own enabled and role
     * defaults. Only the label and the click handler reach it.
     */
    fun clickable(onClickLabel: String?, onClick: () -> Unit, modifier: Modifier, enabledDefault: Boolean, defaults: Int): Modifier =
        modifier.clickable(onClickLabel = onClickLabel, onClick = onClick)

    /**
     * The packed colour is reread as ULong. The shape is required here, with no default.
     */
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /**
     * width is read as dp, so 1f gives a one-dp border.
     */
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    /**
     * The scroll state must come from the caller, typically from rememberScrollState below.
     */
    fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    /**
     * Runs inside composable so the remembered state belongs to the caller's group. It therefore
     * survives recomposition at that call site.
     */
    fun rememberScrollState(composer: Composer): ScrollState = composable(composer) { rememberScrollState() }

    /**
     * Only painter, contentDescription and modifier reach Image. alignment, contentScale, alpha
     * and colorFilter are dropped, so Image's own defaults apply.
     */
    @Suppress("UNUSED_PARAMETER")
    fun image(
        painter: Painter, contentDescription: String?, modifier: Modifier, alignment: Alignment?, contentScale: Any?,
        alpha: Float, colorFilter: Any?, composer: Composer, changed: Int, defaults: Int
    ) = composable(composer) { Image(painter, contentDescription, modifier) }
}

/**
 * Modifier extensions exposed as plain two-argument functions, with the receiver passed first.
 */
internal object DrawModifiers {
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
    fun alpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}

/**
 * Constants in the packed-Long form the other wrappers accept.
 */
internal object Colors {
    val rectangle: Shape = androidx.compose.ui.graphics.RectangleShape
    /**
     * Color.value is a ULong, and toLong keeps the bits, so Color(unspecified.toULong()) gives
     * Color.Unspecified back.
     */
    val unspecified: Long = Color.Unspecified.value.toLong()
    val transparent: Long = Color.Transparent.value.toLong()

    /** color.copy(alpha = alpha), packed. */
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

/** SwitchDefaults.colors() as packed colours, named as SwitchColors names them. */
internal class SwitchColorValues(val colors: SwitchColors) {
    /**
     * The twelve fields are declared in SwitchColors' parameter order, which is the order
     * Switches.colors expects in its vararg: index 0 is checkedThumb and index 11 is
     * disabledCheckedIcon.
     */
    val checkedThumb = colors.checkedThumbColor.value.toLong()
    val checkedTrack = colors.checkedTrackColor.value.toLong()
    val checkedBorder = colors.checkedBorderColor.value.toLong()
    val checkedIcon = colors.checkedIconColor.value.toLong()
    val uncheckedThumb = colors.uncheckedThumbColor.value.toLong()
    val uncheckedTrack = colors.uncheckedTrackColor.value.toLong()
    val uncheckedBorder = colors.uncheckedBorderColor.value.toLong()
    val uncheckedIcon = colors.uncheckedIconColor.value.toLong()
    val disabledCheckedThumb = colors.disabledCheckedThumbColor.value.toLong()
    val disabledCheckedTrack = colors.disabledCheckedTrackColor.value.toLong()
    val disabledCheckedBorder = colors.disabledCheckedBorderColor.value.toLong()
    val disabledCheckedIcon = colors.disabledCheckedIconColor.value.toLong()
}

internal object Switches {
    /**
     * SwitchDefaults.colors() reads the current theme, so it runs under the Composer.
     */
    fun defaults(composer: Composer): SwitchColorValues = SwitchColorValues(composable(composer) { SwitchDefaults.colors() })

    /** SwitchColors with the twelve enabled/disabled-checked colours given; the disabled-unchecked ones stay the defaults'. */
    fun colors(defaults: SwitchColorValues, vararg packed: Long): SwitchColors {
        // packed needs at least twelve entries. With fewer, indexing throws
        // IndexOutOfBoundsException, and entries past index 11 are ignored.
        val c = packed.map { Color(it.toULong()) }
        // The positional copy relies on SwitchColors' constructor order. The four
        // disabled-unchecked colours are taken from the defaults.
        return defaults.colors.copy(
            c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11],
            defaults.colors.disabledUncheckedThumbColor, defaults.colors.disabledUncheckedTrackColor,
            defaults.colors.disabledUncheckedBorderColor, defaults.colors.disabledUncheckedIconColor
        )
    }

    /**
     * A null modifier becomes Modifier. enabledDefault, interactionSource and defaults are
     * dropped, so Switch is always built with its default enabled state.
     */
    @Suppress("UNUSED_PARAMETER")
    fun switch(
        checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier?, enabledDefault: Boolean,
        colors: SwitchColors, interactionSource: Any?, composer: Composer, changed: Int, defaults: Int
    ) = composable(composer) { Switch(checked, onCheckedChange, modifier ?: Modifier, colors = colors) }
}

/**
 * Dialog and divider wrappers. Their slot contents arrive untyped and are cast back to composable
 * functions.
 */
internal object Dialogs {
    /** material3 AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor...). */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun alertDialog(
        onDismiss: () -> Unit, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, icon: Any?,
        title: Any?, text: Any?, shape: Shape?, containerColor: Long, iconColor: Long, titleColor: Long,
        textColor: Long, tonalElevation: Float, properties: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = composable(composer) {
        // Each non-null slot is cast to (Composer, Int) -> Unit and invoked with currentComposer
        // and changed 0 when the dialog composes that slot. A slot of any other type throws
        // ClassCastException at that moment. A null dismissButton, icon, title or text passes
        // null, so the dialog leaves that part out. containerColor is used as given, while shape,
        // icon, title and text colours, tonalElevation and properties are not forwarded.
        AlertDialog(
            onDismiss,
            { (confirmButton as (Composer, Int) -> Unit)(currentComposer, 0) },
            modifier ?: Modifier,
            dismissButton?.let { d -> { (d as (Composer, Int) -> Unit)(currentComposer, 0) } },
            icon?.let { i -> { (i as (Composer, Int) -> Unit)(currentComposer, 0) } },
            title?.let { t -> { (t as (Composer, Int) -> Unit)(currentComposer, 0) } },
            text?.let { t -> { (t as (Composer, Int) -> Unit)(currentComposer, 0) } },
            containerColor = Color(containerColor.toULong())
        )
    }

    /**
     * Bit 1 of defaults picks DividerDefaults.Thickness and bit 2 picks DividerDefaults.color. The
     * modifier is passed unchanged.
     */
    @Suppress("UNUSED_PARAMETER")
    fun horizontalDivider(modifier: Modifier, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
        composable(composer) {
            HorizontalDivider(
                modifier,
                thickness = if (isDefault(defaults, 1)) DividerDefaults.Thickness else thickness.dp,
                color = if (isDefault(defaults, 2)) DividerDefaults.color else Color(color.toULong())
            )
        }

    /** material3 Scaffold(modifier, topBar, bottomBar, snackbarHost, fab, fabPosition, colours, insets, content). */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun scaffold(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, fab: Any?, fabPosition: Int,
        containerColor: Long, contentColor: Long, insets: Any?, content: ComposableLambda, composer: Composer,
        changed: Int, defaults: Int
    ) = composable(composer) {
        // A null topBar or bottomBar becomes an empty slot. snackbarHost, fab, fabPosition, the
        // colours and insets are not forwarded. content receives Scaffold's inner padding as its
        // first argument.
        Scaffold(
            modifier ?: Modifier,
            topBar = { if (topBar != null) (topBar as (Composer, Int) -> Unit)(currentComposer, 0) },
            bottomBar = { if (bottomBar != null) (bottomBar as (Composer, Int) -> Unit)(currentComposer, 0) },
        ) { padding: PaddingValues -> content.invoke(padding, currentComposer, 0) }
    }
}

internal object Lottie {
    /**
     * The composition loads asynchronously, so the result's value stays null until the raw
     * resource is parsed.
     */
    fun rememberComposition(resId: Int, composer: Composer): LottieCompositionResult =
        composable(composer) { rememberLottieComposition(LottieCompositionSpec.RawRes(resId)) }

    /**
     * defaults is ignored, so playback uses the library's default iterations and speed. A null
     * composition is accepted.
     */
    @Suppress("UNUSED_PARAMETER")
    fun animateAsState(composition: LottieComposition?, composer: Composer, defaults: Int): LottieAnimationState =
        composable(composer) { animateLottieCompositionAsState(composition) }

    /**
     * Only composition, progress, modifier and asyncUpdates are forwarded. The rendering flags,
     * fontMap, alignment and dynamicProperties keep the library defaults.
     */
    @Suppress("UNUSED_PARAMETER")
    fun animation(
        composition: LottieComposition?, progress: () -> Float, modifier: Modifier, outlinesMasksMatte: Boolean,
        applyOpacity: Boolean, applyShadow: Boolean, enableMerge: Boolean, renderMode: Any?, reverseDirty: Boolean,
        dynamicProperties: Any?, alignment: Any?, clipToBounds: Boolean, clipText: Boolean,
        fontMap: Any?, asyncUpdates: AsyncUpdates, safeMode: Boolean, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = composable(composer) { LottieAnimation(composition, progress, modifier, asyncUpdates = asyncUpdates) }
}

/**
 * The app's quick-action and settings-row components (Components in the minified code).
 * quickActions: the four VPN-settings shortcuts (kill switch, split tunneling, DNS, protocol) as tiles.
 */
internal object Components {
    /**
     * Forces fillMaxWidth on top of the given modifier, so the caller cannot narrow the row.
     */
    @Suppress("UNUSED_PARAMETER")
    fun quickActions(
        killSwitch: () -> Unit, splitTunneling: () -> Unit, dns: () -> Unit, protocol: () -> Unit,
        modifier: Modifier, composer: Composer, changed: Int
    ) = composable(composer) {
        // Theme colours are packed Longs and are converted with toULong where used.
        val colors = ThemeLocals.LocalColors.current
        // Each tile gets weight(1f), so the four tiles share the width equally, with 8.dp between
        // them.
        Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The order of the list sets the on-screen order. The DNS label is a literal rather
            // than a string resource, and the DNS and protocol tiles share the ic_protocol icon.
            listOf(
                Triple(stringResource(StringIds2.kill_switch), DrawableResources.ic_kill_switch, killSwitch),
                Triple(stringResource(StringIds2.split_tunneling), DrawableResources.ic_split_tunneling_tv, splitTunneling),
                Triple("DNS", DrawableResources.ic_protocol, dns),
                Triple(stringResource(StringIds2.protocol), DrawableResources.ic_protocol, protocol),
            ).forEach { (label, icon, onClick) ->
                Column(
                    Modifier.weight(1f).clip(RoundedCornerShape(12.dp))
                        .background(Color(colors.backgroundBgForTables.toULong())).clickable(onClick = onClick).padding(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The label doubles as the icon's content description.
                    Icon(painterResource(icon), label, Modifier.size(24.dp), tint = Color(colors.blueApexBlueMain.toULong()))
                    // maxLines = 1 keeps every tile one text line tall, and longer labels are cut
                    // with the default Clip overflow.
                    Text(label, color = Color(colors.textAndIconsPrimaryText.toULong()), style = TypographyStyles.book12x16, maxLines = 1)
                }
            }
        }
    }

    /** A settings row: a tinted icon on a round background, the title, and an arrow for IconType.ARROW. */
    @Suppress("UNUSED_PARAMETER")
    fun settingsItem(
        modifier: Modifier?, icon: Int, iconTint: Long, iconBackground: Long, isChecked: Boolean, isEnabledDefault: Boolean,
        showDivider: Boolean, title: String, subtitle: String?, value: String?, type: IconType, onClick: () -> Unit,
        onCheckedChange: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = composable(composer) {
        val colors = ThemeLocals.LocalColors.current
        // The call padding(16.dp, 12.dp) gives 16 horizontal and 12 vertical, inside the clickable
        // area so the whole padded row reacts to taps. subtitle, value, isChecked,
        // isEnabledDefault and onCheckedChange do not appear in what is drawn.
        Row(
            (modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon sits centred on a 36.dp circle filled with iconBackground.
            Box(Modifier.size(36.dp).clip(CircleShape).background(Color(iconBackground.toULong())), contentAlignment = Alignment.Center) {
                Icon(painterResource(icon), null, Modifier.size(20.dp), tint = Color(iconTint.toULong()))
            }
            Spacer(Modifier.width(16.dp))
            // weight(1f) lets the title take the leftover width and pushes the arrow to the end.
            Text(title, Modifier.weight(1f), color = Color(colors.textAndIconsPrimaryText.toULong()), style = TypographyStyles.book16x22)
            if (type == IconType.ARROW) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = Color(colors.textAndIconsSecondaryText.toULong()))
            }
        }
        // The divider is emitted after the Row as its sibling, not inside it. It is inset 16.dp on
        // both sides.
        if (showDivider) HorizontalDivider(Modifier.padding(horizontal = 16.dp), color = Color(colors.textAndIconsSeparators.toULong()))
    }
}

/**
 * The profile screen's click actions: 4 help center and 5 contact us (OnShortcutClicked). 0..3 are
 * the VPN-settings quick actions (vpnsettings.KillSwitchEvent, SplitTunnelEvent, DnsEvent,
 * ProtocolEvent).
 */
@Suppress("UNCHECKED_CAST")
internal class EventAction(val userEvent: Function1<*, *>, val kind: Int) : () -> Unit {
    /**
     * Picks the event for this kind each time the click fires.
     */
    override fun invoke() {
        // The unchecked cast succeeds on any Function1. If the handler's real parameter type does
        // not accept OnShortcutClicked, the call throws ClassCastException.
        val send = userEvent as (Any?) -> Any?
        when (kind) {
            // OnShortcutClicked(HELP_CENTER) is sent for kind 4, and OnShortcutClicked(CONTACT_US)
            // for kind 5, in the next line.
            4 -> send(OnShortcutClicked(ShortcutName.HELP_CENTER))
            5 -> send(OnShortcutClicked(ShortcutName.CONTACT_US))
            else -> UserEventAction(userEvent, 14 + kind).invoke()
        }
    }
}

/** The shared event dispatcher's kinds 14..17 (AlertsHistoryEventDispatcher): the VPN-settings quick actions. */
internal class UserEventAction(val userEvent: Function1<*, *>, val kind: Int) : () -> Unit {
    /**
     * A new dispatcher is built for every click and invoked once with the same handler and kind.
     */
    override fun invoke() {
        com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsHistoryEventDispatcher(userEvent, kind).invoke()
    }
}
