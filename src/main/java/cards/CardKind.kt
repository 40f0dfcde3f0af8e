package cards

import androidx.compose.ui.graphics.Color

/**
 * What a card looks like inside: its fill and the colour of its text and icons. The kinds that
 * callers hand to [CardStyle] (standard, flat, accent ...) implement it.
 */
interface CardKind {
    fun containerColor(): Color
    fun contentColor(): Color
}
