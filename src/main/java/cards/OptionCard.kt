package cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** A card of options drawn in [style] around [content]; dimmed while [disabled]. */
@Composable
fun OptionCard(
    modifier: Modifier = Modifier,
    style: CardStyle,
    disabled: Boolean,
    content: @Composable () -> Unit,
) {
    ControlCard(modifier = modifier.alpha(if (disabled) 0.5f else 1f), style = style, content = content)
}
