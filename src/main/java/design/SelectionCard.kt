/*
 * Draws a tappable Material 3 card with an optional drawable, a title and an optional description
 * in one row, and marks a checked card with a 2 dp border in the primary colour.
 */
package design

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * A card that can be chosen: the drawable [imageVector] (none when 0), [title] and [description];
 * a [checked] card has a border.
 */
@Composable
fun SelectionCard(
    modifier: Modifier = Modifier,
    imageVector: Int,
    title: String,
    description: String?,
    checked: Boolean,
    onClick: () -> Unit,
) {
    // Passing onClick to the Card makes the whole card tappable, and a null border leaves an
    // unchecked card without any outline.
    Card(
        onClick = onClick,
        modifier = modifier,
        border = if (checked) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null,
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // A drawable id of zero means no image, so no Image is drawn and the text column
            // starts right after the row's padding.
            if (imageVector != 0) {
                Image(painter = painterResource(imageVector), contentDescription = null, modifier = Modifier.size(40.dp))
            }
            Column(modifier = Modifier.padding(start = 16.dp)) {
                Text(text = title, style = MaterialTheme.typography.titleMedium)
                // A null or empty description is skipped, so the card then shows only its title
                // line.
                if (!description.isNullOrEmpty()) Text(text = description, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
