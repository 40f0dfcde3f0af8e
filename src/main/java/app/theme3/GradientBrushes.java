package app.theme3;

import S0.L_2;
import S0.t_2;

import Zm.s_2;

import kotlin.Pair;

import app.brush.GradientBrush;

import app.theme.GradientPaletteProvider;

public final class GradientBrushes implements GradientPaletteProvider {

    public static final GradientBrushes INSTANCE = new GradientBrushes();

    public static final GradientBrush lightGradient;
    public static final GradientBrush darkGradient;

    static {
        // Both gradients use two stops at positions 0 and 1 and the same pair of s_2.c points.
        // Only the colour arguments differ between light and dark.
        lightGradient = new GradientBrush(new Pair[]{
                new Pair((Float) 0f, new t_2(L_2.d(4294967295L))),
                new Pair((Float) 1f, new t_2(L_2.c(16777215)))
        },
                s_2.c(0f, 1f),
                s_2.c(0f, 0f)
        );
        darkGradient = new GradientBrush(new Pair[]{
                new Pair((Float) 0f, new t_2(L_2.d(4294309366L))),
                new Pair((Float) 1f, new t_2(L_2.c(16119286)))
        },
                s_2.c(0f, 1f),
                s_2.c(0f, 0f)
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
