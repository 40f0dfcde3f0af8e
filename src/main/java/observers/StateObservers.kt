/*
 * Bridges an editor view model's state flow to Compose, so composables reading the result
 * recompose on each new EditorState.
 */
package observers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import editor.EditorState
import editor.EditorViewModel

/** A view model's state as Compose state. */
object StateObservers {
    @Composable
    fun observe(viewModel: EditorViewModel): State<EditorState> = viewModel.state.collectAsState()
}
