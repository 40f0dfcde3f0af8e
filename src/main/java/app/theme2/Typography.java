/*
 * Builds a fixed set of Compose text styles once, in the static initializer, and serves them
 * through the AppTheme getters, which return the static fields unchanged. Every style is made in
 * the same steps: load a font by resource id through EventViews.font, wrap it with
 * MiscHelpers.fontFamily, make sp values for size, line height and letter spacing, then pass them
 * to ComposeBridge.textStyle. Only two resource ids appear, and each is always paired with one
 * weight: 2131230722 with FontWeight.PRIMARY and 2131230721 with FontWeight.SECONDARY. If any of
 * these calls throws, class initialization fails and later use of the class throws
 * NoClassDefFoundError.
 */
package app.theme2;

import adapters.ComposeBridge;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.unit.TextUnitKt;

import themeapi.AppTheme;

import font.FontWeight;

/**
 * Singleton holder of every text style the theme exposes through AppTheme. All styles are built
 * once in the static initializer and shared by every caller, so a TextStyle read from here must
 * be treated as read-only.
 */
public final class Typography implements AppTheme {

   /**
    * The single object holds no instance state, so going through INSTANCE or reading the static
    * fields yields the same styles.
    */
   public static final Typography INSTANCE;
   /**
    * Each blank static final field must be assigned exactly once in the static block, or the class
    * will not compile. The declaration order here matches neither the build order nor the getter
    * order.
    */
   public static final TextStyle displayLarge;
   public static final TextStyle titleLarge;
   public static final TextStyle titleMedium;
   public static final TextStyle labelSmall;
   public static final TextStyle bodyLarge;
   public static final TextStyle bodyMedium;
   public static final TextStyle bodySmall;
   public static final TextStyle labelLarge;
   public static final TextStyle headerBold;
   public static final TextStyle headerRegular;
   public static final TextStyle subheaderBold;
   public static final TextStyle subheaderRegular;
   public static final TextStyle captionBold;
   public static final TextStyle captionRegular;
   public static final TextStyle overline;
   public static final TextStyle footnote;
   public static final TextStyle tooltip;
   public static final TextStyle hint;
   public static final TextStyle button;
   public static final TextStyle caption;
   public static final TextStyle note;
   public static final TextStyle legal;
   public static final TextStyle micro;
   public static final TextStyle nano;


   static {
      // INSTANCE is set before any style is built. Other threads that touch the class wait until
      // the whole initializer has finished, so they never see a style field still null.
      Typography instance = new Typography();
      INSTANCE = instance;
      // The font is loaded and wrapped again for every style, rather than one family being reused
      // per resource id.
      FontFamily displayLargeFamily = MiscHelpers.fontFamily(EventViews.font(2131230722));
      // TextUnitKt.getSp packs an sp value into a long. Size, letter spacing and line height are
      // all longs, so the compiler cannot catch them swapped in textStyle, whose argument order is
      // size, weight, family, spacing, line height.
      long displayLargeSize = TextUnitKt.getSp(40);
      // A line height of 48 over a size of 40 gives a ratio of 1.2. The next seven styles stay
      // between about 1.18 and 1.22.
      long displayLargeLineHeight = TextUnitKt.getSp(48);
      // Letter spacing is 0 sp for every style in this block.
      long displayLargeSpacing = TextUnitKt.getSp(0);
      TextStyle displayLargeStyle = ComposeBridge.textStyle(displayLargeSize, FontWeight.PRIMARY, displayLargeFamily, displayLargeSpacing, displayLargeLineHeight);
      displayLarge = displayLargeStyle;
      FontFamily titleLargeFamily = MiscHelpers.fontFamily(EventViews.font(2131230722));
      // titleLarge is 20 sp, while titleMedium below is 22 sp, so the medium title is the larger
      // of the two.
      long titleLargeSize = TextUnitKt.getSp(20);
      long titleLargeLineHeight = TextUnitKt.getSp(24);
      long titleLargeSpacing = TextUnitKt.getSp(0);
      TextStyle titleLargeStyle = ComposeBridge.textStyle(titleLargeSize, FontWeight.PRIMARY, titleLargeFamily, titleLargeSpacing, titleLargeLineHeight);
      titleLarge = titleLargeStyle;
      FontFamily titleMediumFamily = MiscHelpers.fontFamily(EventViews.font(2131230722));
      long titleMediumSize = TextUnitKt.getSp(22);
      long titleMediumLineHeight = TextUnitKt.getSp(26);
      long titleMediumSpacing = TextUnitKt.getSp(0);
      TextStyle titleMediumStyle = ComposeBridge.textStyle(titleMediumSize, FontWeight.PRIMARY, titleMediumFamily, titleMediumSpacing, titleMediumLineHeight);
      titleMedium = titleMediumStyle;
      FontFamily labelSmallFamily = MiscHelpers.fontFamily(EventViews.font(2131230722));
      // labelSmall, at 26 sp on 31, is larger than labelLarge at 23 sp on 28, so the names do not
      // track size.
      long labelSmallSize = TextUnitKt.getSp(26);
      long labelSmallLineHeight = TextUnitKt.getSp(31);
      long labelSmallSpacing = TextUnitKt.getSp(0);
      // Moving the weight into a local changes nothing; it is the same PRIMARY value that other
      // blocks pass inline.
      FontWeight labelSmallWeight = FontWeight.PRIMARY;
      TextStyle labelSmallStyle = ComposeBridge.textStyle(labelSmallSize, labelSmallWeight, labelSmallFamily, labelSmallSpacing, labelSmallLineHeight);
      labelSmall = labelSmallStyle;
      FontFamily bodyLargeFamily = MiscHelpers.fontFamily(EventViews.font(2131230722));
      // bodyLarge is the biggest body style at 34 sp, and bodySmall at 18 sp is larger than
      // bodyMedium at 16 sp.
      long bodyLargeSize = TextUnitKt.getSp(34);
      long bodyLargeLineHeight = TextUnitKt.getSp(41);
      long bodyLargeSpacing = TextUnitKt.getSp(0);
      FontWeight bodyLargeWeight = FontWeight.PRIMARY;
      TextStyle bodyLargeStyle = ComposeBridge.textStyle(bodyLargeSize, bodyLargeWeight, bodyLargeFamily, bodyLargeSpacing, bodyLargeLineHeight);
      bodyLarge = bodyLargeStyle;
      FontFamily bodyMediumFamily = MiscHelpers.fontFamily(EventViews.font(2131230722));
      long bodyMediumSize = TextUnitKt.getSp(16);
      long bodyMediumLineHeight = TextUnitKt.getSp(19);
      long bodyMediumSpacing = TextUnitKt.getSp(0);
      FontWeight bodyMediumWeight = FontWeight.PRIMARY;
      TextStyle bodyMediumStyle = ComposeBridge.textStyle(bodyMediumSize, bodyMediumWeight, bodyMediumFamily, bodyMediumSpacing, bodyMediumLineHeight);
      bodyMedium = bodyMediumStyle;
      FontFamily bodySmallFamily = MiscHelpers.fontFamily(EventViews.font(2131230722));
      long bodySmallSize = TextUnitKt.getSp(18);
      long bodySmallLineHeight = TextUnitKt.getSp(22);
      long bodySmallSpacing = TextUnitKt.getSp(0);
      FontWeight bodySmallWeight = FontWeight.PRIMARY;
      TextStyle bodySmallStyle = ComposeBridge.textStyle(bodySmallSize, bodySmallWeight, bodySmallFamily, bodySmallSpacing, bodySmallLineHeight);
      bodySmall = bodySmallStyle;
      FontFamily labelLargeFamily = MiscHelpers.fontFamily(EventViews.font(2131230722));
      long labelLargeSize = TextUnitKt.getSp(23);
      long labelLargeLineHeight = TextUnitKt.getSp(28);
      long labelLargeSpacing = TextUnitKt.getSp(0);
      FontWeight labelLargeWeight = FontWeight.PRIMARY;
      TextStyle labelLargeStyle = ComposeBridge.textStyle(labelLargeSize, labelLargeWeight, labelLargeFamily, labelLargeSpacing, labelLargeLineHeight);
      labelLarge = labelLargeStyle;
      // From here the styles switch to resource 2131230721 with FontWeight.SECONDARY and use
      // taller relative line heights: 22 over 15 is about 1.47, against the 1.2 above.
      FontFamily headerBoldFamily = MiscHelpers.fontFamily(EventViews.font(2131230721));
      long headerBoldSize = TextUnitKt.getSp(15);
      long headerBoldLineHeight = TextUnitKt.getSp(22);
      long headerBoldSpacing = TextUnitKt.getSp(0);
      // headerBold and headerRegular below both use SECONDARY, so they differ only in size and
      // line height, 15 on 22 against 16 on 23.
      TextStyle headerBoldStyle = ComposeBridge.textStyle(headerBoldSize, FontWeight.SECONDARY, headerBoldFamily, headerBoldSpacing, headerBoldLineHeight);
      headerBold = headerBoldStyle;
      FontFamily headerRegularFamily = MiscHelpers.fontFamily(EventViews.font(2131230721));
      long headerRegularSize = TextUnitKt.getSp(16);
      long headerRegularLineHeight = TextUnitKt.getSp(23);
      long headerRegularSpacing = TextUnitKt.getSp(0);
      TextStyle headerRegularStyle = ComposeBridge.textStyle(headerRegularSize, FontWeight.SECONDARY, headerRegularFamily, headerRegularSpacing, headerRegularLineHeight);
      headerRegular = headerRegularStyle;
      FontFamily subheaderBoldFamily = MiscHelpers.fontFamily(EventViews.font(2131230721));
      long subheaderBoldSize = TextUnitKt.getSp(18);
      long subheaderBoldLineHeight = TextUnitKt.getSp(26);
      long subheaderBoldSpacing = TextUnitKt.getSp(0);
      TextStyle subheaderBoldStyle = ComposeBridge.textStyle(subheaderBoldSize, FontWeight.SECONDARY, subheaderBoldFamily, subheaderBoldSpacing, subheaderBoldLineHeight);
      subheaderBold = subheaderBoldStyle;
      FontFamily subheaderRegularFamily = MiscHelpers.fontFamily(EventViews.font(2131230721));
      // subheaderRegular gets exactly the same inputs as headerBold: 15 on 22, the same font id
      // and SECONDARY. Because it is built by its own call, editing one block's numbers leaves the
      // other style's inputs unchanged.
      long subheaderRegularSize = TextUnitKt.getSp(15);
      long subheaderRegularLineHeight = TextUnitKt.getSp(22);
      long subheaderRegularSpacing = TextUnitKt.getSp(0);
      TextStyle subheaderRegularStyle = ComposeBridge.textStyle(subheaderRegularSize, FontWeight.SECONDARY, subheaderRegularFamily, subheaderRegularSpacing, subheaderRegularLineHeight);
      subheaderRegular = subheaderRegularStyle;
      FontFamily captionBoldFamily = MiscHelpers.fontFamily(EventViews.font(2131230721));
      // captionBold repeats headerRegular's inputs, 16 on 23 with the secondary font.
      long captionBoldSize = TextUnitKt.getSp(16);
      long captionBoldLineHeight = TextUnitKt.getSp(23);
      long captionBoldSpacing = TextUnitKt.getSp(0);
      TextStyle captionBoldStyle = ComposeBridge.textStyle(captionBoldSize, FontWeight.SECONDARY, captionBoldFamily, captionBoldSpacing, captionBoldLineHeight);
      captionBold = captionBoldStyle;
      FontFamily captionRegularFamily = MiscHelpers.fontFamily(EventViews.font(2131230721));
      // captionRegular repeats subheaderBold's inputs, 18 on 26 with the secondary font.
      long captionRegularSize = TextUnitKt.getSp(18);
      long captionRegularLineHeight = TextUnitKt.getSp(26);
      long captionRegularSpacing = TextUnitKt.getSp(0);
      TextStyle captionRegularStyle = ComposeBridge.textStyle(captionRegularSize, FontWeight.SECONDARY, captionRegularFamily, captionRegularSpacing, captionRegularLineHeight);
      captionRegular = captionRegularStyle;
      FontFamily secondary15on22Family = MiscHelpers.fontFamily(EventViews.font(2131230721));
      long secondary15on22Size = TextUnitKt.getSp(15);
      long secondary15on22LineHeight = TextUnitKt.getSp(22);
      long secondary15on22Spacing = TextUnitKt.getSp(0);
      // Built but not stored in any field
      ComposeBridge.textStyle(secondary15on22Size, FontWeight.SECONDARY, secondary15on22Family, secondary15on22Spacing, secondary15on22LineHeight);
      FontFamily secondary16on23Family = MiscHelpers.fontFamily(EventViews.font(2131230721));
      long secondary16on23Size = TextUnitKt.getSp(16);
      long secondary16on23LineHeight = TextUnitKt.getSp(23);
      long secondary16on23Spacing = TextUnitKt.getSp(0);
      // Built but not stored in any field
      ComposeBridge.textStyle(secondary16on23Size, FontWeight.SECONDARY, secondary16on23Family, secondary16on23Spacing, secondary16on23LineHeight);
      FontFamily secondary18on26Family = MiscHelpers.fontFamily(EventViews.font(2131230721));
      long secondary18on26Size = TextUnitKt.getSp(18);
      long secondary18on26LineHeight = TextUnitKt.getSp(26);
      long secondary18on26Spacing = TextUnitKt.getSp(0);
      // Built but not stored in any field
      ComposeBridge.textStyle(secondary18on26Size, FontWeight.SECONDARY, secondary18on26Family, secondary18on26Spacing, secondary18on26LineHeight);
      // overline returns to the PRIMARY font id and weight but keeps the 15 on 22 sizing of the
      // secondary header styles.
      FontFamily overlineFamily = MiscHelpers.fontFamily(EventViews.font(2131230722));
      long overlineSize = TextUnitKt.getSp(15);
      long overlineLineHeight = TextUnitKt.getSp(22);
      long overlineSpacing = TextUnitKt.getSp(0);
      TextStyle overlineStyle = ComposeBridge.textStyle(overlineSize, FontWeight.PRIMARY, overlineFamily, overlineSpacing, overlineLineHeight);
      overline = overlineStyle;
      FontFamily primary16on23Family = MiscHelpers.fontFamily(EventViews.font(2131230722));
      long primary16on23Size = TextUnitKt.getSp(16);
      long primary16on23LineHeight = TextUnitKt.getSp(23);
      long primary16on23Spacing = TextUnitKt.getSp(0);
      // Built but not stored in any field
      ComposeBridge.textStyle(primary16on23Size, FontWeight.PRIMARY, primary16on23Family, primary16on23Spacing, primary16on23LineHeight);
      FontFamily primary18on26Family = MiscHelpers.fontFamily(EventViews.font(2131230722));
      long primary18on26Size = TextUnitKt.getSp(18);
      long primary18on26LineHeight = TextUnitKt.getSp(26);
      long primary18on26Spacing = TextUnitKt.getSp(0);
      // Built but not stored in any field
      ComposeBridge.textStyle(primary18on26Size, FontWeight.PRIMARY, primary18on26Family, primary18on26Spacing, primary18on26LineHeight);
      FontFamily footnoteFamily = MiscHelpers.fontFamily(EventViews.font(2131230721));
      // footnote uses a tighter 20 sp line for 15 sp text, a ratio of about 1.33, against 22 sp
      // for headerBold at the same size.
      long footnoteSize = TextUnitKt.getSp(15);
      long footnoteLineHeight = TextUnitKt.getSp(20);
      long footnoteSpacing = TextUnitKt.getSp(0);
      TextStyle footnoteStyle = ComposeBridge.textStyle(footnoteSize, FontWeight.SECONDARY, footnoteFamily, footnoteSpacing, footnoteLineHeight);
      footnote = footnoteStyle;
      FontFamily tooltipFamily = MiscHelpers.fontFamily(EventViews.font(2131230721));
      // tooltip at 16 on 21 and hint at 18 on 23 keep this tighter spacing with the secondary
      // font.
      long tooltipSize = TextUnitKt.getSp(16);
      long tooltipLineHeight = TextUnitKt.getSp(21);
      long tooltipSpacing = TextUnitKt.getSp(0);
      TextStyle tooltipStyle = ComposeBridge.textStyle(tooltipSize, FontWeight.SECONDARY, tooltipFamily, tooltipSpacing, tooltipLineHeight);
      tooltip = tooltipStyle;
      FontFamily hintFamily = MiscHelpers.fontFamily(EventViews.font(2131230721));
      long hintSize = TextUnitKt.getSp(18);
      long hintLineHeight = TextUnitKt.getSp(23);
      long hintSpacing = TextUnitKt.getSp(0);
      TextStyle hintStyle = ComposeBridge.textStyle(hintSize, FontWeight.SECONDARY, hintFamily, hintSpacing, hintLineHeight);
      hint = hintStyle;
      FontFamily primary15on20Family = MiscHelpers.fontFamily(EventViews.font(2131230722));
      long primary15on20Size = TextUnitKt.getSp(15);
      long primary15on20LineHeight = TextUnitKt.getSp(20);
      long primary15on20Spacing = TextUnitKt.getSp(0);
      // Built but not stored in any field
      ComposeBridge.textStyle(primary15on20Size, FontWeight.PRIMARY, primary15on20Family, primary15on20Spacing, primary15on20LineHeight);
      // button and note below get identical inputs, 16 on 21 with the PRIMARY font and weight.
      // tooltip has the same sizes with the SECONDARY font.
      FontFamily buttonFamily = MiscHelpers.fontFamily(EventViews.font(2131230722));
      long buttonSize = TextUnitKt.getSp(16);
      long buttonLineHeight = TextUnitKt.getSp(21);
      long buttonSpacing = TextUnitKt.getSp(0);
      TextStyle buttonStyle = ComposeBridge.textStyle(buttonSize, FontWeight.PRIMARY, buttonFamily, buttonSpacing, buttonLineHeight);
      button = buttonStyle;
      FontFamily primary18on23Family = MiscHelpers.fontFamily(EventViews.font(2131230722));
      long primary18on23Size = TextUnitKt.getSp(18);
      long primary18on23LineHeight = TextUnitKt.getSp(23);
      long primary18on23Spacing = TextUnitKt.getSp(0);
      // Built but not stored in any field
      ComposeBridge.textStyle(primary18on23Size, FontWeight.PRIMARY, primary18on23Family, primary18on23Spacing, primary18on23LineHeight);
      FontFamily captionFamily = MiscHelpers.fontFamily(EventViews.font(2131230722));
      // caption matches footnote's 15 on 20, but with the PRIMARY font and weight.
      long captionSize = TextUnitKt.getSp(15);
      long captionLineHeight = TextUnitKt.getSp(20);
      long captionSpacing = TextUnitKt.getSp(0);
      TextStyle captionStyle = ComposeBridge.textStyle(captionSize, FontWeight.PRIMARY, captionFamily, captionSpacing, captionLineHeight);
      caption = captionStyle;
      FontFamily noteFamily = MiscHelpers.fontFamily(EventViews.font(2131230722));
      long noteSize = TextUnitKt.getSp(16);
      long noteLineHeight = TextUnitKt.getSp(21);
      long noteSpacing = TextUnitKt.getSp(0);
      TextStyle noteStyle = ComposeBridge.textStyle(noteSize, FontWeight.PRIMARY, noteFamily, noteSpacing, noteLineHeight);
      note = noteStyle;
      FontFamily legalFamily = MiscHelpers.fontFamily(EventViews.font(2131230722));
      // legal matches hint's 18 on 23, but with the PRIMARY font and weight.
      long legalSize = TextUnitKt.getSp(18);
      long legalLineHeight = TextUnitKt.getSp(23);
      long legalSpacing = TextUnitKt.getSp(0);
      TextStyle legalStyle = ComposeBridge.textStyle(legalSize, FontWeight.PRIMARY, legalFamily, legalSpacing, legalLineHeight);
      legal = legalStyle;
      FontFamily microFamily = MiscHelpers.fontFamily(EventViews.font(2131230721));
      // micro and nano are the smallest stored styles: 12 on 14 (about 1.17) and 13 on 16 (about
      // 1.23), both with the SECONDARY font.
      long microSize = TextUnitKt.getSp(12);
      long microLineHeight = TextUnitKt.getSp(14);
      long microSpacing = TextUnitKt.getSp(0);
      TextStyle microStyle = ComposeBridge.textStyle(microSize, FontWeight.SECONDARY, microFamily, microSpacing, microLineHeight);
      micro = microStyle;
      FontFamily nanoFamily = MiscHelpers.fontFamily(EventViews.font(2131230721));
      long nanoSize = TextUnitKt.getSp(13);
      long nanoLineHeight = TextUnitKt.getSp(16);
      long nanoSpacing = TextUnitKt.getSp(0);
      TextStyle nanoStyle = ComposeBridge.textStyle(nanoSize, FontWeight.SECONDARY, nanoFamily, nanoSpacing, nanoLineHeight);
      nano = nanoStyle;
      FontFamily primary13on16Family = MiscHelpers.fontFamily(EventViews.font(2131230722));
      long primary13on16Size = TextUnitKt.getSp(13);
      long primary13on16LineHeight = TextUnitKt.getSp(16);
      long primary13on16Spacing = TextUnitKt.getSp(0);
      // Built but not stored in any field
      ComposeBridge.textStyle(primary13on16Size, FontWeight.PRIMARY, primary13on16Family, primary13on16Spacing, primary13on16LineHeight);
   }

   /**
    * Each getter returns its static field as it is, so every call and every caller gets the same
    * TextStyle reference. Callers must copy a style rather than rely on changing the shared one.
    */
   @Override
   public final TextStyle getBodyLarge() {
      return bodyLarge;
   }

   @Override
   public final TextStyle getNano() {
      return nano;
   }

   @Override
   public final TextStyle getNote() {
      return note;
   }

   @Override
   public final TextStyle getHeaderBold() {
      return headerBold;
   }

   @Override
   public final TextStyle getSubheaderRegular() {
      return subheaderRegular;
   }

   @Override
   public final TextStyle getTooltip() {
      return tooltip;
   }

   @Override
   public final TextStyle getBodyMedium() {
      return bodyMedium;
   }

   /**
    * Returns the largest style built here, 40 sp on 48.
    */
   @Override
   public final TextStyle getDisplayLarge() {
      return displayLarge;
   }

   @Override
   public final TextStyle getLabelLarge() {
      return labelLarge;
   }

   @Override
   public final TextStyle getCaptionRegular() {
      return captionRegular;
   }

   @Override
   public final TextStyle getSubheaderBold() {
      return subheaderBold;
   }

   @Override
   public final TextStyle getFootnote() {
      return footnote;
   }

   /**
    * Returns a style built from the same inputs as getNote's.
    */
   @Override
   public final TextStyle getButton() {
      return button;
   }

   /**
    * Returns a style built from the same inputs as getHeaderRegular's.
    */
   @Override
   public final TextStyle getCaptionBold() {
      return captionBold;
   }

   @Override
   public final TextStyle getHeaderRegular() {
      return headerRegular;
   }

   @Override
   public final TextStyle getLabelSmall() {
      return labelSmall;
   }

   @Override
   public final TextStyle getHint() {
      return hint;
   }

   @Override
   public final TextStyle getBodySmall() {
      return bodySmall;
   }

   /**
    * Returns the 22 sp style, which is larger than getTitleLarge's 20 sp.
    */
   @Override
   public final TextStyle getTitleMedium() {
      return titleMedium;
   }

   @Override
   public final TextStyle getMicro() {
      return micro;
   }

   @Override
   public final TextStyle getCaption() {
      return caption;
   }

   @Override
   public final TextStyle getTitleLarge() {
      return titleLarge;
   }

   @Override
   public final TextStyle getLegal() {
      return legal;
   }

   /**
    * Returns the 15 on 22 PRIMARY style, the same sizes that getHeaderBold gives with the
    * SECONDARY font.
    */
   @Override
   public final TextStyle getOverline() {
      return overline;
   }
}
