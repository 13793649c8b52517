package app.ui.style2;

import android.text.TextPaint;

import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextDecoration;

// app.text.style.FontWeightValue / PaintedRun / PlatformParagraphStyle / PlatformTextStyle: Compose
// text internals (EmojiSupportMatch, MultiParagraph's ParagraphInfo), not reachable from Java.
// RunStyle = TextStyle, ParagraphRuns = MultiParagraph, DecorationStyle = TextDecoration,
// DrawingStyle = DrawStyle.

import java.util.ArrayList;

public abstract class TextRenderUtils {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Returns true unless a paragraph-level font weight with value 1 is present. A missing
     * platform or paragraph style counts as not bold.
     */
    public static final boolean isNotBold(TextStyle run) {
        // PlatformParagraphStyle's emojiSupportMatch getter is name-mangled (a value class) and
        // cannot be called from Java. Nothing calls this.
        if (true) throw new UnsupportedOperationException("isNotBold(" + run + "): ui-text's PlatformParagraphStyle internals: its emojiSupportMatch getter is name-mangled (EmojiSupportMatch value class), not callable from Java");
        return true;
        /*
        PlatformParagraphStyle platformParagraphStyle;
        PlatformTextStyle platformTextStyle = run.platformStyle;
        FontWeightValue fontWeightValue = null;
        if (platformTextStyle != null && (platformParagraphStyle = platformTextStyle.paragraphStyle) != null) {
            fontWeightValue = new FontWeightValue(platformParagraphStyle.fontWeight);
        }
        return !(fontWeightValue != null && fontWeightValue.value == 1);
        */
    }

    public static final void drawPaintedRuns(MultiParagraph paragraphRun, Canvas canvas, Brush color, float f, Shadow shadow,
                                             TextDecoration decoration, DrawStyle drawStyle) {
        // MultiParagraph's paragraph list (ParagraphInfo) is internal to Compose. Nothing calls this.
        if (true) throw new UnsupportedOperationException("drawPaintedRuns(" + paragraphRun + "): ui-text's MultiParagraph internals: paragraphInfoList is internal and Paragraph.paint(Canvas, Brush, ...) is name-mangled (paint-hn5TExg), not callable from Java");
        /*
        ArrayList arrayList = paragraphRun.runs;
        int size = arrayList.size();
        // The runs are painted in list order with the same colour, shadow, decoration and drawing
        // style.
        for (int i = 0; i < size; i++) {
            PaintedRun paintedRun = (PaintedRun) arrayList.get(i);
            paintedRun.paragraph.paint(canvas, color, f, shadow, decoration, drawStyle);
            canvas.j(0.0f, paintedRun.paragraph.getHeight());
        }
        */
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
