/*
 * Asks the view model's use case whether bottle scanning is enabled and stores a successful answer
 * in isScanLiquidBottleFeatureEnabled. A failure only logs its message and cause, and leaves the
 * state untouched.
 */
package app.pelrovo.ui2

import app.flow12.Failure
import app.flow12.Success
import app.ui10.logDebug

internal suspend fun checkScanLiquidBottleFeature(viewModel: PelrovoViewModel) {
    val result = viewModel.checkScanLiquidBottleFeatureEnabledUseCase()
    when (result) {
        is Success -> {
            viewModel.updateState {
                copy(
                    isScanLiquidBottleFeatureEnabled = result.value,
                )
            }
        }

        is Failure -> {
            logDebug(
                tracker = viewModel.labelProvider,
                message = "Error in CheckScanLiquidBottleFeatureEnabled ${result.value.message}, ${result.value.cause}",
            )
        }
    }
}
