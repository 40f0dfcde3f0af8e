package app.text;

import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.ParagraphInfo;

import android.text.TextPaint;

import java.util.List;

/**
 * Drawing helpers for Compose multi-paragraph text: drawRuns paints each paragraph run in turn,
 * and setPaintAlpha maps a 0 to 1 alpha onto a TextPaint.
 */
public abstract class TextRunUtils {
    public static final ConstantValue EMPTY_RUN_STATE = new ConstantValue(false);

    public static final void drawRuns(MultiParagraph fillElementCompanion, Canvas canvas, Brush brush, float f, Shadow shadow, TextDecoration decoration, DrawStyle drawMode, int i) {
        List arrayList = ParagraphPaint.runs(fillElementCompanion);
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            ParagraphInfo info = (ParagraphInfo) arrayList.get(i2);
            ParagraphPaint.paint(info.getParagraph(), canvas, brush, f, shadow, decoration, drawMode, i);
            // Moving down by each paragraph's height after painting it stacks the next one below;
            // the canvas is left shifted by the total height.
            canvas.translate(0.0f, info.getParagraph().getHeight());
        }
    }

    public static final void setPaintAlpha(TextPaint textPaint, float f) {
        if (Float.isNaN(f)) {
            return;
        }
        // Clamps to 0..1 and scales to 0..255, so 0.5 gives round(127.5) = 128 and 1.7 gives 255;
        // a NaN input leaves the paint's alpha unchanged.
        textPaint.setAlpha(Math.round((f < 0.0f ? 0.0f : (f > 1.0f ? 1.0f : f)) * 255));
    }
}
