package app.text;

import app.brush.DecorationStyle;
import app.drawing.DrawMode;
import app.graphics.AdvisorSearchResponse;
import app.graphics.BrushSource;
import app.graphics.CookerHoodFilter;
import app.textlayout.FillElementCompanion;
import app.textlayout.TermsResponse;

import android.text.TextPaint;

import java.util.ArrayList;

public abstract class TextRunUtils {
    /**
     * Shared false-valued state that FilterRefreshTask uses when a load is cancelled.
     */
    public static final ConstantValue EMPTY_RUN_STATE = new ConstantValue(false);

    /**
     * Paints each run and then moves the canvas down by that run's height, so runs stack
     * vertically in list order.
     */
    public static final void drawRuns(FillElementCompanion fillElementCompanion, CookerHoodFilter canvas, BrushSource brush, float f, AdvisorSearchResponse shadow, DecorationStyle decoration, DrawMode drawMode, int i) {
        ArrayList arrayList = fillElementCompanion.runs;
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            TermsResponse info = (TermsResponse) arrayList.get(i2);
            info.paragraph.paint(canvas, brush, f, shadow, decoration, drawMode, i);
            canvas.translate(0.0f, info.paragraph.getHeight());
        }
    }

    public static final void setPaintAlpha(TextPaint textPaint, float f) {
        // NaN leaves the current alpha as it is.
        if (Float.isNaN(f)) {
            return;
        }
        // Clamped to 0..1 and then scaled. For example, 0.5 gives round(127.5) = 128, and 1.7
        // gives 255.
        textPaint.setAlpha(Math.round((f < 0.0f ? 0.0f : (f > 1.0f ? 1.0f : f)) * 255));
    }
}
