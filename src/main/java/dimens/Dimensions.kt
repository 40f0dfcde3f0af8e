package dimens

import theme.AppTheme

/** Sizes in dp as plain numbers, for code that builds its Dp values itself. */
object Dimensions {
    /** The theme's corner size (theme.ThemeShapes). */
    fun cornerSize(): Float = AppTheme.shapes.cornerSize().value
}
