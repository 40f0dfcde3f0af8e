/*
 * Builds the twenty-four exposed TextStyle values once in the static block and returns them
 * through the AppTheme getters. Each style comes from one ComposeBridge.textStyle call taking, in
 * order, an sp value, a FontWeight, a FontFamily made from one font resource, an sp value that is
 * always 0, and a last sp value that is always larger than the first. In every call the font
 * resource and the weight go together: 2131230736 with HEADING, 2131230733 with ACCENT and
 * 2131230735 with TEXT. The getters return the shared static objects, so callers get the same
 * instance on every call.
 */
package app.theme4;

import adapters.ComposeBridge;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.unit.TextUnitKt;

import font.FontWeight;

import tokens.AppTheme;


public final class TextStyles
implements AppTheme {
    /**
     * INSTANCE is assigned before the static block, but each getter reads its field at call time,
     * so it returns the style the block assigned rather than a value captured earlier.
     */
    public static final TextStyles INSTANCE = new TextStyles();
    public static final TextStyle displayLarge;
    public static final TextStyle displayMedium;
    public static final TextStyle displaySmall;
    public static final TextStyle headlineLarge;
    public static final TextStyle headlineMedium;
    public static final TextStyle headlineSmall;
    public static final TextStyle titleLarge;
    public static final TextStyle titleMedium;
    public static final TextStyle titleSmall;
    public static final TextStyle labelLarge;
    public static final TextStyle labelMedium;
    public static final TextStyle labelSmall;
    public static final TextStyle bodyLarge;
    public static final TextStyle bodyMedium;
    public static final TextStyle bodySmall;
    public static final TextStyle captionLarge;
    public static final TextStyle captionMedium;
    public static final TextStyle captionSmall;
    public static final TextStyle overlineLarge;
    public static final TextStyle overlineMedium;
    public static final TextStyle overlineSmall;
    public static final TextStyle buttonLarge;
    public static final TextStyle buttonMedium;
    public static final TextStyle buttonSmall;

    @Override
    public TextStyle getDisplayLarge() {
        return displayLarge;
    }

    @Override
    public TextStyle getDisplayMedium() {
        return displayMedium;
    }

    @Override
    public TextStyle getDisplaySmall() {
        return displaySmall;
    }

    @Override
    public TextStyle getHeadlineLarge() {
        return headlineLarge;
    }

    @Override
    public TextStyle getHeadlineMedium() {
        return headlineMedium;
    }

    @Override
    public TextStyle getHeadlineSmall() {
        return headlineSmall;
    }

    @Override
    public TextStyle getTitleLarge() {
        return titleLarge;
    }

    @Override
    public TextStyle getTitleMedium() {
        return titleMedium;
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
    public TextStyle getLabelMedium() {
        return labelMedium;
    }

    @Override
    public TextStyle getLabelSmall() {
        return labelSmall;
    }

    @Override
    public TextStyle getBodyLarge() {
        return bodyLarge;
    }

    @Override
    public TextStyle getBodyMedium() {
        return bodyMedium;
    }

    @Override
    public TextStyle getBodySmall() {
        return bodySmall;
    }

    @Override
    public TextStyle getCaptionLarge() {
        return captionLarge;
    }

    @Override
    public TextStyle getCaptionMedium() {
        return captionMedium;
    }

    @Override
    public TextStyle getCaptionSmall() {
        return captionSmall;
    }

    @Override
    public TextStyle getOverlineLarge() {
        return overlineLarge;
    }

    @Override
    public TextStyle getOverlineMedium() {
        return overlineMedium;
    }

    @Override
    public TextStyle getOverlineSmall() {
        return overlineSmall;
    }

    @Override
    public TextStyle getButtonLarge() {
        return buttonLarge;
    }

    @Override
    public TextStyle getButtonMedium() {
        return buttonMedium;
    }

    @Override
    public TextStyle getButtonSmall() {
        return buttonSmall;
    }

    static {
        // The last constructor argument is the mask of parameters left at their default values.
        FontFamily l2 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230736));
        // getSp wraps each integer as a TextUnit in its packed long form; 39 and 47 are the two
        // non-zero sp values for displayLarge.
        long l3 = TextUnitKt.getSp(39);
        long l4 = TextUnitKt.getSp(47);
        long l5 = TextUnitKt.getSp(0);
        // The arguments are not passed in the order the locals were made: the 0 sp value goes
        // fourth and the 47 sp value goes last, after the font family.
        displayLarge = ComposeBridge.textStyle(l3, FontWeight.HEADING, l2, l5, l4);
        // Every style creates its own FontFamily from its own font call, and the first eight
        // styles all use resource 2131230736 with HEADING.
        FontFamily l6 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230736));
        long l7 = TextUnitKt.getSp(19);
        long l8 = TextUnitKt.getSp(23);
        long l9 = TextUnitKt.getSp(0);
        // The sizes are set per style, so the Large, Medium and Small names do not order them:
        // displayMedium takes 19 and 23 sp, while displaySmall below takes 21 and 25 sp.
        displayMedium = ComposeBridge.textStyle(l7, FontWeight.HEADING, l6, l9, l8);
        FontFamily l10 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230736));
        long l11 = TextUnitKt.getSp(21);
        long l12 = TextUnitKt.getSp(25);
        long l13 = TextUnitKt.getSp(0);
        displaySmall = ComposeBridge.textStyle(l11, FontWeight.HEADING, l10, l13, l12);
        FontFamily l14 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230736));
        long l15 = TextUnitKt.getSp(25);
        long l16 = TextUnitKt.getSp(30);
        long l17 = TextUnitKt.getSp(0);
        // headlineLarge, at 25 and 30 sp, is smaller than headlineMedium, which follows.
        headlineLarge = ComposeBridge.textStyle(l15, FontWeight.HEADING, l14, l17, l16);
        FontFamily l18 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230736));
        long l19 = TextUnitKt.getSp(33);
        long l20 = TextUnitKt.getSp(40);
        long l21 = TextUnitKt.getSp(0);
        // At 33 and 40 sp, headlineMedium has the second-largest first value in the block, after
        // displayLarge's 39.
        headlineMedium = ComposeBridge.textStyle(l19, FontWeight.HEADING, l18, l21, l20);
        FontFamily l22 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230736));
        long l23 = TextUnitKt.getSp(15);
        long l24 = TextUnitKt.getSp(18);
        long l25 = TextUnitKt.getSp(0);
        // headlineSmall drops to 15 and 18 sp, below both titleLarge and titleMedium, which
        // follow.
        headlineSmall = ComposeBridge.textStyle(l23, FontWeight.HEADING, l22, l25, l24);
        FontFamily l26 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230736));
        long l27 = TextUnitKt.getSp(17);
        long l28 = TextUnitKt.getSp(20);
        long l29 = TextUnitKt.getSp(0);
        // titleLarge takes 17 and 20 sp and titleMedium 22 and 26 sp, so here too Medium is the
        // larger of the two.
        titleLarge = ComposeBridge.textStyle(l27, FontWeight.HEADING, l26, l29, l28);
        FontFamily l30 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230736));
        long l31 = TextUnitKt.getSp(22);
        long l32 = TextUnitKt.getSp(26);
        long l33 = TextUnitKt.getSp(0);
        titleMedium = ComposeBridge.textStyle(l31, FontWeight.HEADING, l30, l33, l32);
        // From titleSmall on, the font resource switches to 2131230733 and the weight to ACCENT.
        // Its 14 and 21 sp pair reappears in labelSmall and bodySmall, which differ from it only
        // in font resource and weight.
        FontFamily l34 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230733));
        long l35 = TextUnitKt.getSp(14);
        long l36 = TextUnitKt.getSp(21);
        long l37 = TextUnitKt.getSp(0);
        titleSmall = ComposeBridge.textStyle(l35, FontWeight.ACCENT, l34, l37, l36);
        // labelLarge and labelMedium use the 15/23 and 17/26 sp pairs that bodyLarge and
        // bodyMedium repeat below with the TEXT font.
        FontFamily l38 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230733));
        long l39 = TextUnitKt.getSp(15);
        long l40 = TextUnitKt.getSp(23);
        long l41 = TextUnitKt.getSp(0);
        labelLarge = ComposeBridge.textStyle(l39, FontWeight.ACCENT, l38, l41, l40);
        FontFamily l42 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230733));
        long l43 = TextUnitKt.getSp(17);
        long l44 = TextUnitKt.getSp(26);
        long l45 = TextUnitKt.getSp(0);
        labelMedium = ComposeBridge.textStyle(l43, FontWeight.ACCENT, l42, l45, l44);
        // labelSmall is the first style on resource 2131230735 with TEXT, the combination that
        // bodyLarge and bodyMedium keep.
        FontFamily l46 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230735));
        long l47 = TextUnitKt.getSp(14);
        long l48 = TextUnitKt.getSp(21);
        long l49 = TextUnitKt.getSp(0);
        labelSmall = ComposeBridge.textStyle(l47, FontWeight.TEXT, l46, l49, l48);
        FontFamily l50 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230735));
        long l51 = TextUnitKt.getSp(15);
        long l52 = TextUnitKt.getSp(23);
        long l53 = TextUnitKt.getSp(0);
        // bodyLarge matches labelLarge's 15 and 23 sp but pairs them with the TEXT font and weight
        // instead of ACCENT.
        bodyLarge = ComposeBridge.textStyle(l51, FontWeight.TEXT, l50, l53, l52);
        FontFamily l54 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230735));
        long l55 = TextUnitKt.getSp(17);
        long l56 = TextUnitKt.getSp(26);
        long l57 = TextUnitKt.getSp(0);
        bodyMedium = ComposeBridge.textStyle(l55, FontWeight.TEXT, l54, l57, l56);
        // Styles built but not exposed.
        FontFamily l58 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230733));
        long l59 = TextUnitKt.getSp(14);
        long l60 = TextUnitKt.getSp(21);
        long l61 = TextUnitKt.getSp(0);
        TextStyle textStyle = ComposeBridge.textStyle(l59, FontWeight.ACCENT, l58, l61, l60);
        FontFamily l62 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230733));
        long l63 = TextUnitKt.getSp(15);
        long l64 = TextUnitKt.getSp(23);
        long l65 = TextUnitKt.getSp(0);
        TextStyle textStyle2 = ComposeBridge.textStyle(l63, FontWeight.ACCENT, l62, l65, l64);
        FontFamily l66 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230733));
        long l67 = TextUnitKt.getSp(17);
        long l68 = TextUnitKt.getSp(26);
        long l69 = TextUnitKt.getSp(0);
        TextStyle textStyle3 = ComposeBridge.textStyle(l67, FontWeight.ACCENT, l66, l69, l68);
        // bodySmall does not use the TEXT pairing of bodyLarge and bodyMedium; it takes resource
        // 2131230736 with HEADING, at 14 and 21 sp.
        FontFamily l70 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230736));
        long l71 = TextUnitKt.getSp(14);
        long l72 = TextUnitKt.getSp(21);
        long l73 = TextUnitKt.getSp(0);
        bodySmall = ComposeBridge.textStyle(l71, FontWeight.HEADING, l70, l73, l72);
        FontFamily l74 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230736));
        long l75 = TextUnitKt.getSp(15);
        long l76 = TextUnitKt.getSp(23);
        long l77 = TextUnitKt.getSp(0);
        TextStyle textStyle4 = ComposeBridge.textStyle(l75, FontWeight.HEADING, l74, l77, l76);
        FontFamily l78 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230736));
        long l79 = TextUnitKt.getSp(17);
        long l80 = TextUnitKt.getSp(26);
        long l81 = TextUnitKt.getSp(0);
        TextStyle textStyle5 = ComposeBridge.textStyle(l79, FontWeight.HEADING, l78, l81, l80);
        // captionLarge, captionMedium and captionSmall share resource 2131230733 and ACCENT and
        // grow from 14/18 to 15/20 to 17/22 sp, so captionSmall is the largest of the three.
        FontFamily l82 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230733));
        long l83 = TextUnitKt.getSp(14);
        long l84 = TextUnitKt.getSp(18);
        long l85 = TextUnitKt.getSp(0);
        captionLarge = ComposeBridge.textStyle(l83, FontWeight.ACCENT, l82, l85, l84);
        FontFamily l86 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230733));
        long l87 = TextUnitKt.getSp(15);
        long l88 = TextUnitKt.getSp(20);
        long l89 = TextUnitKt.getSp(0);
        captionMedium = ComposeBridge.textStyle(l87, FontWeight.ACCENT, l86, l89, l88);
        FontFamily l90 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230733));
        long l91 = TextUnitKt.getSp(17);
        long l92 = TextUnitKt.getSp(22);
        long l93 = TextUnitKt.getSp(0);
        captionSmall = ComposeBridge.textStyle(l91, FontWeight.ACCENT, l90, l93, l92);
        FontFamily l94 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230736));
        long l95 = TextUnitKt.getSp(14);
        long l96 = TextUnitKt.getSp(18);
        long l97 = TextUnitKt.getSp(0);
        TextStyle textStyle6 = ComposeBridge.textStyle(l95, FontWeight.HEADING, l94, l97, l96);
        FontFamily l98 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230736));
        long l99 = TextUnitKt.getSp(15);
        long l100 = TextUnitKt.getSp(20);
        long l101 = TextUnitKt.getSp(0);
        // overlineLarge uses resource 2131230736 with HEADING at 15 and 20 sp, the same pair as
        // captionMedium but with a different font and weight.
        overlineLarge = ComposeBridge.textStyle(l99, FontWeight.HEADING, l98, l101, l100);
        FontFamily l102 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230736));
        long l103 = TextUnitKt.getSp(17);
        long l104 = TextUnitKt.getSp(22);
        long l105 = TextUnitKt.getSp(0);
        TextStyle textStyle7 = ComposeBridge.textStyle(l103, FontWeight.HEADING, l102, l105, l104);
        FontFamily l106 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230736));
        long l107 = TextUnitKt.getSp(14);
        long l108 = TextUnitKt.getSp(18);
        long l109 = TextUnitKt.getSp(0);
        // overlineMedium takes 14 and 18 sp, below both overlineLarge and overlineSmall, which
        // each take 15 and 20 sp with the same font and weight.
        overlineMedium = ComposeBridge.textStyle(l107, FontWeight.HEADING, l106, l109, l108);
        FontFamily l110 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230736));
        long l111 = TextUnitKt.getSp(15);
        long l112 = TextUnitKt.getSp(20);
        long l113 = TextUnitKt.getSp(0);
        overlineSmall = ComposeBridge.textStyle(l111, FontWeight.HEADING, l110, l113, l112);
        FontFamily l114 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230736));
        long l115 = TextUnitKt.getSp(17);
        long l116 = TextUnitKt.getSp(22);
        long l117 = TextUnitKt.getSp(0);
        // buttonLarge takes 17 and 22 sp with HEADING, the same sizes as captionSmall, in the
        // heading font.
        buttonLarge = ComposeBridge.textStyle(l115, FontWeight.HEADING, l114, l117, l116);
        // buttonSmall is built before buttonMedium, and neither call reads the other's result. Its
        // 11 and 13 sp are the smallest values in the block, against buttonMedium's 12 and 14.
        FontFamily l118 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230735));
        long l119 = TextUnitKt.getSp(11);
        long l120 = TextUnitKt.getSp(13);
        long l121 = TextUnitKt.getSp(0);
        buttonSmall = ComposeBridge.textStyle(l119, FontWeight.TEXT, l118, l121, l120);
        FontFamily l122 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230735));
        long l123 = TextUnitKt.getSp(12);
        long l124 = TextUnitKt.getSp(14);
        long l125 = TextUnitKt.getSp(0);
        // buttonMedium is the last exposed field assigned, so every getter's field has been set
        // once this line runs.
        buttonMedium = ComposeBridge.textStyle(l123, FontWeight.TEXT, l122, l125, l124);
        FontFamily l126 = FontFamilyKt.FontFamily(ComposeBridge.font(2131230736));
        long l127 = TextUnitKt.getSp(12);
        long l128 = TextUnitKt.getSp(14);
        long l129 = TextUnitKt.getSp(0);
        TextStyle textStyle8 = ComposeBridge.textStyle(l127, FontWeight.HEADING, l126, l129, l128);
    }
}
