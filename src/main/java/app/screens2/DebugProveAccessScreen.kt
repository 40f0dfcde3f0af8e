@file:JvmName("DebugProveAccessScreenKt")

package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.setup.DebugProveAccessState

/**
 * The debug step of the prove-access check of the appliance setup (app.dispatch4.ContentDispatcher
 * kind 8; app.dispatch4.BoundArgAction kind 17 restarts it): the appliance's name, whether the check
 * has started, its result and the time it has left, as plain lines.
 */
@Composable
fun DebugProveAccessScreen(screenState: DebugProveAccessState, viewModel: ActionViewModel) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(text = screenState.applianceName.orEmpty())
        Text(text = "started: ${screenState.started}")
        Text(text = "proveAccessState: ${screenState.proveAccessState}")
        Text(text = "timeRemaining: ${screenState.timeRemaining ?: "-"}")
    }
}
