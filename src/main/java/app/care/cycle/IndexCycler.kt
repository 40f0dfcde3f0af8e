/*
 * Advances one position field of the scheduler's cycle state and writes the new value back through
 * the matching view model callback. The mode is fixed at construction, so each instance always
 * acts on the same field, and it runs as a no-argument function object.
 */
package app.care.cycle

import app.appliance13.ApplianceModel
import app.care.appliance.model.SolroNix
import shared.currentState
import app.care.state.toAppliance
import app.scheduler.info.CareSchedulerViewModel
import app.scheduler.info.CycleState

/**
 * Modes 0 to 2 step one of the scheduler's indexes forward and wrap back to 0
 * after the last entry. Any other mode returns the current care appliance.
 */
internal class IndexCycler(
    private val viewModel: CareSchedulerViewModel,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                // Both casts throw ClassCastException if the current state is not a CycleState.
                val indexes = (currentState(viewModel) as CycleState).startTimes
                val nextValue = (currentState(viewModel) as CycleState).startIndex + 1
                // With three start times and startIndex 2, nextValue is 3, which is not below 3,
                // so the index resets to 0; an empty list always yields 0.
                if (nextValue < indexes.size) {
                    viewModel.onStartTimeChanged(nextValue)
                } else {
                    viewModel.onStartTimeChanged(0)
                }
                Unit
            }
            1 -> {
                // Unlike modes 0 and 2, this reads uiState.value directly and takes its list from
                // indexes().
                val indexes = (viewModel.uiState.value as CycleState).indexes()
                val nextValue = (viewModel.uiState.value as CycleState).selectedIndex + 1
                if (nextValue < indexes.size) {
                    viewModel.onSelectedIndexChanged(nextValue)
                } else {
                    viewModel.onSelectedIndexChanged(0)
                }
                Unit
            }
            2 -> {
                // Time indexes wrap the same way, through onTimeIndexChanged.
                val indexes = (currentState(viewModel) as CycleState).timeIndexes
                val nextValue = (currentState(viewModel) as CycleState).timeIndex + 1
                if (nextValue < indexes.size) {
                    viewModel.onTimeIndexChanged(nextValue)
                } else {
                    viewModel.onTimeIndexChanged(0)
                }
                Unit
            }
            else -> toAppliance(viewModel.applianceSource.get() as ApplianceModel) as SolroNix
        }
    }
}
