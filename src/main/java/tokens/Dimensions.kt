package tokens

import androidx.compose.ui.unit.Dp

/**
 * Sizes as Dimensions callers see them: AppTheme.spacing, .dimens and .dimensions are cast to it.
 * ThemeDimensions implements it; functions that return Float give the size in dp as a plain number.
 */
interface Dimensions {
    fun attributeIconSize(): Dp
    fun bodyTopPadding(): Dp
    fun bottomPadding(): Dp
    fun bottomSpacing(): Dp
    fun chartStartPadding(): Dp
    val clearIconSpacing: Dp
    fun contentPadding(): Dp
    val contentPadding: Dp
    fun descriptionPadding(): Dp
    val dividerPadding: Dp
    fun fieldHeight(): Dp
    fun fieldPadding(): Dp
    fun handleHeight(): Dp
    fun handleWidth(): Dp
    fun headerPadding(): Dp
    fun headerSpacing(): Dp
    fun horizontalPadding(): Dp
    fun iconSize(): Float
    val iconSpacing: Dp
    fun itemSpacing(): Dp
    fun largeSpacing(): Dp
    fun mediumSpacing(): Dp
    fun ratingSpacing(): Dp
    fun ratingSpacingExtra(): Dp
    val screenPadding: Dp
    fun sectionBottomPadding(): Dp
    fun sectionSpacing(): Dp
    val sectionSpacing: Dp
    fun selectorTopPadding(): Dp
    fun smallSpacing(): Dp
    val spacing: Dp
    val spacingL: Dp
    fun spacingLarge(): Dp
    val spacingM: Dp
    fun spacingMedium(): Dp
    fun spacingSmall(): Dp
    val spacingXl: Dp
    val spacingXs: Dp
    fun titlePadding(): Dp
    fun titleSpacing(): Dp
    fun topSpacing(): Dp
    fun valueUnitSpacing(): Dp
}
