package app.theme4;

import brushes.SolidBrush;

import androidx.compose.ui.graphics.ColorKt;

import tokens.BrushProvider;

/**
 * Singleton supplying one shared solid scrim brush.
 */
public final class ScrimColors
implements BrushProvider {
    public static final ScrimColors INSTANCE = new ScrimColors();
    public static final SolidBrush scrim;

    @Override
    public SolidBrush getScrim() {
        return scrim;
    }

    static {
        // 2046820352 is 0x7A000000, which is black with alpha 0x7A (122 of 255, about 48%
        // opacity).
        SolidBrush solidBrush = new SolidBrush(ColorKt.Color(2046820352));
        scrim = solidBrush;
    }
}
