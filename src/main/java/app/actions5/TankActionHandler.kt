package app.actions5

import app.flow12.PelrovoError
import app.galrora.PelrovoSettingConfiguration
import app.pelrovo.PelrovoUiModel
import app.pelrovo.ui2.PelrovoViewState
import app.pelrovo.ui2.TankSelectionViewModel
import app.ui10.logDebug

/**
 * Callbacks of [TankSelectionViewModel]'s settings flow, told apart by [kind] (as
 * app.pelrovo.ui2.PelrovoViewStateMapper serves the scan screen): 1 logs a failed load, 2 builds
 * the state for a loaded configuration, 3 keeps the current state after a failure.
 */
class TankActionHandler(
    private val viewModel: TankSelectionViewModel,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            1 -> {
                val error = value as PelrovoError
                logDebug(
                    tracker = viewModel.logger,
                    message = "Error in ObservePelroVoUseCase ${error.message}, ${error.cause}",
                )
                Unit
            }

            2 -> {
                val config = value as PelrovoSettingConfiguration
                // The tank selection maps the configuration as a settings screen, not a scan.
                val uiModel = PelrovoUiModel(viewModel.stateMapper.map(config, false))
                (viewModel.getState() as PelrovoViewState).copy(
                    uiModel = uiModel,
                    configuration = config,
                )
            }

            3 -> viewModel.getState()

            else -> Unit
        }
}
