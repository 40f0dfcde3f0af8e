package app.components

import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Keeps the content within the card's width. */
fun Modifier.applyCardWidth(cardWidth: Dp): Modifier = widthIn(max = cardWidth)
