package palette

import androidx.compose.ui.graphics.Color

/**
 * Colour roles as ColorPalette callers see them: AppTheme.colors is cast to it. ThemeColors implements it.
 */
interface ColorPalette {
    fun primaryText(): Color
}
