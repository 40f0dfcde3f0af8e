package yu

import androidx.compose.ui.graphics.Color
import cards.CardKind
import theme.AppTheme

/** A card filled with one [color], its text and icons in the surface's text colour. */
class SolidCardBackground(private val color: Color) : CardKind {
    override fun containerColor(): Color = color

    override fun contentColor(): Color = AppTheme.colors.onSurface
}
