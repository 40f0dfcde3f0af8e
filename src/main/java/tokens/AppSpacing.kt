package tokens

import androidx.compose.ui.unit.Dp
import theme.ThemeDimensions

/**
 * Sizes as AppSpacing callers see them: AppTheme.spacing, .dimens and .dimensions are cast to it.
 * ThemeDimensions implements it; functions that return Float give the size in dp as a plain number.
 */
interface AppSpacing {
    fun bottomSpacing(): Dp
    fun cardPadding(): Dp
    fun cardPaddingVertical(): Dp
    fun contentPadding(): Dp
    val defaultPadding: Float
    fun dividerThickness(): Dp
    val dividerThickness: Dp
    fun headerPaddingBottomWithClose(): Dp
    fun headerPaddingHorizontal(): Dp
    fun headerPaddingHorizontalWithClose(): Dp
    fun headerPaddingTopWithClose(): Dp
    fun headerPaddingVertical(): Dp
    fun getHorizontal(): Float
    val horizontal: Dp
    fun horizontalPadding(): Dp
    fun getHorizontalPadding(): Float
    val horizontalPadding: Dp
    fun horizontalSpacing(): Float
    fun iconPadding(): Dp
    fun iconSize(): Float
    fun iconTextSpacing(): Dp
    fun indentSpacing(): Dp
    fun itemSpacing(): Dp
    fun getItemSpacing(): Float
    val itemSpacing: Dp
    fun large(): Dp
    fun getLarge(): Float
    fun lineSpacing(): Dp
    fun markerSize(): Dp
    fun medium(): Dp
    fun getMedium(): Float
    val medium: Dp
    fun padding(): Dp
    fun progressSize(): Dp
    fun screenPadding(): Dp
    fun sectionBottomPadding(): Dp
    fun sectionSpacing(): Dp
    val sectionSpacing: Dp
    /** [sectionSpacing] in dp as a plain number, for Java callers. */
    fun getSectionSpacing(): Float = sectionSpacing().value
    fun sectionTopPadding(): Dp
    fun small(): Dp
    fun getSmall(): Float
    val spacing: Dp
    fun titleTextSpacing(): Dp
    fun topSpacing(): Dp
    fun getTopSpacing(): Float
    val topSpacing: Dp
    fun getVertical(): Float
    fun verticalPadding(): Dp
    /** [verticalPadding] in dp as a plain number, for Java callers. */
    fun getVerticalPadding(): Float = verticalPadding().value
    fun verticalSpacing(): Dp
    /** [verticalSpacing] in dp as a plain number, for Java callers. */
    fun getVerticalSpacing(): Float = verticalSpacing().value
    val xLarge: Float
    fun xSmall(): Dp
    fun getXSmall(): Float

    // The sizes under the short names that hand-compiled screens (app/screens2/ScheduleScreens.kt)
    // call, in dp: Y the horizontal padding, S the top spacing, J the item spacing, U the bottom
    // spacing and a the small size.
    fun Y(): Float = getHorizontalPadding()
    fun S(): Float = getTopSpacing()
    fun J(): Float = getItemSpacing()
    fun U(): Float = bottomSpacing().value
    fun a(): Float = getSmall()

    /** The app's size scale itself, for code that reads AppSpacing.medium and the like. */
    companion object : ThemeDimensions()
}
