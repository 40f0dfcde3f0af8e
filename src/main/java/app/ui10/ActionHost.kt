package app.ui10

import androidx.compose.runtime.Composable
import app.actions2.ActionViewModel

/**
 * The host of a screen's content (app.coroutine7.DispatchLambda kind 9): it draws [content] for the
 * screen whose actions go to [viewModel].
 */
object ActionHost {
    @JvmStatic
    @Composable
    fun ActionHostScreen(viewModel: ActionViewModel, content: @Composable () -> Unit) {
        content()
    }
}
