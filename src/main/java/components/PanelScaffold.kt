package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import panels.PanelUiState
import panels.PanelViewModel

/** A data panel: its title above the [content], a progress indicator while it loads. */
@Composable
fun PanelScaffold(state: PanelUiState, viewModel: PanelViewModel, content: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        if (state.title.isNotEmpty()) Text(text = state.title, style = MaterialTheme.typography.titleLarge)
        Box(modifier = Modifier.fillMaxSize()) {
            if (state.isLoading) CircularProgressIndicator(modifier = Modifier.align(Alignment.Center)) else content()
        }
    }
}

/** The content of a data panel: its text, one line per entry of a list. */
@Composable
fun PanelContent(content: Any?) {
    Column {
        when (content) {
            null -> Unit
            is List<*> -> content.forEach { Text(text = it.toString()) }
            else -> Text(text = content.toString())
        }
    }
}
