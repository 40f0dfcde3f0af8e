package app.ui.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.progress.ColorToken

/**
 * A list item that opens: [label] and its [value] in [textColor]; a tap opens or closes [content]
 * below it. With a [sheetState] the item follows that shared state, else its own.
 */
@Composable
fun ExpandableListItem(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    textColor: ColorToken = ColorToken.OnBackground,
    sheetState: DoseSheetState? = null,
    content: @Composable () -> Unit,
) {
    val state = sheetState ?: remember { DoseSheetState() }
    Column(modifier = modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth().clickable { state.isExpanded = !state.isExpanded }) {
            Text(modifier = Modifier.weight(1f), text = label, color = textColor.color)
            Text(text = value, color = textColor.color)
        }
        if (state.isExpanded) content()
    }
}
