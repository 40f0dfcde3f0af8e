package textfield

import theme.AppTheme

/** The border width of the text fields: the theme's thin stroke, in dp. */
object TextFieldBorders {
    @JvmStatic
    fun width(): Float = AppTheme.borders.thin.width.value
}
