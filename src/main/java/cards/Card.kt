package cards

import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A card drawn in [style] (its colours, shape and border) around [content], as laid out by [modifier]. */
@Composable
fun Card(modifier: Modifier = Modifier, style: CardStyle, content: @Composable () -> Unit) {
    androidx.compose.material3.Card(
        modifier = modifier,
        shape = style.shape,
        colors = CardDefaults.cardColors(containerColor = style.containerColor, contentColor = style.contentColor),
        border = style.border,
    ) {
        content()
    }
}
