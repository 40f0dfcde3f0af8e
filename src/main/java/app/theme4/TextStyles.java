package app.theme4;

import font.FontFamily;
import font.FontWeight;

import app.screens2.SpUnits;

import text.TextStyle;

import tokens.AppTheme;

import typeface.PerformanceInfoHelper;
import typeface.TypefaceKt;

/**
 * Singleton theme holding every text style as a static constant built once in the static
 * initializer. The getters only return those constants, so every caller shares the same instances.
 */
public final class TextStyles
implements AppTheme {
    /**
     * INSTANCE is created before the static block runs, but its getters read static fields, so
     * they return the built styles once class initialization has finished.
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
        FontFamily l2 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230736));
        long l3 = SpUnits.sp(39);
        long l4 = SpUnits.sp(47);
        long l5 = SpUnits.sp(0);
        // Pattern for every style below: a font family, a font size, a line height, and a letter
        // spacing of sp(0). For example, displayLarge is 39 sp text on a 47 sp line.
        displayLarge = new TextStyle(0L, l3, FontWeight.HEADING, l2, l5, null, 0, l4, null, null, 0xFDFF59);
        FontFamily l6 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230736));
        long l7 = SpUnits.sp(19);
        long l8 = SpUnits.sp(23);
        long l9 = SpUnits.sp(0);
        // displayMedium at 19 sp is smaller than displaySmall at 21 sp, and headlineMedium at 33
        // sp is larger than headlineLarge at 25 sp. The size suffixes do not imply size order, so
        // check the numbers rather than the names.
        displayMedium = new TextStyle(0L, l7, FontWeight.HEADING, l6, l9, null, 0, l8, null, null, 0xFDFF59);
        FontFamily l10 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230736));
        long l11 = SpUnits.sp(21);
        long l12 = SpUnits.sp(25);
        long l13 = SpUnits.sp(0);
        displaySmall = new TextStyle(0L, l11, FontWeight.HEADING, l10, l13, null, 0, l12, null, null, 0xFDFF59);
        FontFamily l14 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230736));
        long l15 = SpUnits.sp(25);
        long l16 = SpUnits.sp(30);
        long l17 = SpUnits.sp(0);
        headlineLarge = new TextStyle(0L, l15, FontWeight.HEADING, l14, l17, null, 0, l16, null, null, 0xFDFF59);
        FontFamily l18 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230736));
        long l19 = SpUnits.sp(33);
        long l20 = SpUnits.sp(40);
        long l21 = SpUnits.sp(0);
        headlineMedium = new TextStyle(0L, l19, FontWeight.HEADING, l18, l21, null, 0, l20, null, null, 0xFDFF59);
        FontFamily l22 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230736));
        long l23 = SpUnits.sp(15);
        long l24 = SpUnits.sp(18);
        long l25 = SpUnits.sp(0);
        headlineSmall = new TextStyle(0L, l23, FontWeight.HEADING, l22, l25, null, 0, l24, null, null, 0xFDFF59);
        FontFamily l26 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230736));
        long l27 = SpUnits.sp(17);
        long l28 = SpUnits.sp(20);
        long l29 = SpUnits.sp(0);
        titleLarge = new TextStyle(0L, l27, FontWeight.HEADING, l26, l29, null, 0, l28, null, null, 0xFDFF59);
        FontFamily l30 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230736));
        long l31 = SpUnits.sp(22);
        long l32 = SpUnits.sp(26);
        long l33 = SpUnits.sp(0);
        titleMedium = new TextStyle(0L, l31, FontWeight.HEADING, l30, l33, null, 0, l32, null, null, 0xFDFF59);
        // From here some styles switch to resource 2131230733 with ACCENT weight. Family and
        // weight change together, so keep them paired when editing a style.
        FontFamily l34 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230733));
        long l35 = SpUnits.sp(14);
        long l36 = SpUnits.sp(21);
        long l37 = SpUnits.sp(0);
        titleSmall = new TextStyle(0L, l35, FontWeight.ACCENT, l34, l37, null, 0, l36, null, null, 0xFDFF59);
        FontFamily l38 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230733));
        long l39 = SpUnits.sp(15);
        long l40 = SpUnits.sp(23);
        long l41 = SpUnits.sp(0);
        labelLarge = new TextStyle(0L, l39, FontWeight.ACCENT, l38, l41, null, 0, l40, null, null, 0xFDFF59);
        FontFamily l42 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230733));
        long l43 = SpUnits.sp(17);
        long l44 = SpUnits.sp(26);
        long l45 = SpUnits.sp(0);
        labelMedium = new TextStyle(0L, l43, FontWeight.ACCENT, l42, l45, null, 0, l44, null, null, 0xFDFF59);
        // Resource 2131230735 is paired with TEXT weight throughout this block.
        FontFamily l46 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230735));
        long l47 = SpUnits.sp(14);
        long l48 = SpUnits.sp(21);
        long l49 = SpUnits.sp(0);
        labelSmall = new TextStyle(0L, l47, FontWeight.TEXT, l46, l49, null, 0, l48, null, null, 0xFDFF59);
        FontFamily l50 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230735));
        long l51 = SpUnits.sp(15);
        long l52 = SpUnits.sp(23);
        long l53 = SpUnits.sp(0);
        bodyLarge = new TextStyle(0L, l51, FontWeight.TEXT, l50, l53, null, 0, l52, null, null, 0xFDFF59);
        FontFamily l54 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230735));
        long l55 = SpUnits.sp(17);
        long l56 = SpUnits.sp(26);
        long l57 = SpUnits.sp(0);
        bodyMedium = new TextStyle(0L, l55, FontWeight.TEXT, l54, l57, null, 0, l56, null, null, 0xFDFF59);
        // Styles built but not exposed.
        FontFamily l58 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230733));
        long l59 = SpUnits.sp(14);
        long l60 = SpUnits.sp(21);
        long l61 = SpUnits.sp(0);
        TextStyle textStyle = new TextStyle(0L, l59, FontWeight.ACCENT, l58, l61, null, 0, l60, null, null, 0xFDFF59);
        FontFamily l62 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230733));
        long l63 = SpUnits.sp(15);
        long l64 = SpUnits.sp(23);
        long l65 = SpUnits.sp(0);
        TextStyle textStyle2 = new TextStyle(0L, l63, FontWeight.ACCENT, l62, l65, null, 0, l64, null, null, 0xFDFF59);
        FontFamily l66 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230733));
        long l67 = SpUnits.sp(17);
        long l68 = SpUnits.sp(26);
        long l69 = SpUnits.sp(0);
        TextStyle textStyle3 = new TextStyle(0L, l67, FontWeight.ACCENT, l66, l69, null, 0, l68, null, null, 0xFDFF59);
        FontFamily l70 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230736));
        long l71 = SpUnits.sp(14);
        long l72 = SpUnits.sp(21);
        long l73 = SpUnits.sp(0);
        // bodySmall uses the HEADING family and weight, unlike bodyLarge and bodyMedium, which use
        // TEXT.
        bodySmall = new TextStyle(0L, l71, FontWeight.HEADING, l70, l73, null, 0, l72, null, null, 0xFDFF59);
        FontFamily l74 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230736));
        long l75 = SpUnits.sp(15);
        long l76 = SpUnits.sp(23);
        long l77 = SpUnits.sp(0);
        TextStyle textStyle4 = new TextStyle(0L, l75, FontWeight.HEADING, l74, l77, null, 0, l76, null, null, 0xFDFF59);
        FontFamily l78 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230736));
        long l79 = SpUnits.sp(17);
        long l80 = SpUnits.sp(26);
        long l81 = SpUnits.sp(0);
        TextStyle textStyle5 = new TextStyle(0L, l79, FontWeight.HEADING, l78, l81, null, 0, l80, null, null, 0xFDFF59);
        FontFamily l82 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230733));
        long l83 = SpUnits.sp(14);
        long l84 = SpUnits.sp(18);
        long l85 = SpUnits.sp(0);
        // The caption sizes grow from Large (14 sp) to Small (17 sp), the reverse of what the
        // suffixes suggest.
        captionLarge = new TextStyle(0L, l83, FontWeight.ACCENT, l82, l85, null, 0, l84, null, null, 0xFDFF59);
        FontFamily l86 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230733));
        long l87 = SpUnits.sp(15);
        long l88 = SpUnits.sp(20);
        long l89 = SpUnits.sp(0);
        captionMedium = new TextStyle(0L, l87, FontWeight.ACCENT, l86, l89, null, 0, l88, null, null, 0xFDFF59);
        FontFamily l90 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230733));
        long l91 = SpUnits.sp(17);
        long l92 = SpUnits.sp(22);
        long l93 = SpUnits.sp(0);
        captionSmall = new TextStyle(0L, l91, FontWeight.ACCENT, l90, l93, null, 0, l92, null, null, 0xFDFF59);
        FontFamily l94 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230736));
        long l95 = SpUnits.sp(14);
        long l96 = SpUnits.sp(18);
        long l97 = SpUnits.sp(0);
        TextStyle textStyle6 = new TextStyle(0L, l95, FontWeight.HEADING, l94, l97, null, 0, l96, null, null, 0xFDFF59);
        FontFamily l98 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230736));
        long l99 = SpUnits.sp(15);
        long l100 = SpUnits.sp(20);
        long l101 = SpUnits.sp(0);
        // overlineLarge (15 sp) and overlineSmall (15 sp) are identical, while overlineMedium is
        // 14 sp.
        overlineLarge = new TextStyle(0L, l99, FontWeight.HEADING, l98, l101, null, 0, l100, null, null, 0xFDFF59);
        FontFamily l102 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230736));
        long l103 = SpUnits.sp(17);
        long l104 = SpUnits.sp(22);
        long l105 = SpUnits.sp(0);
        TextStyle textStyle7 = new TextStyle(0L, l103, FontWeight.HEADING, l102, l105, null, 0, l104, null, null, 0xFDFF59);
        FontFamily l106 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230736));
        long l107 = SpUnits.sp(14);
        long l108 = SpUnits.sp(18);
        long l109 = SpUnits.sp(0);
        overlineMedium = new TextStyle(0L, l107, FontWeight.HEADING, l106, l109, null, 0, l108, null, null, 0xFDFF59);
        FontFamily l110 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230736));
        long l111 = SpUnits.sp(15);
        long l112 = SpUnits.sp(20);
        long l113 = SpUnits.sp(0);
        overlineSmall = new TextStyle(0L, l111, FontWeight.HEADING, l110, l113, null, 0, l112, null, null, 0xFDFF59);
        FontFamily l114 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230736));
        long l115 = SpUnits.sp(17);
        long l116 = SpUnits.sp(22);
        long l117 = SpUnits.sp(0);
        buttonLarge = new TextStyle(0L, l115, FontWeight.HEADING, l114, l117, null, 0, l116, null, null, 0xFDFF59);
        FontFamily l118 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230735));
        long l119 = SpUnits.sp(11);
        long l120 = SpUnits.sp(13);
        long l121 = SpUnits.sp(0);
        // buttonSmall is assigned before buttonMedium. The order has no effect because the
        // assignments are independent.
        buttonSmall = new TextStyle(0L, l119, FontWeight.TEXT, l118, l121, null, 0, l120, null, null, 0xFDFF59);
        FontFamily l122 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230735));
        long l123 = SpUnits.sp(12);
        long l124 = SpUnits.sp(14);
        long l125 = SpUnits.sp(0);
        buttonMedium = new TextStyle(0L, l123, FontWeight.TEXT, l122, l125, null, 0, l124, null, null, 0xFDFF59);
        FontFamily l126 = TypefaceKt.ofItems(PerformanceInfoHelper.createAdapterConfig(2131230736));
        long l127 = SpUnits.sp(12);
        long l128 = SpUnits.sp(14);
        long l129 = SpUnits.sp(0);
        TextStyle textStyle8 = new TextStyle(0L, l127, FontWeight.HEADING, l126, l129, null, 0, l128, null, null, 0xFDFF59);
    }
}
