package app.ui.cards

import androidx.compose.ui.graphics.Color
import cards.CardKind
import cards.CardSurface

/** The tone of a card: DEFAULT is the default card surface (cards.CardSurface.Default). */
enum class CardTone : CardKind {
    DEFAULT;

    override fun containerColor(): Color = CardSurface.Default.containerColor()

    override fun contentColor(): Color = CardSurface.Default.contentColor()
}
