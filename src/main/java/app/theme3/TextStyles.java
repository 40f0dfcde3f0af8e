/*
 * Supplies the twenty-four AppTheme text styles as static final TextStyle fields, one per getter.
 * The static block builds each field with a ComposeBridge.textStyle call that takes a first sp
 * size, a w_2 value, a FontFamily wrapping one ComposeBridge.font, an sp value of 0 and a second
 * sp size. Nothing is computed after class initialization, and every getter returns its field
 * unchanged. No assignment reads another field, so the statements inside the block can be
 * reordered without changing any result.
 */
package app.theme3;

import adapters.ComposeBridge;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.unit.TextUnitKt;

import x1.w_2;

import app.theme.AppTheme;

/**
 * Holds one fixed TextStyle per named style, all built once in the static block. INSTANCE is created
 * before that block runs, but the getters read the static fields at call time, so they still see
 * the finished values.
 */
public final class TextStyles implements AppTheme {
    /**
     * The class declares no constructor, so Java supplies a public one; any further instance still
     * reads the same static fields and returns the same styles as INSTANCE.
     */
    public static final TextStyles INSTANCE = new TextStyles();

    /**
     * These fields are blank finals, so the static block must assign each exactly once; removing
     * an assignment or adding a second one to the same field is a compile-time error, not a
     * runtime fault.
     */
    public static final TextStyle display;
    public static final TextStyle headline;
    public static final TextStyle body;
    public static final TextStyle label;
    public static final TextStyle hint;

    public static final TextStyle titleLarge;
    public static final TextStyle titleMedium;
    public static final TextStyle titleSmall;

    public static final TextStyle footnote;

    public static final TextStyle labelLarge;
    public static final TextStyle labelMedium;
    public static final TextStyle labelSmall;

    public static final TextStyle headlineLarge;
    public static final TextStyle headlineSmall;

    public static final TextStyle displayLarge;
    public static final TextStyle displaySmall;

    public static final TextStyle bodyLarge;
    public static final TextStyle bodyMedium;
    public static final TextStyle bodySmall;

    public static final TextStyle overline;
    public static final TextStyle code;

    public static final TextStyle subtitle;
    public static final TextStyle caption;
    public static final TextStyle button;

    static {
        // Each style pairs w_2.N with ComposeBridge.font(2131230726), or w_2.y with ComposeBridge.font(2131230724). Every
        // style below keeps one of these two pairings, so changing one half without the other
        // breaks the match. The remaining arguments are the same for every style except the two
        // TextUnitKt.getSp sizes.
        button = ComposeBridge.textStyle(TextUnitKt.getSp(39), w_2.N, FontFamilyKt.FontFamily(ComposeBridge.font(2131230726)), TextUnitKt.getSp(0), TextUnitKt.getSp(47));

        // The second getSp size is always larger than the first in this block, e.g. 19 and 23
        // here, 39 and 47 for button. Keep that ordering when retuning a size.
        headlineLarge = ComposeBridge.textStyle(TextUnitKt.getSp(19), w_2.N, FontFamilyKt.FontFamily(ComposeBridge.font(2131230726)), TextUnitKt.getSp(0), TextUnitKt.getSp(23));

        // headline is 21/25 sp, larger than headlineLarge (19/23) and smaller than titleLarge
        // (22/26), so the names here do not sort by size; compare the numbers when picking a
        // style.
        headline = ComposeBridge.textStyle(TextUnitKt.getSp(21), w_2.N, FontFamilyKt.FontFamily(ComposeBridge.font(2131230726)), TextUnitKt.getSp(0), TextUnitKt.getSp(25));

        // footnote, at 25/30 sp, is larger than every headline, title, label and body style; only
        // overline (33/40) and button (39/47) exceed it.
        footnote = ComposeBridge.textStyle(TextUnitKt.getSp(25), w_2.N, FontFamilyKt.FontFamily(ComposeBridge.font(2131230726)), TextUnitKt.getSp(0), TextUnitKt.getSp(30));

        overline = ComposeBridge.textStyle(TextUnitKt.getSp(33), w_2.N, FontFamilyKt.FontFamily(ComposeBridge.font(2131230726)), TextUnitKt.getSp(0), TextUnitKt.getSp(40));

        // caption shares the 15 sp first size with bodyLarge and bodyMedium but has a second size
        // of 18 instead of 22 and uses the N pairing.
        caption = ComposeBridge.textStyle(TextUnitKt.getSp(15), w_2.N, FontFamilyKt.FontFamily(ComposeBridge.font(2131230726)), TextUnitKt.getSp(0), TextUnitKt.getSp(18));

        // titleMedium (17/20) and titleSmall (17/25) share the first size, so titleSmall ends up
        // with the larger second size despite its name.
        titleMedium = ComposeBridge.textStyle(TextUnitKt.getSp(17), w_2.N, FontFamilyKt.FontFamily(ComposeBridge.font(2131230726)), TextUnitKt.getSp(0), TextUnitKt.getSp(20));

        titleLarge = ComposeBridge.textStyle(TextUnitKt.getSp(22), w_2.N, FontFamilyKt.FontFamily(ComposeBridge.font(2131230726)), TextUnitKt.getSp(0), TextUnitKt.getSp(26));

        // labelSmall and displaySmall get identical arguments (14, 20, y pairing), as do bodyLarge
        // with bodyMedium (15, 22) and labelLarge with titleSmall (17, 25). Each field still comes
        // from its own textStyle call, so retuning one of a pair leaves its twin as it was.
        labelSmall = ComposeBridge.textStyle(TextUnitKt.getSp(14), w_2.y, FontFamilyKt.FontFamily(ComposeBridge.font(2131230724)), TextUnitKt.getSp(0), TextUnitKt.getSp(20));

        bodyLarge = ComposeBridge.textStyle(TextUnitKt.getSp(15), w_2.y, FontFamilyKt.FontFamily(ComposeBridge.font(2131230724)), TextUnitKt.getSp(0), TextUnitKt.getSp(22));

        labelLarge = ComposeBridge.textStyle(TextUnitKt.getSp(17), w_2.y, FontFamilyKt.FontFamily(ComposeBridge.font(2131230724)), TextUnitKt.getSp(0), TextUnitKt.getSp(25));

        displaySmall = ComposeBridge.textStyle(TextUnitKt.getSp(14), w_2.y, FontFamilyKt.FontFamily(ComposeBridge.font(2131230724)), TextUnitKt.getSp(0), TextUnitKt.getSp(20));

        bodyMedium = ComposeBridge.textStyle(TextUnitKt.getSp(15), w_2.y, FontFamilyKt.FontFamily(ComposeBridge.font(2131230724)), TextUnitKt.getSp(0), TextUnitKt.getSp(22));

        titleSmall = ComposeBridge.textStyle(TextUnitKt.getSp(17), w_2.y, FontFamilyKt.FontFamily(ComposeBridge.font(2131230724)), TextUnitKt.getSp(0), TextUnitKt.getSp(25));

        // Styles built but never stored.
        ComposeBridge.textStyle(TextUnitKt.getSp(14), w_2.y, FontFamilyKt.FontFamily(ComposeBridge.font(2131230724)), TextUnitKt.getSp(0), TextUnitKt.getSp(20));

        ComposeBridge.textStyle(TextUnitKt.getSp(15), w_2.y, FontFamilyKt.FontFamily(ComposeBridge.font(2131230724)), TextUnitKt.getSp(0), TextUnitKt.getSp(22));

        ComposeBridge.textStyle(TextUnitKt.getSp(17), w_2.y, FontFamilyKt.FontFamily(ComposeBridge.font(2131230724)), TextUnitKt.getSp(0), TextUnitKt.getSp(25));

        // headlineSmall repeats labelSmall's sizes (14/20) with the N pairing, so the two differ
        // only in the w_2 value and font.
        headlineSmall = ComposeBridge.textStyle(TextUnitKt.getSp(14), w_2.N, FontFamilyKt.FontFamily(ComposeBridge.font(2131230726)), TextUnitKt.getSp(0), TextUnitKt.getSp(20));

        ComposeBridge.textStyle(TextUnitKt.getSp(15), w_2.N, FontFamilyKt.FontFamily(ComposeBridge.font(2131230726)), TextUnitKt.getSp(0), TextUnitKt.getSp(22));

        ComposeBridge.textStyle(TextUnitKt.getSp(17), w_2.N, FontFamilyKt.FontFamily(ComposeBridge.font(2131230726)), TextUnitKt.getSp(0), TextUnitKt.getSp(25));

        // label, displayLarge and display step through 14/18, 15/20 and 17/22 with the y pairing;
        // body, labelMedium and hint below repeat those three size pairs with the N pairing.
        label = ComposeBridge.textStyle(TextUnitKt.getSp(14), w_2.y, FontFamilyKt.FontFamily(ComposeBridge.font(2131230724)), TextUnitKt.getSp(0), TextUnitKt.getSp(18));

        displayLarge = ComposeBridge.textStyle(TextUnitKt.getSp(15), w_2.y, FontFamilyKt.FontFamily(ComposeBridge.font(2131230724)), TextUnitKt.getSp(0), TextUnitKt.getSp(20));

        display = ComposeBridge.textStyle(TextUnitKt.getSp(17), w_2.y, FontFamilyKt.FontFamily(ComposeBridge.font(2131230724)), TextUnitKt.getSp(0), TextUnitKt.getSp(22));

        ComposeBridge.textStyle(TextUnitKt.getSp(14), w_2.N, FontFamilyKt.FontFamily(ComposeBridge.font(2131230726)), TextUnitKt.getSp(0), TextUnitKt.getSp(18));

        // bodySmall (15/20) is larger than body (14/18) and has exactly the same arguments as
        // labelMedium.
        bodySmall = ComposeBridge.textStyle(TextUnitKt.getSp(15), w_2.N, FontFamilyKt.FontFamily(ComposeBridge.font(2131230726)), TextUnitKt.getSp(0), TextUnitKt.getSp(20));

        ComposeBridge.textStyle(TextUnitKt.getSp(17), w_2.N, FontFamilyKt.FontFamily(ComposeBridge.font(2131230726)), TextUnitKt.getSp(0), TextUnitKt.getSp(22));

        body = ComposeBridge.textStyle(TextUnitKt.getSp(14), w_2.N, FontFamilyKt.FontFamily(ComposeBridge.font(2131230726)), TextUnitKt.getSp(0), TextUnitKt.getSp(18));

        labelMedium = ComposeBridge.textStyle(TextUnitKt.getSp(15), w_2.N, FontFamilyKt.FontFamily(ComposeBridge.font(2131230726)), TextUnitKt.getSp(0), TextUnitKt.getSp(20));

        hint = ComposeBridge.textStyle(TextUnitKt.getSp(17), w_2.N, FontFamilyKt.FontFamily(ComposeBridge.font(2131230726)), TextUnitKt.getSp(0), TextUnitKt.getSp(22));

        // subtitle (11/13) and code (12/14) are the two smallest stored styles; both use the y
        // pairing.
        subtitle = ComposeBridge.textStyle(TextUnitKt.getSp(11), w_2.y, FontFamilyKt.FontFamily(ComposeBridge.font(2131230724)), TextUnitKt.getSp(0), TextUnitKt.getSp(13));

        code = ComposeBridge.textStyle(TextUnitKt.getSp(12), w_2.y, FontFamilyKt.FontFamily(ComposeBridge.font(2131230724)), TextUnitKt.getSp(0), TextUnitKt.getSp(14));

        ComposeBridge.textStyle(TextUnitKt.getSp(12), w_2.N, FontFamilyKt.FontFamily(ComposeBridge.font(2131230726)), TextUnitKt.getSp(0), TextUnitKt.getSp(14));
    }

    /**
     * Every getter here only reads its static field, so repeated calls return the same TextStyle
     * reference and never build a new one.
     */
    @Override
    public TextStyle getOverline() {
        return overline;
    }

    /**
     * Yields 12/14 sp with the y pairing.
     */
    @Override
    public TextStyle getCode() {
        return code;
    }

    @Override
    public TextStyle getLabelMedium() {
        return labelMedium;
    }

    @Override
    public TextStyle getLabelSmall() {
        return labelSmall;
    }

    @Override
    public TextStyle getDisplaySmall() {
        return displaySmall;
    }

    /**
     * Despite the name, this yields 15/20 sp, smaller than getDisplay's 17/22.
     */
    @Override
    public TextStyle getDisplayLarge() {
        return displayLarge;
    }

    @Override
    public TextStyle getCaption() {
        return caption;
    }

    /**
     * Yields the largest stored style, 39/47 sp.
     */
    @Override
    public TextStyle getButton() {
        return button;
    }

    @Override
    public TextStyle getTitleLarge() {
        return titleLarge;
    }

    @Override
    public TextStyle getTitleSmall() {
        return titleSmall;
    }

    @Override
    public TextStyle getLabelLarge() {
        return labelLarge;
    }

    @Override
    public TextStyle getLabel() {
        return label;
    }

    /**
     * Yields 15/20 sp, larger than getBody's 14/18.
     */
    @Override
    public TextStyle getBodySmall() {
        return bodySmall;
    }

    @Override
    public TextStyle getBodyMedium() {
        return bodyMedium;
    }

    @Override
    public TextStyle getBodyLarge() {
        return bodyLarge;
    }

    @Override
    public TextStyle getFootnote() {
        return footnote;
    }

    @Override
    public TextStyle getDisplay() {
        return display;
    }

    @Override
    public TextStyle getTitleMedium() {
        return titleMedium;
    }

    @Override
    public TextStyle getHeadline() {
        return headline;
    }

    /**
     * Yields the smallest stored style, 11/13 sp.
     */
    @Override
    public TextStyle getSubtitle() {
        return subtitle;
    }

    @Override
    public TextStyle getBody() {
        return body;
    }

    /**
     * Yields 19/23 sp, smaller than getHeadline's 21/25.
     */
    @Override
    public TextStyle getHeadlineLarge() {
        return headlineLarge;
    }

    @Override
    public TextStyle getHint() {
        return hint;
    }

    /**
     * Yields 14/20 sp with the N pairing, the same sizes as getLabelSmall.
     */
    @Override
    public TextStyle getHeadlineSmall() {
        return headlineSmall;
    }
}
