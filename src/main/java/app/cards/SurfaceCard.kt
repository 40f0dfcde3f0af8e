/*
 * Draws a full-width Material 3 card coloured by the CardSpec's background.
 */
package app.cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A card on the theme's surface colour, drawn as [flowSpec] says. */
@Composable
fun SurfaceCard(
    modifier: Modifier = Modifier,
    flowSpec: CardSpec = CardSpec(),
    content: @Composable ColumnScope.() -> Unit,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = when (flowSpec.background) {
                // Default is the only background and takes the theme's surface colour; this when
                // yields a value, so it must be exhaustive, and a new CardBackground value fails
                // to compile until it gets a branch.
                CardBackground.Default -> MaterialTheme.colorScheme.surface
            },
        ),
        content = content,
    )
}
