package bars

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cards.CardStyle

/** A card that frames a page section, in the style [buttonParams] gives (buttons.ButtonBar under the names the pollen pages use). */
@Composable
fun ButtonBar(
    modifier: Modifier = Modifier,
    buttonParams: CardStyle,
    content: @Composable ColumnScope.() -> Unit,
) {
    buttons.ButtonBar(modifier = modifier, params = buttonParams, content = content)
}
