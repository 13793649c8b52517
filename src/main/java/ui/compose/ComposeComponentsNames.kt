package ui.compose

import app.ui.compose3.ComposeSupportNodes
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.support.callComposable as composable
import app.theme2.TvColorsKt
import app.typography.TypographyStyles
import com.dordarix.vpn.ui.features.settings.SettingsRow
import functions.ActionCallback
import functions.ActionFunction
import java.lang.ref.WeakReference

/*
 * The names ComposeComponents reads, joined to the real Compose, navigation and app members; and
 * the small merged lambda classes it builds (each one kind of the minifier's merged class, the
 * kind number kept as the callers pass it).
 */

/** rememberComposableLambda(key, true, block) of the compiled code. */
internal object ComposableLambdas {
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        ComposeSupportNodes.rememberComposableLambda(key, block, composer)
}

/** The body of remember { MutableInteractionSource() }: a new source, stored in the open slot. */
internal object InteractionSources {
    fun rememberNew(composer: Composer): MutableInteractionSource =
        MutableInteractionSource().also { composer.updateRememberedValue(it) }
}

/** RoundedCornerShape(radius.dp). */
internal object RoundedShapes {
    fun rounded(radius: Number): Shape = RoundedCornerShape(radius.toFloat().dp)
}

/** Modifier.width/height in dp, and Modifier.fillMaxWidth(). */
internal object Sizes {
    fun width(modifier: Modifier?, width: Float): Modifier = (modifier ?: Modifier).width(width.dp)
    fun height(modifier: Modifier?, height: Float): Modifier = (modifier ?: Modifier).height(height.dp)
    val fillMaxWidth: Modifier get() = Modifier.fillMaxWidth()
}

/** Arrangement.spacedBy(space.dp). */
internal object ArrangementKt {
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

/** columnMeasurePolicy(verticalArrangement, horizontalAlignment) of Column. */
internal object ColumnPolicies {
    fun column(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        ComposeSupportNodes.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

/** The connect button's colour roles, joined to the TV palette (TvColorsKt.getColors()). */
internal class ConnectColors(
    val accent: Color,
    val mutedText: Color,
    val highlightText: Color,
    val buttonBackground: Color,
) {
    companion object {
        fun current(): ConnectColors = TvColorsKt.getColors().let {
            ConnectColors(
                Color(it.brandBlueMain.toULong()),
                Color(it.tvSubtitleText.toULong()),
                Color(it.tvText.toULong()),
                Color(it.cardBackground.toULong()),
            )
        }
    }
}

/** The dark TV scheme whose roles TvTheme's tablet scheme keeps. */
internal val DarkPalette get() = androidx.tv.material3.darkColorScheme()

/** TvTheme's content: the TV app's navigation (TvComposableSingletons.PRIMARY_CONTENT). */
internal object ThemeContent {
    // Looked up by name: the TV navigation is compiled apart from this file.
    @Suppress("UNCHECKED_CAST")
    val content: Function2<Composer, Int, Unit> by lazy {
        Class.forName("pridanix.tv.ui.TvComposableSingletons").getField("PRIMARY_CONTENT").get(null) as Function2<Composer, Int, Unit>
    }
}

/** TextStyle.copy of the compiled code: a set bit of defaults keeps that field; only color is read here. */
@Suppress("UNUSED_PARAMETER")
internal fun TextStyle.Companion.copyWith(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?,
    letterSpacing: Long, lineHeight: Long, textAlign: Any?, textDecoration: Any?, defaults: Int,
): TextStyle = if (defaults and 1 != 0) style else style.copy(color = Color(color.toULong()))

/** The sequence and iterator types of findNavController. */
internal typealias FilteredSequence = Sequence<Any>

internal fun FilteredIterator(sequence: FilteredSequence): Iterator<Any> = sequence.iterator()

internal object SequenceUtilsKt {
    fun generate(seed: Any, next: (Any) -> Any?): Sequence<Any> = generateSequence(seed) { next(it) }
    fun mapNotNullValues(sequence: Sequence<Any>, transform: (Any) -> Any?): FilteredSequence =
        sequence.mapNotNull { transform(it) }
}

/** Kinds 4 (the default no-op leading click), 13 (a view's parent view) and 14 (a view's NavController). */
internal class IndexedLambda(val kind: Int) : ActionCallback {
    override fun invoke(p1: Any?): Any? = when (kind) {
        13 -> (p1 as View).parent as? View
        14 -> (p1 as View).getTag(androidx.navigation.R.id.nav_controller_view_tag).let {
            if (it is WeakReference<*>) it.get() as NavController? else it as? NavController
        }
        else -> Unit
    }
}

/** Kind 9: the clear button at the end of a labeled field; it sets the value to "". */
internal class ClearValueIcon(val onValueChange: Function1<Any?, Any?>, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composable(composer) {
        IconButton(onClick = { onValueChange("") }) { Icon(Icons.Filled.Clear, contentDescription = null) }
    }
}

/** Kind 1: the label of a labeled field. */
internal class FocusedLabel(val kind: Int, val isFocused: State<Boolean>, val value: String, val label: String) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composable(composer) { Text(label) }
}

/** Kind 3: passes the search field's focus changes on (as isFocused) to onLeadingClick. */
internal class FocusForwarder(val onLeadingClick: Function1<Any?, Any?>?, val kind: Int) : ActionCallback {
    override fun invoke(p1: Any?): Any? = onLeadingClick?.invoke((p1 as FocusState).isFocused)
}

/** Kind 2: calls onCitySelected when the connect button gains focus. */
internal class FocusChangeCallback(val kind: Int, val onCitySelected: Function0<Any?>) : ActionCallback {
    override fun invoke(p1: Any?): Any? = if ((p1 as FocusState).isFocused) onCitySelected() else Unit
}

/** Kind 7: the split-tunneling toggle: reports the flipped state. */
internal class CallbackWithFlag(val onToggle: Function1<Any?, Any?>, val enabled: Boolean, val kind: Int) : ActionFunction {
    override fun invoke(): Any? = onToggle(!enabled)
}

/** The connect button's click: disconnect while connected, cancel while connecting, else connect. */
internal class ConnectionButtonClick(
    val isEnabled: Boolean,
    val onDisconnectClicked: Function0<Any?>,
    val animate: Boolean,
    val onCancelClicked: Function0<Any?>,
    val onConnectClicked: Function0<Any?>,
) : ActionFunction {
    override fun invoke(): Any? = when {
        isEnabled -> onDisconnectClicked()
        animate -> onCancelClicked()
        else -> onConnectClicked()
    }
}

/** The connect button's body: the label, with the title and subtitle above it when given. */
internal class ConnectionButtonContent(
    val isFocused: State<Boolean>,
    val isVisible: Int,
    val height: Float,
    val title: String,
    val subtitle: String,
    val secondaryColor: State<*>,
    val buttonText: String,
    val labelColor: State<*>,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composable(composer) {
        Column(
            Modifier.fillMaxWidth().height(height.dp).padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (title.isNotEmpty()) {
                Text(title, color = secondaryColor.value as Color, style = TypographyStyles.book12x16, textAlign = TextAlign.Center)
            }
            Text(buttonText, color = labelColor.value as Color, style = TypographyStyles.medium16x22, textAlign = TextAlign.Center)
            if (subtitle.isNotEmpty()) {
                Text(subtitle, color = secondaryColor.value as Color, style = TypographyStyles.book12x16, textAlign = TextAlign.Center)
            }
        }
    }
}

/** Kind 4: the search field's decoration: the text, and a clear button while there is text. */
internal class SearchDecoration(val textValue: String, val kind: Int, val onClearValue: Function0<Any?>) :
    Function3<Any?, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerTextField: Any?, composer: Composer, changed: Int) = composable(composer) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) { (innerTextField as @Composable () -> Unit)() }
            if (textValue.isNotEmpty()) {
                Icon(Icons.Filled.Clear, contentDescription = null, modifier = Modifier.clickable { onClearValue() })
            }
        }
    }
}

/** material3 OutlinedTextField with the compiled code's arguments (a null takes the library default). */
internal object OutlinedFields {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun textField(
        value: String, onValueChange: Function1<Any?, Any?>, modifier: Modifier, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, label: ComposableLambda, trailingIcon: ComposableLambda?, isError: Boolean,
        visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?,
        singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: MutableInteractionSource?, shape: Shape?,
        colors: TextFieldColors?, composer: Composer, changed: Int, changed1: Int,
    ) = composable(composer) {
        OutlinedTextField(
            value, { onValueChange(it) }, modifier, enabled, readOnly, textStyle ?: LocalTextStyle.current,
            label = label as @Composable () -> Unit,
            trailingIcon = trailingIcon as (@Composable () -> Unit)?,
            isError = isError,
            visualTransformation = visualTransformation ?: VisualTransformation.None,
            keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
            keyboardActions = keyboardActions ?: KeyboardActions.Default,
            singleLine = singleLine, maxLines = maxLines, minLines = minLines,
            interactionSource = interactionSource,
            shape = shape ?: OutlinedTextFieldDefaults.shape,
            colors = colors ?: OutlinedTextFieldDefaults.colors(),
        )
    }
}

/**
 * foundation BasicTextField(String) as the search field calls it: the value, callback, modifier,
 * style, single line, cursor brush and decoration given; the defaulted arguments keep the
 * library defaults.
 */
@Suppress("UNUSED_PARAMETER")
internal fun basicTextField(
    value: String, onValueChange: Function1<Any?, Any?>, modifier: Modifier, enabled: Boolean, readOnly: Boolean,
    textStyle: TextStyle, keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean,
    maxLines: Int, minLines: Int, visualTransformation: VisualTransformation?, onTextLayout: Any?,
    interactionSource: MutableInteractionSource?, cursorBrush: Brush, decorationBox: ComposableLambda,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = composable(composer) {
    BasicTextField(
        value, { onValueChange(it) }, modifier,
        textStyle = textStyle,
        singleLine = singleLine,
        cursorBrush = cursorBrush,
        decorationBox = { inner -> decorationBox.invoke(inner, currentComposer, 0) },
    )
}

/** A settings row with the title and subtitle; a non-null checked adds a switch that runs onClick. */
@Suppress("UNUSED_PARAMETER")
internal fun settingsItem(
    title: String, subtitle: String?, checked: Boolean?, enabled: Boolean, onClick: Function0<Any?>,
    modifier: Modifier?, composer: Composer, changed: Int, defaults: Int,
) = composable(composer) {
    Box(modifier ?: Modifier) {
        SettingsRow(
            title, subtitle, { onClick() },
            if (checked != null) ({ Switch(checked = checked, onCheckedChange = { onClick() }) }) else null,
        )
    }
}
