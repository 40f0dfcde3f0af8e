package app.card

import androidx.compose.ui.graphics.Color
import cards.CardKind
import theme.AppTheme

/**
 * A card filled with one given [color]; its text and icons keep the theme's colour for content
 * on a surface, as on the standard card.
 */
class SolidCardFill(val color: Color) : CardKind {
    override fun containerColor(): Color = color
    override fun contentColor(): Color = AppTheme.colors.onSurface
}
