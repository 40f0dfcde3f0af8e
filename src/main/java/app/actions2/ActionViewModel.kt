package app.actions2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.CellularParser
import app.connectivity2.ConnectivityMonitor
import app.connectivity2.ScheduledWorkHolder
import app.wellbeing.reducer.CareStoreEffect
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.launch

class ActionViewModel(

    val dispatcher: FlowViewModel,
    val fetcher: ScheduledWorkHolder,
    provider: CellularParser,
    val requestSource: ConnectivityMonitor) : ViewModel() {

    /**
     * Each call starts a new refresh; overlapping calls are not merged.
     */
    fun launchRequest() {
        viewModelScope.launch(block = CollectRequestsCoroutine(this))
    }

    /**
     * Hands a UI action over to the dispatcher.
     */
    fun onAction(action: CareStoreEffect) {
        // Runs synchronously on the caller's thread; any asynchronous work belongs to the
        // dispatcher.
        dispatcher.dispatch(action)
    }
}
