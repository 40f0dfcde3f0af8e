/*
 * Draws a group of rows in a Material card whose colours come from the style's kind and whose
 * shape and border come from the style itself.
 */
package cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A card holding a group of rows, drawn in [style]. */
@Composable
fun GroupCard(
    style: CardStyle,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // No width or padding is added here: the caller's modifier sizes the card, and the content is
    // placed directly as the card's column content.
    Card(
        modifier = modifier,
        shape = style.shape,
        colors = CardDefaults.cardColors(
            containerColor = style.kind.containerColor(),
            contentColor = style.kind.contentColor(),
        ),
        border = style.border,
        content = content,
    )
}
