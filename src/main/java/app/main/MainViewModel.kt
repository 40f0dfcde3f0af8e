package app.main

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.care.debugmenu.AppState
import app.cleaning.PassesOption
import app.task.TaskItem
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import cleaning.CleaningRepetition2
import core.getApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Whether the main screen's content is still loading, and whether the phone is offline. */
data class ConnectionStatus(val isLoading: Boolean = false, val isOffline: Boolean = false)

/** Whether the app's services are unavailable. */
data class ServicesStatus(val isUnavailable: Boolean = false)

/** What the main screen shows instead of its content, if anything. */
data class MainStatus(
    val connection: ConnectionStatus = ConnectionStatus(),
    val services: ServicesStatus = ServicesStatus(),
)

/** The main screen's state: its [status], and the passes chosen per map and floor in the passes sheet. */
data class MainState(
    val status: MainStatus = MainStatus(),
    val selectedPasses: Map<Pair<Int?, Int>, PassesOption> = emptyMap(),
)

/**
 * The main screen's state, kept in step with the app store by [follow]: loading while the
 * appliance list loads, offline while the phone has no internet connection, and the services
 * unavailable while the store says so.
 */
class MainRepository(private val store: FlowViewModel) {
    val state: MutableStateFlow<MainState> = MutableStateFlow(MainState(statusOf(store.currentState)))

    /** Keeps [state]'s status in step with the store's state; returns only when the collection is cancelled. */
    suspend fun follow() {
        store.state.collect { appState -> state.value = state.value.copy(status = statusOf(appState)) }
    }

    private fun statusOf(state: State): MainStatus {
        val core = (state as? AppState)?.coreState ?: return MainStatus(connection = ConnectionStatus(isOffline = isOffline()))
        return MainStatus(
            connection = ConnectionStatus(isLoading = core.applianceListState.isLoading, isOffline = isOffline()),
            services = ServicesStatus(isUnavailable = core.appCoreState.serviceUnavailable),
        )
    }

    /** Whether the phone has no network with internet access now. */
    private fun isOffline(): Boolean {
        val manager = getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return true
        return !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}

/** The main screen's view model: its [repository] follows the app store while the screen lives. */
class MainViewModel(store: FlowViewModel) : ViewModel() {
    val repository: MainRepository = MainRepository(store)

    init {
        viewModelScope.launch { repository.follow() }
    }

    /** Keeps [option] as the passes chosen for [floor] of map [mapId] of [taskItem]. */
    fun onPassesSelected(mapId: Int?, taskItem: TaskItem?, floor: CleaningRepetition2, option: PassesOption) {
        val current = repository.state.value
        repository.state.value = current.copy(selectedPasses = current.selectedPasses + ((mapId to floor.id) to option))
    }
}
