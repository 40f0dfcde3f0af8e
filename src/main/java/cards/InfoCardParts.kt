package cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** An outlined card's colours: no fill, the theme's text colour. */
object CardOutline : TaskCardColors {
    @Composable
    override fun container(): Color = Color.Transparent

    @Composable
    override fun content(): Color = MaterialTheme.colorScheme.onSurface
}

/** A card's appearance from its colours alone, with the usual shape. */
fun CardAppearance(colors: TaskCardColors): CardAppearance = CardAppearance(colors, null)

/** An information card around [content] (an outlined card has an outline). */
@Composable
fun InfoCard(modifier: Modifier = Modifier, appearance: CardAppearance, content: ComposableLambda) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = appearance.shape,
        colors = CardDefaults.cardColors(containerColor = appearance.colors.container(), contentColor = appearance.colors.content()),
        border = if (appearance.colors === CardOutline) BorderStroke(1.dp, MaterialTheme.colorScheme.outline) else null,
    ) {
        Column(Modifier.padding(16.dp)) { content.invoke(currentComposer, 0) }
    }
}
