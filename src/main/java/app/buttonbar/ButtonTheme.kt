package app.buttonbar

import androidx.compose.ui.graphics.Color
import app.card.SolidCardFill
import cards.CardStyle

/** How a button bar is drawn: its card is filled with [background]. */
class ButtonTheme(val background: Color)

/** The card style of a button bar drawn in [theme]: a solid card in the theme's background. */
fun ButtonParams(theme: ButtonTheme): CardStyle = CardStyle(SolidCardFill(theme.background))
