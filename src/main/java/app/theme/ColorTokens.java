/*
 * Defines stroke styles as static ColorScheme values built once in the class's static initializer,
 * each pairing a packed color, a width and a solid line style, and exposes them through
 * ColorSchemeProvider getters on one shared INSTANCE.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

import stroke.ColorScheme;

import stroke.StrokeStyle;

import tokens.ColorSchemeProvider;

public final class ColorTokens implements ColorSchemeProvider {
    public static final ColorTokens INSTANCE = new ColorTokens();

    public static final ColorScheme strokeThin;
    public static final ColorScheme strokeWhite;
    public static final ColorScheme strokeFaintWide;
    public static final ColorScheme strokeFaintThin;
    public static final ColorScheme strokeGrayMid;
    public static final ColorScheme strokeDefault2;

    static {
        // Thin and default share one color and differ only in width, 1 versus 2; literals that fit
        // an int use the Int overload of Color, larger ones the Long overload.
        strokeThin = new ColorScheme(ColorKt.Color(254158374), (float) 1, StrokeStyle.SOLID);
        strokeDefault2 = new ColorScheme(ColorKt.Color(254158374), (float) 2, StrokeStyle.SOLID);
        strokeWhite = new ColorScheme(ColorKt.Color(4294967295L), (float) 2, StrokeStyle.SOLID);
        // these color conversions are evaluated but their results are unused
        ColorKt.Color(4289931296L);
        // The faint pair also shares a color, with widths 2 and 1.
        strokeFaintWide = new ColorScheme(ColorKt.Color(1929379840), (float) 2, StrokeStyle.SOLID);
        strokeFaintThin = new ColorScheme(ColorKt.Color(1929379840), (float) 1, StrokeStyle.SOLID);
        ColorKt.Color(4291828021L);
        ColorKt.Color(4278190080L);
        ColorKt.Color(4285946369L);
        strokeGrayMid = new ColorScheme(ColorKt.Color(4291828021L), 1.5f, StrokeStyle.SOLID);
    }

    /**
     * Each getter returns the same static object on every call, so callers share these schemes.
     */
    @Override
    public ColorScheme getStrokeGrayMid() {
        return strokeGrayMid;
    }

    @Override
    public ColorScheme getStrokeThin() {
        return strokeThin;
    }

    @Override
    public ColorScheme getStrokeWhite() {
        return strokeWhite;
    }

    @Override
    public ColorScheme getStrokeFaintThin() {
        return strokeFaintThin;
    }

    @Override
    public ColorScheme getStrokeDefault2() {
        return strokeDefault2;
    }

    @Override
    public ColorScheme getStrokeFaintWide() {
        return strokeFaintWide;
    }
}
