/*
 * Builds two gradient brushes once, when the class is initialised, and hands them out through the
 * GradientPaletteProvider getters. Both follow the same recipe: a Pair array of colour stops at
 * positions 0.0 and 1.0, plus two float pairs packed into longs, all passed to the GradientBrush
 * constructor. The brushes are never rebuilt, so every caller of either getter gets the same
 * shared instance.
 */
package app.theme4;

import brushes.GradientBrush;

import androidx.compose.ui.graphics.Color;
import adapters.ComposeBridge;
import androidx.compose.ui.graphics.ColorKt;

import app.navigation12.SignInScreenKt;

import tokens.GradientPaletteProvider;

import tuples.Pair;

public final class GradientBrushes
implements GradientPaletteProvider {
    /**
     * INSTANCE is created before the static block runs, but its getters read the static fields
     * only when called, so they return the brushes that the block assigns.
     */
    public static final GradientBrushes INSTANCE = new GradientBrushes();
    public static final GradientBrush surfaceBrush;
    public static final GradientBrush backgroundBrush;

    @Override
    public GradientBrush getSurfaceBrush() {
        return surfaceBrush;
    }

    @Override
    public GradientBrush getBackgroundBrush() {
        return backgroundBrush;
    }

    static {
        // Each gradient fades from an opaque colour to the same colour with zero alpha.
        Pair[] pairArray = new Pair[2];
        Float f2 = Float.valueOf(0.0f);
        // ColorKt.Color yields the colour as a raw long, and boxColor turns it into a Color object
        // so it can be stored in a Pair.
        Color color = ComposeBridge.boxColor(ColorKt.Color(4294375158L));
        pairArray[0] = new Pair(f2, color);
        Float f3 = Float.valueOf(1.0f);
        Color color2 = ComposeBridge.boxColor(ColorKt.Color(16185078));
        pairArray[1] = new Pair(f3, color2);
        float f4 = 0.0f;
        float f5 = 1.0f;
        // The two packed pairs, (0, 1) here and (0, 0) below, differ only in their second value,
        // and backgroundBrush is built from the same two pairs.
        long l2 = SignInScreenKt.packFloats(f4, f5);
        float f6 = 0.0f;
        float f7 = 0.0f;
        long l3 = SignInScreenKt.packFloats(f6, f7);
        GradientBrush gradientBrush = new GradientBrush(pairArray, l2, l3);
        surfaceBrush = gradientBrush;
        Pair[] pairArray2 = new Pair[2];
        Float f8 = Float.valueOf(0.0f);
        Color color3 = ComposeBridge.boxColor(ColorKt.Color(4294967295L));
        pairArray2[0] = new Pair(f8, color3);
        Float f9 = Float.valueOf(1.0f);
        Color color4 = ComposeBridge.boxColor(ColorKt.Color(16777215));
        pairArray2[1] = new Pair(f9, color4);
        float f10 = 0.0f;
        float f11 = 1.0f;
        long l4 = SignInScreenKt.packFloats(f10, f11);
        float f12 = 0.0f;
        float f13 = 0.0f;
        long l5 = SignInScreenKt.packFloats(f12, f13);
        GradientBrush gradientBrush2 = new GradientBrush(pairArray2, l4, l5);
        backgroundBrush = gradientBrush2;
    }
}
