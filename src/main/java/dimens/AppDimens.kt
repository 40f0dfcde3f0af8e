package dimens

import androidx.compose.ui.unit.Dp

/**
 * Sizes as AppDimens callers see them: AppTheme.spacing, .dimens and .dimensions are cast to it.
 * ThemeDimensions implements it; functions that return Float give the size in dp as a plain number.
 */
interface AppDimens {
    fun iconSize(): Float
    val robotCircleSize: Dp
    val robotIconSize: Dp
    fun spacing(): Dp
    fun strokeWidth(): Dp
    fun textOffset(): Dp
}
