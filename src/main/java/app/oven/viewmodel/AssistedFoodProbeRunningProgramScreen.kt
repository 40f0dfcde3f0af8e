package app.oven.viewmodel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import localization.localizedString
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The food probe's running program (route assistedFoodProbeRunningProgramViewRoute/{applianceId}/{cavityId}),
 * in its plainest form over [ApplianceViewModel]: the oven's name, the running
 * program (its breadcrumbs), the food probe's temperature against its target, and the steam note while
 * the program steams. Back leaves the screen; when the view model asks to, the screen goes to its
 * destination (the oven's expanded view once the probe reached its target).
 */
@Composable
fun AssistedFoodProbeRunningProgramScreen(navController: NavController) {
    val viewModel = koinViewModel<ApplianceViewModel>()
    val labels = koinInject<LabelResolver>()
    val state = viewModel.viewState.value
    val navigation = viewModel.navigationState.value
    LaunchedEffect(navigation) {
        if (navigation.needsProcessing) {
            viewModel.navigationState.value = navigation.copy(needsProcessing = false)
            if (navigation.isBackToExpandedView) navigationBack(navController, navigation.destination)
            else navController.navigate(navigation.destination)
        }
    }
    Column(Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            Text(state.ovenName, style = MaterialTheme.typography.titleLarge)
        }
        Column(Modifier.padding(16.dp)) {
            if (state.breadcrumbs.isNotEmpty()) Text(labels.resolveKey(state.breadcrumbs) ?: state.breadcrumbs)
            Text("${localizedString(labels, "Oven_CalleTec_Header")}: ${state.currentFoodProbeTemperature}° / ${state.targetFoodProbeTemperature}°")
            if (state.isSteamOn) Text(localizedString(labels, "SteamOption"))
        }
    }
}

/** Back to [destination] where it is on the back stack, else there as a new screen. */
private fun navigationBack(navController: NavController, destination: String) {
    if (!navController.popBackStack(destination, inclusive = false)) navController.navigate(destination)
}
