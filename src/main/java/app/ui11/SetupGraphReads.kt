package app.ui11

import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.actions2.ActionViewModel
import app.api.TextKey
import app.setup.ApplianceSetupScreen
import app.setup.SetupStep
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/** The setup step the screen shows (its [ApplianceSetupScreen.stateIdentifier]). */
fun ApplianceSetupScreen.screenType(): SetupStep = stateIdentifier()

/** A destination at [route] with [arguments], drawing [content] for its back stack entry. */
fun NavGraphBuilder.routeComposable(
    route: String,
    arguments: List<NamedNavArgument>,
    content: @Composable (NavBackStackEntry) -> Unit,
) {
    composable(route, arguments) { entry -> content(entry) }
}

/** Keeps the content clear of the system bars and cut-outs. */
fun Modifier.withScreenInsets(): Modifier = safeDrawingPadding()

/** The messages the store sends the screens to show (text keys among its events). */
val ActionViewModel.messages: Flow<TextKey>
    get() = dispatcher.events.filterIsInstance<TextKey>()
