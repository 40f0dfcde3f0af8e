package app.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.connectivity2.ResourceStrings
import app.modes.ModeViewModel

/**
 * The description of the selected mode of [viewModel]'s section: the first mode's when
 * [isFirstSelected], else the second's; nothing where that mode has none.
 */
@Composable
fun ModeDetails(isFirstSelected: Boolean, viewModel: ModeViewModel) {
    val mode = viewModel.modeSection.modes.getOrNull(if (isFirstSelected) 0 else 1) ?: return
    val description = mode.descriptionKey ?: return
    Text(
        text = ResourceStrings.getString2(description),
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        style = MaterialTheme.typography.bodyMedium,
    )
}
