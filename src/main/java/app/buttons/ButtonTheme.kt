package app.buttons

import androidx.compose.ui.graphics.Color
import cards.CardKind
import theme.AppTheme

/** A card filled with [color], its text and icons in the theme's primary text colour. */
class ButtonTheme(val color: Color) : CardKind {
    override fun containerColor(): Color = color

    override fun contentColor(): Color = AppTheme.colors().textPrimary()
}
