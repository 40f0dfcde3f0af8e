package app.navigation3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import checkout.StatefulViewModel

/** The state of [viewModel] (as [collectAsStateFromFlow] on it), in the form its callers call it. */
@Composable
fun <T> collectAsStateFromFlow(viewModel: StatefulViewModel<T>): State<T> =
    viewModel.readOnlyState.collectAsStateWithLifecycle()
