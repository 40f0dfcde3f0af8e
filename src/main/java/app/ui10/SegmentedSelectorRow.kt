package app.ui10

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import selectors.SelectorOptions

/**
 * A segmented selector: one chip per option, the one whose id is [selectedId] selected; choosing
 * an option hands its position to [onSelected].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SegmentedSelectorRow(modifier: Modifier, options: SelectorOptions, selectedId: String, onSelected: (Any?) -> Unit) {
    Row(modifier = modifier.fillMaxWidth()) {
        options.options.forEachIndexed { index, option ->
            if (option != null) {
                FilterChip(
                    selected = option.id == selectedId,
                    enabled = !option.disabled,
                    onClick = { onSelected(index) },
                    label = { Text(option.title.orEmpty()) },
                )
            }
        }
    }
}
