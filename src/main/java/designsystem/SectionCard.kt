package designsystem

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cards.CardKind
import cards.CardStyle
import cards.CardSurface

/** The kinds of section card a screen can pick: the standard card, on the default card surface. */
enum class SectionCardType(val surface: CardKind) {
    Standard(CardSurface.Default),
}

/** The look of a section card: its [type]. */
class SectionCardStyle(val type: SectionCardType)

/** A card holding one section of a screen, in the kind of [style] (app.card.SectionCard). */
@Composable
fun SectionCard(style: SectionCardStyle, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    app.card.SectionCard(CardStyle(style.type.surface), modifier, content)
}
