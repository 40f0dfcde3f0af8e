package app.palette

import theme.AppTheme

/**
 * The app's colors as packed ARGB values (a Color's value), under the short names that
 * hand-compiled screens use: Palette.a is the palette, c() the secondary background (the shade
 * of a card's inner section; placeholder choice, no file names the color).
 */
class Palette private constructor() {
    fun c(): Long = AppTheme.colors.backgroundSecondary.value.toLong()

    companion object {
        @JvmField val a: Palette = Palette()
    }
}
