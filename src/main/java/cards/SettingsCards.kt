package cards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The look of a settings card: its shape. */
data class CardConfig(val shape: Shape)

/** The settings cards' usual shape. */
val DefaultCardShape: Shape = RoundedCornerShape(16.dp)

/** A card of the settings screens that holds [content]. */
@Composable
fun SettingsCard(
    modifier: Modifier = Modifier,
    config: CardConfig,
    highlighted: Boolean = false,
    content: @Composable () -> Unit,
) {
    Card(modifier.fillMaxWidth(), shape = config.shape) {
        content()
    }
}
