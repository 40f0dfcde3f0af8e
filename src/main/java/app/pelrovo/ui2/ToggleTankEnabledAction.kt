/*
 * Switches one tank side's enabled state through the view model's use case. It picks that side's
 * configuration from the view model's current state, builds the params from it and logs the
 * outcome. It does not change any state itself.
 */
package app.pelrovo.ui2

import pelrovo.ToggleTankEnabledParams
import app.galrora.TankSide
import app.ui10.logDebug
import app.ui10.logInfo
import app.flow12.Failure as ResultError
import app.flow12.Success as ResultOk

class ToggleTankEnabledAction(
    private val viewModel: TankSelectionViewModel,
    private val tankType: TankSide,
) {
    suspend operator fun invoke() {
        // Without a loaded configuration nothing is sent.
        val configuration = viewModel.uiState.value.configuration ?: return
        val tankConfiguration = when (tankType) {
            TankSide.LEFT -> configuration.leftTank
            TankSide.RIGHT -> configuration.rightTank
        }
        val params = ToggleTankEnabledParams(
            tankConfiguration = tankConfiguration,
        )
        // A failure is logged at debug level with its error, and a success is printed and logged
        // at info level.
        when (val result = viewModel.toggleTankEnabledUseCase(params)) {
            is ResultError ->
                viewModel.logger.logDebug("Toggle tank enabled failed ${result.error}")
            is ResultOk -> {
                println("Success")
                viewModel.logger.logInfo("Toggle tank enabled use case success")
            }
        }
    }
}
