package app.actions

import androidx.navigation.NavController
import app.actions2.ActionViewModel
import handler.ActionHandler
import host.ScreenHost
import kotlinx.coroutines.flow.FlowCollector

/** Hands each event of the action bus to the screen's [handler] (kind 0, SuspendTask kind 0). */
class ActionEventCollector(
    val viewModel: ActionViewModel,
    val navController: NavController,
    val host: ScreenHost,
    val handler: ActionHandler,
    val kind: Int,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        handler.onAction(value, navController, host)
    }
}
