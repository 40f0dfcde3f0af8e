package app.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.di.lambdas.EmptyCard
import cards.CardContainer

/**
 * The card a list shows in place of its items when it has none (app.ui10.ComposeMathUtils'
 * StateContent): the empty state's [message] card.
 */
@Composable
fun TimerCard(message: EmptyCard, modifier: Modifier = Modifier) {
    CardContainer(modifier = modifier, data = message)
}
