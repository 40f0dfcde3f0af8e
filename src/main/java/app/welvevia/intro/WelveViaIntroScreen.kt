/*
 * Shows the assisted-cooking intro and carries out the navigation its view model asks for. The
 * view model's navigation request is read from navigationState and taken in a LaunchedEffect: an
 * empty destination pops back, any other destination is navigated to. Assigning a blank request
 * clears the old one, because the navigation setter pushes each value into navigationState. The
 * button's label and the intro text come from the LabelResolver injected through Koin.
 */
package app.welvevia.intro

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.api.Keys
import app.assisted.IntroContent
import app.connectivity2.LabelResolver
import app.navigation.events.NavigateTo
import org.koin.compose.koinInject

/**
 * The assisted-cooking intro (route "welveViaIntoViewRoute/{applianceId}/{cavityId}/{welveViaViewOpenedFrom}"),
 * in its plainest form: the intro's content (app.assisted's IntroContent) and its Get started button
 * ([WelveViaIntroViewModel.onGetStartedClick], which opens the categories, or the load settings where the
 * cavity runs an assisted program); the back button leaves it.
 */
@Composable
internal fun WelveViaIntroScreen(navController: NavController) {
    val viewModel = viewModel<WelveViaIntroViewModel>()
    val labels = koinInject<LabelResolver>()
    val navigation = viewModel.navigationState.collectAsState().value
    // Keyed on the request, so the effect runs again each time the view model posts a new one.
    LaunchedEffect(navigation) {
        if (navigation.needsProcessing) {
            // Clearing comes before navigating, so the rerun caused by this blank value finds
            // needsProcessing false and each request is taken only once.
            viewModel.navigation = NavigateTo(false, "", false)
            if (navigation.destination.isEmpty()) navController.popBackStack() else navController.navigate(navigation.destination)
        }
    }
    // The view model's viewState must be a WelveViaIntroViewState, or this cast throws.
    val state = viewModel.viewState as WelveViaIntroViewState
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        IntroContent(labels)
        // The button stays disabled while state.progress is true.
        Button(
            onClick = { viewModel.onGetStartedClick() },
            enabled = !state.progress,
            modifier = Modifier.padding(16.dp).testTag("Assisted cooking get started button"),
        ) { Text(labels.getString(Keys.textKey("GetStarted_Button"))) }
    }
}
