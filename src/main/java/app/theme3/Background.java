package app.theme3;

import S0.L_2;

import app.brush.SolidBrush;

import app.theme.BrushProvider;

public final class Background implements BrushProvider {
    public static final Background INSTANCE = new Background ();

    public static final SolidBrush backgroundBrush;

    static {
        // A single brush is built once and returned on every call, so all callers share the same
        // instance.
        backgroundBrush = new SolidBrush (L_2.c(2046820352));
    }

    @Override
    public SolidBrush getBackgroundBrush() {
        return backgroundBrush;
    }
}
