/*
 * Builds Compose UI elements by calling the Composer API directly, plus small helpers for
 * rectangles, strings, tracing and finding a view's NavController. Each composable opens a restart
 * group and builds change flags from its arguments. It skips its body when nothing is flagged
 * changed, resolves defaults, and caches derived values with
 * rememberedValue/updateRememberedValue, keyed on those flags. At the end it registers itself to
 * run again with bit 0 of changed set. Every start call for a group or node must be matched by its
 * end call on both the skip and run paths. The abstract members are left to subclasses, and the
 * companion holds one mutable static field.
 */
@file:OptIn(InternalComposeApi::class)

package ui.compose

import app.support.callComposable as composable
import app.support.asActionCallback
import app.support.asActionFunction
import app.ui.lambdas.SettingsContentWrapper
import com.dordarix.vpn.ui.features.settings.SettingsContentComposable
import app.ui.compose3.ComposeSupportNodes
import android.os.Trace
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.view.View
import androidx.compose.foundation.interaction.MutableInteractionSource as l_2
import androidx.compose.foundation.text.KeyboardActions as Y_2
import androidx.compose.foundation.text.KeyboardOptions as Z_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as k_2
import androidx.compose.runtime.Composer as p_2
import androidx.compose.runtime.CompositionLocalMap as n0_2
import androidx.compose.runtime.ScopeUpdateScope as t0
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.materialize
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dordarix.vpn.ui.util.updaterInit
import com.dordarix.vpn.ui.util.updaterReconcile
import com.dordarix.vpn.ui.util.updaterSet
import androidx.compose.ui.focus.FocusRequester as w_2
import androidx.compose.ui.graphics.SolidColor as U_2
import androidx.compose.ui.graphics.Color as t_2
import androidx.compose.ui.Modifier as o_2
import androidx.compose.ui.text.input.VisualTransformation as F_2
import androidx.tv.material3.ColorScheme as v_2
import app.dispatch2.DispatchHandler
import functions.ActionCallback
import functions.ActionFunction
import androidx.compose.ui.geometry.Rect as Bounds
import androidx.compose.ui.text.input.VisualTransformation as TextTransformation
import androidx.compose.ui.layout.MeasurePolicy as ColumnPolicy
import androidx.navigation.NavController as NavigationController
import app.util2.UiHelpers
import resources.R
import androidx.compose.ui.graphics.Shape as RoundedShape
import androidx.compose.ui.text.TextStyle as TextAppearance
import app.theme.ColorCollection
import app.theme.ThemeLocals
import app.typography.TypographyStyles
import androidx.compose.ui.unit.IntRect as IntBounds

/**
 * Only the abstract editing members need a subclass; every composable and helper lives in the
 * companion and is called statically.
 */
abstract class ComposeComponents {

    companion object {
        @JvmField
        var dispatchHandler: DispatchHandler? = null

        /**
         * Wraps OutlinedFields.textField with a focus-aware label and an optional clear button.
         * changed carries the flags for the first ten argument slots and changed1 for the rest.
         * default has one bit for each argument the caller left unset. In each 3-bit slot, the
         * lower weight means unchanged and the higher weight means changed. A slot the caller
         * leaves at 0 is filled by asking the composer.
         */
        @JvmStatic
        fun LabeledTextField(
            value: String,
            onValueChange: ActionCallback,
            modifier: o_2,
            enabled: Boolean,
            readOnly: Boolean,
            textStyle: TextAppearance?,
            label: String,
            trailingIcon: androidx.compose.runtime.internal.ComposableLambda?,
            isError: Boolean,
            visualTransformation: TextTransformation?,
            keyboardOptions: Z_2?,
            keyboardActions: Y_2?,
            singleLine: Boolean,
            maxLines: Int,
            minLines: Int,
            interactionSource: l_2?,
            shape: RoundedShape?,
            showClearButton: Boolean,
            composer: k_2?,
            changed: Int,
            changed1: Int,
            default: Int
        ) {
            // Parameters are copied into vars so the defaults branch can replace them, and so the
            // restart lambda at the end captures the resolved values.
            var enabled = enabled
            var readOnly = readOnly
            var textStyle = textStyle
            var trailingIcon = trailingIcon
            var isError = isError
            var visualTransformation = visualTransformation
            var keyboardOptions = keyboardOptions
            var keyboardActions = keyboardActions
            var singleLine = singleLine
            var maxLines = maxLines
            var minLines = minLines
            var interactionSource = interactionSource
            var shape = shape
            // The cast fails when composer is null, because every call below needs a live
            // composer.
            val composer = composer as p_2
            // The restart group opened here is closed by endRestartGroup whether the body is
            // skipped or run.
            composer.startRestartGroup(596966158)

            // Change flags of the first argument group
            var dirty = if ((changed and 6) == 0) (if (composer.changed(value)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                // changedInstance compares by identity, so a new lambda object on each
                // recomposition marks this slot changed every time.
                dirty = dirty or (if (composer.changedInstance(onValueChange)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            // Slot 3 (enabled) is filled with both bits up front, so enabled never counts as
            // changed in the skip test.
            var dirtyReadOnly = dirty or 0xc00
            val readOnlyDefaulted = default and 0x10
            if (readOnlyDefaulted != 0) {
                // A defaulted readOnly also gets both bits in slot 4, since its value will come
                // from the defaults branch.
                dirtyReadOnly = dirty or 0x6c00
            } else if ((changed and 0x6000) == 0) {
                dirtyReadOnly = dirtyReadOnly or (if (composer.changed(readOnly)) 16384 else 8192)
            }
            // Slot 5 (textStyle) is filled with both bits in the same way, without asking the
            // composer.
            var dirtyLabel = dirtyReadOnly or 0x30000
            if ((changed and 0x180000) == 0) {
                dirtyLabel = dirtyLabel or (if (composer.changed(label)) 1048576 else 524288)
            }
            // Slots 7 and 8 get both bits before slot 9 (trailingIcon) is examined; 0x36c00000
            // also gives slot 9 both bits when trailingIcon is defaulted.
            var dirtyFirst = dirtyLabel or 0x6c00000
            val trailingIconDefaulted = default and 0x200
            if (trailingIconDefaulted != 0) {
                dirtyFirst = dirtyLabel or 0x36c00000
            } else if ((0x30000000 and changed) == 0) {
                dirtyFirst = dirtyFirst or (if (composer.changedInstance(trailingIcon)) 536870912 else 268435456)
            }

            // Change flags of the second argument group
            val isErrorDefaulted = default and 0x400
            // isError takes slot 0 of changed1: 6 when defaulted; otherwise the composer is asked
            // only if the caller left the slot empty.
            val dirtySecond = if (isErrorDefaulted != 0) {
                changed1 or 6
            } else if ((changed1 and 6) == 0) {
                changed1 or (if (composer.changed(isError)) 4 else 2)
            } else {
                changed1
            }
            // Slot 1 (visualTransformation) is filled with both bits.
            val dirtyVisual = dirtySecond or 0x30
            val keyboardOptionsDefaulted = default and 0x1000
            // keyboardOptions is checked with the composer even when changed1 already has bits in
            // slot 2. When it is defaulted, 0x1b0 gives both slot 1 and slot 2 both bits.
            val dirtyKeyboardOptions = if (keyboardOptionsDefaulted != 0) {
                dirtySecond or 0x1b0
            } else {
                dirtyVisual or (if (composer.changed(keyboardOptions)) 256 else 128)
            }
            // Slot 3 (keyboardActions) gets only its lower weight, 1024, and both defaults paths
            // clear it again later.
            var dirtyLines = dirtyKeyboardOptions or 0x400
            val singleLineDefaulted = default and 0x4000
            if (singleLineDefaulted != 0) {
                // A defaulted singleLine gets both bits in slot 4 (0x6000) on top of the earlier
                // flags.
                dirtyLines = dirtyKeyboardOptions or 0x6400
            } else if ((changed1 and 0x6000) == 0) {
                dirtyLines = dirtyLines or (if (composer.changed(singleLine)) 16384 else 8192)
            }
            if ((changed1 and 0x30000) == 0) {
                // A defaulted maxLines is marked unchanged (65536) without asking the composer,
                // because its real value is derived from singleLine later.
                dirtyLines = dirtyLines or (if ((default and 0x8000) == 0 && composer.changed(maxLines)) 131072 else 65536)
            }
            val minLinesDefaulted = default and 0x10000
            if (minLinesDefaulted != 0) {
                // A defaulted minLines gets both bits in slot 6.
                dirtyLines = dirtyLines or 0x180000
            } else if ((changed1 and 0x180000) == 0) {
                dirtyLines = dirtyLines or (if (composer.changed(minLines)) 1048576 else 524288)
            }
            // Slot 7 (interactionSource) gets both bits and slot 8 (shape) its lower weight, which
            // dirtyResolved clears later.
            val dirtyLast = dirtyLines or 0x2c00000

            // The body is skipped only when composer.skipping is true and both masks pass. Each mask
            // tests bit 0 and the low bit of every 3-bit argument slot. A slot passes when it
            // holds the lower weight (2, 16, 128, …) or both bits (6), and fails when it holds
            // only the higher weight (4, 32, 256, …). If bit 0 is set, the body always runs.
            if ((dirtyFirst and 0x12492493) == 306783378 && (dirtyLast and 0x12492493) == 306783378 && composer.skipping) {
                // skipToGroupEnd keeps the previous output of this group; the restart registration
                // after the if still runs.
                composer.skipToGroupEnd()
            } else {
                // startDefaults and endDefaults bracket default resolution, so on a restart the
                // composer can decide whether the defaults must be recomputed.
                composer.startDefaults()
                // Stays null when no icon is passed and the clear button does not apply.
                var resolvedTrailingIcon: androidx.compose.runtime.internal.ComposableLambda? = null
                val dirtyResolved: Int
                // With bit 0 of changed set and composer.defaultsInvalid false, defaults are not re-applied.
                // Instead, the slots of values that the else branch recomputes are zeroed:
                // keyboardActions, shape, and maxLines when it is defaulted. A zeroed slot is
                // never passed on to OutlinedFields as a definite "same".
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    // Example: with maxLines defaulted, 0x71c00.inv() clears slots 3 and 5,
                    // otherwise only slot 3 is cleared; the final mask always clears slot 8.
                    dirtyResolved = (if ((default and 0x8000) != 0) dirtyLast and 0x71c00.inv() else dirtyLast and 0x1c00.inv()) and
                        0xf1ffffff.toInt()
                } else {
                    readOnly = if (readOnlyDefaulted != 0) false else readOnly
                    textStyle = TypographyStyles.book16x22
                    if (trailingIconDefaulted != 0) {
                        trailingIcon = null
                    }
                    if (isErrorDefaulted != 0) {
                        isError = false
                    }
                    visualTransformation = F_2.None
                    keyboardOptions = if (keyboardOptionsDefaulted != 0) Z_2.Default else keyboardOptions
                    keyboardActions = Y_2()
                    var dirtyDefaults = dirtyLast and 0x1c00.inv()
                    // singleLine must be settled before the maxLines default below reads it.
                    if (singleLineDefaulted != 0) {
                        singleLine = false
                    }
                    if ((default and 0x8000) != 0) {
                        // Example: singleLine false gives Int.MAX_VALUE and singleLine true gives
                        // 1. Clearing slot 5 keeps this derived value from being passed on as
                        // unchanged.
                        maxLines = if (singleLine) 1 else Int.MAX_VALUE
                        dirtyDefaults = dirtyLast and 0x71c00.inv()
                    }
                    // minLines falls back to 1.
                    minLines = if (minLinesDefaulted != 0) 1 else minLines
                    // The replace group gives the interactionSource its own slot, so it survives
                    // recomposition. rememberNew runs only while that slot still holds
                    // Composer.Empty.
                    composer.startReplaceGroup(1849434622)
                    val remembered = composer.rememberedValue()
                    interactionSource = (if (remembered === Composer.Empty) InteractionSources.rememberNew(composer) else remembered) as l_2
                    composer.endReplaceGroup()
                    shape = RoundedShapes.rounded(12)
                    dirtyResolved = dirtyDefaults and 0xf1ffffff.toInt()
                    enabled = true
                }
                composer.endDefaults()
                // Collecting focus from the interactionSource that is also passed to the text
                // field ties this State to the field's own focus.
                val isFocused = composable(composer) { interactionSource!!.collectIsFocusedAsState() }

                // Without an explicit trailing icon, one is built from onValueChange while the field has text
                composer.startReplaceGroup(-1841104755)
                if (trailingIcon == null) {
                    // Example: value "" hides the clear icon even with showClearButton true, and
                    // "a" shows it. Because rememberLambda runs only in this branch, the
                    // surrounding replace group keeps slot positions consistent when the icon
                    // appears or disappears.
                    if (value.length > 0 && showClearButton) {
                        resolvedTrailingIcon = ComposableLambdas.rememberLambda(
                            870780875,
                            ClearValueIcon(onValueChange, 9),
                            composer
                        )
                    }
                } else {
                    resolvedTrailingIcon = trailingIcon
                }
                composer.endReplaceGroup()

                // The label is a remembered lambda built from focus, value and label. The first
                // flag word forwards slots 0 to 5, 7 and 8 of dirtyFirst, puts the fixed 0x180000
                // in slot 6, and drops slot 9 and bit 0. The second word is dirtyResolved with bit
                // 0 and bits 28 to 31 cleared.
                OutlinedFields.textField(
                    value,
                    onValueChange,
                    modifier,
                    enabled,
                    readOnly,
                    textStyle,
                    ComposableLambdas.rememberLambda(-1055166861, FocusedLabel(1, isFocused, value, label), composer),
                    resolvedTrailingIcon,
                    isError,
                    visualTransformation,
                    keyboardOptions,
                    keyboardActions,
                    singleLine,
                    maxLines,
                    minLines,
                    interactionSource,
                    shape,
                    null,
                    composer,
                    (dirtyFirst and 0xe) or 0x180000 or (dirtyFirst and 0x70) or (dirtyFirst and 0x380) or
                        (dirtyFirst and 0x1c00) or (0xe000 and dirtyFirst) or (0x70000 and dirtyFirst) or
                        (0x1c00000 and dirtyFirst) or (0xe000000 and dirtyFirst),
                    dirtyResolved and 0xffffffe
                )
            }

            // endRestartGroup returns null when nothing in this group can invalidate it; otherwise
            // the lambda lets the runtime rerun just this function.
            val scope: t0? = composer.endRestartGroup()
            if (scope != null) {
                // Passing changed or 1 marks the defaults as resolved. Unless
                // composer.defaultsInvalid is true, the next run skips the defaults branch and
                // keeps the captured values.
                scope.updateScope { c, _ -> LabeledTextField(
                    value,
                    onValueChange,
                    modifier,
                    enabled,
                    readOnly,
                    textStyle,
                    label,
                    trailingIcon,
                    isError,
                    visualTransformation,
                    keyboardOptions,
                    keyboardActions,
                    singleLine,
                    maxLines,
                    minLines,
                    interactionSource,
                    shape,
                    showClearButton,
                    c,
                    ComposeSupportNodes.updateChangedFlags(changed or 1),
                    ComposeSupportNodes.updateChangedFlags(changed1),
                    default
                ) }
            }
        }

        @JvmStatic
        fun requireNotNull(value: Any?, defaultMessage: String?) {
            if (value == null) {
                throw NullPointerException(defaultMessage)
            }
        }

        @JvmStatic
        fun findNavController(view: View): NavigationController {
            val viewSequence = SequenceUtilsKt.generate(view, IndexedLambda(13))
            val filterIsInstanceSequence: FilteredSequence = SequenceUtilsKt.mapNotNullValues(viewSequence, IndexedLambda(14))
            val iterator = FilteredIterator(filterIsInstanceSequence)
            val value = (if (!iterator.hasNext()) null else iterator.next()) as NavigationController?
            if (value != null) return value
            throw IllegalStateException("View " + view + " does not have a NavController set")
        }

        @JvmStatic
        fun setTraceCounter(tag: String, value: Long) {
            // Trace.setCounter needs API 29
            if (android.os.Build.VERSION.SDK_INT >= 29) {
                Trace.setCounter(tag, value)
            }
        }

        // Builds bounds from a packed offset (min) and a packed size (max)
        @JvmStatic
        fun getMinRatio(min: Long, max: Long): IntBounds {
            // The high 32 bits give the x part and the low 32 bits the y part. Example: min = (10
            // shl 32) or 20 and max = (30 shl 32) or 40 give IntBounds(10, 20, 40, 60). shr keeps
            // the sign, toInt turns a low half of 2^31 or more negative, and the Int sums wrap on
            // overflow.
            return IntBounds(
                (min shr 32).toInt(),
                (4294967295L and min).toInt(),
                (max shr 32).toInt() + (min shr 32).toInt(),
                (4294967295L and max).toInt() + (4294967295L and min).toInt()
            )
        }

        @JvmStatic
        fun interleave(a: String, b: String): String = buildString {
          require(a.length - b.length in 0..1) { "Invalid input received" }

          a.forEachIndexed { index: Int, c: Char ->
              append(c)
              // This guard covers the last character of a when a is one longer than b.
              if (index < b.length) {
                append(b[index])
              }
          }
        }

        @JvmStatic
        fun roundToIntRect(rect: Bounds): IntBounds {
            return IntBounds(
                Math.round(rect.left),
                Math.round(rect.top),
                Math.round(rect.right),
                Math.round(rect.bottom)
            )
        }

        @JvmStatic
        fun ConnectionButton(
            isVisible: Int,
            title: String,
            subtitle: String,
            onConnectClicked: ActionFunction,
            onCancelClicked: ActionFunction,
            onDisconnectClicked: ActionFunction,
            onCitySelected: ActionFunction,
            onLongClick: ActionFunction,
            modifier: o_2,
            isEnabled: Boolean,
            showBorder: Boolean,
            transparency: Float,
            animate: Boolean,
            isAnimating: Boolean,
            composer: k_2?,
            changed: Int
        ) {
            var transparency = transparency
            val composer = composer as p_2
            composer.startRestartGroup(838489208)

            // Every slot here is asked of the composer, and changed is ORed in as is. isVisible,
            // title and subtitle take slots 0 to 2, the five callbacks 3 to 7, modifier 8 and
            // isEnabled 9.
            val dirtyTexts = changed or (if (composer.changed(isVisible)) 4 else 2) or (if (composer.changed(title)) 32 else 16) or
                (if (composer.changed(subtitle)) 256 else 128)
            val dirty = dirtyTexts or (if (composer.changedInstance(onConnectClicked)) 2048 else 1024) or
                (if (composer.changedInstance(onCancelClicked)) 16384 else 8192) or
                (if (composer.changedInstance(onDisconnectClicked)) 131072 else 65536) or
                (if (composer.changedInstance(onCitySelected)) 1048576 else 524288) or
                (if (composer.changedInstance(onLongClick)) 8388608 else 4194304) or
                (if (composer.changed(modifier)) 67108864 else 33554432) or
                (if (composer.changed(isEnabled)) 536870912 else 268435456)
            // In dirty1, showBorder is slot 0, animate slot 2 and isAnimating slot 3; slot 1
            // (transparency) always has both bits, so its value never prevents a skip.
            val dirty1 = (if (composer.changed(showBorder)) 4 else 2) or 0x30 or (if (composer.changed(animate)) 256 else 128) or
                (if (composer.changed(isAnimating)) 2048 else 1024)
            // 0x493 covers bit 0 and the low bits of slots 0 to 3 of dirty1; 1170 needs the lower
            // weight in each of them.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                transparency = 46f
                // The same interactionSource goes to combinedClickable below, so isFocused follows
                // the Surface's own focus.
                composer.startReplaceGroup(1849434622)
                val remembered = composer.rememberedValue()
                val empty = Composer.Empty
                val interactionSource = (if (remembered === empty) InteractionSources.rememberNew(composer) else remembered) as l_2
                composer.endReplaceGroup()
                val isFocused = composable(composer) { interactionSource.collectIsFocusedAsState() }
                val focused = isFocused.value as Boolean

                // Border color
                composer.startReplaceGroup(-1633490746)
                val enabledBits = dirty and 0x70000000
                // True only when slot 9 holds the higher weight. It is a key for the border, text
                // color, label color and click caches.
                val enabledChanged = enabledBits == 536870912
                // The border depends on focus as well as isEnabled. composer.changed(focused) is part of
                // the key, so a focus change rebuilds the color even when no argument changed.
                val borderInvalid = composer.changed(focused) or enabledChanged
                var borderValue = composer.rememberedValue()
                // Order of choice: isEnabled gives the accent color, then focus gives White, and
                // otherwise Unspecified. Example: isEnabled false and focused true give White.
                if (borderInvalid || borderValue === empty) {
                    val color = if (isEnabled) {
                        ConnectColors.current().accent
                    } else if (isFocused.value as Boolean) {
                        t_2.White
                    } else {
                        t_2.Unspecified
                    }
                    borderValue = mutableStateOf(color)
                    composer.updateRememberedValue(borderValue)
                }
                val borderColor: State<*> = borderValue as State<*>
                composer.endReplaceGroup()

                composer.startReplaceGroup(-1633490746)
                val animateBits = dirty1 and 0x380
                // Checks slot 2 of dirty1 (animate) for the higher weight.
                val animateChanged = animateBits == 256
                var secondaryValue = composer.rememberedValue()
                if (enabledChanged or animateChanged || secondaryValue === empty) {
                    // Example: isEnabled false and animate false give mutedText; either one true
                    // gives White.
                    val color = if (!isEnabled && !animate) ConnectColors.current().mutedText else t_2.White
                    secondaryValue = mutableStateOf(color)
                    composer.updateRememberedValue(secondaryValue)
                }
                val secondaryColor = secondaryValue as State<*>
                composer.endReplaceGroup()

                // Text in order of tests: showBorder false gives connect; then isAnimating false
                // gives subscribe_button; then isEnabled gives disconnect_button_text; then
                // animate gives cancel; otherwise connect. Each branch has its own replace group,
                // so string lookups in different branches never share slot positions.
                val buttonText: String
                if (!showBorder) {
                    composer.startReplaceGroup(-96664398)
                    buttonText = UiHelpers.string(composer, R.string.connect)
                    composer.endReplaceGroup()
                } else if (!isAnimating) {
                    composer.startReplaceGroup(-96573847)
                    buttonText = UiHelpers.string(composer, R.string.subscribe_button)
                    composer.endReplaceGroup()
                } else if (isEnabled) {
                    composer.startReplaceGroup(-96485373)
                    buttonText = UiHelpers.string(composer, R.string.disconnect_button_text)
                    composer.endReplaceGroup()
                } else if (animate) {
                    composer.startReplaceGroup(-96393613)
                    buttonText = UiHelpers.string(composer, R.string.cancel)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-96322158)
                    buttonText = UiHelpers.string(composer, R.string.connect)
                    composer.endReplaceGroup()
                }

                composer.startReplaceGroup(-1746271574)
                // Also rebuilt when isAnimating (slot 3 of dirty1) changes, though only isEnabled
                // and animate pick the color: both false give White at 0.8 alpha, otherwise
                // highlightText.
                val labelInvalid = ((dirty1 and 0x1c00) == 2048) or (enabledChanged or animateChanged)
                var labelValue = composer.rememberedValue()
                if (labelInvalid || labelValue === empty) {
                    val color = if (!isEnabled && !animate) t_2.White.copy(alpha = 0.8f) else ConnectColors.current().highlightText
                    labelValue = mutableStateOf(color)
                    composer.updateRememberedValue(labelValue)
                }
                val labelColor = labelValue as State<*>
                composer.endReplaceGroup()

                val buttonDefaults = androidx.tv.material3.SurfaceDefaults
                val colors = composable(composer) { buttonDefaults.colors(containerColor = ConnectColors.current().buttonBackground) }
                val cornerRadius = 12f
                val shape: RoundedShape = RoundedShapes.rounded(cornerRadius)
                // Reading borderColor.value during composition subscribes this group to that
                // State, so a rebuilt border State shows up on the next pass.
                val border = androidx.tv.material3.Border(
                    androidx.compose.foundation.BorderStroke(2.2f.dp, borderColor.value as t_2)
                )
                // Clipping with the same radius as the Surface shape keeps the drawn content
                // inside the same rounded outline.
                val clippedModifier = Sizes.width(modifier, 216f).clip(
                    RoundedShapes.rounded(cornerRadius)
                )

                composer.startReplaceGroup(5004770)
                // Rebuilt only when slot 6 (onCitySelected) holds the higher weight; the modifier
                // lambda below hands each FocusState to the cached callback.
                val citySelectedChanged = (0x380000 and dirty) == 1048576
                var focusCallback = composer.rememberedValue()
                if (citySelectedChanged || focusCallback === empty) {
                    focusCallback = FocusChangeCallback(2, onCitySelected)
                    composer.updateRememberedValue(focusCallback)
                }
                val onFocusChanged = focusCallback as ActionCallback
                composer.endReplaceGroup()
                val focusModifier = clippedModifier.onFocusChanged { onFocusChanged(it) }

                composer.startReplaceGroup(-1224400529)
                // Each value passed to ConnectionButtonClick is a key: isEnabled, animate,
                // onDisconnectClicked (slot 5), onCancelClicked (slot 4) and onConnectClicked
                // (slot 3). A change to any of them rebuilds the handler.
                val clickInvalid = enabledChanged or ((0x70000 and dirty) == 131072) or animateChanged or
                    ((0xe000 and dirty) == 16384) or ((dirty and 0x1c00) == 2048)
                var click = composer.rememberedValue()
                if (clickInvalid || click === empty) {
                    click = ConnectionButtonClick(isEnabled, onDisconnectClicked, animate, onCancelClicked, onConnectClicked)
                    composer.updateRememberedValue(click)
                }
                val onClick = click as ActionFunction
                composer.endReplaceGroup()

                // The content lambda gets isFocused as a State together with the resolved texts
                // and color States.
                val content = ComposableLambdas.rememberLambda(
                        -1709198467,
                        ConnectionButtonContent(
                            isFocused,
                            isVisible,
                            transparency,
                            title,
                            subtitle,
                            secondaryColor,
                            buttonText,
                            labelColor
                        ),
                        composer
                    )
                // The long-click lambda is created fresh on each run and calls onLongClick
                // directly, while the short click goes through the cached handler.
                composable(composer) { androidx.tv.material3.Surface(
                    focusModifier.combinedClickable(interactionSource, null, onLongClick = { onLongClick() }, onClick = { onClick() }),
                    shape,
                    colors,
                    border,
                    { content.invoke(this, currentComposer, 0) }
                ) }
            }

            val endRestartGroup: t0? = composer.endRestartGroup()
            if (endRestartGroup != null) {
                // changed or 1 marks this rerun as a restart of the same call.
                endRestartGroup.updateScope { c, _ -> ConnectionButton(
                    isVisible,
                    title,
                    subtitle,
                    onConnectClicked,
                    onCancelClicked,
                    onDisconnectClicked,
                    onCitySelected,
                    onLongClick,
                    modifier,
                    isEnabled,
                    showBorder,
                    transparency,
                    animate,
                    isAnimating,
                    c,
                    ComposeSupportNodes.updateChangedFlags(changed or 1)
                ) }
            }
        }

        @JvmStatic
        fun SearchTextField(
            textValue: String,
            onValueChanged: Function1<Any?, Any?>,
            onClearValue: Function0<Any?>,
            onLeadingClick: Function1<Any?, Any?>?,
            modifier: o_2?,
            composer: k_2?,
            changed: Int,
            default: Int
        ) {
            val composer = composer as p_2
            composer.startRestartGroup(860061325)

            // Slots: textValue 0, onValueChanged 1, onClearValue 2, onLeadingClick 3, modifier 4;
            // a defaulted argument gets both bits in its slot.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(textValue)) 4 else 2) or changed else changed

            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onValueChanged)) 32 else 16)
            }

            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClearValue)) 256 else 128)
            }

            var onLeadingClick = onLeadingClick
            val leadingClickDefaulted = default and 8
            if (leadingClickDefaulted != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onLeadingClick)) 2048 else 1024)
            }

            var modifier = modifier
            val modifierDefaulted = default and 0x10
            if (modifierDefaulted != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
            }

            // 0x2493 covers bit 0 and the low bits of slots 0 to 4; 9362 needs the lower weight in
            // each of them with bit 0 clear.
            if ((dirty and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val empty = Composer.Empty

                // Handle default onLeadingClick
                if (leadingClickDefaulted != 0) {
                    // The default callback is created once and kept in the slot table, so later
                    // runs reuse the same IndexedLambda(4) instance.
                    composer.startReplaceGroup(1849434622)
                    var key4 = composer.rememberedValue()

                    if (key4 === empty) {
                        key4 = IndexedLambda(4)
                        composer.updateRememberedValue(key4)
                    }

                    onLeadingClick = key4 as ActionCallback
                    composer.endReplaceGroup()
                }

                // Handle default modifier
                if (modifierDefaulted != 0) {
                    // Here o_2 is the empty Modifier companion, so only the height below applies.
                    modifier = o_2
                }

                val baseStyle: TextAppearance = TypographyStyles.book14x20
                val localColors = ThemeLocals.LocalColors
                // The color comes from LocalColors through consume, which also makes this group
                // recompose when that local changes.
                val textStyle = TextAppearance.copyWith(
                    baseStyle,
                    (composer.consume(localColors) as ColorCollection).textAndIconsPrimaryText,
                    0L,
                    null,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    16777214
                )

                // The cursor brush is a SolidColor built from the raw bits of blueApexBlueMain.
                val cursorBrush = U_2(t_2((composer.consume(localColors) as ColorCollection).blueApexBlueMain.toULong()))

                // Create paddedModifier
                val paddedModifier = Sizes.height(modifier, 40f)

                composer.startReplaceGroup(5004770)
                // Rebuilt only when slot 3 holds the higher weight. A defaulted onLeadingClick has
                // both bits there, so its single remembered instance is wrapped once.
                val leadingClickChanged = (dirty and 0x1c00) == 2048
                var action = composer.rememberedValue()

                if (leadingClickChanged || action === empty) {
                    action = FocusForwarder(onLeadingClick, 3)
                    composer.updateRememberedValue(action)
                }

                val action2 = action as ActionCallback
                composer.endReplaceGroup()

                // Only slots 0 and 1 (textValue, onValueChanged) of dirty are forwarded; the other
                // flag values are fixed.
                basicTextField(
                    textValue,
                    onValueChanged,
                    paddedModifier.onFocusChanged { action2(it) },
                    false,
                    false,
                    textStyle,
                    null,
                    null,
                    true,
                    0,
                    0,
                    null,
                    null,
                    null,
                    cursorBrush,
                    ComposableLambdas.rememberLambda(699854602, SearchDecoration(textValue, 4, onClearValue), composer),
                    composer,
                    (dirty and 0xe) or 0x6000000 or (dirty and 0x70),
                    196608,
                    16088
                )
            }

            val scopeUpdate: t0? = composer.endRestartGroup()
            if (scopeUpdate != null) {
                // The restart lambda receives the callbacks converted to ActionCallback and
                // ActionFunction, the resolved onLeadingClick and modifier, and changed and
                // default as received.
                scopeUpdate.updateScope(SettingsContentComposable(
                    textValue, (onValueChanged as (Any?) -> Unit).asActionCallback(), (onClearValue as () -> Unit).asActionFunction(), (onLeadingClick as ((Any?) -> Unit)?)?.asActionCallback(), modifier, changed, default
                ) as (k_2, Int) -> Unit)
            }
        }

        @JvmStatic
        fun SplitTunnelingSection(
            splitTunnelingAvailable: Boolean,
            excludedApps: Int,
            onToggleSplitTunneling: ActionCallback,
            onExcludeFromVpnClicked: ActionFunction,
            focusRequester: w_2,
            modifier: o_2,
            composer: k_2?,
            changed: Int
        ) {
            val composer = composer as p_2
            composer.startRestartGroup(1431859754)

            // Only slots 0 to 2 are asked of the composer, but the skip mask also checks slots 3
            // to 5. The body is skipped only when changed already gives onExcludeFromVpnClicked,
            // focusRequester and modifier their lower weight.
            val dirty = changed or (if (composer.changed(splitTunnelingAvailable)) 4 else 2) or
                (if (composer.changed(excludedApps)) 32 else 16) or
                (if (composer.changedInstance(onToggleSplitTunneling)) 256 else 128)

            if ((0x12493 and dirty) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Column layout node with 16 spacing
                val fillModifier = modifier.then(Sizes.fillMaxWidth)
                val measurePolicy: ColumnPolicy = ColumnPolicies.column(
                    ArrangementKt.spacedBy(16f),
                    androidx.compose.ui.Alignment.Start,
                    composer,
                    6
                )
                // Node emission: the hash, local map and materialized modifier are read before
                // startReusableNode. createNode runs on first insertion and useNode on reuse, then
                // the updaters, and endNode after the children; this pairing must stay balanced.
                val compositeKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val localMap: n0_2 = composer.currentCompositionLocalMap
                val materialized = composer.materialize(fillModifier)
                val constructor = ComposeSupportNodes.constructor()
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                updaterSet(composer, measurePolicy, ComposeSupportNodes.setMeasurePolicy())
                updaterSet(composer, localMap, ComposeSupportNodes.setResolvedCompositionLocals())
                updaterInit(composer, compositeKeyHash, ComposeSupportNodes.setCompositeKeyHash())
                updaterReconcile(composer, ComposeSupportNodes.applyOnDeactivatedNodeAssertion())
                updaterSet(composer, materialized, ComposeSupportNodes.setModifier())

                val title = UiHelpers.string(composer, R.string.split_tunneling)
                val subtitle = UiHelpers.string(composer, R.string.exclude_apps_from_vpn_uppercase)
                val checked: Boolean? = splitTunnelingAvailable
                composer.startReplaceGroup(-1633490746)
                // Rebuilt when slot 0 (splitTunnelingAvailable) or slot 2 (onToggleSplitTunneling)
                // holds the higher weight, because CallbackWithFlag captures both.
                val toggleChanged = ((dirty and 0xe) == 4) or ((dirty and 0x380) == 256)
                var toggle = composer.rememberedValue()
                if (toggleChanged || toggle === Composer.Empty) {
                    toggle = CallbackWithFlag(onToggleSplitTunneling, splitTunnelingAvailable, 7)
                    composer.updateRememberedValue(toggle)
                }
                val onToggle = toggle as ActionFunction
                composer.endReplaceGroup()
                // (dirty shl 6) and 0x380 moves slot 0 into slot 2, the checked position: a slot
                // value of 4 becomes 256, so a changed flag reaches settingsItem as changed.
                settingsItem(title, subtitle, checked, false, onToggle, null, composer, (dirty shl 6) and 0x380, 40)
                // The subtitle is formatted by stringResource with excludedApps as its argument,
                // and only this row gets the focusRequester modifier.
                settingsItem(
                    UiHelpers.string(composer, R.string.split_tunelling_title),
                    composable(composer) { stringResource(R.string.split_tunelling_subtitle, excludedApps) },
                    null,
                    false,
                    onExcludeFromVpnClicked,
                    o_2.focusRequester(focusRequester),
                    composer,
                    24576,
                    12
                )
                // Closes the node opened by startReusableNode, whether it was created or reused.
                composer.endNode()
            }

            val scopeUpdate: t0? = composer.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.updateScope(SettingsContentWrapper(
                    splitTunnelingAvailable,
                    excludedApps,
                    onToggleSplitTunneling,
                    onExcludeFromVpnClicked,
                    focusRequester,
                    modifier,
                    changed
                ) as (k_2, Int) -> Unit)
            }
        }

        @JvmStatic
        fun TvTheme(
            isTablet: Boolean,
            composer: k_2?,
            changed: Int
        ) {
            var isTablet = isTablet
            val content = ThemeContent.content
            val composer = composer as p_2
            composer.startRestartGroup(1750716474)

            // changed or 2 makes slot 0 read as unchanged, so skipping needs bit 0 clear, bit 4
            // set and composer.skipping.
            if (((changed or 2) and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()

                // When the defaults branch runs, isTablet is always replaced by i.s(composer), and
                // the passed value is discarded. It is kept only when bit 0 is set and
                // composer.defaultsInvalid is false.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                } else {
                    // The resolved value is isSystemInDarkTheme(): true selects the custom scheme
                    // below and false selects darkColorScheme().
                    isTablet = composable(composer) { isSystemInDarkTheme() }
                }

                composer.endDefaults()

                // Passes pink, blue and background by position and fills every other position from
                // DarkPalette; pink appears in two positions.
                val extColorCollection: v_2 = if (isTablet) {
                    val pink = androidx.compose.ui.graphics.Color(4282477025L)
                    val blue = androidx.compose.ui.graphics.Color(4279374354L)
                    val background = androidx.compose.ui.graphics.Color(4281152834L)
                    val localColors = androidx.tv.material3.LocalColorScheme

                    v_2(
                        pink,
                        DarkPalette.onPrimary,
                        DarkPalette.primaryContainer,
                        DarkPalette.onPrimaryContainer,
                        DarkPalette.inversePrimary,
                        DarkPalette.secondary,
                        DarkPalette.onSecondary,
                        DarkPalette.secondaryContainer,
                        DarkPalette.onSecondaryContainer,
                        DarkPalette.tertiary,
                        DarkPalette.onTertiary,
                        DarkPalette.tertiaryContainer,
                        DarkPalette.onTertiaryContainer,
                        blue,
                        DarkPalette.onBackground,
                        background,
                        DarkPalette.onSurface,
                        DarkPalette.surfaceVariant,
                        DarkPalette.onSurfaceVariant,
                        pink,
                        DarkPalette.inverseSurface,
                        DarkPalette.inverseOnSurface,
                        DarkPalette.error,
                        DarkPalette.onError,
                        DarkPalette.errorContainer,
                        DarkPalette.onErrorContainer,
                        DarkPalette.border,
                        DarkPalette.borderVariant,
                        DarkPalette.scrim
                    )
                } else {
                    // The other branch takes the library's darkColorScheme() with its own
                    // defaults.
                    androidx.tv.material3.darkColorScheme()
                }

                // content is cast to a Composable lambda; the cast fails if ThemeContent.content
                // holds another type.
                composable(composer) { androidx.tv.material3.MaterialTheme(extColorCollection, content as @Composable () -> Unit) }
            }

            val scopeUpdate: t0? = composer.endRestartGroup()
            if (scopeUpdate != null) {
                // The restart passes the resolved isTablet with bit 0 set, so the scheme stays as
                // resolved unless composer.defaultsInvalid is true.
                scopeUpdate.updateScope { c, _ -> TvTheme(isTablet, c, ComposeSupportNodes.updateChangedFlags(changed or 1)) }
            }
        }
    }

    /**
     * Abstract editing hooks for subclasses; none of the companion's functions call them.
     */
    abstract fun getEditable(): Boolean
    abstract fun setEditable(value: Boolean)
    abstract fun setAllCaps(value: Boolean)

    /**
     * Both hooks take the original value, which may be null, and may return null.
     */
    abstract fun applyInputFilters(origInputFilters: Array<InputFilter>?): Array<InputFilter>?

    abstract fun applyTransformation(origTransformationMethod: TransformationMethod?): TransformationMethod?
}
