/*
 * Runs one refresh pass for the scheduler info view model: loads the summary, loads price tiers
 * when connected, enabled and zoned, then stores the summary. The view model's pendingRefresh flag
 * makes the preset refresh and the two collector launches happen only on the first pass.
 * Afterwards a connected, non-start-time-aware state with no selected preset gets the
 * cheapest-energy preset applied.
 */
package app.scheduler.info

import app.callbacks.CallbackDispatcher
import app.care.cycle.VoiceCommandDispatcher
import app.pricing.model.PriceTiersInputModel
import care.scheduler.data.ScheduleStartMode
import kotlinx.coroutines.flow.distinctUntilChangedBy

internal class SchedulerRefreshLoop(
    private val viewModel: SchedulerInfoAggregatorViewModel,
    private val callback: CallbackDispatcher,
    private val handler: VoiceCommandDispatcher
) {
    suspend fun run() {
        // Read before the flag is set, so both first-run blocks see the same value.
        val firstRun = !viewModel.pendingRefresh
        if (firstRun) {
            viewModel.refreshPresetState()
            viewModel.pendingRefresh = true
        }

        val checkOutput = viewModel.loadSummary()
        // Price tiers need a zone unless the country has only one
        val hasZone = (checkOutput.zone.length != 0 || !checkOutput.countryHasMultipleZones)
        val shouldLoadPriceTier = viewModel.stateHolder.value.isConnected && viewModel.dialogController.isEnabled()

        if (shouldLoadPriceTier && hasZone) {
            viewModel.loadPriceTiers(
                PriceTiersInputModel(checkOutput.zone, viewModel.lowPriceTierId),
                io.ktor.utils.io.jvm.javaio.a_2(viewModel, null, 2)
            )
        }

        viewModel.updateState { it.copy(summary = checkOutput) }

        // The long-lived collectors are started only on the first run.
        if (firstRun) {
            viewModel.launchInViewModelContext {
                viewModel.adapter
                    .distinctUntilChangedBy(ConnectivityTrigger(3))
                    .collect(SchedulerInfoCollector(viewModel, 0))
            }
            viewModel.launchInViewModelContext {
                viewModel.timeLabelFormatter.collect(SchedulerInfoCollector(viewModel, 1))
            }
        }

        val currentState = viewModel.stateHolder.value
        if (
            currentState.isConnected &&
            !currentState.isStartTimeAware &&
            currentState.selectedPresetIndex == -1
        ) {
            // Yields -1 when no preset starts at the cheapest-energy time, leaving the selection
            // at -1.
            val index = currentState.presets.indexOfFirst { it.startMode == ScheduleStartMode.START_WHEN_ENERGY_IS_CHEAPEST }
            viewModel.updateState { it.copy(selectedPresetIndex = index) }
            // attributePath is read after the update, so it equals index.
            viewModel.applyStartTime(
                index = index,
                attributePath = viewModel.stateHolder.value.selectedPresetIndex,
                callback = callback,
                dispatcher = handler,
                scheduledStartToggle = false
            )
        }
    }
}
