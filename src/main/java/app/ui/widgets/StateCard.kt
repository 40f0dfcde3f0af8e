package app.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.EmptyStateConfig
import app.ui.components.EmptyStateView
import app.ui.state.StateCardData

/** A list's state card: a progress indicator while [data] loads, else its message. */
@Composable
fun StateCard(modifier: Modifier = Modifier, data: StateCardData) {
    EmptyStateView(modifier, EmptyStateConfig(title = data.message, isLoading = data.isLoading))
}
