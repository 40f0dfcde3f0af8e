/*
 * Supplies the light and dark GradientBrush pair for GradientPaletteProvider, built once in the
 * static initializer and kept in static final fields. The getters return those fields, so callers
 * share one object per gradient. INSTANCE exists before the static block runs, but the getters
 * read the fields only when called.
 */
package app.theme3;

import androidx.compose.ui.graphics.ColorKt;
import adapters.ComposeBridge;

import androidx.compose.ui.geometry.OffsetKt;

import kotlin.Pair;

import app.brush.GradientBrush;

import app.theme.GradientPaletteProvider;

public final class GradientBrushes implements GradientPaletteProvider {

    public static final GradientBrushes INSTANCE = new GradientBrushes();

    public static final GradientBrush lightGradient;
    public static final GradientBrush darkGradient;

    static {
        // Both gradients use two stops at positions 0 and 1 and the same pair of Offset points.
        // Only the colour arguments differ between light and dark.
        lightGradient = new GradientBrush(new Pair[]{
                new Pair((Float) 0f, ComposeBridge.boxColor(ColorKt.Color(4294967295L))),
                new Pair((Float) 1f, ComposeBridge.boxColor(ColorKt.Color(16777215)))
        },
                OffsetKt.Offset(0f, 1f),
                OffsetKt.Offset(0f, 0f)
        );
        // darkGradient copies lightGradient's stop positions and Offsets, so changing those in one
        // gradient alone makes the two palettes differ in shape, not just colour.
        darkGradient = new GradientBrush(new Pair[]{
                new Pair((Float) 0f, ComposeBridge.boxColor(ColorKt.Color(4294309366L))),
                new Pair((Float) 1f, ComposeBridge.boxColor(ColorKt.Color(16119286)))
        },
                OffsetKt.Offset(0f, 1f),
                OffsetKt.Offset(0f, 0f)
        );
    }

    @Override
    public GradientBrush getLightGradient() {
        return lightGradient;
    }

    @Override
    public GradientBrush getDarkGradient() {
        return darkGradient;
    }
}
