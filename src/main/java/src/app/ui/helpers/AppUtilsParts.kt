/*
 * Exposes Compose, material3, okhttp, Guava and platform members through fixed helper objects and
 * functions that AppUtils calls. Composable helpers take the Composer by hand and run their
 * content through callComposable with it. Several also take changed masks, which they ignore, and
 * a defaults bit mask, where a set bit at an argument's index means the callee's own default is
 * used instead. Colours arrive as packed Long values: color() unpacks one into a Compose Color,
 * and the CardColors and PlanColors getters pack Colors the other way. The remaining members are
 * small adapters for text ranges, formatting, closing and reflection.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.helpers

import app.support.unreachable
import app.ui.compose3.ComposeSupportNodes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.ColorCollection
import app.typography.TypographyStyles
import app.util4.AppUtilsNodes
import app.support.callComposable as composable
import com.dordarix.vpn.ui.util.padding
import com.dordarix.vpn.ui.util.updaterInit
import com.dordarix.vpn.ui.util.updaterReconcile

/*
 * The small layout, resource and text helpers that AppUtils' decompiled code calls under the
 * minifier's merged names, written with the real Compose / library members (only AppUtils uses
 * them). The Composer-passing pieces go through app.util4's bridge (AppUtilsNodes, composable).
 */

internal object Sizes {
    /**
     * These two modifiers are built once and shared by every caller.
     */
    @JvmField val FILL_SIZE: Modifier = Modifier.fillMaxSize()
    @JvmField val FILL_WIDTH: Modifier = Modifier.fillMaxWidth()
    /**
     * The Float is taken as dp, so height(m, 24f) is m.height(24.dp).
     */
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}

internal object Paddings {
    /** The status-bar inset, for screens drawn without the edge-to-edge host padding them. */
    fun insetsPadding(modifier: Modifier): Modifier = modifier.statusBarsPadding()
    /**
     * Passes a defaults mask of 0 to the shared padding overload.
     */
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        padding(modifier, horizontal, vertical, 0)
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        padding(modifier, horizontal, vertical, defaults)
    fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        padding(modifier, start, top, end, bottom, defaults)
    /**
     * Runs Spacer(modifier) under the given composer.
     */
    fun spacer(composer: Composer, modifier: Modifier) = composable(composer) { Spacer(modifier) }
}

internal object Columns {
    /**
     * Returns the column measure policy that ComposeSupportNodes remembers for this arrangement
     * and alignment.
     */
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        ComposeSupportNodes.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

internal object Rows {
    /**
     * The row counterpart of columnMeasurePolicy.
     */
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        ComposeSupportNodes.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

internal object RowScopes {
    /** RowScope.weight(weight) of a Row child (fill = true). */
    fun weight(@Suppress("UNUSED_PARAMETER") scope: Any?, weight: Float): Modifier = AppUtilsNodes.weight(weight, true)
}

internal object Boxes {
    /**
     * Returns ComposeSupportNodes' box policy for this alignment and min-constraint rule.
     */
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        ComposeSupportNodes.boxMeasurePolicy(alignment, propagateMinConstraints)
    @Suppress("UNUSED_PARAMETER")
    fun box(modifier: Modifier, composer: Composer, changed: Int) = composable(composer) { Box(modifier) }
}

internal object Arrangements {
    /**
     * These are Compose's start and top arrangements under fixed names.
     */
    @JvmField val START: Arrangement.Horizontal = Arrangement.Start
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
}

internal object Shapes {
    @JvmField val CIRCLE: Shape = CircleShape
    /**
     * The radius is in dp, so rounded(12f) gives RoundedCornerShape(12.dp).
     */
    fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

internal object StringResources {
    /**
     * Resolves the string under the given composer, so the configuration's locale applies.
     */
    fun stringResource(composer: Composer, id: Int): String = composable(composer) { stringResource(id) }
}

internal object LambdaFactory {
    /**
     * Remembers a composable lambda for this key and block through ComposeSupportNodes.
     */
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        ComposeSupportNodes.rememberComposableLambda(key, block, composer)
}

internal object ComposeNodes {
    /** Updater.init(compositeKeyHash, SetCompositeKeyHash), then reconcile(ApplyOnDeactivatedNodeAssertion). */
    fun updateCompositeKeyHash(
        keyHash: Int,
        composer: Composer,
        setKeyHash: Function2<Any?, Any?, Unit>,
        applier: Composer,
        applyNode: Function1<Any?, Unit>,
    ) {
        // The key hash is set first, then the node is reconciled. Both steps use the updater
        // helpers from com.dordarix.vpn.ui.util.
        updaterInit<Any?, Int>(composer, keyHash) { value -> setKeyHash(this, value) }
        updaterReconcile<Any?>(applier) { applyNode(this) }
    }
}

internal object DeviceLocals {
    /** True where the host already pads the screen for the system bars (tablet / edge-to-edge host). */
    @JvmField val LocalIsTablet = common.LocalEdgeToEdge
}

internal object TextRanges {
    /**
     * The bounds come out ordered whatever the selection's direction, so TextRange(7, 3) gives min
     * 3 and max 7.
     */
    fun selectionMin(range: TextRange): Int = range.min
    fun selectionMax(range: TextRange): Int = range.max
}

internal object SharedFunctions {
    /**
     * Guava fills each %s in turn and appends any extra arguments in square brackets.
     * lenientFormat("a %s", 1, 2) gives "a 1 [2]".
     */
    fun lenientFormat(template: String, vararg args: Any?): String =
        com.google.common.base.Strings.lenientFormat(template, *args)
}

internal object BuilderFormat {
    /** Appends number and unit to sb and returns the text (okhttp's task-log duration format). */
    fun joinNumber(number: Long, unit: String, sb: StringBuilder): String = sb.append(number).append(unit).toString()
}

internal object StringChecks {
    /**
     * Null, empty and whitespace-only text all count as blank.
     */
    fun isBlank(text: String?): Boolean = text.isNullOrBlank()
}

internal object AppTextStyles {
    @JvmField val heading: TextStyle = TypographyStyles.medium24x32
    /**
     * Body and option text use the same book16x22 style.
     */
    @JvmField val body: TextStyle = TypographyStyles.book16x22
    @JvmField val caption: TextStyle = TypographyStyles.book14x20
    @JvmField val option: TextStyle = TypographyStyles.book16x22
}

/** The theme colours under the names this file reads (ColorCollection's fields). */
internal val ColorCollection.background: Long get() = backgroundBackground
internal val ColorCollection.textPrimary: Long get() = textAndIconsPrimaryText
internal val ColorCollection.textSecondary: Long get() = textAndIconsSecondaryText
internal val ColorCollection.surface: Long get() = backgroundPopupBackground
internal val ColorCollection.cardBackground: Long get() = backgroundBgForTables
internal val ColorCollection.accent: Long get() = blueApexBlueMain
internal val ColorCollection.helpIconBackground: Long get() = blueIconBackground
internal val ColorCollection.helpIconTint: Long get() = blueIcon
internal val ColorCollection.contactIconBackground: Long get() = greenIconBackground
internal val ColorCollection.contactIconTint: Long get() = greenIcon
/**
 * The security icon reuses the help icon's blue pair.
 */
internal val ColorCollection.securityIconBackground: Long get() = blueIconBackground
internal val ColorCollection.securityIconTint: Long get() = blueIcon
/**
 * Logout is drawn on the page background, with the red text colour as its border.
 */
internal val ColorCollection.logoutBackground: Long get() = backgroundBackground
internal val ColorCollection.logoutBorder: Long get() = textAndIconsTextRed
/**
 * The system and light options reuse the blue and green icon pairs, and the dark option uses the
 * table background with the primary text colour.
 */
internal val ColorCollection.systemOptionBackground: Long get() = blueIconBackground
internal val ColorCollection.systemOptionTint: Long get() = blueIcon
internal val ColorCollection.lightOptionBackground: Long get() = greenIconBackground
internal val ColorCollection.lightOptionTint: Long get() = greenIcon
internal val ColorCollection.darkOptionBackground: Long get() = backgroundBgForTables
internal val ColorCollection.darkOptionTint: Long get() = textAndIconsPrimaryText


/** EditorInfoCompat.Api30Impl: the platform call. */
internal object EditorInfoApi30 {
    @androidx.annotation.RequiresApi(30)
    fun setInitialSurroundingText(editorInfo: android.view.inputmethod.EditorInfo, content: CharSequence?) {
        // Null content is passed as an empty string.
        editorInfo.setInitialSurroundingText(content ?: "")
    }
}

/** EditorInfoCompat.Api35Impl: the platform flag. */
internal object EditorInfoApi35 {
    @androidx.annotation.RequiresApi(35)
    fun setStylusHandwritingEnabled(editorInfo: android.view.inputmethod.EditorInfo, enabled: Boolean) {
        // Must be called only on API 35 or later, as the annotation requires.
        editorInfo.setStylusHandwritingEnabled(enabled)
    }
}

/** The running Java feature version (8, 11, 17...), or null where the property can't be read. */
internal object JavaVersion {
    /**
     * "1.8" becomes "8" and so 8; "17" gives 17, and "11.0.2" gives 11. A missing or non-numeric
     * property gives null.
     */
    val version: Int? = System.getProperty("java.specification.version")
        ?.removePrefix("1.")?.substringBefore('.')?.toIntOrNull()
}

/** Throwable.addSuppressed looked up by reflection, null where the runtime lacks it. */
internal object SuppressedReflection {
    /**
     * A missing method shows up as an exception inside runCatching, and getOrNull turns it into
     * null.
     */
    val addSuppressedMethod: java.lang.reflect.Method? =
        runCatching { Throwable::class.java.getMethod("addSuppressed", Throwable::class.java) }.getOrNull()
}

/** AutoCloseable.closeFinally: closes, adding a close failure to the pending one as suppressed. */
internal fun closeFinally(closeable: AutoCloseable?, cause: Throwable?) {
    // With no closeable, nothing happens. With no pending failure, an exception from close
    // propagates.
    when {
        closeable == null -> Unit
        cause == null -> closeable.close()
        else -> try {
            closeable.close()
        } catch (closeException: Throwable) {
            // When there is a pending failure, the close failure is attached to it and not thrown,
            // so the pending failure stays the one that propagates.
            cause.addSuppressed(closeException)
        }
    }
}

/**
 * A body that keeps only the content type and length of a response whose body was stripped
 * (okhttp's UnreadableResponseBody): reading it throws.
 */
internal class UnreadableBody(
    private val mediaType: okhttp3.MediaType?,
    private val length: Long,
) : okhttp3.ResponseBody() {
    override fun contentType(): okhttp3.MediaType? = mediaType
    override fun contentLength(): Long = length
    /**
     * Every read throws; only the content type and length given at construction can be read.
     */
    override fun source(): okio.BufferedSource =
        throw IllegalStateException(
            "Unreadable ResponseBody! These Response objects have bodies that are stripped:\n" +
                " * Response.cacheResponse\n * Response.networkResponse\n * Response.priorResponse\n" +
                " * EventSourceListener\n * WebSocketListener\n(It is safe to call contentType() and contentLength() on these response bodies.)",
        )
}

/** A firebase LibraryVersion (package-private in firebase-common: no app code can build one). */
abstract class VersionInfo

@Suppress("UNUSED_PARAMETER")
internal fun VersionInfo(name: String?, version: String?): VersionInfo = unreachable("LibraryVersion.create (package-private)")

/** The decompiled callbacks: a no-argument action and a one-argument event sink. */
typealias Callback0 = () -> Any?
typealias Callback1 = (Any?) -> Any?

private fun color(packed: Long): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(packed.toULong())

/**
 * Tests one bit of the mask. With defaults 128 (bit 7), isDefault(defaults, 7) is true and every
 * other index is false.
 */
private fun isDefault(defaults: Int, index: Int) = defaults and (1 shl index) != 0

/** The app's list rows and buttons (com.dordarix.vpn.ui.component) in their compiled argument order. */
internal object Components {
    /**
     * Only the modifier, data, icon, icon tint, label, divider, highlight, trial badge and copy
     * action reach CopyableInfoRow. A set bit 7 replaces the label with null, and the copy action
     * is wrapped to return Unit.
     */
    @Suppress("UNUSED_PARAMETER")
    fun infoRow(
        modifier: Modifier?, data: String, icon: Int, iconContent: Any?, iconTint: Long, iconBackground: Long,
        highlightColor: Long, label: String?, showDivider: Boolean, highlighted: Boolean, showTrialBadge: Boolean,
        onCopyClick: Callback0?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composable(composer) {
        // Every call leaves the two background colours (bits 5 and 6) at the row's own defaults.
        com.dordarix.vpn.ui.component.CopyableInfoRow(
            modifier = modifier ?: Modifier, data = data, icon = icon, iconTint = color(iconTint),
            label = if (isDefault(defaults, 7)) null else label, showDivider = showDivider,
            highlighted = highlighted, showTrialBadge = showTrialBadge,
            onCopyClick = onCopyClick?.let { action -> { action(); Unit } },
        )
    }

    /**
     * Every argument but the masks is passed through unchanged, with the packed colours unpacked.
     * The callbacks are wrapped to return Unit.
     */
    @Suppress("UNUSED_PARAMETER")
    fun settingsRow(
        modifier: Modifier?, icon: Int?, iconBackground: Long, iconTint: Long, checked: Boolean, selected: Boolean,
        showDivider: Boolean, title: String?, subtitle: String?, caption: String?,
        endIconType: com.dordarix.vpn.ui.component.IconType, onClick: Callback0?, onCheckedChange: Callback1?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composable(composer) {
        com.dordarix.vpn.ui.component.SettingsListItem(
            modifier = modifier ?: Modifier, icon = icon, iconTint = color(iconTint), iconBackground = color(iconBackground),
            checked = checked, selected = selected, showDivider = showDivider, title = title, subtitle = subtitle,
            caption = caption, endIconType = endIconType, onClick = onClick?.let { action -> { action(); Unit } },
            onCheckedChange = onCheckedChange?.let { action -> { value: Boolean -> action(value); Unit } },
        )
    }

    @Suppress("UNUSED_PARAMETER")
    fun primaryButton(
        text: String, onClick: Callback0, modifier: Modifier, enabled: Boolean, loading: Boolean, outlined: Boolean,
        useBorder: Boolean, containerColor: Long, disabledContainerColor: Long, contentColor: Long,
        disabledContentColor: Long, borderColor: Long, textStyle: TextStyle?, borderWidth: Float,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composable(composer) {
        // Bits 3..13 of defaults mark the arguments left at ActionButton's own defaults.
        val colors = app.theme.ThemeLocals.LocalColors.current
        // When bit 6 is set, useBorder follows outlined as resolved by bit 5. With bits 5 and 6
        // set, both are false. A null textStyle falls back to medium16x22 even when bit 12 is
        // clear, and the default disabled container is the accent blue at 40% alpha.
        com.dordarix.vpn.ui.component.ActionButton(
            buttonText = text, onClick = { onClick(); Unit }, modifier = modifier,
            enabled = if (isDefault(defaults, 3)) true else enabled,
            loading = if (isDefault(defaults, 4)) false else loading,
            outlined = if (isDefault(defaults, 5)) false else outlined,
            useBorder = if (isDefault(defaults, 6)) (if (isDefault(defaults, 5)) false else outlined) else useBorder,
            containerColor = if (isDefault(defaults, 7)) color(colors.blueApexBlueMain) else color(containerColor),
            disabledContainerColor = if (isDefault(defaults, 8)) color(colors.blueApexBlueMain).copy(alpha = 0.4f) else color(disabledContainerColor),
            contentColor = if (isDefault(defaults, 9)) color(colors.textAndIconsCTAButtonText) else color(contentColor),
            disabledContentColor = if (isDefault(defaults, 10)) color(colors.disabledButton) else color(disabledContentColor),
            borderColor = if (isDefault(defaults, 11)) androidx.compose.ui.graphics.Color.Transparent else color(borderColor),
            textStyle = if (isDefault(defaults, 12) || textStyle == null) TypographyStyles.medium16x22 else textStyle,
            borderWidth = if (isDefault(defaults, 13)) 0.dp else borderWidth.dp,
        )
    }

    @Suppress("UNUSED_PARAMETER")
    fun sectionHeader(modifier: Modifier, title: String, description: String, composer: Composer, changed: Int, defaults: Int) =
        composable(composer) { com.dordarix.vpn.ui.component.SectionHeader(modifier, title, description) }
}

/**
 * The profile banner's rule: shown while the subscription is about to end or has ended, unless
 * this reminder was skipped (DialogDismissed stores its value), as the map's reminder does.
 */
internal object BannerRules {
    @Suppress("UNUSED_PARAMETER")
    fun isBannerVisible(
        expiration: expiration.SubscriptionExpiration,
        channel: com.dordarix.vpn.domain.model.user.PurchaseChannel,
        daysLeft: Int,
    ): Boolean = expiration !is expiration.NotExpiring && expiration.toValue() != daysLeft
}

/** The profile's referral card: the user's link, opened through onClick. */
internal object ReferralSection {
    @Suppress("UNUSED_PARAMETER")
    fun referralCard(modifier: Modifier, user: profile.model.UserInformation?, onClick: Callback0, composer: Composer, changed: Int) =
        composable(composer) {
            // The icon uses the theme's accent blue.
            val colors = app.theme.ThemeLocals.LocalColors.current
            com.dordarix.vpn.ui.component.CopyableInfoRow(
                modifier = modifier.clickable { onClick() },
                data = user?.referralLink?.takeIf { it.isNotBlank() } ?: stringResource(com.dordarix.vpn.R.string.empty_referral_link),
                icon = com.dordarix.vpn.R.drawable.ic_referral_link, iconTint = color(colors.blueApexBlueMain),
                label = stringResource(com.dordarix.vpn.R.string.referral_link_label),
            )
        }
}

/** The ProfileUiState fields under the names profileScreen reads. */
internal val app.profile.ui.ProfileUiState.showsPlaceholder: Boolean get() = userInformation == null && !isNotRegistered
internal val app.profile.ui.ProfileUiState.user: profile.model.UserInformation? get() = userInformation
internal val app.profile.ui.ProfileUiState.twoFactorEnabled: Boolean get() = isMFAActive
/**
 * This always reports false, so no refresh indicator is driven from this state.
 */
internal val app.profile.ui.ProfileUiState.isRefreshing: Boolean get() = false
// The info row takes this flag as its trial badge (CopyableInfoRow showTrialBadge).
internal val app.profile.ui.ProfileUiState.highlightExpiry: Boolean get() = isTrialPeriod
// The banner's third value: the reminder the user skipped (compared with the expiration's value).
internal val app.profile.ui.ProfileUiState.daysLeft: Int get() = skippedSubscriptionExpirationValue

/** The UserInformation fields under the names profileContent reads. */
internal val profile.model.UserInformation.accountId: String get() = email
/**
 * These accessors rename the UserInformation fields without changing their values.
 */
internal val profile.model.UserInformation.hasActivePlan: Boolean get() = isUserSubscribed
internal val profile.model.UserInformation.activeUntil: String get() = endSubscriptionDate
internal val profile.model.UserInformation.weeklyUsage: String get() = weeklyTimeConnected
internal val profile.model.UserInformation.canLogOut: Boolean get() = isRegistered

/** The profile while its user is loading. */
internal fun loadingProfile(@Suppress("UNUSED_PARAMETER") changed: Int, composer: Composer, modifier: Modifier?, @Suppress("UNUSED_PARAMETER") userEvent: Callback1) =
    composable(composer) {
        // Fills the space and centres a spinner; the event sink is never called.
        Box((modifier ?: Modifier).fillMaxSize(), contentAlignment = Alignment.Center) {
            androidx.compose.material3.CircularProgressIndicator()
        }
    }

/** material3 IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
@Suppress("UNUSED_PARAMETER")
internal fun iconButton(
    onClick: Callback0, modifier: Modifier, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any,
    composer: Composer, changed: Int, defaults: Int,
) = composable(composer) {
    // Bit 2 of the mask means enabled defaults to true. The colours and interaction source are
    // ignored, and the content must be a ComposableLambda, as it is cast to one.
    androidx.compose.material3.IconButton({ onClick() }, modifier, enabled = if (isDefault(defaults, 2)) true else enabled) {
        (content as ComposableLambda).invoke(currentComposer, 0)
    }
}

/** ColumnScope.AnimatedVisibility(visible, modifier, enter, exit, label, content). */
@Suppress("UNUSED_PARAMETER")
internal fun animatedVisibility(
    scope: androidx.compose.foundation.layout.ColumnScope, visible: Boolean, modifier: Modifier?,
    enter: androidx.compose.animation.EnterTransition, exit: androidx.compose.animation.ExitTransition, label: String?,
    content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
) = composable(composer) {
    with(scope) {
        // The label is ignored, and a null modifier becomes Modifier. The content is invoked with
        // the AnimatedVisibilityScope as its receiver.
        AnimatedVisibility(visible, modifier ?: Modifier, enter, exit) { content.invoke(this, currentComposer, 0) }
    }
}

/** The plan card's border colours (Color companion constants as packed values). */
internal object PlanColors {
    /**
     * Color.value is the packed ULong, and toLong keeps its bits, so color(PlanColors.h) gives
     * back Color.Green.
     */
    val h: Long = androidx.compose.ui.graphics.Color.Green.value.toLong()
    val c: Long = androidx.compose.ui.graphics.Color.Gray.value.toLong()
    val k: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()
}

/** material3 Card and its colour defaults, with colours as packed values. */
internal object Cards {
    /**
     * Unpacks the container colour, asks material3 for its content colour, and returns that
     * packed.
     */
    fun contentColorFor(container: Long, composer: Composer): Long =
        composable(composer) { androidx.compose.material3.contentColorFor(color(container)) }.value.toLong()
    fun defaultColors(composer: Composer): androidx.compose.material3.CardColors =
        composable(composer) { androidx.compose.material3.CardDefaults.cardColors() }
    fun colors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long) =
        androidx.compose.material3.CardColors(color(container), color(content), color(disabledContainer), color(disabledContent))
    /**
     * Card ignores the elevation argument, so the card keeps material3's default elevation.
     */
    val defaultElevation: Any? = null
    fun border(width: Float, color: Long) = androidx.compose.foundation.BorderStroke(width.dp, color(color))

    @Suppress("UNUSED_PARAMETER")
    fun card(
        modifier: Modifier, shape: Shape, colors: androidx.compose.material3.CardColors, elevation: Any?,
        border: androidx.compose.foundation.BorderStroke?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
    ) = composable(composer) {
        // The border is passed through, while elevation and the masks are dropped. The content is
        // invoked with the card's ColumnScope.
        androidx.compose.material3.Card(modifier, shape, colors, border = border) { content.invoke(this, currentComposer, 0) }
    }
}

/**
 * These getters repack the four CardColors fields in constructor order: a container, b content, c
 * disabled container, d disabled content.
 */
internal val androidx.compose.material3.CardColors.a: Long get() = containerColor.value.toLong()
internal val androidx.compose.material3.CardColors.b: Long get() = contentColor.value.toLong()
internal val androidx.compose.material3.CardColors.c: Long get() = disabledContainerColor.value.toLong()
internal val androidx.compose.material3.CardColors.d: Long get() = disabledContentColor.value.toLong()

/** rememberSaveable(inputs) { init() } with the Composer passed by hand. */
internal object SaveableState {
    // The inputs are spread as rememberSaveable keys, and init must return a non-null value
    // because its result is asserted non-null. The result must also be saveable by the default
    // saver.
    fun rememberSaveable(inputs: Array<Any?>, init: Callback0, composer: Composer): Any =
        composable(composer) { androidx.compose.runtime.saveable.rememberSaveable(*inputs) { init()!! } }
}

/** OutlinedTextField with a String label, in the compiled argument order of the country field. */
internal object TextFields {
    @Suppress("UNUSED_PARAMETER")
    fun outlinedTextField(
        value: String, onValueChange: Callback1, modifier: Modifier?, isError: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, label: String?, trailingIcon: ComposableLambda?, a8: Boolean, a9: Any?, a10: Any?,
        a11: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, a15: Any?, a16: Any?, a17: Boolean,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composable(composer) {
        // Only the value, callback, modifier, read-only and error flags, label, trailing icon and
        // singleLine are used. The text style, line limits and the unnamed arguments are ignored.
        androidx.compose.material3.OutlinedTextField(
            value, { onValueChange(it) }, modifier ?: Modifier, readOnly = readOnly, isError = isError,
            label = label?.let { text -> { androidx.compose.material3.Text(text) } },
            trailingIcon = trailingIcon?.let { icon -> { icon.invoke(currentComposer, 0) } },
            singleLine = singleLine,
        )
    }
}

/** ExposedDropdownMenuBox(expanded, onExpandedChange, modifier, content). */
@Suppress("UNUSED_PARAMETER")
internal fun exposedDropdownMenuBox(
    expanded: Boolean, onExpandedChange: Callback1, modifier: Modifier?, content: ComposableLambda,
    composer: Composer, changed: Int, defaults: Int,
) = composable(composer) {
    // A null modifier becomes Modifier, and the content runs with the ExposedDropdownMenuBoxScope
    // as its receiver.
    androidx.compose.material3.ExposedDropdownMenuBox(expanded, { onExpandedChange(it) }, modifier ?: Modifier) {
        content.invoke(this, currentComposer, 0)
    }
}

/** The country field's trailing arrow. */
internal class CountryFieldIcon(private val expanded: Boolean, @Suppress("unused") private val kind: Int) :
    Function2<Composer, Int, Unit> {
    /**
     * Draws material3's dropdown arrow, which turns with expanded; kind is never read.
     */
    override fun invoke(composer: Composer, changed: Int) = composable(composer) {
        androidx.compose.material3.ExposedDropdownMenuDefaults.TrailingIcon(expanded)
    }
}

