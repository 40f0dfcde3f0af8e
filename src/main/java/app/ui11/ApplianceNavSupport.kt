package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import app.account2.AccountState
import app.appliance.model.Appliance
import app.appliance12.ApplianceListSource
import app.care.debugmenu.AppState
import app.connectivity2.Action
import app.connectivity2.ConnectionState
import app.viewmodel2.FlowViewModel
import app.websocket.ApplianceListState
import app.wellbeing.reducer.State
import events.HomeNavigationEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import updates.ApplianceAlertState
import java.util.WeakHashMap

// What the app's nav host (ApplianceNavHost in ZoneComposables.kt) reads from the app store.

/** The connection as the home sees it: its [state]. */
data class HomeConnectivity(val state: ConnectionState)

/**
 * The session the home shows: the signed-in [user]'s account, the [connectivity], the
 * [appliances] slice of the store, and whether the appliance list is being [updates] (loaded).
 */
data class HomeSession(
    val user: AccountState,
    val connectivity: HomeConnectivity,
    val appliances: ApplianceListState,
    val updates: Boolean,
)

/** The home's state: its [session]. */
data class HomeScreenState(val session: HomeSession)

private fun homeStateOf(state: State, connection: ConnectionState): HomeScreenState {
    val app = state as AppState
    val list = app.applianceListState
    return HomeScreenState(HomeSession(app.accountState, HomeConnectivity(connection), list, list.isLoading))
}

private val homeStates = WeakHashMap<FlowViewModel, StateFlow<HomeScreenState>>()

/**
 * The home's state, kept up to date from the store's state and the connection updates dispatched
 * to it (one flow for each store, shared by its readers).
 */
val FlowViewModel.homeState: StateFlow<HomeScreenState>
    get() = synchronized(homeStates) {
        homeStates.getOrPut(this) {
            val connection = events.filterIsInstance<Action.ConnectionStateUpdate>()
                .map { it.connectionState }
                .stateIn(this, SharingStarted.Eagerly, ConnectionState.Unknown)
            combine(state, connection) { s, c -> homeStateOf(s, c) }
                .stateIn(this, SharingStarted.Eagerly, homeStateOf(state.value, ConnectionState.Unknown))
        }
    }

/** The navigation requests dispatched to the store. */
val FlowViewModel.navigationEvents: Flow<HomeNavigationEvent>
    get() = events.filterIsInstance<HomeNavigationEvent>()

/** The appliances of the list (null until it is first loaded). */
val ApplianceListState.items: List<Appliance>?
    get() = appliances

/** The alert state of [appliance] among the list's items; null when it has none. */
operator fun ApplianceListSource.get(appliance: Appliance): ApplianceAlertState? =
    loadItems().filterIsInstance<ApplianceAlertState>().firstOrNull { it.applianceId == appliance.id }

/** Lets each navigation request of [events] (when given) move [navController], once. */
@Composable
fun NavigationEventsHandler(navController: NavController, events: Flow<HomeNavigationEvent>?) {
    if (events == null) return
    LaunchedEffect(events, navController) {
        events.collect { it.handle(navController) }
    }
}

/** Shows the nav host's [dialog] (when given) over its screens. */
@Composable
fun NavigationDialogs(navController: NavController, dialog: (@Composable (NavController) -> Unit)?) {
    dialog?.invoke(navController)
}

/**
 * The navigation callbacks the app's nav host makes with no arguments and hands to its home graph
 * (app.navigation9.NavigationCallbacks is a merged callback that needs a nav
 * controller and a route id; nothing reads this one's members).
 */
class NavigationCallbacks2
