/*
 * Builds a fixed set of Compose text styles once, during class initialization, and returns them
 * through the AppTheme getters, each of which only reads a static field. Every style comes from
 * one ComposeBridge.textStyle call taking a size in sp, a TextWeight, a FontFamily wrapping a
 * single ComposeBridge.font, a fourth argument that is 0 sp in every call, and a last sp value
 * that varies. Font ids follow the weight: TITLE styles use 2131230729, ACCENT styles 2131230728
 * and BODY styles 2131230727.
 */
package app.theme;

import adapters.ComposeBridge;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.unit.TextUnitKt;

import font.TextWeight;

import designsystem.AppTheme;

/**
 * Singleton exposing one shared TextStyle per name. INSTANCE is created before the static block
 * below assigns the style fields, so any code that runs while INSTANCE is being constructed would
 * still see them as null.
 */
public final class Typography implements AppTheme {
    public static final Typography INSTANCE = new Typography();
    /**
     * Each field name joins a weight group with the sp size passed first to textStyle, so body13
     * is built at 13 sp with the BODY weight. All are blank finals, so a new field must be
     * assigned exactly once in the static block or the class will not compile.
     */
    public static final TextStyle title42;
    public static final TextStyle title22;
    public static final TextStyle title24;
    public static final TextStyle title28;
    public static final TextStyle title36;
    public static final TextStyle title18;
    public static final TextStyle title20;
    public static final TextStyle title25;
    public static final TextStyle accent17;
    public static final TextStyle accent18;
    public static final TextStyle accent20;
    public static final TextStyle body17;
    public static final TextStyle body18;
    public static final TextStyle body20;
    public static final TextStyle title17;
    public static final TextStyle accentCompact17;
    public static final TextStyle accentCompact18;
    public static final TextStyle accentCompact20;
    public static final TextStyle titleCompact18;
    public static final TextStyle titleTight17;
    public static final TextStyle titleTight18;
    public static final TextStyle titleTight20;
    public static final TextStyle body13;
    public static final TextStyle body14;

    static {
        // In this run of title styles the last sp value equals the size, for example title42
        // passes 42 sp as both first and last argument; only that size changes from call to call,
        // and none of these assignments reads another, so their order does not matter.
        title42 = ComposeBridge.textStyle(TextUnitKt.getSp(42), TextWeight.TITLE, FontFamilyKt.FontFamily(ComposeBridge.font(2131230729)), TextUnitKt.getSp(0), TextUnitKt.getSp(42));
        title22 = ComposeBridge.textStyle(TextUnitKt.getSp(22), TextWeight.TITLE, FontFamilyKt.FontFamily(ComposeBridge.font(2131230729)), TextUnitKt.getSp(0), TextUnitKt.getSp(22));
        title24 = ComposeBridge.textStyle(TextUnitKt.getSp(24), TextWeight.TITLE, FontFamilyKt.FontFamily(ComposeBridge.font(2131230729)), TextUnitKt.getSp(0), TextUnitKt.getSp(24));
        title28 = ComposeBridge.textStyle(TextUnitKt.getSp(28), TextWeight.TITLE, FontFamilyKt.FontFamily(ComposeBridge.font(2131230729)), TextUnitKt.getSp(0), TextUnitKt.getSp(28));
        title36 = ComposeBridge.textStyle(TextUnitKt.getSp(36), TextWeight.TITLE, FontFamilyKt.FontFamily(ComposeBridge.font(2131230729)), TextUnitKt.getSp(0), TextUnitKt.getSp(36));
        title18 = ComposeBridge.textStyle(TextUnitKt.getSp(18), TextWeight.TITLE, FontFamilyKt.FontFamily(ComposeBridge.font(2131230729)), TextUnitKt.getSp(0), TextUnitKt.getSp(18));
        title20 = ComposeBridge.textStyle(TextUnitKt.getSp(20), TextWeight.TITLE, FontFamilyKt.FontFamily(ComposeBridge.font(2131230729)), TextUnitKt.getSp(0), TextUnitKt.getSp(20));
        // Each style builds its own FontFamily from a fresh createAdapterConfig call, even when
        // styles share the same id. Storing it in a local first, as here, gives the same result as
        // calling it inline.
        FontFamily title25Family = FontFamilyKt.FontFamily(ComposeBridge.font(2131230729));
        title25 = ComposeBridge.textStyle(TextUnitKt.getSp(25), TextWeight.TITLE, title25Family, TextUnitKt.getSp(0), TextUnitKt.getSp(25));
        // accent17, accent18 and accent20 pair each size with a larger last value, 17 with 21, 18
        // with 23 and 20 with 25; the body styles that follow use the very same pairs and differ
        // only in TextWeight.BODY and font 2131230727.
        accent17 = ComposeBridge.textStyle(TextUnitKt.getSp(17), TextWeight.ACCENT, FontFamilyKt.FontFamily(ComposeBridge.font(2131230728)), TextUnitKt.getSp(0), TextUnitKt.getSp(21));
        accent18 = ComposeBridge.textStyle(TextUnitKt.getSp(18), TextWeight.ACCENT, FontFamilyKt.FontFamily(ComposeBridge.font(2131230728)), TextUnitKt.getSp(0), TextUnitKt.getSp(23));
        accent20 = ComposeBridge.textStyle(TextUnitKt.getSp(20), TextWeight.ACCENT, FontFamilyKt.FontFamily(ComposeBridge.font(2131230728)), TextUnitKt.getSp(0), TextUnitKt.getSp(25));
        body17 = ComposeBridge.textStyle(TextUnitKt.getSp(17), TextWeight.BODY, FontFamilyKt.FontFamily(ComposeBridge.font(2131230727)), TextUnitKt.getSp(0), TextUnitKt.getSp(21));
        body18 = ComposeBridge.textStyle(TextUnitKt.getSp(18), TextWeight.BODY, FontFamilyKt.FontFamily(ComposeBridge.font(2131230727)), TextUnitKt.getSp(0), TextUnitKt.getSp(23));
        body20 = ComposeBridge.textStyle(TextUnitKt.getSp(20), TextWeight.BODY, FontFamilyKt.FontFamily(ComposeBridge.font(2131230727)), TextUnitKt.getSp(0), TextUnitKt.getSp(25));
        // Some styles below are created but never stored.
        FontFamily spareAccent17Family = FontFamilyKt.FontFamily(ComposeBridge.font(2131230728));
        ComposeBridge.textStyle(TextUnitKt.getSp(17), TextWeight.ACCENT, spareAccent17Family, TextUnitKt.getSp(0), TextUnitKt.getSp(21));
        FontFamily spareAccent18Family = FontFamilyKt.FontFamily(ComposeBridge.font(2131230728));
        ComposeBridge.textStyle(TextUnitKt.getSp(18), TextWeight.ACCENT, spareAccent18Family, TextUnitKt.getSp(0), TextUnitKt.getSp(23));
        FontFamily spareAccent20Family = FontFamilyKt.FontFamily(ComposeBridge.font(2131230728));
        ComposeBridge.textStyle(TextUnitKt.getSp(20), TextWeight.ACCENT, spareAccent20Family, TextUnitKt.getSp(0), TextUnitKt.getSp(25));
        // title17 takes the 17-to-21 pairing of accent17 and body17 rather than the
        // size-equals-last rule of the other plain title styles, so its last value, 21, is larger
        // than the 18 used by title18.
        title17 = ComposeBridge.textStyle(TextUnitKt.getSp(17), TextWeight.TITLE, FontFamilyKt.FontFamily(ComposeBridge.font(2131230729)), TextUnitKt.getSp(0), TextUnitKt.getSp(21));
        FontFamily spareTitle18Family = FontFamilyKt.FontFamily(ComposeBridge.font(2131230729));
        ComposeBridge.textStyle(TextUnitKt.getSp(18), TextWeight.TITLE, spareTitle18Family, TextUnitKt.getSp(0), TextUnitKt.getSp(23));
        FontFamily spareTitle20Family = FontFamilyKt.FontFamily(ComposeBridge.font(2131230729));
        ComposeBridge.textStyle(TextUnitKt.getSp(20), TextWeight.TITLE, spareTitle20Family, TextUnitKt.getSp(0), TextUnitKt.getSp(25));
        // The compact accent styles set the last value to the size plus one sp, 17 to 18, 18 to 19
        // and 20 to 21, below the 21, 23 and 25 that accent17, accent18 and accent20 use at the
        // same sizes.
        accentCompact17 = ComposeBridge.textStyle(TextUnitKt.getSp(17), TextWeight.ACCENT, FontFamilyKt.FontFamily(ComposeBridge.font(2131230728)), TextUnitKt.getSp(0), TextUnitKt.getSp(18));
        accentCompact18 = ComposeBridge.textStyle(TextUnitKt.getSp(18), TextWeight.ACCENT, FontFamilyKt.FontFamily(ComposeBridge.font(2131230728)), TextUnitKt.getSp(0), TextUnitKt.getSp(19));
        accentCompact20 = ComposeBridge.textStyle(TextUnitKt.getSp(20), TextWeight.ACCENT, FontFamilyKt.FontFamily(ComposeBridge.font(2131230728)), TextUnitKt.getSp(0), TextUnitKt.getSp(21));
        FontFamily spareTitleCompact17Family = FontFamilyKt.FontFamily(ComposeBridge.font(2131230729));
        ComposeBridge.textStyle(TextUnitKt.getSp(17), TextWeight.TITLE, spareTitleCompact17Family, TextUnitKt.getSp(0), TextUnitKt.getSp(18));
        FontFamily titleCompact18Family = FontFamilyKt.FontFamily(ComposeBridge.font(2131230729));
        // titleCompact18 is built from the same arguments as titleTight18 further down (18 sp,
        // TITLE, font 2131230729, 0 sp, 19 sp), but through separate calls and fields, so editing
        // the arguments for one leaves the other as it is.
        titleCompact18 = ComposeBridge.textStyle(TextUnitKt.getSp(18), TextWeight.TITLE, titleCompact18Family, TextUnitKt.getSp(0), TextUnitKt.getSp(19));
        FontFamily spareTitleCompact20Family = FontFamilyKt.FontFamily(ComposeBridge.font(2131230729));
        ComposeBridge.textStyle(TextUnitKt.getSp(20), TextWeight.TITLE, spareTitleCompact20Family, TextUnitKt.getSp(0), TextUnitKt.getSp(21));
        // The tight title styles follow the same size-plus-one rule as the compact accents, 17 to
        // 18, 18 to 19 and 20 to 21, but with TextWeight.TITLE and the title font id.
        titleTight17 = ComposeBridge.textStyle(TextUnitKt.getSp(17), TextWeight.TITLE, FontFamilyKt.FontFamily(ComposeBridge.font(2131230729)), TextUnitKt.getSp(0), TextUnitKt.getSp(18));
        FontFamily titleTight18Family = FontFamilyKt.FontFamily(ComposeBridge.font(2131230729));
        titleTight18 = ComposeBridge.textStyle(TextUnitKt.getSp(18), TextWeight.TITLE, titleTight18Family, TextUnitKt.getSp(0), TextUnitKt.getSp(19));
        titleTight20 = ComposeBridge.textStyle(TextUnitKt.getSp(20), TextWeight.TITLE, FontFamilyKt.FontFamily(ComposeBridge.font(2131230729)), TextUnitKt.getSp(0), TextUnitKt.getSp(21));
        FontFamily body13Family = FontFamilyKt.FontFamily(ComposeBridge.font(2131230727));
        // body13 and body14 return to the size-equals-last rule, 13 with 13 and 14 with 14, and
        // are the two smallest sizes in the set.
        body13 = ComposeBridge.textStyle(TextUnitKt.getSp(13), TextWeight.BODY, body13Family, TextUnitKt.getSp(0), TextUnitKt.getSp(13));
        body14 = ComposeBridge.textStyle(TextUnitKt.getSp(14), TextWeight.BODY, FontFamilyKt.FontFamily(ComposeBridge.font(2131230727)), TextUnitKt.getSp(0), TextUnitKt.getSp(14));
        ComposeBridge.textStyle(TextUnitKt.getSp(14), TextWeight.TITLE, FontFamilyKt.FontFamily(ComposeBridge.font(2131230729)), TextUnitKt.getSp(0), TextUnitKt.getSp(14));
    }

    /**
     * Getters follow no set order relative to the fields; each returns its same-named static
     * field, so every call after class initialization hands back the one TextStyle built in the
     * static block.
     */
    @Override
    public final TextStyle title36() {
        return title36;
    }

    @Override
    public final TextStyle body14() {
        return body14;
    }

    @Override
    public final TextStyle titleTight18() {
        return titleTight18;
    }

    @Override
    public final TextStyle accent17() {
        return accent17;
    }

    @Override
    public final TextStyle body17() {
        return body17;
    }

    @Override
    public final TextStyle accentCompact18() {
        return accentCompact18;
    }

    @Override
    public final TextStyle title18() {
        return title18;
    }

    /**
     * The largest style in the set, built at 42 sp with a last value of 42 sp.
     */
    @Override
    public final TextStyle title42() {
        return title42;
    }

    @Override
    public final TextStyle title25() {
        return title25;
    }

    @Override
    public final TextStyle body20() {
        return body20;
    }

    @Override
    public final TextStyle accent20() {
        return accent20;
    }

    @Override
    public final TextStyle accentCompact17() {
        return accentCompact17;
    }

    @Override
    public final TextStyle titleCompact18() {
        return titleCompact18;
    }

    @Override
    public final TextStyle body18() {
        return body18;
    }

    @Override
    public final TextStyle accent18() {
        return accent18;
    }

    @Override
    public final TextStyle title28() {
        return title28;
    }

    @Override
    public final TextStyle accentCompact20() {
        return accentCompact20;
    }

    @Override
    public final TextStyle title20() {
        return title20;
    }

    @Override
    public final TextStyle title24() {
        return title24;
    }

    @Override
    public final TextStyle body13() {
        // The smallest style, 13 sp with the BODY weight and a last value of 13 sp.
        return body13;
    }

    @Override
    public final TextStyle titleTight17() {
        return titleTight17;
    }

    @Override
    public final TextStyle title22() {
        return title22;
    }

    @Override
    public final TextStyle titleTight20() {
        return titleTight20;
    }

    @Override
    public final TextStyle title17() {
        // Returns the 17 sp TITLE style whose last value is 21, not titleTight17, which shares the
        // size and weight but ends at 18 sp.
        return title17;
    }
}
