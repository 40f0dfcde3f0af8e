/*
 * Shows a centred spinner over the whole screen while the given state is loading, and the caller's
 * content in its place otherwise.
 */
package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.content.ContentUiState
import app.content.ContentViewModel

/** A content screen: a progress indicator while [state] loads, else its [content]. */
@Composable
fun StateScreen(state: ContentUiState, viewModel: ContentViewModel, content: @Composable () -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Content leaves the composition while loading, so anything it remembers starts afresh
        // afterwards.
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else {
            content()
        }
    }
}
