/*
 * Bundles the callbacks of PelrovoScanViewModel into one function object, and which picks the
 * branch. Branch 0 logs an observation error, 1 maps a new configuration into a fresh
 * PelrovoViewState, and 2 returns the current state. Any other index treats the value as a scanned
 * item and emits navigation to its liquid details.
 */
package app.pelrovo.ui2

import app.pelrovo.PelrovoUiModel
import app.pelrovo.scan.ItemModel
import app.galrora.PelrovoSettingConfiguration
import app.flow12.PelrovoError
import app.screen.NavigationEvent
import app.navigation13.LiquidDetailsDestination
import app.ui10.currentState
import app.ui10.logDebug

/**
 * Callbacks of [PelrovoScanViewModel]; [which] selects the behaviour.
 */
internal class PelrovoViewStateMapper(
    private val viewModel: PelrovoScanViewModel,
    private val which: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (which) {
            0 -> {
                val error = value as PelrovoError
                logDebug(
                    tracker = viewModel.tracker,
                    message = "Error in ObservePelroVoUseCase ${error.message}, ${error.cause}",
                )
                Unit
            }

            1 -> {
                val config = value as PelrovoSettingConfiguration
                // The mapper is called with true, and the cast requires uiState to already hold a
                // PelrovoViewState.
                val uiModel = PelrovoUiModel(viewModel.stateMapper.map(config, true))
                (viewModel.uiState.value as PelrovoViewState).copy(
                    uiModel = uiModel,
                    configuration = config,
                )
            }

            // On error the current state is kept.
            2 -> viewModel.currentState()

            else -> {
                val item = value as ItemModel
                // The navigation event goes out on the view model's events stream, keyed by the
                // item's id.
                viewModel.emitEvent(NavigationEvent(LiquidDetailsDestination(item.id)), viewModel.events)
                Unit
            }
        }
}
