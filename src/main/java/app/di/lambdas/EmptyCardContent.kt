package app.di.lambdas

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cards.CardContent
import app.listitem.ItemTitle

/**
 * An information card of [content]: its title as the card's title and its body under it (the
 * form the fridge's middle drawer calls for its hint card), drawn as [EmptyCard].
 */
@Composable
fun EmptyCard(
    modifier: Modifier = Modifier,
    content: CardContent,
) {
    EmptyCard(modifier = modifier, title = ItemTitle(content.title)) {
        Text(text = content.body, style = MaterialTheme.typography.bodyMedium)
    }
}
