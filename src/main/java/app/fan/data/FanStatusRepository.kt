package app.fan.data

import app.care.debugmenu.AppState
import app.fan.model.FanAppliance
import app.fan.model.FanProgram
import app.fan.model.FanProgramOption
import app.result.DataError
import app.result.DataFailure
import app.result.DataResult
import app.result.DataSuccess
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The status of an appliance of the fan screens, read from the app's store; a hob is given as the
 * fan its hood timer runs ([FanAppliance] with [HOB_HOOD_TIMER]).
 */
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
                when (appliance) {
                    // The hob's timer is its hood's (hobHood targetDuration), set by hand (MANUAL).
                    is app.appliance.hob.ApplianceData -> DataSuccess(FanAppliance(listOf(HOB_HOOD_TIMER)))
                    null -> DataFailure(DataError("observeStatus failed: no appliance $applianceId"))
                    else -> DataSuccess(appliance)
                }
            }

    companion object {
        /** The hob hood timer's limits in minutes: 5 to 60 in steps of 5 (placeholder, the hood's own). */
        val HOB_HOOD_TIMER = FanProgramOption(FanProgram.MANUAL, minDuration = 5, maxDuration = 60, durationStep = 5)
    }
}
