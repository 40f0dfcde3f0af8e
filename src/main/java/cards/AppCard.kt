package cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import buttons.ButtonBar

/** A card of the design system in [style] (the standard card unless given); with an [onClick] it reacts to taps unless [disabled]. */
@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    style: CardStyle = CardStyle(CardDefaults),
    disabled: Boolean = false,
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    ButtonBar(modifier, style, !disabled, onClick, content)
}
