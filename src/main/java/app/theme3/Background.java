/*
 * Supplies the BrushProvider background as one SolidColor built once in the static initializer;
 * getBackgroundBrush returns that shared field, so every call yields the same brush.
 */
package app.theme3;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.ui.graphics.SolidColor;
import adapters.ComposeBridge;

import app.theme.BrushProvider;

public final class Background implements BrushProvider {
    public static final Background INSTANCE = new Background ();

    public static final SolidColor backgroundBrush;

    static {
        backgroundBrush = ComposeBridge.SolidColor(ColorKt.Color(2046820352));
    }

    @Override
    public SolidColor getBackgroundBrush() {
        return backgroundBrush;
    }
}
