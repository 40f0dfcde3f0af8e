package screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import app.care.actions.CareViewModel
import app.connectivity2.LabelResolver
import app.navigation9.PlainDestination
import app.navigation9.composeInto
import app.snackbar.SnackbarController

/**
 * The care schedule screen in the compiled form app.navigation9.RouteContent calls. No file gives
 * its content, so it shows the plainest form its parameters allow: the care view model's state as
 * text and a back button; [onOption] (the option callbacks) gets no entry, as no entry is shown.
 */
@Suppress("UNUSED_PARAMETER")
fun showScheduleScreen(
    labelResolver: LabelResolver?,
    navController: NavController,
    viewModel: CareViewModel,
    snackbarController: SnackbarController,
    onOption: Function1<*, *>,
    composer: Composer,
    changed: Int,
) {
    composeInto(composer, changed) {
        val state by viewModel.readOnlyState.collectAsState()
        PlainDestination("ScheduleScreen", navController, lines = listOf(state.toString()))
    }
}
