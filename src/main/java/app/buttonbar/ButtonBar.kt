package app.buttonbar

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cards.CardDefaults
import cards.CardStyle
import buttons.ButtonBar as CardButtonBar

/** The card that groups a screen's buttons or rows (buttons.ButtonBar), without a click handler. */
object ButtonBar {

    @Composable
    fun Layout(
        modifier: Modifier = Modifier,
        style: CardStyle = CardStyle(CardDefaults),
        enabled: Boolean = true,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        CardButtonBar(modifier, style, enabled, null, content)
    }
}
