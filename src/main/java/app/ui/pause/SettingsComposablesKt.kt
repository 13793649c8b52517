/*
 * Supplies Compose building blocks for a pause sheet, a settings toggle section, a themed text
 * field and a focusable TV button, along with standalone helpers for packed number pairs,
 * combinatorics, JWT claim reading, view model lookup and component dependency cycle checks.
 * PauseVpnSheet shows one PauseIntervalOption per PauseInterval entry, each drawing a
 * PauseIntervalIcon over a PauseIntervalRing, and reports clicks upward. None of the composables
 * holds selection or toggle state, so callers own every value and must recompose with the new one.
 * Among the helpers, binomial feeds rssValue, packIntPair feeds roundFloatPair, and getViewModel
 * backs obtainViewModel. No function shares mutable state with another.
 */
@file:JvmName("SettingsComposablesKt")

package app.ui.pause

import android.content.Context
import android.content.ContextWrapper
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Icon
// import pridanix.tv.ui.screens.settings.components.SettingsToggleItem (exists nowhere: PauseThemeNames.kt)
import app.ids.AnimIds
import app.ids.DrawableResources
import app.ids.StringIds2
import app.model.StatusSnapshot
import app.theme.ThemeLocals.LocalColors as LocalColorCollection
import app.ui.pause.PauseTvPalette as TvPalette
import app.ui.pause.PauseTypography as TypographyStyles
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dordarix.vpn.ui.component.ActionButton as PrimaryButton
import com.dordarix.vpn.ui.model.PauseInterval
import com.google.firebase.components.Component
import com.google.firebase.components.DependencyCycleException
import com.google.firebase.components.Qualified
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.json.JSONObject
import kotlin.reflect.KClass

/** Text field drawn on the colors' background, decorated by the material decoration box */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ValueTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle(),
    label: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean = false,
    maxLines: Int,
    minLines: Int,
    interactionSource: MutableInteractionSource,
    shape: RoundedCornerShape,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(
        textColor = LocalColorCollection.current.inputText,
        cursorColor = LocalColorCollection.current.brand,
        focusedIndicatorColor = LocalColorCollection.current.brand,
        unfocusedIndicatorColor = LocalColorCollection.current.textSecondary,
        focusedLabelColor = LocalColorCollection.current.textPrimary,
        unfocusedLabelColor = LocalColorCollection.current.textSecondary,
        disabledLabelColor = Color.White,
    ),
) {
    // Falls back to the colors' text color when the style leaves it unspecified
    val textColor = textStyle.color.takeOrElse { colors.textColor(enabled).value }
    // The merged style always carries a concrete color, so the inner field never renders with an
    // unspecified text color even when the caller passes a plain TextStyle().
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))

    // Only a labelled field gets merged semantics, so the label and the input are read as one
    // node, plus 8dp of top room for the floating label.
    val fieldModifier = if (label != null) {
        modifier
            .semantics(mergeDescendants = true) {}
            .padding(top = 8.dp)
    } else {
        modifier
    }

    // The change callback is filtered so updates that leave the text equal, such as pure selection
    // moves, never reach onValueChange. The background uses the shape passed in, and the cursor
    // color follows isError rather than enabled.
    BasicTextField(
        value = value,
        onValueChange = { if (it != value) onValueChange(it) },
        modifier = fieldModifier
            .background(colors.backgroundColor(enabled).value, shape)
            .defaultMinSize(
                minWidth = TextFieldDefaults.MinWidth,
                minHeight = TextFieldDefaults.MinHeight,
            ),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = mergedTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor(isError).value),
        decorationBox = @Composable { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = isError,
                label = label,
                trailingIcon = trailingIcon,
                shape = shape,
                colors = colors,
            )
        }
    )
}

/** TV button bound to a [FocusRequester] */
@Composable
fun FocusableButton(
    buttonText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    focusRequester: FocusRequester,
    containerColor: Color = Color(0xFF3A3C47),
    focusedContainerColor: Color = Color(0xFF4169E1),
    pressedContainerColor: Color = Color(0xFF365BC7),
    disabledContainerColor: Color = Color(0xFF2A2A2A),
    contentColor: Color = Color.White,
    disabledContentColor: Color = Color(0xFF666666),
    shape: RoundedCornerShape = RoundedCornerShape(8.dp),
    contentPadding: PaddingValues,
    fontSize: Int = 16,
    fontWeight: FontWeight = FontWeight.SemiBold,
    maxLines: Int = 1,
    textColor: Color = Color.White,
) {
    // Chaining focusRequester onto the caller's modifier lets other code move D-pad focus here
    // with requestFocus(). The six colors map directly onto the TV button's state colors.
    Button(
        onClick = onClick,
        modifier = modifier.focusRequester(focusRequester),
        enabled = enabled,
        shape = ButtonDefaults.shape(shape = shape),
        colors = ButtonDefaults.colors(
            containerColor = containerColor,
            contentColor = contentColor,
            focusedContainerColor = focusedContainerColor,
            pressedContainerColor = pressedContainerColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
        ),
    ) {
        // The TV Text is padded by contentPadding inside the button content, and fontSize is taken
        // as a plain Int and converted to sp, so 16 becomes 16.sp.
        androidx.tv.material3.Text(
            text = buttonText,
            modifier = Modifier.padding(contentPadding),
            color = textColor,
            fontSize = fontSize.sp,
            fontWeight = fontWeight,
            maxLines = maxLines,
        )
    }
}

/**
 * Stateless: a click reports the negation of the current helpImproveEnabled. The parent must store
 * that value and pass it back, or every later click reports the same value again.
 */
@Composable
fun HelpUsSection(
    helpImproveEnabled: Boolean,
    onToggleHelpUs: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        SettingsToggleItem(
            title = stringResource(StringIds2.help_us_title),
            subtitle = stringResource(StringIds2.help_us_subtitle),
            checked = helpImproveEnabled,
            onClick = { onToggleHelpUs(!helpImproveEnabled) },
        )
    }
}

/** Pack two Ints into a Long */
fun packIntPair(a: Int, b: Int): Long =
    (a.toLong() shl 32) or (b.toLong() and 0xFFFFFFFFL)

/** Add a packed Int pair to a packed Float pair, element-wise */
fun addFloatPairs(a: Long, b: Long): Long {
    // The high 32 bits of a are reinterpreted as float bits, while b's halves below are taken as
    // plain Ints that Kotlin widens to Float during the addition.
    val aA = java.lang.Float.intBitsToFloat((a shr 32).toInt())
    val aB = java.lang.Float.intBitsToFloat((a and 0xFFFFFFFFL).toInt())
    val bA = (b shr 32).toInt()
    val bB = (b and 0xFFFFFFFFL).toInt()
    // Example: a holding 1.5f and 2.0f with b holding 3 and -1 gives sums of 4.5f and 1.0f. The
    // raw bits are repacked so NaN payloads pass through unchanged.
    val sumA = aA + bA
    val sumB = aB + bB
    return (java.lang.Float.floatToRawIntBits(sumA).toLong() shl 32) or
        (java.lang.Float.floatToRawIntBits(sumB).toLong() and 0xFFFFFFFFL)
}

/** Round a packed float pair and convert to packed Int pair */
fun roundFloatPair(v: Long): Long {
    // Both halves are read back as float bits. Math.round(Float) rounds half up, so 2.5f becomes
    // 3, -2.5f becomes -2 and NaN becomes 0.
    val a = java.lang.Float.intBitsToFloat((v shr 32).toInt())
    val b = java.lang.Float.intBitsToFloat((v and 0xFFFFFFFFL).toInt())
    return packIntPair(Math.round(a), Math.round(b))
}

/**
 * Panel for pause interval selection.
 *
 * - Title and description.
 * - One [PauseIntervalOption] per interval; a click reports it to [onIntervalSelected].
 * - A cancel button that calls [onCollapse].
 */
@Composable
fun PauseVpnSheet(
    onCollapse: () -> Unit,
    onIntervalSelected: (PauseInterval) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Children stack with 10dp gaps, and the 16dp bottom padding keeps the cancel button clear of
    // the sheet's edge.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Title
        Text(
            text = stringResource(StringIds2.pause_vpn_title),
            color = LocalColorCollection.current.textPrimary,
            style = TypographyStyles.titleMedium,
        )

        // Secondary text color sets the description apart from the title above it.
        Text(
            text = stringResource(StringIds2.pause_vpn_description),
            color = LocalColorCollection.current.textSecondary,
            style = TypographyStyles.bodyMedium,
        )

        // Pause interval options
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // One row per enum constant, in declaration order, so adding a PauseInterval entry
            // adds an option without changes here.
            items(PauseInterval.entries) { interval ->
                PauseIntervalOption(
                    interval = interval,
                    onClick = { onIntervalSelected(interval) },
                )
            }
        }

        // Cancel only calls onCollapse. No interval is reported on this path.
        PrimaryButton(
            buttonText = stringResource(StringIds2.cancel),
            onClick = onCollapse,
            modifier = Modifier.fillMaxWidth(),
            contentColor = LocalColorCollection.current.onBrand,
            containerColor = LocalColorCollection.current.brand,
        )
    }
}

/** Ring drawn behind the pause icon of an interval. */
@Composable
fun PauseIntervalRing(
    interval: PauseInterval,
    strokeWidth: Float,
    modifier: Modifier,
) {
    // The colors are read here in composition, because the Canvas draw lambda is not composable
    // and cannot read composition locals.
    val colors = LocalColorCollection.current

    Canvas(modifier = modifier) {
        // The sweep grows with the ordinal. With 4 entries, ordinal 1 gives 360 × 2 / 4 = 180°,
        // and the last entry always draws the full circle. A start angle of -90° begins the arc at
        // 12 o'clock, and strokeWidth is treated as dp and converted to pixels.
        val sweep = 360f * (interval.ordinal + 1) / PauseInterval.entries.size
        drawArc(
            color = colors.brand,
            startAngle = -90f,
            sweepAngle = sweep,
            useCenter = false,
            style = Stroke(width = strokeWidth.dp.toPx()),
        )
    }
}

/** A single clickable pause interval option (icon + label). */
@Composable
fun PauseIntervalOption(
    interval: PauseInterval,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole row, not only the icon, takes the click.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 40dp box holds the smaller ring drawn by PauseIntervalIcon.
        PauseIntervalIcon(interval = interval, modifier = Modifier.size(40.dp))

        // Fixed 16dp gap between icon and label.
        Spacer(modifier = Modifier.width(16.dp))

        // Label beside the icon
        Text(
            text = stringResource(interval.textRes),
            color = LocalColorCollection.current.textPrimary,
            style = TypographyStyles.labelLarge,
        )
    }
}

/** Interval ring with the pause icon centered on it. */
@Composable
fun PauseIntervalIcon(
    interval: PauseInterval,
    modifier: Modifier = Modifier,
) {
    // Box centering stacks the ring and the icon on the same center, with the icon drawn last so
    // it sits on top.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The ring is fixed at 26dp with a 2dp stroke, so it stays inside the 40dp box given by
        // PauseIntervalOption.
        PauseIntervalRing(interval = interval, strokeWidth = 2f, modifier = Modifier.size(26.dp))
        // The tint matches the label color, and the content description comes from a string
        // resource for accessibility services.
        Icon(
            painter = painterResource(DrawableResources.ic_pause),
            contentDescription = stringResource(StringIds2.pause_icon_content_description),
            tint = LocalColorCollection.current.textPrimary,
        )
    }
}

/** Success message with a Lottie animation at the end of the row */
@Composable
fun SuccessAnimation(
    modifier: Modifier = Modifier,
) {
    // The composition loads asynchronously and stays null until the raw resource is parsed.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(AnimIds.anim_success)
    )

    // With default arguments the animation plays once and holds its final frame. Progress stays at
    // 0 while the composition is null.
    val progress by animateLottieCompositionAsState(
        composition = composition,
    )

    // fillMaxSize lets the weighted spacer below push the animation to the far end.
    Row(
        modifier = modifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This text uses the TV palette's highlight color rather than LocalColorCollection.
        androidx.tv.material3.Text(
            text = stringResource(StringIds2.success_description),
            color = TvPalette.colors().highlight,
            style = TypographyStyles.headlineSmall,
        )
        // The weight takes all free width, so the message sits at the start and the animation at
        // the end.
        Spacer(modifier = Modifier.weight(1f))
        // Passing progress as a lambda defers the read to drawing, so frame updates can skip
        // recomposition of the row.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.size(180.dp),
            asyncUpdates = AsyncUpdates.ENABLED,
        )
    }
}

/** Number of combinations of [r] elements out of [n]. */
fun binomial(n: Int, r: Int): Int {
    // The larger of r and n − r is cancelled outright by starting the product just above it. Only
    // the smaller one is divided out step by step.
    val maxDenom: Int
    val minDenom: Int
    if (n - r > r) {
        minDenom = r
        maxDenom = n - r
    } else {
        minDenom = n - r
        maxDenom = r
    }
    // Example: binomial(5, 2) gives minDenom = 2 and maxDenom = 3. Then 5 / 1 = 5, and 5 × 4 / 2 =
    // 10. Each division is exact, because a product of k consecutive integers is divisible by k!.
    // Intermediate products must still fit in Int.
    var value = 1
    var j = 1
    var i = n
    while (i > maxDenom) {
        value *= i
        if (j <= minDenom) {
            value /= j
            j++
        }
        i--
    }
    // This finishes any remaining divisors when the multiply loop ran fewer steps than minDenom.
    while (j <= minDenom) {
        value /= j
        j++
    }
    return value
}

/**
 * Matches java.util.Map entry semantics: a null lookup result is ambiguous, so a null-valued entry
 * counts only if the key is really present.
 */
fun containsEntry(map: Map<Any?, *>, element: Map.Entry<*, *>): Boolean {
    // A non-null lookup result is decided by equals on the value alone.
    val ourValue = map[element.key]
    if (ourValue != null) {
        return ourValue == element.value
    }
    return element.value == null && map.containsKey(element.key)
}

/** Finds the [ComponentActivity] behind [context] and builds a Hilt view model factory for it. */
fun createHiltViewModelFactory(
    context: Context,
    delegateFactory: ViewModelProvider.Factory,
): ViewModelProvider.Factory {
    // The loop walks baseContext links through wrappers until it finds the activity. A context
    // that is not a ContextWrapper at all fails straight away.
    var ctx = context
    while (ctx is ContextWrapper) {
        if (ctx is ComponentActivity) {
            return HiltViewModelFactory.createInternal(ctx, delegateFactory)
        }
        ctx = ctx.baseContext
    }
    // The message names the last context reached, which is the first non-wrapper in the chain.
    throw IllegalStateException(
        "Expected an activity context for creating a HiltViewModelFactory but instead found: $ctx"
    )
}

/** Throws [DependencyCycleException] when the components' direct dependencies form a cycle. */
fun detectCycles(components: ArrayList<Component<*>>) {
    // Nodes are indices into [components]; a key pairs a provided interface with whether it is a set binding
    val index = HashMap<Pair<Qualified<*>, Boolean>, MutableSet<Int>>(components.size)
    // dependencies[i] lists the providers node i needs, and dependents[i] lists the nodes needing
    // i. These are the two directions of each edge.
    val dependencies = List(components.size) { HashSet<Int>() }
    val dependents = List(components.size) { HashSet<Int>() }
    for (node in components.indices) {
        val component = components[node]
        for (anInterface in component.providedInterfaces) {
            val isValue = component.isValue
            // The key's Boolean is true for set bindings, so set and non-set providers of one
            // interface are kept apart.
            val key = Pair<Qualified<*>, Boolean>(anInterface, !isValue)
            if (!index.containsKey(key)) {
                index[key] = HashSet()
            }
            val nodes = index.getValue(key)
            // A second value provider of an interface already indexed is rejected. Set bindings
            // may have many providers.
            if (nodes.isNotEmpty() && isValue) {
                throw IllegalArgumentException("Multiple components provide $anInterface.")
            }
            nodes.add(node)
        }
    }
    for (nodes in index.values) {
        for (node in nodes) {
            // Only direct injections add edges. A dependency with no indexed provider is skipped,
            // so missing providers are not treated as cycles.
            for (dependency in components[node].dependencies) {
                if (dependency.isDirectInjection) {
                    val providers = index[Pair<Qualified<*>, Boolean>(dependency.getInterface(), dependency.isSet)]
                        ?: continue
                    for (provider in providers) {
                        dependencies[node].add(provider)
                        dependents[provider].add(node)
                    }
                }
            }
        }
    }
    // Every node that provides at least one interface is collected for the peel.
    val allNodes = HashSet<Int>()
    for (nodes in index.values) {
        allNodes.addAll(nodes)
    }
    // Roots are nodes nothing depends on, the starting set for a topological peel.
    val roots = HashSet<Int>()
    for (node in allNodes) {
        if (dependents[node].isEmpty()) {
            roots.add(node)
        }
    }
    var processed = 0
    // Each pass removes one root and its outgoing edges. A provider becomes a root once its last
    // dependent is gone. Nodes on a cycle never reach zero dependents.
    while (roots.isNotEmpty()) {
        val node = roots.iterator().next()
        roots.remove(node)
        processed++
        for (dependency in dependencies[node]) {
            dependents[dependency].remove(node)
            if (dependents[dependency].isEmpty()) {
                roots.add(dependency)
            }
        }
    }
    // If every component was peeled, the graph is acyclic.
    if (processed == components.size) {
        return
    }
    // Nodes left with both incoming and outgoing edges are reported as the cycle members.
    val cycle = ArrayList<Component<*>>()
    for (node in allNodes) {
        if (dependents[node].isNotEmpty() && dependencies[node].isNotEmpty()) {
            cycle.add(components[node])
        }
    }
    throw DependencyCycleException(cycle)
}

fun <VM : ViewModel> getViewModel(
    owner: ViewModelStoreOwner,
    modelClass: KClass<VM>,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras,
): VM {
    // An explicit factory wins over the owner's default factory. Otherwise the owner's own
    // provider is used.
    val provider = if (factory != null) {
        ViewModelProvider.create(owner.viewModelStore, factory, extras)
    } else if (owner is HasDefaultViewModelProviderFactory) {
        ViewModelProvider.create(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
    } else {
        ViewModelProvider.create(owner)
    }
    // The store caches by class, so repeated calls for the same owner return the same instance.
    return provider[modelClass]
}

/** Reads the "exp" claim from the payload of a JWT. */
fun getJwtExpiry(jwtToken: String): Long? {
    // The payload is the second dot-separated segment. A token with no dot returns null.
    val parts = jwtToken.split(".")
    if (parts.size >= 2) {
        // Payloads are base64url without padding or line wraps. Invalid base64 or JSON throws from
        // Base64.decode or JSONObject instead of returning null.
        val bytes = Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP)
        val json = JSONObject(String(bytes, Charsets.UTF_8))
        // A missing claim yields null. A present but non-numeric value makes getLong throw.
        if (json.has("exp")) {
            return json.getLong("exp")
        }
    }
    return null
}

/** Reads the "refresh_at" claim from the payload of a JWT. */
fun getJwtRefreshAt(token: String): Long? {
    // Same parsing as getJwtExpiry, reading a different claim.
    val parts = token.split(".")
    if (parts.size >= 2) {
        val bytes = Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP)
        val json = JSONObject(String(bytes, Charsets.UTF_8))
        if (json.has("refresh_at")) {
            return json.getLong("refresh_at")
        }
    }
    return null
}

/** Value of an RSS element width pattern. */
fun rssValue(widths: IntArray, maxWidth: Int, noNarrow: Boolean): Int {
    // n starts as the total number of modules across all elements.
    var n = 0
    for (width in widths) {
        n += width
    }
    var value = 0
    var narrowMask = 0
    val elements = widths.size
    // The last element is never iterated, because its width is fixed by what remains of n.
    for (bar in 0 until elements - 1) {
        var elmWidth = 1
        // The bit for this element stays set only while its trial width is 1. narrowMask is
        // therefore zero only when no earlier element is narrow and the current trial width is
        // above 1.
        narrowMask = narrowMask or (1 shl bar)
        while (elmWidth < widths[bar]) {
            // This counts the patterns that give the current element the smaller trial width,
            // which places them before the real width in the ranking.
            var subVal = binomial(n - elmWidth - 1, elements - bar - 2)
            if (noNarrow && narrowMask == 0 &&
                n - elmWidth - (elements - bar - 1) >= elements - bar - 1
            ) {
                // When noNarrow is set, this subtracts the subset of those patterns that is
                // dropped under the narrowMask condition.
                subVal -= binomial(n - elmWidth - (elements - bar), elements - bar - 2)
            }
            // The adjustment removes patterns where some later element would exceed maxWidth. When
            // only one element is left, a single check on the remainder is enough.
            if (elements - bar - 1 > 1) {
                var lessVal = 0
                var mxwElement = n - elmWidth - (elements - bar - 2)
                while (mxwElement > maxWidth) {
                    lessVal += binomial(n - elmWidth - mxwElement - 1, elements - bar - 3)
                    mxwElement--
                }
                subVal -= lessVal * (elements - 1 - bar)
            } else if (n - elmWidth > maxWidth) {
                subVal--
            }
            // Example: widths [2, 1], maxWidth 8, noNarrow false. n = 3, and trial width 1 adds
            // binomial(1, 0) = 1, so the result is 1, while [1, 2] gives 0.
            value += subVal
            elmWidth++
            narrowMask = narrowMask and (1 shl bar).inv()
        }
        // After the loop, elmWidth equals widths[bar], so n becomes the modules left for the later
        // elements.
        n -= elmWidth
    }
    return value
}

/** True when [snapshot] differs from a default one. */
fun isNotEmpty(snapshot: StatusSnapshot): Boolean = snapshot != StatusSnapshot()

/**
 * Thin wrapper so callers build NavOptions through the navOptions DSL without importing it.
 */
fun buildNavOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions = navOptions(optionsBuilder)

/**
 * The factory is non-null here, so getViewModel always takes its explicit-factory branch, and the
 * Java Class is converted with .kotlin.
 */
@Composable
fun <VM : ViewModel> obtainViewModel(
    modelClass: Class<VM>,
    owner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory,
    extras: CreationExtras,
): VM = getViewModel(owner, modelClass.kotlin, factory, extras)
