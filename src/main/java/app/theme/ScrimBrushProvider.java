package app.theme;

import androidx.compose.ui.graphics.ColorKt;

import brush.SolidBrush;

import designsystem.BrushProvider;

/**
 * Every call to scrimBrush() returns one shared SolidBrush.
 */
public final class ScrimBrushProvider implements BrushProvider {
    public static final ScrimBrushProvider INSTANCE = new ScrimBrushProvider();
    public static final SolidBrush scrimBrush = new SolidBrush(ColorKt.Color(2046820352));

    @Override
    public final SolidBrush scrimBrush() {
        return scrimBrush;
    }
}
