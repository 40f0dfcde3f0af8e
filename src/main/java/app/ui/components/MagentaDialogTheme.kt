package app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The theme frame of a dialog-styled screen: draws [content] in the app's material theme. The
 * screen's [state] and [viewModel] are taken as its callers pass them.
 */
@Composable
fun MagentaDialogTheme(state: Any?, viewModel: Any?, content: @Composable () -> Unit) {
    MaterialTheme { content() }
}
