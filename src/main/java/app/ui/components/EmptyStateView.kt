package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** What an empty list shows: its [title], or a progress indicator while it [isLoading]. */
data class EmptyStateConfig(val title: String? = null, val isLoading: Boolean = false)

/** The place of an empty list: a progress indicator while loading, else the [config]'s title. */
@Composable
fun EmptyStateView(modifier: Modifier = Modifier, config: EmptyStateConfig) {
    Box(modifier = modifier.fillMaxWidth().padding(vertical = 24.dp), contentAlignment = Alignment.Center) {
        if (config.isLoading) {
            CircularProgressIndicator()
        } else if (config.title != null) {
            Text(text = config.title, style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)
        }
    }
}
