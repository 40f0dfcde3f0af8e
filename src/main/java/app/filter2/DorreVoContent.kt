package app.filter2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.connectivity2.LabelResolver
import app.drying.sync.DorreVoViewState

/**
 * The sync-dry (DorreVo) screen's body: the header text, the recommended drying program and, where
 * the drying time is not available, the message that says so. [strings] is the screen's label
 * resolver; the texts come from [state] as the view model resolved them.
 */
@Composable
fun DorreVoContent(strings: LabelResolver, state: DorreVoViewState) {
    val resources = state.resources
    Column(modifier = Modifier.padding(16.dp)) {
        resources.dorreVoHeaderText?.let { Text(text = it, style = MaterialTheme.typography.titleMedium) }
        resources.recommendedProgram?.let { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
        if (resources.dryingTimeNotAvailable == true) {
            Text(text = resources.dryingTimeNotAvailableMessage ?: "", style = MaterialTheme.typography.bodySmall)
        }
    }
}
