package cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** How a card is laid out: its [type] (colours) and how its content is placed across it. */
open class CardLayoutConfig(
    val type: CardKind,
    val arrangement: Arrangement.Horizontal = Arrangement.Center,
)

/** The layout of a card that reacts to taps with [onClick]. */
class ClickableCardConfig(
    type: CardKind,
    arrangement: Arrangement.Horizontal = Arrangement.Center,
    val onClick: () -> Unit,
) : CardLayoutConfig(type, arrangement)

/** A card laid out by [config] (clickable when it is a [ClickableCardConfig], unless [disabled]). */
@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    config: CardLayoutConfig,
    disabled: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) {
    AppCard(
        modifier = modifier,
        style = CardStyle(config.type),
        disabled = disabled,
        onClick = (config as? ClickableCardConfig)?.onClick,
    ) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = config.arrangement) {
            Column(content = content)
        }
    }
}
