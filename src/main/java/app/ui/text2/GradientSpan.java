/*
 * Sets a shader and alpha on the TextPaint of the text the span covers. Each updateDrawState call
 * passes alpha to TextRenderUtils.setAlphaClamped, then installs the Shader held by the shader
 * field. The size and shader fields are built once in the constructor, and the shader is built
 * from an AlertsSupplier that receives this span.
 */
package app.ui.text2;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import androidx.compose.runtime.D_2;
import androidx.compose.runtime.i0;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.graphics.P_2;

import app.ui.geometry.PackedSize;
import app.ui.style2.TextRenderUtils;

import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsSupplier;

public final class GradientSpan extends CharacterStyle implements UpdateAppearance {

    public final P_2 brush;

    public final float alpha;

    public final i0 size;

    public final D_2 shader;

    public GradientSpan(
            P_2 brush,
            float alpha) {

        this.brush = brush;
        this.alpha = alpha;

        size = q_2.A(new PackedSize(9205357640488583168L));
        shader = q_2.t(new AlertsSupplier(12, this));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {

        TextRenderUtils.setAlphaClamped(textPaint, alpha);
        // shader.getValue() is read on every draw-state update instead of being stored in the
        // span.
        textPaint.setShader((Shader) shader.getValue());
    }
}
