package app.ui.style2;

import android.text.TextPaint;

import androidx.compose.ui.graphics.Q_2;
import androidx.compose.ui.graphics.p_2;
import androidx.compose.ui.graphics.r_2;

import app.text.style.FontWeightValue;
import app.text.style.PaintedRun;
import app.text.style.ParagraphRuns;
import app.text.style.PlatformParagraphStyle;
import app.text.style.PlatformTextStyle;
import app.text.style.RunStyle;

import decoration.DecorationStyle;

import drawing.DrawingStyle;

import java.util.ArrayList;

public abstract class TextRenderUtils {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Returns true unless a paragraph-level font weight with value 1 is present. A missing
     * platform or paragraph style counts as not bold.
     */
    public static final boolean isNotBold(RunStyle run) {
        PlatformParagraphStyle platformParagraphStyle;
        PlatformTextStyle platformTextStyle = run.platformStyle;
        FontWeightValue fontWeightValue = null;
        if (platformTextStyle != null && (platformParagraphStyle = platformTextStyle.paragraphStyle) != null) {
            fontWeightValue = new FontWeightValue(platformParagraphStyle.fontWeight);
        }
        return !(fontWeightValue != null && fontWeightValue.value == 1);
    }

    public static final void drawPaintedRuns(ParagraphRuns paragraphRun, r_2 canvas, p_2 color, float f, Q_2 shadow,
                                             DecorationStyle decoration, DrawingStyle drawStyle) {
        ArrayList arrayList = paragraphRun.runs;
        int size = arrayList.size();
        // The runs are painted in list order with the same colour, shadow, decoration and drawing
        // style.
        for (int i = 0; i < size; i++) {
            PaintedRun paintedRun = (PaintedRun) arrayList.get(i);
            paintedRun.paragraph.paint(canvas, color, f, shadow, decoration, drawStyle);
            canvas.j(0.0f, paintedRun.paragraph.getHeight());
        }
    }

    public static final void setAlphaClamped(TextPaint textPaint, float f4) {
        if (Float.isNaN(f4)) {
            return;
        }
        // NaN leaves the alpha unchanged. Other values are clamped to 0..1 and scaled, so 0.5
        // gives round(127.5) = 128 and 2.0 gives 255.
        textPaint.setAlpha(Math.round((f4 < 0.0f ? 0.0f : f4 > 1.0f ? 1.0f : f4) * 255));
    }

}
