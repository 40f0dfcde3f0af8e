/*
 * Declares a theme's spacing scale as float-only properties with no unit or default, so each
 * implementing theme supplies every value and callers choose the unit.
 */
package app.style

/**
 * The spacing scale of a theme as plain numbers (the caller picks the unit): base sizes, paddings,
 * margins and the fixed heights of bars and tabs.
 */
interface AppSpacing {
    /**
     * The padding, margin and scale series each run from None through Xxxs to Xxxl, but the
     * declarations are unordered, so find a size by name.
     */
    val paddingNone: Float
    /**
     * Insets have no None entry; they run only from Xxxs to Xxxl.
     */
    val insetM: Float
    val paddingL: Float
    val paddingXxxs: Float
    val footerHeight: Float
    val controlHeightSmall: Float
    val tabHeight: Float
    val rowHeight: Float
    val marginXl: Float
    val paddingM: Float
    val toolbarHeight: Float
    val insetL: Float
    val marginXxxs: Float
    val dividerThickness: Float
    val insetXxxl: Float
    val scaleXxxs: Float
    val scaleXs: Float
    val insetXxs: Float
    val paddingXs: Float
    val iconPadding: Float
    val scaleL: Float
    val marginL: Float
    val paddingXxl: Float
    val marginM: Float
    val scaleM: Float
    /**
     * Gaps exist only from M to Xxxl.
     */
    val gapXxxl: Float
    val paddingS: Float
    val insetXs: Float
    val paddingXxxl: Float
    val paddingXl: Float
    val navigationItemHeight: Float
    val marginXs: Float
    val insetXxl: Float
    val insetXxxs: Float
    val scaleXxxl: Float
    val headerHeight: Float
    val insetXl: Float
    val scaleXxs: Float
    val cornerRadius: Float
    val gapM: Float
    val scaleNone: Float
    val hairline: Float
    val chipHeight: Float
    val marginXxxl: Float
    val controlHeightMedium: Float
    val iconSpacing: Float
    val marginNone: Float
    val inputHeight: Float
    val panelWidth: Float
    val marginXxl: Float
    val controlHeightLarge: Float
    val paddingXxs: Float
    val scaleS: Float
    val scaleXl: Float
    val marginXxs: Float
    val gapL: Float
    val gapXl: Float
    val gapXxl: Float
    val insetS: Float
    val scaleXxl: Float
    val marginS: Float
    val listItemHeight: Float
    val baseUnit: Float
}
