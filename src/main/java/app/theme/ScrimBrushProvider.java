/*
 * Supplies a single SolidColor brush, built once at class load from a fixed colour value and
 * returned unchanged by every scrimBrush call.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.ui.graphics.SolidColor;
import adapters.ComposeBridge;

import designsystem.BrushProvider;

public final class ScrimBrushProvider implements BrushProvider {
    public static final ScrimBrushProvider INSTANCE = new ScrimBrushProvider();
    public static final SolidColor scrimBrush = ComposeBridge.SolidColor(ColorKt.Color(2046820352));

    @Override
    public final SolidColor scrimBrush() {
        return scrimBrush;
    }
}
