package navigation

import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/** One entry that the navigation screen offers: its label key and the route that it opens. */
data class NavigationItem(val labelKey: String, val route: String)

/** What the navigation screen shows: its entries, and a progress indicator while [isLoading]. */
data class NavigationViewState(
    val isLoading: Boolean = false,
    val items: List<NavigationItem> = emptyList(),
)

/**
 * The view model behind app.ui10's NavigationScaffold: it holds the screen's state and queues the
 * routes that the screen asks for; the scaffold's [launchAction] takes them to its NavController.
 */
interface NavigationViewModel {
    val viewState: StateFlow<NavigationViewState>

    /** Shows [items] as the screen's entries. */
    fun setItems(items: List<NavigationItem>)

    /** Asks the scaffold to open [route]. */
    fun navigate(route: String)

    /** Opens each queued route on [navController], for as long as the caller runs. */
    suspend fun launchAction(navController: NavController)

    /** Drops the routes queued before the screen was shown. */
    suspend fun dismissAction()
}

/** The navigation view model: state in a [MutableStateFlow], routes in a buffered channel. */
class NavigationViewModelImpl : ViewModel(), NavigationViewModel {
    private val state = MutableStateFlow(NavigationViewState())
    private val routes = Channel<String>(Channel.BUFFERED)

    override val viewState: StateFlow<NavigationViewState> = state.asStateFlow()

    override fun setItems(items: List<NavigationItem>) {
        state.update { it.copy(items = items, isLoading = false) }
    }

    override fun navigate(route: String) {
        routes.trySend(route)
    }

    override suspend fun launchAction(navController: NavController) {
        routes.receiveAsFlow().collect { route -> navController.navigate(route) }
    }

    override suspend fun dismissAction() {
        while (routes.tryReceive().isSuccess) {
            // Drain what was queued before the screen came up.
        }
    }
}
