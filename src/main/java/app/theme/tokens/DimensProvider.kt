package app.theme.tokens

import androidx.compose.ui.unit.Dp

/**
 * Sizes as DimensProvider callers see them: AppTheme.spacing, .dimens and .dimensions are cast to it.
 * ThemeDimensions implements it; functions that return Float give the size in dp as a plain number.
 */
interface DimensProvider {
    fun cornerRadius(): Dp
    fun linkedIconSize(): Dp
}
