package tokens

import androidx.compose.ui.unit.Dp

/**
 * Sizes as SpacingScale callers see them: AppTheme.spacing, .dimens and .dimensions are cast to it.
 * ThemeDimensions implements it; functions that return Float give the size in dp as a plain number.
 */
interface SpacingScale {
    fun large(): Dp
    fun small(): Dp
    fun standard(): Dp
}
