package app.feed10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.actions.DebugScreenContent
import app.appliance.model.CalneTec
import app.care.debugmenu.AppState
import app.feed3.FeedState
import app.state.CoreState
import app.viewmodel2.FlowViewModel
import app.websocket.ApplianceListState
import kotlinx.coroutines.flow.StateFlow

/** The store's state as the whole app state (the home feed's store holds the app's root state). */
@Suppress("UNCHECKED_CAST")
val FlowViewModel.viewState: StateFlow<AppState>
    get() = stateFlow as StateFlow<AppState>

/** Whether the feed is loading. */
val FeedState.isLoading: Boolean
    get() = progress

/** The app's appliance data: the appliance list. */
val CoreState.applianceData: ApplianceListState
    get() = applianceListState

/** The appliance's model ("" where the appliance has no details). */
fun CalneTec?.model(): String = this?.model.orEmpty()

/** The appliance's variant ("" where the appliance has no details). */
fun CalneTec?.variant(): ApplianceVariant = ApplianceVariant(this?.variant.orEmpty())

/** An appliance variant, read by its [code]. */
class ApplianceVariant(private val value: String) {
    fun code(): String = value
}

/**
 * The home feed's navigation bar: the debug screen content (kind 0) of [navController] for the
 * app state [viewState].
 */
@Composable
fun DebugTopBarButton(navController: NavController, viewState: AppState) {
    val screenState = remember { mutableStateOf(viewState) }
    screenState.value = viewState
    val content = remember(navController, screenState) { DebugScreenContent(navController, screenState, 0) }
    content.invoke(currentComposer, 0)
}
