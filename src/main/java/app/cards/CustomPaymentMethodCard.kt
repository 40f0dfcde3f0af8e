package app.cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cards.AppCard
import cards.CardStyle

/** The card of one payment method: the app's card in [style] around [content]. */
@Composable
fun CustomPaymentMethodCard(
    modifier: Modifier = Modifier,
    style: CardStyle,
    content: @Composable ColumnScope.() -> Unit,
) {
    AppCard(modifier = modifier, style = style, content = content)
}
