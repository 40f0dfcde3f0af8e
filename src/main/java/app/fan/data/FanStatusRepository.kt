package app.fan.data

import app.care.debugmenu.AppState
import app.result.DataError
import app.result.DataFailure
import app.result.DataResult
import app.result.DataSuccess
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** The status of an appliance of the fan screens, read from the app's store. */
class FanStatusRepository(private val store: FlowViewModel) {

    /**
     * The appliance [applianceId] each time the store's copy of it changes: a [DataSuccess] with it,
     * or a [DataFailure] while the store holds no such appliance. [refresh] asks for no more than
     * the store already holds.
     */
    fun observeStatus(applianceId: String, refresh: Boolean): Flow<DataResult> =
        store.state
            .map { state -> (state as AppState).coreState.applianceListState.findAppliance(applianceId) }
            .distinctUntilChanged()
            .map { appliance ->
                if (appliance != null) DataSuccess(appliance)
                else DataFailure(DataError("observeStatus failed: no appliance $applianceId"))
            }
}
