package common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.TextKey
import app.connectivity2.LabelResolver

/**
 * A column of text rows, one per key of [items] in [labelResolver]'s text, with a divider between
 * rows when [showDividers]; a click on a row hands its index to [onItemClick].
 */
@Composable
fun ListRows(
    labelResolver: LabelResolver,
    showDividers: Boolean,
    items: List<TextKey>,
    onItemClick: (Int) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        items.forEachIndexed { index, key ->
            if (showDividers && index > 0) HorizontalDivider()
            Text(
                text = labelResolver.getString(key),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemClick(index) }
                    .padding(16.dp),
            )
        }
    }
}
