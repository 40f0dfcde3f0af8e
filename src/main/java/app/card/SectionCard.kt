package app.card

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import buttons.ButtonBar
import cards.CardStyle

/** A card holding one section of a screen, drawn in [style]. */
@Composable
fun SectionCard(style: CardStyle, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    ButtonBar(modifier = modifier.fillMaxWidth(), params = style, content = content)
}
