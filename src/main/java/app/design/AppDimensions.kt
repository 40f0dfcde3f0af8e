package app.design

import androidx.compose.ui.unit.Dp

/**
 * Sizes as AppDimensions callers see them: AppTheme.spacing, .dimens and .dimensions are cast to it.
 * ThemeDimensions implements it; functions that return Float give the size in dp as a plain number.
 */
interface AppDimensions {
    fun largeSpacing(): Dp
    fun mediumSpacing(): Dp
    fun smallSpacing(): Dp
}
