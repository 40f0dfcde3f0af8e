package app.ui12

import androidx.compose.runtime.Composer
import theme.AppTheme
import theme.ThemeColors

/**
 * The app theme ([AppTheme]) as the compiled screen lambdas of this package read it: its defaults
 * as they are, its colours as packed Color values (Long), the form compiled Compose code passes.
 */
object PackedColorTheme {
    val defaults get() = AppTheme.defaults

    fun colors(composer: Composer): PackedColors = PackedColors(AppTheme.colors(composer))
}

/** The theme's text colours of [colors], each as its packed Color value. */
class PackedColors(private val colors: ThemeColors) {
    fun primaryText(): Long = colors.primaryText().value.toLong()

    fun secondaryText(): Long = colors.secondaryText().value.toLong()

    fun disabledText(): Long = colors.disabledText().value.toLong()
}
