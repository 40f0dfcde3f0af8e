/*
 * Wraps caller content in a full-width Material card whose shape, container and content colours,
 * and border all come from one CardStyle. The content is stacked in a padded column.
 */
package cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A card of controls drawn in [style] (its colours, shape and border) around [content]. */
@Composable
fun ControlCard(
    modifier: Modifier = Modifier,
    style: CardStyle,
    content: @Composable () -> Unit,
) {
    // The style's content colour is passed, so text and icons inside default to it unless they set
    // their own.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = style.shape,
        colors = CardDefaults.cardColors(containerColor = style.containerColor, contentColor = style.contentColor),
        border = style.border,
    ) {
        // Padding is 16dp on every side, and the column stacks several content children
        // vertically.
        Column(modifier = Modifier.padding(16.dp)) { content() }
    }
}
