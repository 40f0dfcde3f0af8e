package app.theme3;

import androidx.compose.ui.graphics.ColorKt;

import app.brush.SolidBrush;

import app.theme.BrushProvider;

public final class Background implements BrushProvider {
    public static final Background INSTANCE = new Background ();

    public static final SolidBrush backgroundBrush;

    static {
        // A single brush is built once and returned on every call, so all callers share the same
        // instance.
        backgroundBrush = new SolidBrush (ColorKt.Color(2046820352));
    }

    @Override
    public SolidBrush getBackgroundBrush() {
        return backgroundBrush;
    }
}
