package app.theme;

import app.screens2.SpUnits;

import text.TextStyle2;

import app.ui11.MiscHelpers;
import app.ui11.EventViews;

import font.FontFamily2;
import font.TextWeight;

import designsystem.AppTheme;

/**
 * Singleton exposing one shared TextStyle2 per name. INSTANCE is created before the static block
 * below assigns the style fields, so any code that runs while INSTANCE is being constructed would
 * still see them as null.
 */
public final class Typography implements AppTheme {
    public static final Typography INSTANCE = new Typography();
    public static final TextStyle2 title42;
    public static final TextStyle2 title22;
    public static final TextStyle2 title24;
    public static final TextStyle2 title28;
    public static final TextStyle2 title36;
    public static final TextStyle2 title18;
    public static final TextStyle2 title20;
    public static final TextStyle2 title25;
    public static final TextStyle2 accent17;
    public static final TextStyle2 accent18;
    public static final TextStyle2 accent20;
    public static final TextStyle2 body17;
    public static final TextStyle2 body18;
    public static final TextStyle2 body20;
    public static final TextStyle2 title17;
    public static final TextStyle2 accentCompact17;
    public static final TextStyle2 accentCompact18;
    public static final TextStyle2 accentCompact20;
    public static final TextStyle2 titleCompact18;
    public static final TextStyle2 titleTight17;
    public static final TextStyle2 titleTight18;
    public static final TextStyle2 titleTight20;
    public static final TextStyle2 body13;
    public static final TextStyle2 body14;

    static {
        // Title styles from title42 to title25 set line height equal to font size, for example 42
        // sp text on 42 sp lines. The other arguments are identical on every line in this file, so
        // keep them in step when changing one.
        title42 = new TextStyle2(0L, SpUnits.sp(42), TextWeight.TITLE, MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230729)), SpUnits.sp(0), null, 0, SpUnits.sp(42), null, null, 16645977);
        title22 = new TextStyle2(0L, SpUnits.sp(22), TextWeight.TITLE, MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230729)), SpUnits.sp(0), null, 0, SpUnits.sp(22), null, null, 16645977);
        title24 = new TextStyle2(0L, SpUnits.sp(24), TextWeight.TITLE, MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230729)), SpUnits.sp(0), null, 0, SpUnits.sp(24), null, null, 16645977);
        title28 = new TextStyle2(0L, SpUnits.sp(28), TextWeight.TITLE, MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230729)), SpUnits.sp(0), null, 0, SpUnits.sp(28), null, null, 16645977);
        title36 = new TextStyle2(0L, SpUnits.sp(36), TextWeight.TITLE, MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230729)), SpUnits.sp(0), null, 0, SpUnits.sp(36), null, null, 16645977);
        title18 = new TextStyle2(0L, SpUnits.sp(18), TextWeight.TITLE, MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230729)), SpUnits.sp(0), null, 0, SpUnits.sp(18), null, null, 16645977);
        title20 = new TextStyle2(0L, SpUnits.sp(20), TextWeight.TITLE, MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230729)), SpUnits.sp(0), null, 0, SpUnits.sp(20), null, null, 16645977);
        // Each style builds its own FontFamily2 from a fresh createAdapterConfig call, even when
        // styles share the same id. Storing it in a local first, as here, gives the same result as
        // calling it inline.
        FontFamily2 title25Family = MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230729));
        title25 = new TextStyle2(0L, SpUnits.sp(25), TextWeight.TITLE, title25Family, SpUnits.sp(0), null, 0, SpUnits.sp(25), null, null, 16645977);
        // Accent and body styles at 17, 18 and 20 sp use roomier line heights of 21, 23 and 25 sp.
        // That is about 1.25 times the size, rounded: 17 × 1.25 = 21.25 becomes 21.
        accent17 = new TextStyle2(0L, SpUnits.sp(17), TextWeight.ACCENT, MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230728)), SpUnits.sp(0), null, 0, SpUnits.sp(21), null, null, 16645977);
        accent18 = new TextStyle2(0L, SpUnits.sp(18), TextWeight.ACCENT, MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230728)), SpUnits.sp(0), null, 0, SpUnits.sp(23), null, null, 16645977);
        accent20 = new TextStyle2(0L, SpUnits.sp(20), TextWeight.ACCENT, MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230728)), SpUnits.sp(0), null, 0, SpUnits.sp(25), null, null, 16645977);
        // Body styles use the same size-to-line-height pairs as the accent styles above; only the
        // weight and font id differ.
        body17 = new TextStyle2(0L, SpUnits.sp(17), TextWeight.BODY, MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230727)), SpUnits.sp(0), null, 0, SpUnits.sp(21), null, null, 16645977);
        body18 = new TextStyle2(0L, SpUnits.sp(18), TextWeight.BODY, MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230727)), SpUnits.sp(0), null, 0, SpUnits.sp(23), null, null, 16645977);
        body20 = new TextStyle2(0L, SpUnits.sp(20), TextWeight.BODY, MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230727)), SpUnits.sp(0), null, 0, SpUnits.sp(25), null, null, 16645977);
        // Some styles below are created but never stored.
        FontFamily2 spareAccent17Family = MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230728));
        new TextStyle2(0L, SpUnits.sp(17), TextWeight.ACCENT, spareAccent17Family, SpUnits.sp(0), null, 0, SpUnits.sp(21), null, null, 16645977);
        FontFamily2 spareAccent18Family = MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230728));
        new TextStyle2(0L, SpUnits.sp(18), TextWeight.ACCENT, spareAccent18Family, SpUnits.sp(0), null, 0, SpUnits.sp(23), null, null, 16645977);
        FontFamily2 spareAccent20Family = MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230728));
        new TextStyle2(0L, SpUnits.sp(20), TextWeight.ACCENT, spareAccent20Family, SpUnits.sp(0), null, 0, SpUnits.sp(25), null, null, 16645977);
        // title17 does not follow the other titles. It uses the roomier 17/21 spacing, not a line
        // height equal to its size.
        title17 = new TextStyle2(0L, SpUnits.sp(17), TextWeight.TITLE, MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230729)), SpUnits.sp(0), null, 0, SpUnits.sp(21), null, null, 16645977);
        FontFamily2 spareTitle18Family = MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230729));
        new TextStyle2(0L, SpUnits.sp(18), TextWeight.TITLE, spareTitle18Family, SpUnits.sp(0), null, 0, SpUnits.sp(23), null, null, 16645977);
        FontFamily2 spareTitle20Family = MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230729));
        new TextStyle2(0L, SpUnits.sp(20), TextWeight.TITLE, spareTitle20Family, SpUnits.sp(0), null, 0, SpUnits.sp(25), null, null, 16645977);
        // Compact styles use a line height one step above the size: 17/18, 18/19 and 20/21 sp.
        // This keeps multi-line text tighter than the 17/21 family.
        accentCompact17 = new TextStyle2(0L, SpUnits.sp(17), TextWeight.ACCENT, MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230728)), SpUnits.sp(0), null, 0, SpUnits.sp(18), null, null, 16645977);
        accentCompact18 = new TextStyle2(0L, SpUnits.sp(18), TextWeight.ACCENT, MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230728)), SpUnits.sp(0), null, 0, SpUnits.sp(19), null, null, 16645977);
        accentCompact20 = new TextStyle2(0L, SpUnits.sp(20), TextWeight.ACCENT, MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230728)), SpUnits.sp(0), null, 0, SpUnits.sp(21), null, null, 16645977);
        FontFamily2 spareTitleCompact17Family = MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230729));
        new TextStyle2(0L, SpUnits.sp(17), TextWeight.TITLE, spareTitleCompact17Family, SpUnits.sp(0), null, 0, SpUnits.sp(18), null, null, 16645977);
        FontFamily2 titleCompact18Family = MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230729));
        titleCompact18 = new TextStyle2(0L, SpUnits.sp(18), TextWeight.TITLE, titleCompact18Family, SpUnits.sp(0), null, 0, SpUnits.sp(19), null, null, 16645977);
        FontFamily2 spareTitleCompact20Family = MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230729));
        new TextStyle2(0L, SpUnits.sp(20), TextWeight.TITLE, spareTitleCompact20Family, SpUnits.sp(0), null, 0, SpUnits.sp(21), null, null, 16645977);
        // Tight title styles share the compact spacing, so titleTight18 and titleCompact18 get
        // identical arguments. Changing one does not change the other.
        titleTight17 = new TextStyle2(0L, SpUnits.sp(17), TextWeight.TITLE, MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230729)), SpUnits.sp(0), null, 0, SpUnits.sp(18), null, null, 16645977);
        FontFamily2 titleTight18Family = MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230729));
        titleTight18 = new TextStyle2(0L, SpUnits.sp(18), TextWeight.TITLE, titleTight18Family, SpUnits.sp(0), null, 0, SpUnits.sp(19), null, null, 16645977);
        titleTight20 = new TextStyle2(0L, SpUnits.sp(20), TextWeight.TITLE, MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230729)), SpUnits.sp(0), null, 0, SpUnits.sp(21), null, null, 16645977);
        FontFamily2 body13Family = MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230727));
        // body13 and body14 return to a line height equal to font size, like the large titles.
        body13 = new TextStyle2(0L, SpUnits.sp(13), TextWeight.BODY, body13Family, SpUnits.sp(0), null, 0, SpUnits.sp(13), null, null, 16645977);
        body14 = new TextStyle2(0L, SpUnits.sp(14), TextWeight.BODY, MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230727)), SpUnits.sp(0), null, 0, SpUnits.sp(14), null, null, 16645977);
        new TextStyle2(0L, SpUnits.sp(14), TextWeight.TITLE, MiscHelpers.ofItems(EventViews.createAdapterConfig(2131230729)), SpUnits.sp(0), null, 0, SpUnits.sp(14), null, null, 16645977);
    }

    /**
     * Every accessor below returns the shared static style. No call creates a new object.
     */
    @Override
    public final TextStyle2 title36() {
        return title36;
    }

    @Override
    public final TextStyle2 body14() {
        return body14;
    }

    @Override
    public final TextStyle2 titleTight18() {
        return titleTight18;
    }

    @Override
    public final TextStyle2 accent17() {
        return accent17;
    }

    @Override
    public final TextStyle2 body17() {
        return body17;
    }

    @Override
    public final TextStyle2 accentCompact18() {
        return accentCompact18;
    }

    @Override
    public final TextStyle2 title18() {
        return title18;
    }

    @Override
    public final TextStyle2 title42() {
        return title42;
    }

    @Override
    public final TextStyle2 title25() {
        return title25;
    }

    @Override
    public final TextStyle2 body20() {
        return body20;
    }

    @Override
    public final TextStyle2 accent20() {
        return accent20;
    }

    @Override
    public final TextStyle2 accentCompact17() {
        return accentCompact17;
    }

    @Override
    public final TextStyle2 titleCompact18() {
        return titleCompact18;
    }

    @Override
    public final TextStyle2 body18() {
        return body18;
    }

    @Override
    public final TextStyle2 accent18() {
        return accent18;
    }

    @Override
    public final TextStyle2 title28() {
        return title28;
    }

    @Override
    public final TextStyle2 accentCompact20() {
        return accentCompact20;
    }

    @Override
    public final TextStyle2 title20() {
        return title20;
    }

    @Override
    public final TextStyle2 title24() {
        return title24;
    }

    @Override
    public final TextStyle2 body13() {
        return body13;
    }

    @Override
    public final TextStyle2 titleTight17() {
        return titleTight17;
    }

    @Override
    public final TextStyle2 title22() {
        return title22;
    }

    @Override
    public final TextStyle2 titleTight20() {
        return titleTight20;
    }

    @Override
    public final TextStyle2 title17() {
        return title17;
    }
}
