package app.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cards.AppCard

/** A card's look: the design system's card style. */
typealias CardConfig = cards.CardStyle

/** The standard card kind. */
typealias DefaultCardType = cards.CardDefaults

/** A card of the design system in [config] holding [content] (cards.AppCard under the names the filter screen gives). */
@Composable
fun ContentCard(modifier: Modifier = Modifier, config: CardConfig = CardConfig(DefaultCardType), content: @Composable () -> Unit) {
    AppCard(modifier = modifier, style = config) { content() }
}
