package theme

import androidx.compose.ui.graphics.Brush

/**
 * Gradients: the primary one runs top to bottom from the accent blue to a lighter tint of it.
 */
class ThemeGradients {
    val primary: Brush = Brush.verticalGradient(listOf(ThemePalette.Blue, ThemePalette.SkyTint))

    fun primary(): Brush = primary
}
