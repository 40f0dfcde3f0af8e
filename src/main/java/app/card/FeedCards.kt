package app.card

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cards.CardKind
import cards.CardStyle
import theme.AppTheme

/** The filled card of the feed: the theme's surface variant under its text colour. */
val FilledCard: CardKind = object : CardKind {
    override fun containerColor() = AppTheme.colors.surfaceVariant
    override fun contentColor() = AppTheme.colors.onSurfaceVariant
}

/** A feed item's card: [content] on a card drawn as [style] says (its colours, outline and edge). */
@Composable
fun FeedCard(
    modifier: Modifier = Modifier,
    style: CardStyle,
    content: @Composable () -> Unit,
) {
    val border = style.border
    Card(
        modifier = if (border != null) modifier.fillMaxWidth().border(border, style.shape) else modifier.fillMaxWidth(),
        shape = style.shape,
        colors = CardDefaults.cardColors(
            containerColor = style.kind.containerColor(),
            contentColor = style.kind.contentColor(),
        ),
    ) {
        Box { content() }
    }
}
