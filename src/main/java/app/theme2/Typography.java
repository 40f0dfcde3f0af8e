package app.theme2;

import app.screens2.SpUnits;

import app.ui11.EventViews;
import app.ui11.MiscHelpers;

import themeapi.AppTheme;

import text.TextStyle2;

import font.FontFamily2;
import font.FontWeight;

/**
 * Singleton holder of every text style the theme exposes through AppTheme. All styles are built
 * once in the static initializer and shared by every caller, so a TextStyle2 read from here must
 * be treated as read-only.
 */
public final class Typography implements AppTheme {

   public static final Typography INSTANCE;
   public static final TextStyle2 displayLarge;
   public static final TextStyle2 titleLarge;
   public static final TextStyle2 titleMedium;
   public static final TextStyle2 labelSmall;
   public static final TextStyle2 bodyLarge;
   public static final TextStyle2 bodyMedium;
   public static final TextStyle2 bodySmall;
   public static final TextStyle2 labelLarge;
   public static final TextStyle2 headerBold;
   public static final TextStyle2 headerRegular;
   public static final TextStyle2 subheaderBold;
   public static final TextStyle2 subheaderRegular;
   public static final TextStyle2 captionBold;
   public static final TextStyle2 captionRegular;
   public static final TextStyle2 overline;
   public static final TextStyle2 footnote;
   public static final TextStyle2 tooltip;
   public static final TextStyle2 hint;
   public static final TextStyle2 button;
   public static final TextStyle2 caption;
   public static final TextStyle2 note;
   public static final TextStyle2 legal;
   public static final TextStyle2 micro;
   public static final TextStyle2 nano;


   static {
      // INSTANCE is assigned before any style field is filled. A getter called on it from code
      // triggered while this initializer is still running would return null for styles not yet
      // built.
      Typography instance = new Typography();
      INSTANCE = instance;
      // Resource 2131230722 is paired with FontWeight.PRIMARY and 2131230721 with
      // FontWeight.SECONDARY throughout this block. Keep each family and weight pair together when
      // adding a style.
      FontFamily2 displayLargeFamily = MiscHelpers.fontFamily(EventViews.font(2131230722));
      // Sizes and line heights are in sp, so they follow the user's font scale. Line height is
      // always larger than size here, for example 40 on 48 leaves 8 sp of leading.
      long displayLargeSize = SpUnits.sp(40);
      long displayLargeLineHeight = SpUnits.sp(48);
      // Letter spacing is zero for every style in this class.
      long displayLargeSpacing = SpUnits.sp(0);
      TextStyle2 displayLargeStyle = new TextStyle2(
         0L, displayLargeSize, FontWeight.PRIMARY, displayLargeFamily, displayLargeSpacing, null, 0, displayLargeLineHeight, null, null, 16645977
      );
      displayLarge = displayLargeStyle;
      FontFamily2 titleLargeFamily = MiscHelpers.fontFamily(EventViews.font(2131230722));
      long titleLargeSize = SpUnits.sp(20);
      long titleLargeLineHeight = SpUnits.sp(24);
      long titleLargeSpacing = SpUnits.sp(0);
      TextStyle2 titleLargeStyle = new TextStyle2(
         0L, titleLargeSize, FontWeight.PRIMARY, titleLargeFamily, titleLargeSpacing, null, 0, titleLargeLineHeight, null, null, 16645977
      );
      titleLarge = titleLargeStyle;
      FontFamily2 titleMediumFamily = MiscHelpers.fontFamily(EventViews.font(2131230722));
      long titleMediumSize = SpUnits.sp(22);
      long titleMediumLineHeight = SpUnits.sp(26);
      long titleMediumSpacing = SpUnits.sp(0);
      TextStyle2 titleMediumStyle = new TextStyle2(
         0L, titleMediumSize, FontWeight.PRIMARY, titleMediumFamily, titleMediumSpacing, null, 0, titleMediumLineHeight, null, null, 16645977
      );
      titleMedium = titleMediumStyle;
      // The sizes do not grow in step with the names: labelSmall is 26 sp while labelLarge is 23
      // sp. Callers should pick a style by its numbers, not by its name.
      FontFamily2 labelSmallFamily = MiscHelpers.fontFamily(EventViews.font(2131230722));
      long labelSmallSize = SpUnits.sp(26);
      long labelSmallLineHeight = SpUnits.sp(31);
      long labelSmallSpacing = SpUnits.sp(0);
      FontWeight labelSmallWeight = FontWeight.PRIMARY;
      TextStyle2 labelSmallStyle = new TextStyle2(
         0L, labelSmallSize, labelSmallWeight, labelSmallFamily, labelSmallSpacing, null, 0, labelSmallLineHeight, null, null, 16645977
      );
      labelSmall = labelSmallStyle;
      FontFamily2 bodyLargeFamily = MiscHelpers.fontFamily(EventViews.font(2131230722));
      // bodyLarge at 34 on 41 is larger than both title styles, and bodyMedium (16) is smaller
      // than bodySmall (18).
      long bodyLargeSize = SpUnits.sp(34);
      long bodyLargeLineHeight = SpUnits.sp(41);
      long bodyLargeSpacing = SpUnits.sp(0);
      FontWeight bodyLargeWeight = FontWeight.PRIMARY;
      TextStyle2 bodyLargeStyle = new TextStyle2(
         0L, bodyLargeSize, bodyLargeWeight, bodyLargeFamily, bodyLargeSpacing, null, 0, bodyLargeLineHeight, null, null, 16645977
      );
      bodyLarge = bodyLargeStyle;
      FontFamily2 bodyMediumFamily = MiscHelpers.fontFamily(EventViews.font(2131230722));
      long bodyMediumSize = SpUnits.sp(16);
      long bodyMediumLineHeight = SpUnits.sp(19);
      long bodyMediumSpacing = SpUnits.sp(0);
      FontWeight bodyMediumWeight = FontWeight.PRIMARY;
      TextStyle2 bodyMediumStyle = new TextStyle2(
         0L, bodyMediumSize, bodyMediumWeight, bodyMediumFamily, bodyMediumSpacing, null, 0, bodyMediumLineHeight, null, null, 16645977
      );
      bodyMedium = bodyMediumStyle;
      FontFamily2 bodySmallFamily = MiscHelpers.fontFamily(EventViews.font(2131230722));
      long bodySmallSize = SpUnits.sp(18);
      long bodySmallLineHeight = SpUnits.sp(22);
      long bodySmallSpacing = SpUnits.sp(0);
      FontWeight bodySmallWeight = FontWeight.PRIMARY;
      TextStyle2 bodySmallStyle = new TextStyle2(
         0L, bodySmallSize, bodySmallWeight, bodySmallFamily, bodySmallSpacing, null, 0, bodySmallLineHeight, null, null, 16645977
      );
      bodySmall = bodySmallStyle;
      FontFamily2 labelLargeFamily = MiscHelpers.fontFamily(EventViews.font(2131230722));
      long labelLargeSize = SpUnits.sp(23);
      long labelLargeLineHeight = SpUnits.sp(28);
      long labelLargeSpacing = SpUnits.sp(0);
      FontWeight labelLargeWeight = FontWeight.PRIMARY;
      TextStyle2 labelLargeStyle = new TextStyle2(
         0L, labelLargeSize, labelLargeWeight, labelLargeFamily, labelLargeSpacing, null, 0, labelLargeLineHeight, null, null, 16645977
      );
      labelLarge = labelLargeStyle;
      // headerBold and headerRegular use the same family and weight, SECONDARY. Their only
      // difference is size, 15 on 22 against 16 on 23, so the Bold and Regular suffixes do not
      // change rendering.
      FontFamily2 headerBoldFamily = MiscHelpers.fontFamily(EventViews.font(2131230721));
      long headerBoldSize = SpUnits.sp(15);
      long headerBoldLineHeight = SpUnits.sp(22);
      long headerBoldSpacing = SpUnits.sp(0);
      TextStyle2 headerBoldStyle = new TextStyle2(
         0L, headerBoldSize, FontWeight.SECONDARY, headerBoldFamily, headerBoldSpacing, null, 0, headerBoldLineHeight, null, null, 16645977
      );
      headerBold = headerBoldStyle;
      FontFamily2 headerRegularFamily = MiscHelpers.fontFamily(EventViews.font(2131230721));
      long headerRegularSize = SpUnits.sp(16);
      long headerRegularLineHeight = SpUnits.sp(23);
      long headerRegularSpacing = SpUnits.sp(0);
      TextStyle2 headerRegularStyle = new TextStyle2(
         0L, headerRegularSize, FontWeight.SECONDARY, headerRegularFamily, headerRegularSpacing, null, 0, headerRegularLineHeight, null, null, 16645977
      );
      headerRegular = headerRegularStyle;
      // The subheader and caption pairs repeat the header metrics with their order swapped.
      // subheaderBold is 18 on 26 and subheaderRegular is 15 on 22.
      FontFamily2 subheaderBoldFamily = MiscHelpers.fontFamily(EventViews.font(2131230721));
      long subheaderBoldSize = SpUnits.sp(18);
      long subheaderBoldLineHeight = SpUnits.sp(26);
      long subheaderBoldSpacing = SpUnits.sp(0);
      TextStyle2 subheaderBoldStyle = new TextStyle2(
         0L, subheaderBoldSize, FontWeight.SECONDARY, subheaderBoldFamily, subheaderBoldSpacing, null, 0, subheaderBoldLineHeight, null, null, 16645977
      );
      subheaderBold = subheaderBoldStyle;
      FontFamily2 subheaderRegularFamily = MiscHelpers.fontFamily(EventViews.font(2131230721));
      long subheaderRegularSize = SpUnits.sp(15);
      long subheaderRegularLineHeight = SpUnits.sp(22);
      long subheaderRegularSpacing = SpUnits.sp(0);
      TextStyle2 subheaderRegularStyle = new TextStyle2(
         0L, subheaderRegularSize, FontWeight.SECONDARY, subheaderRegularFamily, subheaderRegularSpacing, null, 0, subheaderRegularLineHeight, null, null, 16645977
      );
      subheaderRegular = subheaderRegularStyle;
      FontFamily2 captionBoldFamily = MiscHelpers.fontFamily(EventViews.font(2131230721));
      long captionBoldSize = SpUnits.sp(16);
      long captionBoldLineHeight = SpUnits.sp(23);
      long captionBoldSpacing = SpUnits.sp(0);
      TextStyle2 captionBoldStyle = new TextStyle2(
         0L, captionBoldSize, FontWeight.SECONDARY, captionBoldFamily, captionBoldSpacing, null, 0, captionBoldLineHeight, null, null, 16645977
      );
      captionBold = captionBoldStyle;
      FontFamily2 captionRegularFamily = MiscHelpers.fontFamily(EventViews.font(2131230721));
      long captionRegularSize = SpUnits.sp(18);
      long captionRegularLineHeight = SpUnits.sp(26);
      long captionRegularSpacing = SpUnits.sp(0);
      TextStyle2 captionRegularStyle = new TextStyle2(
         0L, captionRegularSize, FontWeight.SECONDARY, captionRegularFamily, captionRegularSpacing, null, 0, captionRegularLineHeight, null, null, 16645977
      );
      captionRegular = captionRegularStyle;
      // This and the other unassigned constructions below only run the family and size lookups.
      // Their results are discarded and no getter can reach them.
      FontFamily2 secondary15on22Family = MiscHelpers.fontFamily(EventViews.font(2131230721));
      long secondary15on22Size = SpUnits.sp(15);
      long secondary15on22LineHeight = SpUnits.sp(22);
      long secondary15on22Spacing = SpUnits.sp(0);
      // Built but not stored in any field
      new TextStyle2(
         0L, secondary15on22Size, FontWeight.SECONDARY, secondary15on22Family, secondary15on22Spacing, null, 0, secondary15on22LineHeight, null, null, 16645977
      );
      FontFamily2 secondary16on23Family = MiscHelpers.fontFamily(EventViews.font(2131230721));
      long secondary16on23Size = SpUnits.sp(16);
      long secondary16on23LineHeight = SpUnits.sp(23);
      long secondary16on23Spacing = SpUnits.sp(0);
      // Built but not stored in any field
      new TextStyle2(
         0L, secondary16on23Size, FontWeight.SECONDARY, secondary16on23Family, secondary16on23Spacing, null, 0, secondary16on23LineHeight, null, null, 16645977
      );
      FontFamily2 secondary18on26Family = MiscHelpers.fontFamily(EventViews.font(2131230721));
      long secondary18on26Size = SpUnits.sp(18);
      long secondary18on26LineHeight = SpUnits.sp(26);
      long secondary18on26Spacing = SpUnits.sp(0);
      // Built but not stored in any field
      new TextStyle2(
         0L, secondary18on26Size, FontWeight.SECONDARY, secondary18on26Family, secondary18on26Spacing, null, 0, secondary18on26LineHeight, null, null, 16645977
      );
      // overline uses PRIMARY at 15 on 22, the same metrics as headerBold and subheaderRegular in
      // the other family.
      FontFamily2 overlineFamily = MiscHelpers.fontFamily(EventViews.font(2131230722));
      long overlineSize = SpUnits.sp(15);
      long overlineLineHeight = SpUnits.sp(22);
      long overlineSpacing = SpUnits.sp(0);
      TextStyle2 overlineStyle = new TextStyle2(
         0L, overlineSize, FontWeight.PRIMARY, overlineFamily, overlineSpacing, null, 0, overlineLineHeight, null, null, 16645977
      );
      overline = overlineStyle;
      FontFamily2 primary16on23Family = MiscHelpers.fontFamily(EventViews.font(2131230722));
      long primary16on23Size = SpUnits.sp(16);
      long primary16on23LineHeight = SpUnits.sp(23);
      long primary16on23Spacing = SpUnits.sp(0);
      // Built but not stored in any field
      new TextStyle2(
         0L, primary16on23Size, FontWeight.PRIMARY, primary16on23Family, primary16on23Spacing, null, 0, primary16on23LineHeight, null, null, 16645977
      );
      FontFamily2 primary18on26Family = MiscHelpers.fontFamily(EventViews.font(2131230722));
      long primary18on26Size = SpUnits.sp(18);
      long primary18on26LineHeight = SpUnits.sp(26);
      long primary18on26Spacing = SpUnits.sp(0);
      // Built but not stored in any field
      new TextStyle2(
         0L, primary18on26Size, FontWeight.PRIMARY, primary18on26Family, primary18on26Spacing, null, 0, primary18on26LineHeight, null, null, 16645977
      );
      // footnote, tooltip and hint use the SECONDARY family. caption, note and legal repeat the
      // same three metrics, 15 on 20, 16 on 21 and 18 on 23, in the PRIMARY family.
      FontFamily2 footnoteFamily = MiscHelpers.fontFamily(EventViews.font(2131230721));
      long footnoteSize = SpUnits.sp(15);
      long footnoteLineHeight = SpUnits.sp(20);
      long footnoteSpacing = SpUnits.sp(0);
      TextStyle2 footnoteStyle = new TextStyle2(
         0L, footnoteSize, FontWeight.SECONDARY, footnoteFamily, footnoteSpacing, null, 0, footnoteLineHeight, null, null, 16645977
      );
      footnote = footnoteStyle;
      FontFamily2 tooltipFamily = MiscHelpers.fontFamily(EventViews.font(2131230721));
      long tooltipSize = SpUnits.sp(16);
      long tooltipLineHeight = SpUnits.sp(21);
      long tooltipSpacing = SpUnits.sp(0);
      TextStyle2 tooltipStyle = new TextStyle2(
         0L, tooltipSize, FontWeight.SECONDARY, tooltipFamily, tooltipSpacing, null, 0, tooltipLineHeight, null, null, 16645977
      );
      tooltip = tooltipStyle;
      FontFamily2 hintFamily = MiscHelpers.fontFamily(EventViews.font(2131230721));
      long hintSize = SpUnits.sp(18);
      long hintLineHeight = SpUnits.sp(23);
      long hintSpacing = SpUnits.sp(0);
      TextStyle2 hintStyle = new TextStyle2(
         0L, hintSize, FontWeight.SECONDARY, hintFamily, hintSpacing, null, 0, hintLineHeight, null, null, 16645977
      );
      hint = hintStyle;
      FontFamily2 primary15on20Family = MiscHelpers.fontFamily(EventViews.font(2131230722));
      long primary15on20Size = SpUnits.sp(15);
      long primary15on20LineHeight = SpUnits.sp(20);
      long primary15on20Spacing = SpUnits.sp(0);
      // Built but not stored in any field
      new TextStyle2(
         0L, primary15on20Size, FontWeight.PRIMARY, primary15on20Family, primary15on20Spacing, null, 0, primary15on20LineHeight, null, null, 16645977
      );
      FontFamily2 buttonFamily = MiscHelpers.fontFamily(EventViews.font(2131230722));
      long buttonSize = SpUnits.sp(16);
      long buttonLineHeight = SpUnits.sp(21);
      long buttonSpacing = SpUnits.sp(0);
      TextStyle2 buttonStyle = new TextStyle2(
         0L, buttonSize, FontWeight.PRIMARY, buttonFamily, buttonSpacing, null, 0, buttonLineHeight, null, null, 16645977
      );
      button = buttonStyle;
      FontFamily2 primary18on23Family = MiscHelpers.fontFamily(EventViews.font(2131230722));
      long primary18on23Size = SpUnits.sp(18);
      long primary18on23LineHeight = SpUnits.sp(23);
      long primary18on23Spacing = SpUnits.sp(0);
      // Built but not stored in any field
      new TextStyle2(
         0L, primary18on23Size, FontWeight.PRIMARY, primary18on23Family, primary18on23Spacing, null, 0, primary18on23LineHeight, null, null, 16645977
      );
      FontFamily2 captionFamily = MiscHelpers.fontFamily(EventViews.font(2131230722));
      long captionSize = SpUnits.sp(15);
      long captionLineHeight = SpUnits.sp(20);
      long captionSpacing = SpUnits.sp(0);
      TextStyle2 captionStyle = new TextStyle2(
         0L, captionSize, FontWeight.PRIMARY, captionFamily, captionSpacing, null, 0, captionLineHeight, null, null, 16645977
      );
      caption = captionStyle;
      FontFamily2 noteFamily = MiscHelpers.fontFamily(EventViews.font(2131230722));
      long noteSize = SpUnits.sp(16);
      long noteLineHeight = SpUnits.sp(21);
      long noteSpacing = SpUnits.sp(0);
      TextStyle2 noteStyle = new TextStyle2(
         0L, noteSize, FontWeight.PRIMARY, noteFamily, noteSpacing, null, 0, noteLineHeight, null, null, 16645977
      );
      note = noteStyle;
      FontFamily2 legalFamily = MiscHelpers.fontFamily(EventViews.font(2131230722));
      long legalSize = SpUnits.sp(18);
      long legalLineHeight = SpUnits.sp(23);
      long legalSpacing = SpUnits.sp(0);
      TextStyle2 legalStyle = new TextStyle2(
         0L, legalSize, FontWeight.PRIMARY, legalFamily, legalSpacing, null, 0, legalLineHeight, null, null, 16645977
      );
      legal = legalStyle;
      // micro and nano are the smallest styles. Their line height is only 2 to 3 sp above the
      // size, giving tighter leading than the rest.
      FontFamily2 microFamily = MiscHelpers.fontFamily(EventViews.font(2131230721));
      long microSize = SpUnits.sp(12);
      long microLineHeight = SpUnits.sp(14);
      long microSpacing = SpUnits.sp(0);
      TextStyle2 microStyle = new TextStyle2(
         0L, microSize, FontWeight.SECONDARY, microFamily, microSpacing, null, 0, microLineHeight, null, null, 16645977
      );
      micro = microStyle;
      FontFamily2 nanoFamily = MiscHelpers.fontFamily(EventViews.font(2131230721));
      long nanoSize = SpUnits.sp(13);
      long nanoLineHeight = SpUnits.sp(16);
      long nanoSpacing = SpUnits.sp(0);
      TextStyle2 nanoStyle = new TextStyle2(
         0L, nanoSize, FontWeight.SECONDARY, nanoFamily, nanoSpacing, null, 0, nanoLineHeight, null, null, 16645977
      );
      nano = nanoStyle;
      FontFamily2 primary13on16Family = MiscHelpers.fontFamily(EventViews.font(2131230722));
      long primary13on16Size = SpUnits.sp(13);
      long primary13on16LineHeight = SpUnits.sp(16);
      long primary13on16Spacing = SpUnits.sp(0);
      // Built but not stored in any field
      new TextStyle2(
         0L, primary13on16Size, FontWeight.PRIMARY, primary13on16Family, primary13on16Spacing, null, 0, primary13on16LineHeight, null, null, 16645977
      );
   }

   /**
    * Every getter returns the shared static field directly. A getter read after class
    * initialisation never returns null.
    */
   @Override
   public final TextStyle2 getBodyLarge() {
      return bodyLarge;
   }

   @Override
   public final TextStyle2 getNano() {
      return nano;
   }

   @Override
   public final TextStyle2 getNote() {
      return note;
   }

   @Override
   public final TextStyle2 getHeaderBold() {
      return headerBold;
   }

   @Override
   public final TextStyle2 getSubheaderRegular() {
      return subheaderRegular;
   }

   @Override
   public final TextStyle2 getTooltip() {
      return tooltip;
   }

   @Override
   public final TextStyle2 getBodyMedium() {
      return bodyMedium;
   }

   @Override
   public final TextStyle2 getDisplayLarge() {
      return displayLarge;
   }

   @Override
   public final TextStyle2 getLabelLarge() {
      return labelLarge;
   }

   @Override
   public final TextStyle2 getCaptionRegular() {
      return captionRegular;
   }

   @Override
   public final TextStyle2 getSubheaderBold() {
      return subheaderBold;
   }

   @Override
   public final TextStyle2 getFootnote() {
      return footnote;
   }

   @Override
   public final TextStyle2 getButton() {
      return button;
   }

   @Override
   public final TextStyle2 getCaptionBold() {
      return captionBold;
   }

   @Override
   public final TextStyle2 getHeaderRegular() {
      return headerRegular;
   }

   @Override
   public final TextStyle2 getLabelSmall() {
      return labelSmall;
   }

   @Override
   public final TextStyle2 getHint() {
      return hint;
   }

   @Override
   public final TextStyle2 getBodySmall() {
      return bodySmall;
   }

   @Override
   public final TextStyle2 getTitleMedium() {
      return titleMedium;
   }

   @Override
   public final TextStyle2 getMicro() {
      return micro;
   }

   @Override
   public final TextStyle2 getCaption() {
      return caption;
   }

   @Override
   public final TextStyle2 getTitleLarge() {
      return titleLarge;
   }

   @Override
   public final TextStyle2 getLegal() {
      return legal;
   }

   @Override
   public final TextStyle2 getOverline() {
      return overline;
   }
}
