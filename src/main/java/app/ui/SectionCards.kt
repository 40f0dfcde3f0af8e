package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cards.CardKind
import cards.CardStyle
import cards.CardSurface

/** The default card surface (cards.CardSurface.Default). */
val DefaultCardSurface: CardKind = CardSurface.Default

/** The look of a section card: its [surface]. */
class SectionCardStyle(val surface: CardKind)

/** A card holding one section of a screen, on the surface of [style] (app.card.SectionCard). */
@Composable
fun SectionCard(style: SectionCardStyle, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    app.card.SectionCard(CardStyle(style.surface), modifier, content)
}
