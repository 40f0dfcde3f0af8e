package app.ui4

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cards.AppCard
import cards.CardStyle

/** Cards that react to taps. */
object ButtonBar {

    /** A card of the kind that [handler] names, calling its tap on a tap, holding [content]. */
    @Composable
    fun Container(modifier: Modifier = Modifier, handler: ClickHandler2, content: @Composable ColumnScope.() -> Unit) {
        AppCard(modifier = modifier, style = CardStyle(handler.kind), onClick = handler.onClick, content = content)
    }
}
