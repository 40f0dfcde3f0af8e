package app.ui.buttonbar

import androidx.compose.ui.graphics.Color
import cards.CardKind
import theme.AppTheme

/** The default kind of a button bar: the card fill with the surface's text colour. */
object DefaultButtonBarStyle : CardKind {
    override fun containerColor(): Color = AppTheme.colors.cardBackground

    override fun contentColor(): Color = AppTheme.colors.onSurface
}
