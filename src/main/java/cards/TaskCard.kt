package cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults as MaterialCardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The colours of a task card. */
interface TaskCardColors {
    @Composable
    fun container(): Color

    @Composable
    fun content(): Color
}

/** The usual task card colours: the theme's surface variant. */
object DefaultCardColors : TaskCardColors {
    @Composable
    override fun container(): Color = MaterialTheme.colorScheme.surfaceVariant

    @Composable
    override fun content(): Color = MaterialTheme.colorScheme.onSurfaceVariant
}

/**
 * How a task card looks: its [colors] and [shape]; in the compiled form `CardAppearance(colors,
 * null, 6)` a set bit 2 of [defaults] (or a null shape) means the usual rounded shape.
 */
class CardAppearance(val colors: TaskCardColors, shape: Shape?, defaults: Int = 0) {
    val shape: Shape = if (defaults and 2 != 0 || shape == null) RoundedCornerShape(12.dp) else shape

    companion object {
        /** The standard card's kind, under the name that the care screen's load guide cards use. */
        @JvmField
        val STANDARD: CardKind = CardType.Standard
    }
}

/** A card of the task editor. */
@Composable
fun TaskCard(
    modifier: Modifier = Modifier,
    appearance: CardAppearance,
    content: @Composable ColumnScope.() -> Unit,
) {
    Card(
        modifier = modifier,
        shape = appearance.shape,
        colors = MaterialCardDefaults.cardColors(
            containerColor = appearance.colors.container(),
            contentColor = appearance.colors.content(),
        ),
        content = content,
    )
}
