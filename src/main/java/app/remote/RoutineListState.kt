package app.remote

import app.brightness.HoodModel
import app.brightness.OnOffState
import app.brightness.timerEnd
import app.brightness.timerStart
import kotlinx.coroutines.flow.FlowCollector

/**
 * The hood remote screen's collectors of the hood's updates, by [kind]:
 * 0 (send events) takes each reported hood as the applied light timer range and light switch;
 * 1 (screen events) shows the reported hood: the range and the switch as set, loading ended, and
 * range and light changes allowed. Values that are no hood are skipped.
 */
class RoutineListState(
    private val viewModel: MainViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val hood = value as? HoodModel ?: return
        val range = Pair(hood.timerStart(), hood.timerEnd())
        val lightOn = hood.lightState == OnOffState.ON
        when (kind) {
            0 -> viewModel.updateState { state ->
                state.copy(appliedTimerRange = range, appliedLightOn = lightOn, isLoading = false)
            }
            else -> viewModel.updateState { state ->
                state.copy(
                    isLoading = false,
                    timerRange = range,
                    lightOn = lightOn,
                    rangeChangeEnabled = true,
                    lightChangeEnabled = true,
                )
            }
        }
    }
}
