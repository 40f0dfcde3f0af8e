package tokens

import androidx.compose.ui.unit.Dp

/**
 * Sizes as Dimens callers see them: AppTheme.spacing, .dimens and .dimensions are cast to it.
 * ThemeDimensions implements it; functions that return Float give the size in dp as a plain number.
 */
interface Dimens {
    fun bottomSpacing(): Dp
    fun buttonSpacing(): Dp
    fun contentPadding(): Dp
    fun fieldSpacing(): Dp
    fun getValue(): Float
    fun headerSpacing(): Dp
    fun horizontalPadding(): Dp
    fun iconSize(): Float
    fun iconTextSpacing(): Dp
    fun itemSpacing(): Dp
    fun panelBottomPadding(): Dp
    fun paymentIconInsetPrimary(): Dp
    fun paymentIconInsetSecondary(): Dp
    fun paymentIconSize(): Dp
    fun paymentIconSpacing(): Dp
    fun rowGap(): Dp
    fun screenPadding(): Dp
    fun sectionSpacing(): Dp
    fun spacingExtraLarge(): Dp
    fun spacingLarge(): Dp
    val spacingLarge: Dp
    fun spacingMedium(): Dp
    val spacingMedium: Dp
    fun spacingSmall(): Dp
    val spacingSmall: Dp
    fun textSpacing(): Dp
}
