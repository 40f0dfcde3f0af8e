/*
 * Holds two prebuilt two-stop gradient brushes, made once when the class initializes and returned
 * by the GradientPaletteProvider getters, so every caller receives the same shared GradientBrush
 * objects.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;
import adapters.ComposeBridge;

import app.navigation12.SignInScreenKt;

import kotlin.Pair;

import brush.GradientBrush;

import designsystem.GradientPaletteProvider;

public final class GradientPalette implements GradientPaletteProvider {
    public static final GradientPalette INSTANCE = new GradientPalette();
    public static final GradientBrush gradientDark;
    public static final GradientBrush gradientLight;

    static {
        // Each gradient has one colour stop at position 0.0 and one at 1.0, each colour boxed by
        // ComposeBridge, and runs from offset (0, 1) to offset (0, 0).
        Pair pair = new Pair(Float.valueOf(0.0f), ComposeBridge.boxColor(ColorKt.Color(4294375158L)));
        gradientDark = new GradientBrush(new Pair[]{pair, new Pair(Float.valueOf(1.0f), ComposeBridge.boxColor(ColorKt.Color(16185078)))}, SignInScreenKt.offset(0.0f, 1.0f), SignInScreenKt.offset(0.0f, 0.0f));
        Pair pair2 = new Pair(Float.valueOf(0.0f), ComposeBridge.boxColor(ColorKt.Color(4294967295L)));
        gradientLight = new GradientBrush(new Pair[]{pair2, new Pair(Float.valueOf(1.0f), ComposeBridge.boxColor(ColorKt.Color(16777215)))}, SignInScreenKt.offset(0.0f, 1.0f), SignInScreenKt.offset(0.0f, 0.0f));
    }

    @Override
    public final GradientBrush lightGradient() {
        return gradientLight;
    }

    @Override
    public final GradientBrush darkGradient() {
        return gradientDark;
    }
}
