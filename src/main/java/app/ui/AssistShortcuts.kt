package app.ui

import androidx.compose.runtime.Composable
import app.assist.AssistScreenConfig
import app.assist.AssistViewModel
import app.navigation9.PlainDestination

/**
 * The assist screen's shortcuts (app.assist.ScreenTransitionLambda kind 0). No file gives their
 * content, so they show the plainest form the parameters allow: a button that refreshes [viewModel].
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AssistShortcuts(viewModel: AssistViewModel, config: AssistScreenConfig) {
    PlainDestination("AssistShortcuts", null, actions = listOf("refresh" to { viewModel.refresh() }))
}
