package tokens

import androidx.compose.ui.unit.Dp

/**
 * Corner sizes as Shapes callers see them: AppTheme.shapes is cast to it. ThemeShapes implements it;
 * Float results are corner radii in dp.
 */
interface Shapes {
    fun cornerRadius(): Dp
}
