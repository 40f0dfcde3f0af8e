/*
 * Composable that watches the action view model's state and passes a lifecycle dispatcher, built
 * from that state and the nav controller, to OnLifecycleEvent. The view model comes from Koin
 * unless a caller supplies one.
 */
package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.actions2.ActionViewModel
import app.navigation6.LambdaDispatcher
import app.screens2.OnLifecycleEvent
import androidx.navigation.NavHostController
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import kotlinx.coroutines.flow.asStateFlow
import org.koin.androidx.compose.koinViewModel
import java.util.ArrayList
import java.util.LinkedHashMap
import com.datadog.android.rum.model.ViewEvent

@Composable
fun NavigationScreen(
    navController: NavHostController,
    viewModel: ActionViewModel = koinViewModel()
) {
    // The State holder is passed on rather than its current value, so the dispatcher can read
    // newer state later.
    val appState = viewModel.actionHandler.stateFlow.asStateFlow()
        .collectAsState()

    // The dispatcher is kept across recompositions and only rebuilt when the state holder, view
    // model or controller changes.
    val action = remember(appState, viewModel, navController) {
        LambdaDispatcher(
            actionViewModel = viewModel,
            navController = navController,
            appState = appState
        )
    }

    OnLifecycleEvent(action)
}
