package theme

import androidx.compose.ui.graphics.Brush

/**
 * Gradients: the primary one runs top to bottom from the accent blue to a lighter tint of it.
 */
class ThemeGradients {
    val primary: Brush = Brush.verticalGradient(listOf(ThemePalette.Blue, ThemePalette.SkyTint))

    fun primary(): Brush = primary

    /** The background gradient of the low power mode: its background colour fading out upwards. */
    val lowGradient: GradientBrush = GradientBrush.fading(ThemePalette.Cloud)

    /** The background gradient of the high power mode: its background colour fading out upwards. */
    val highGradient: GradientBrush = GradientBrush.fading(ThemePalette.SkyTint)

    @JvmName("lowGradient") fun lowGradient(): GradientBrush = lowGradient

    @JvmName("highGradient") fun highGradient(): GradientBrush = highGradient
}
