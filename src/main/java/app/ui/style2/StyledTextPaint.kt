/*
 * A TextPaint that remembers the last brush, color, draw style, shadow, alpha and decoration it
 * applied, so a setter called with an unchanged value skips touching the paint. A shader brush and
 * a solid color exclude each other: applying one clears the other's cached fields, so switching
 * back always reapplies. Stroke, alpha and shader changes go through one lazily created
 * PaintDelegate.
 */
package app.ui.style2

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import app.factory.PaintDelegate
import app.ui.style.DrawStyle
import app.ui.style.Fill
import app.ui.style.StrokeStyle
import app.util2.UiHelpers
import shared.ShaderFactory
import text.LabelPair
import kotlin.NoWhenBranchMatchedException

class StyledTextPaint(flags: Int) : TextPaint(flags) {
    var brush: Brush? = null
    var shaderState: androidx.compose.runtime.D_2? = null
    var brushSize: Long? = null
    var textColor: Color? = null
    @JvmField
    var drawStyle: DrawStyle? = null
    @JvmField
    var shadow: Shadow? = null
    var delegate: PaintDelegate? = null
    @JvmField
    var alpha: Int = 0
    @JvmField
    var textDecoration: LabelPair? = null

    /**
     * Created on first access and cached, so every call shares one delegate wrapping this paint.
     */
    val paintDelegate: PaintDelegate
        get() = delegate ?: PaintDelegate(this).also { delegate = it }

    fun updateAlpha(alphaVal: Int) {
        // The cache starts at 0, so updateAlpha(0) on a new paint changes nothing.
        if (alphaVal != alpha) {
            paintDelegate.applyAlpha(alphaVal)
            alpha = alphaVal
        }
    }

    fun applyBrush(brush: Brush?, size: Long, alpha: Float) {
        if (brush == null) {
            shaderState = null
            this.brush = null
            brushSize = null
            shader = null
        } else if (brush is SolidColor) {
            // A solid color becomes a plain color with alpha folded in, and updateColor then
            // clears any shader state.
            this.updateColor(UiHelpers.multiplyAlpha(alpha, brush.value.value.toLong()))
        } else if (brush is ShaderBrush) {
            if (this.brush != brush || brushSize != size) {
                // The shader state is rebuilt only for a new brush or size; a size equal to this
                // constant keeps the previous brush, size and shader state.
                if (size != 9205357640488583168L) {
                    this.brush = brush
                    brushSize = size
                    shaderState = androidx.compose.runtime.q_2.t(ShaderFactory(2, size, brush))
                }
            }
            paintDelegate.setShader(shaderState?.value as Shader?)
            // Clearing the cached color makes a later updateColor with the same value apply it
            // again instead of skipping it.
            this.textColor = null
            PaintAlpha.setAlphaClamped(this, alpha)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    fun updateColor(color: Long) {
        val currentColor = this.textColor
        if (currentColor == null || currentColor.value != color.toULong()) {
            // A value of 16 is ignored, leaving the current color and any shader untouched.
            if (color != 16L) {
                this.textColor = Color(color.toULong())
                setColor(Color(color.toULong()).toArgb())
                // Dropping the cached brush forces the next applyBrush with a ShaderBrush to
                // rebuild its shader state.
                shaderState = null
                this.brush = null
                brushSize = null
                shader = null
            }
        }
    }

    fun setDrawStyle(drawStyle: DrawStyle?) {
        if (drawStyle != null && this.drawStyle != drawStyle) {
            this.drawStyle = drawStyle
            if (drawStyle == Fill) {
                style = Paint.Style.FILL
                return
            }
            if (drawStyle is StrokeStyle) {
                paintDelegate.setStyle(1)
                paintDelegate.setStrokeWidth(drawStyle.width)
                (paintDelegate.paint as Paint).strokeMiter = drawStyle.miter
                paintDelegate.setStrokeJoin(drawStyle.join)
                paintDelegate.setStrokeCap(drawStyle.cap)
                paintDelegate.setPathEffect(drawStyle.pathEffect)
            } else {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    fun setShadow(shadow: Shadow?) {
        if (shadow != null && this.shadow != shadow) {
            this.shadow = shadow
            if (shadow == Shadow.None) {
                clearShadowLayer()
            } else {
                // Android removes the shadow layer when the radius is 0, so a zero blur is sent as
                // Float.MIN_VALUE to keep a sharp shadow.
                setShadowLayer(
                    if (shadow.blurRadius == 0.0f) Float.MIN_VALUE else shadow.blurRadius,
                    shadow.offset.x,
                    shadow.offset.y,
                    shadow.color.toArgb()
                )
            }
        }
    }

    fun setTextDecoration(decoration: LabelPair?) {
        if (decoration != null && textDecoration != decoration) {
            textDecoration = decoration
            // bit 1 turns on underline, bit 2 turns on strike-through
            val value = decoration.mask
            // For example, mask 3 turns on both, and mask 2 turns on only strike-through.
            isUnderlineText = (value or 1) == value
            isStrikeThruText = (value or 2) == value
        }
    }
}
