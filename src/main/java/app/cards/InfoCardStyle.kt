package app.cards

import cards.CardDefaults
import cards.CardStyle

/** The kinds of an info card. */
enum class InfoCardKind {
    Default,
}

/** The card style of an info card of [kind]: the default card. */
fun InfoCardStyle(kind: InfoCardKind): CardStyle = when (kind) {
    InfoCardKind.Default -> CardStyle(CardDefaults)
}
