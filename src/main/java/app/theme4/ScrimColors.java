/*
 * Holds one solid-colour brush, created once in the static initialiser from a single ARGB int and
 * returned unchanged by every getScrim call.
 */
package app.theme4;

import androidx.compose.ui.graphics.SolidColor;
import adapters.ComposeBridge;

import androidx.compose.ui.graphics.ColorKt;

import tokens.BrushProvider;

public final class ScrimColors
implements BrushProvider {
    public static final ScrimColors INSTANCE = new ScrimColors();
    public static final SolidColor scrim;

    @Override
    public SolidColor getScrim() {
        return scrim;
    }

    static {
        SolidColor solidBrush = ComposeBridge.SolidColor(ColorKt.Color(2046820352));
        scrim = solidBrush;
    }
}
