/*
 * Defines one fixed spacing scale as static floats assigned in the static block and serves them
 * through AppSpacing getters. Most values are aliases chained from earlier ones: scale steps feed
 * paddings, paddings feed margins, margins feed gaps, and gaps feed control heights, which in turn
 * feed row, chip, inset and radius values. Every alias reads a field assigned above it, so
 * assignment order matters: moving a line above its source leaves that blank final unassigned at
 * the point of reading and fails compilation. Getters return these class-level values, so results
 * never differ between instances.
 */
package app.theme4;

import app.style.AppSpacing;

public final class SpacingDimens implements AppSpacing {
   /**
    * The only instance created here; it carries no state of its own.
    */
   public static final SpacingDimens INSTANCE = new SpacingDimens();
   public static final float hairline;
   public static final float baseUnit;
   public static final float scaleNone;
   public static final float scaleXxxs;
   public static final float scaleXxs;
   public static final float scaleXs;
   public static final float scaleS;
   public static final float scaleM;
   public static final float scaleL;
   public static final float scaleXl;
   public static final float scaleXxl;
   public static final float scaleXxxl;
   public static final float paddingNone;
   public static final float paddingXxxs;
   public static final float paddingXxs;
   public static final float paddingXs;
   public static final float paddingS;
   public static final float paddingM;
   public static final float paddingL;
   public static final float paddingXl;
   public static final float paddingXxl;
   public static final float paddingXxxl;
   public static final float marginNone;
   public static final float marginXxxs;
   public static final float marginXxs;
   public static final float marginXs;
   public static final float marginS;
   public static final float marginM;
   public static final float marginL;
   public static final float marginXl;
   public static final float marginXxl;
   public static final float marginXxxl;
   public static final float gapM;
   public static final float gapL;
   public static final float gapXl;
   public static final float gapXxl;
   public static final float gapXxxl;
   public static final float controlHeightLarge;
   public static final float controlHeightMedium;
   public static final float headerHeight;
   public static final float toolbarHeight;
   public static final float controlHeightSmall;
   public static final float listItemHeight;
   public static final float inputHeight;
   public static final float rowHeight;
   public static final float panelWidth;
   public static final float chipHeight;
   public static final float tabHeight;
   public static final float navigationItemHeight;
   public static final float insetXxxs;
   public static final float insetXxs;
   public static final float insetXs;
   public static final float insetS;
   public static final float insetM;
   public static final float insetL;
   public static final float insetXl;
   public static final float insetXxl;
   public static final float insetXxxl;
   public static final float dividerThickness;
   public static final float iconPadding;
   public static final float iconSpacing;
   public static final float footerHeight;
   public static final float cornerRadius;

   static {
      // Set to 1, the thinnest value; dividerThickness later copies it.
      hairline = 1;
      // Set to 2. The scale then steps through 0, 2, 4, 8, 12, 16, 24, 32, 40 and 48.
      baseUnit = 2;
      scaleNone = 0;
      // Tied to baseUnit, so changing baseUnit also moves paddingXxxs, marginXxxs and insetXxxs.
      scaleXxxs = baseUnit;
      scaleXxs = 4;
      scaleXs = 8;
      scaleS = 12;
      scaleM = 16;
      scaleL = 24;
      scaleXl = 32;
      scaleXxl = 40;
      scaleXxxl = 48;
      // Paddings copy the scale one to one; for example, paddingL = scaleL = 24.
      paddingNone = scaleNone;
      paddingXxxs = scaleXxxs;
      paddingXxs = scaleXxs;
      paddingXs = scaleXs;
      paddingS = scaleS;
      paddingM = scaleM;
      paddingL = scaleL;
      paddingXl = scaleXl;
      paddingXxl = scaleXxl;
      paddingXxxl = scaleXxxl;
      // Margins copy paddings, so each margin equals the scale step of the same name.
      marginNone = paddingNone;
      marginXxxs = paddingXxxs;
      marginXxs = paddingXxs;
      marginXs = paddingXs;
      marginS = paddingS;
      marginM = paddingM;
      marginL = paddingL;
      marginXl = paddingXl;
      marginXxl = paddingXxl;
      marginXxxl = paddingXxxl;
      // Gaps start at M, running from gapM 16 up to gapXxxl 48; no smaller gaps exist.
      gapM = marginM;
      gapL = marginL;
      gapXl = marginXl;
      gapXxl = marginXxl;
      gapXxxl = marginXxxl;
      // Large (48) and medium (40) come from the two biggest gaps; small (32) is set a few lines
      // lower from gapXl.
      controlHeightLarge = gapXxxl;
      controlHeightMedium = gapXxl;
      // headerHeight 80 and toolbarHeight 72 are literals outside the scale.
      headerHeight = 80;
      toolbarHeight = 72;
      controlHeightSmall = gapXl;
      // listItemHeight, rowHeight, tabHeight and navigationItemHeight all chain back to
      // controlHeightLarge, so each is 48.
      listItemHeight = controlHeightLarge;
      // inputHeight and chipHeight chain to controlHeightMedium, giving 40.
      inputHeight = controlHeightMedium;
      rowHeight = listItemHeight;
      // Set to 224, a literal with no link to the scale.
      panelWidth = 224;
      chipHeight = inputHeight;
      tabHeight = rowHeight;
      navigationItemHeight = tabHeight;
      // Insets copy margins up to S, then switch source: insetM 16 and insetL 24 come from gaps,
      // insetXl 32 from controlHeightSmall, insetXxl 40 from chipHeight, and insetXxxl 48 from
      // navigationItemHeight.
      insetXxxs = marginXxxs;
      insetXxs = marginXxs;
      insetXs = marginXs;
      insetS = marginS;
      insetM = gapM;
      insetL = gapL;
      insetXl = controlHeightSmall;
      insetXxl = chipHeight;
      insetXxxl = navigationItemHeight;
      // Becomes 1 via hairline; iconPadding and iconSpacing both resolve to insetXs, which is 8.
      dividerThickness = hairline;
      iconPadding = insetXs;
      iconSpacing = iconPadding;
      // Becomes 80, so footer and header always match.
      footerHeight = headerHeight;
      // cornerRadius chains through insetXxl, chipHeight, inputHeight, controlHeightMedium,
      // gapXxl, marginXxl and paddingXxl to scaleXxl, which is 40. Editing any link in that chain
      // changes the radius.
      cornerRadius = insetXxl;
   }

   @Override
   public final float getPaddingNone() {
      return paddingNone;
   }

   /**
    * Returns 16, taken from gapM rather than marginM, though both are 16.
    */
   @Override
   public final float getInsetM() {
      return insetM;
   }

   @Override
   public final float getPaddingL() {
      return paddingL;
   }

   @Override
   public final float getPaddingXxxs() {
      return paddingXxxs;
   }

   /**
    * Returns 80, copied from headerHeight.
    */
   @Override
   public final float getFooterHeight() {
      return footerHeight;
   }

   /**
    * Returns 32, the same value getInsetXl returns.
    */
   @Override
   public final float getControlHeightSmall() {
      return controlHeightSmall;
   }

   @Override
   public final float getTabHeight() {
      return tabHeight;
   }

   @Override
   public final float getRowHeight() {
      return rowHeight;
   }

   @Override
   public final float getMarginXl() {
      return marginXl;
   }

   @Override
   public final float getPaddingM() {
      return paddingM;
   }

   @Override
   public final float getToolbarHeight() {
      return toolbarHeight;
   }

   @Override
   public final float getInsetL() {
      return insetL;
   }

   @Override
   public final float getMarginXxxs() {
      return marginXxxs;
   }

   @Override
   public final float getDividerThickness() {
      return dividerThickness;
   }

   /**
    * Returns 48, reached through navigationItemHeight, tabHeight, rowHeight and listItemHeight.
    */
   @Override
   public final float getInsetXxxl() {
      return insetXxxl;
   }

   @Override
   public final float getScaleXxxs() {
      return scaleXxxs;
   }

   @Override
   public final float getScaleXs() {
      return scaleXs;
   }

   @Override
   public final float getInsetXxs() {
      return insetXxs;
   }

   @Override
   public final float getPaddingXs() {
      return paddingXs;
   }

   /**
    * Returns 8, the same as getIconSpacing and getInsetXs.
    */
   @Override
   public final float getIconPadding() {
      return iconPadding;
   }

   @Override
   public final float getScaleL() {
      return scaleL;
   }

   @Override
   public final float getMarginL() {
      return marginL;
   }

   @Override
   public final float getPaddingXxl() {
      return paddingXxl;
   }

   @Override
   public final float getMarginM() {
      return marginM;
   }

   @Override
   public final float getScaleM() {
      return scaleM;
   }

   /**
    * Returns 48, which controlHeightLarge and every height derived from it copy.
    */
   @Override
   public final float getGapXxxl() {
      return gapXxxl;
   }

   @Override
   public final float getPaddingS() {
      return paddingS;
   }

   @Override
   public final float getInsetXs() {
      return insetXs;
   }

   @Override
   public final float getPaddingXxxl() {
      return paddingXxxl;
   }

   @Override
   public final float getPaddingXl() {
      return paddingXl;
   }

   @Override
   public final float getNavigationItemHeight() {
      return navigationItemHeight;
   }

   @Override
   public final float getMarginXs() {
      return marginXs;
   }

   /**
    * Returns 40, the same as getChipHeight and getCornerRadius.
    */
   @Override
   public final float getInsetXxl() {
      return insetXxl;
   }

   @Override
   public final float getInsetXxxs() {
      return insetXxxs;
   }

   @Override
   public final float getScaleXxxl() {
      return scaleXxxl;
   }

   @Override
   public final float getHeaderHeight() {
      return headerHeight;
   }

   @Override
   public final float getInsetXl() {
      return insetXl;
   }

   @Override
   public final float getScaleXxs() {
      return scaleXxs;
   }

   /**
    * Returns 40 through insetXxl, matching getInputHeight.
    */
   @Override
   public final float getCornerRadius() {
      return cornerRadius;
   }

   @Override
   public final float getGapM() {
      return gapM;
   }

   @Override
   public final float getScaleNone() {
      return scaleNone;
   }

   /**
    * Returns 1, which getDividerThickness also returns.
    */
   @Override
   public final float getHairline() {
      return hairline;
   }

   @Override
   public final float getChipHeight() {
      return chipHeight;
   }

   @Override
   public final float getMarginXxxl() {
      return marginXxxl;
   }

   @Override
   public final float getControlHeightMedium() {
      return controlHeightMedium;
   }

   @Override
   public final float getIconSpacing() {
      return iconSpacing;
   }

   @Override
   public final float getMarginNone() {
      return marginNone;
   }

   @Override
   public final float getInputHeight() {
      return inputHeight;
   }

   /**
    * Returns 224, independent of every other value here.
    */
   @Override
   public final float getPanelWidth() {
      return panelWidth;
   }

   @Override
   public final float getMarginXxl() {
      return marginXxl;
   }

   /**
    * Returns 48, which is also the base of the row, tab, list and navigation heights.
    */
   @Override
   public final float getControlHeightLarge() {
      return controlHeightLarge;
   }

   @Override
   public final float getPaddingXxs() {
      return paddingXxs;
   }

   @Override
   public final float getScaleS() {
      return scaleS;
   }

   @Override
   public final float getScaleXl() {
      return scaleXl;
   }

   @Override
   public final float getMarginXxs() {
      return marginXxs;
   }

   @Override
   public final float getGapL() {
      return gapL;
   }

   @Override
   public final float getGapXl() {
      return gapXl;
   }

   @Override
   public final float getGapXxl() {
      return gapXxl;
   }

   @Override
   public final float getInsetS() {
      return insetS;
   }

   @Override
   public final float getScaleXxl() {
      return scaleXxl;
   }

   @Override
   public final float getMarginS() {
      return marginS;
   }

   @Override
   public final float getListItemHeight() {
      return listItemHeight;
   }

   /**
    * Returns 2, the source of getScaleXxxs, getPaddingXxxs, getMarginXxxs and getInsetXxxs.
    */
   @Override
   public final float getBaseUnit() {
      return baseUnit;
   }
}
