package app.theme3;

import app.screens2.T5_2;

import s1.P_2;

import app.ui11.Y_2;
import app.ui11.a0_2;

import x1.w_2;

import app.theme.AppTheme;

/**
 * Holds one fixed P_2 per named style, all built once in the static block. INSTANCE is created
 * before that block runs, but the getters read the static fields at call time, so they still see
 * the finished values.
 */
public final class TextStyles implements AppTheme {
    public static final TextStyles INSTANCE = new TextStyles();

    public static final P_2 display;
    public static final P_2 headline;
    public static final P_2 body;
    public static final P_2 label;
    public static final P_2 hint;

    public static final P_2 titleLarge;
    public static final P_2 titleMedium;
    public static final P_2 titleSmall;

    public static final P_2 footnote;

    public static final P_2 labelLarge;
    public static final P_2 labelMedium;
    public static final P_2 labelSmall;

    public static final P_2 headlineLarge;
    public static final P_2 headlineSmall;

    public static final P_2 displayLarge;
    public static final P_2 displaySmall;

    public static final P_2 bodyLarge;
    public static final P_2 bodyMedium;
    public static final P_2 bodySmall;

    public static final P_2 overline;
    public static final P_2 code;

    public static final P_2 subtitle;
    public static final P_2 caption;
    public static final P_2 button;

    static {
        // Each style pairs w_2.N with a0_2.a(2131230726), or w_2.y with a0_2.a(2131230724). Every
        // style below keeps one of these two pairings, so changing one half without the other
        // breaks the match. The remaining arguments are the same for every style except the two
        // T5_2.f sizes.
        button = new P_2(0L, T5_2.f(39), w_2.N,
                Y_2.a(a0_2.a(2131230726)), T5_2.f(0),
                null, 0, T5_2.f(47), null, null, 16645977);

        // The second T5_2.f size is always larger than the first in this block, e.g. 19 and 23
        // here, 39 and 47 for button. Keep that ordering when retuning a size.
        headlineLarge = new P_2(0L, T5_2.f(19), w_2.N,
                Y_2.a(a0_2.a(2131230726)), T5_2.f(0),
                null, 0, T5_2.f(23), null, null, 16645977);

        headline = new P_2(0L, T5_2.f(21), w_2.N,
                Y_2.a(a0_2.a(2131230726)), T5_2.f(0),
                null, 0, T5_2.f(25), null, null, 16645977);

        footnote = new P_2(0L, T5_2.f(25), w_2.N,
                Y_2.a(a0_2.a(2131230726)), T5_2.f(0),
                null, 0, T5_2.f(30), null, null, 16645977);

        overline = new P_2(0L, T5_2.f(33), w_2.N,
                Y_2.a(a0_2.a(2131230726)), T5_2.f(0),
                null, 0, T5_2.f(40), null, null, 16645977);

        caption = new P_2(0L, T5_2.f(15), w_2.N,
                Y_2.a(a0_2.a(2131230726)), T5_2.f(0),
                null, 0, T5_2.f(18), null, null, 16645977);

        titleMedium = new P_2(0L, T5_2.f(17), w_2.N,
                Y_2.a(a0_2.a(2131230726)), T5_2.f(0),
                null, 0, T5_2.f(20), null, null, 16645977);

        titleLarge = new P_2(0L, T5_2.f(22), w_2.N,
                Y_2.a(a0_2.a(2131230726)), T5_2.f(0),
                null, 0, T5_2.f(26), null, null, 16645977);

        // labelSmall and displaySmall are built from identical arguments (14, 20, w_2.y), but they
        // are separate objects. Editing one leaves the other unchanged.
        labelSmall = new P_2(0L, T5_2.f(14), w_2.y,
                Y_2.a(a0_2.a(2131230724)), T5_2.f(0),
                null, 0, T5_2.f(20), null, null, 16645977);

        // bodyLarge and bodyMedium share identical arguments (15, 22, w_2.y), as do labelLarge and
        // titleSmall (17, 25). A change meant for both must be made in both places.
        bodyLarge = new P_2(0L, T5_2.f(15), w_2.y,
                Y_2.a(a0_2.a(2131230724)), T5_2.f(0),
                null, 0, T5_2.f(22), null, null, 16645977);

        labelLarge = new P_2(0L, T5_2.f(17), w_2.y,
                Y_2.a(a0_2.a(2131230724)), T5_2.f(0),
                null, 0, T5_2.f(25), null, null, 16645977);

        displaySmall = new P_2(0L, T5_2.f(14), w_2.y,
                Y_2.a(a0_2.a(2131230724)), T5_2.f(0),
                null, 0, T5_2.f(20), null, null, 16645977);

        bodyMedium = new P_2(0L, T5_2.f(15), w_2.y,
                Y_2.a(a0_2.a(2131230724)), T5_2.f(0),
                null, 0, T5_2.f(22), null, null, 16645977);

        titleSmall = new P_2(0L, T5_2.f(17), w_2.y,
                Y_2.a(a0_2.a(2131230724)), T5_2.f(0),
                null, 0, T5_2.f(25), null, null, 16645977);

        // Styles built but never stored.
        new P_2(0L, T5_2.f(14), w_2.y,
                Y_2.a(a0_2.a(2131230724)), T5_2.f(0),
                null, 0, T5_2.f(20), null, null, 16645977);

        new P_2(0L, T5_2.f(15), w_2.y,
                Y_2.a(a0_2.a(2131230724)), T5_2.f(0),
                null, 0, T5_2.f(22), null, null, 16645977);

        new P_2(0L, T5_2.f(17), w_2.y,
                Y_2.a(a0_2.a(2131230724)), T5_2.f(0),
                null, 0, T5_2.f(25), null, null, 16645977);

        // headlineSmall matches labelSmall in sizes (14, 20) but uses the w_2.N pairing. Only the
        // weight and font argument differs between them.
        headlineSmall = new P_2(0L, T5_2.f(14), w_2.N,
                Y_2.a(a0_2.a(2131230726)), T5_2.f(0),
                null, 0, T5_2.f(20), null, null, 16645977);

        new P_2(0L, T5_2.f(15), w_2.N,
                Y_2.a(a0_2.a(2131230726)), T5_2.f(0),
                null, 0, T5_2.f(22), null, null, 16645977);

        new P_2(0L, T5_2.f(17), w_2.N,
                Y_2.a(a0_2.a(2131230726)), T5_2.f(0),
                null, 0, T5_2.f(25), null, null, 16645977);

        // label, displayLarge and display step 14/18, 15/20 and 17/22. body, labelMedium and hint
        // repeat the same steps with the w_2.N pairing.
        label = new P_2(0L, T5_2.f(14), w_2.y,
                Y_2.a(a0_2.a(2131230724)), T5_2.f(0),
                null, 0, T5_2.f(18), null, null, 16645977);

        displayLarge = new P_2(0L, T5_2.f(15), w_2.y,
                Y_2.a(a0_2.a(2131230724)), T5_2.f(0),
                null, 0, T5_2.f(20), null, null, 16645977);

        display = new P_2(0L, T5_2.f(17), w_2.y,
                Y_2.a(a0_2.a(2131230724)), T5_2.f(0),
                null, 0, T5_2.f(22), null, null, 16645977);

        new P_2(0L, T5_2.f(14), w_2.N,
                Y_2.a(a0_2.a(2131230726)), T5_2.f(0),
                null, 0, T5_2.f(18), null, null, 16645977);

        bodySmall = new P_2(0L, T5_2.f(15), w_2.N,
                Y_2.a(a0_2.a(2131230726)), T5_2.f(0),
                null, 0, T5_2.f(20), null, null, 16645977);

        new P_2(0L, T5_2.f(17), w_2.N,
                Y_2.a(a0_2.a(2131230726)), T5_2.f(0),
                null, 0, T5_2.f(22), null, null, 16645977);

        body = new P_2(0L, T5_2.f(14), w_2.N,
                Y_2.a(a0_2.a(2131230726)), T5_2.f(0),
                null, 0, T5_2.f(18), null, null, 16645977);

        labelMedium = new P_2(0L, T5_2.f(15), w_2.N,
                Y_2.a(a0_2.a(2131230726)), T5_2.f(0),
                null, 0, T5_2.f(20), null, null, 16645977);

        hint = new P_2(0L, T5_2.f(17), w_2.N,
                Y_2.a(a0_2.a(2131230726)), T5_2.f(0),
                null, 0, T5_2.f(22), null, null, 16645977);

        // subtitle and code are the two smallest styles, 11/13 and 12/14. Every other style starts
        // at 14 or more.
        subtitle = new P_2(0L, T5_2.f(11), w_2.y,
                Y_2.a(a0_2.a(2131230724)), T5_2.f(0),
                null, 0, T5_2.f(13), null, null, 16645977);

        code = new P_2(0L, T5_2.f(12), w_2.y,
                Y_2.a(a0_2.a(2131230724)), T5_2.f(0),
                null, 0, T5_2.f(14), null, null, 16645977);

        new P_2(0L, T5_2.f(12), w_2.N,
                Y_2.a(a0_2.a(2131230726)), T5_2.f(0),
                null, 0, T5_2.f(14), null, null, 16645977);
    }

    @Override
    public P_2 getOverline() {
        return overline;
    }

    @Override
    public P_2 getCode() {
        return code;
    }

    @Override
    public P_2 getLabelMedium() {
        return labelMedium;
    }

    @Override
    public P_2 getLabelSmall() {
        return labelSmall;
    }

    @Override
    public P_2 getDisplaySmall() {
        return displaySmall;
    }

    @Override
    public P_2 getDisplayLarge() {
        return displayLarge;
    }

    @Override
    public P_2 getCaption() {
        return caption;
    }

    @Override
    public P_2 getButton() {
        return button;
    }

    @Override
    public P_2 getTitleLarge() {
        return titleLarge;
    }

    @Override
    public P_2 getTitleSmall() {
        return titleSmall;
    }

    @Override
    public P_2 getLabelLarge() {
        return labelLarge;
    }

    @Override
    public P_2 getLabel() {
        return label;
    }

    @Override
    public P_2 getBodySmall() {
        return bodySmall;
    }

    @Override
    public P_2 getBodyMedium() {
        return bodyMedium;
    }

    @Override
    public P_2 getBodyLarge() {
        return bodyLarge;
    }

    @Override
    public P_2 getFootnote() {
        return footnote;
    }

    @Override
    public P_2 getDisplay() {
        return display;
    }

    @Override
    public P_2 getTitleMedium() {
        return titleMedium;
    }

    @Override
    public P_2 getHeadline() {
        return headline;
    }

    @Override
    public P_2 getSubtitle() {
        return subtitle;
    }

    @Override
    public P_2 getBody() {
        return body;
    }

    @Override
    public P_2 getHeadlineLarge() {
        return headlineLarge;
    }

    @Override
    public P_2 getHint() {
        return hint;
    }

    @Override
    public P_2 getHeadlineSmall() {
        return headlineSmall;
    }
}
