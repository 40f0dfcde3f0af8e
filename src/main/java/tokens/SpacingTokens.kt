package tokens

import androidx.compose.ui.unit.Dp

/**
 * Sizes as SpacingTokens callers see them: AppTheme.spacing, .dimens and .dimensions are cast to it.
 * ThemeDimensions implements it; functions that return Float give the size in dp as a plain number.
 */
interface SpacingTokens {
    fun bottomPadding(): Dp
    fun bottomSpacing(): Dp
    fun columnSpacing(): Dp
    fun horizontalPadding(): Dp
    fun sectionSpacing(): Dp
    fun verticalSpacing(): Dp
}
