@file:JvmName("PersonalizationScreens")

package caldatia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import app.care.actions.CareViewModel
import app.care.personalization.PersonalizationState
import app.connectivity2.LabelResolver
import app.navigation9.PlainDestination
import app.navigation9.composeInto
import app.snackbar.SnackbarController
import personalization.PersonalizationViewModel

/**
 * The care home's personalization content. No file gives its content, so it shows the plainest
 * form its parameters allow: the care view model's state as text and a back button.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PersonalizationContent(
    labelResolver: LabelResolver?,
    navController: NavController,
    state: PersonalizationState,
    careViewModel: CareViewModel,
    snackbarController: SnackbarController,
) {
    val careState by careViewModel.readOnlyState.collectAsState()
    PlainDestination("PersonalizationContent", navController, lines = listOf(careState.toString()))
}

/** The care home in the compiled form app.navigation9.RouteContent calls: the personalization content. */
fun showCareHome(
    labelResolver: LabelResolver?,
    navController: NavController,
    viewModel: PersonalizationViewModel,
    careViewModel: CareViewModel,
    snackbarController: SnackbarController,
    composer: Composer,
    changed: Int,
) {
    composeInto(composer, changed) {
        PersonalizationContent(labelResolver, navController, viewModel.state, careViewModel, snackbarController)
    }
}
