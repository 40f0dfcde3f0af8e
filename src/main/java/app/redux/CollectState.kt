package app.redux

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.meatball.ApplianceMeatballViewState
import app.meatball.ViewModelLoader
import kotlinx.coroutines.flow.StateFlow

/** The meatball menu's view state, as compose state that follows the view model. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ViewModelLoader.collectState(): State<ApplianceMeatballViewState> =
    (state as StateFlow<ApplianceMeatballViewState>).collectAsState()
