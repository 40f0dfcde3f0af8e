package app.updates

import app.fan.control.DeviceState
import app.fan.model.FanAppliance
import app.fan.overview.FanOverviewState

/**
 * State updates of the fan screens that carry two values, merged by the build and told apart by
 * [kind]: 5 takes the fan's program ([first]) and appliance ([second]) into the fan timer screen's
 * state (its status has arrived: loading ends); 18 puts the read fan ([second]) into the fan
 * overview's state. Any other kind, or a state of another screen, is kept.
 */
class PairUpdate<S>(val kind: Int, val first: Any?, val second: Any?) : (S) -> S {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: S): S = when {
        kind == 5 && state is DeviceState -> state.copy(isLoading = false) as S
        kind == 18 && state is FanOverviewState ->
            state.copy(appliance = second as FanAppliance?, isLoading = false, hasError = false) as S
        else -> state
    }
}
