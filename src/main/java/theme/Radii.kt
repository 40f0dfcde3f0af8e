package theme

import androidx.compose.ui.unit.Dp

/**
 * Corner sizes as Radii callers see them: AppTheme.shapes is cast to it. ThemeShapes implements it;
 * Float results are corner radii in dp.
 */
interface Radii {
    fun cornerRadius(): Dp
}
