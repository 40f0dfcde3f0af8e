/*
 * Switches the HOOD_FILTER_CHARC_ENABLE setting to "ON" and then keeps the filter image in step
 * with the selected filter type. It raises progress and sends a ControlCommand through the view
 * model's repository. If that fails, it shows the error and stops. If it succeeds, it starts a
 * collector in the view model's scope and returns while that collector keeps running. The
 * collector fetches an image URL for each non-null filter-type emission and writes the image and
 * the save flag into the state.
 */
package app.coroutine

import app.appliance17.ControlCommand
import app.brightness.HoodSettingKey as HoodFeatureFlags
import app.support.FailureOutcome
import app.support.ProbeResultSuccess
import app.appliance.filter.DishSettingsSource
import kotlinx.coroutines.flow.catch

internal class FilterImageEnableSuspendLambda(
    private val viewModel: HoodEvsaTecRecirculationViewModel
) {
    suspend operator fun invoke() {
        viewModel.updateState { s -> s.copy(progress = true) }

        val commandOutcome = viewModel.hoodRepository.runQuery(
            viewModel.applianceId,
            ControlCommand(
                HoodFeatureFlags.HOOD_FILTER_CHARC_ENABLE.key(),
                "ON"
            )
        )

        when (commandOutcome) {
            is FailureOutcome -> {
                // showError also clears progress, so returning here leaves the loading flag off.
                viewModel.showError(commandOutcome.error.message)
                return
            }

            is ProbeResultSuccess -> {
                viewModel.launchInScope {
                    // The selected type is read once, when the collector starts, so later changes
                    // to selectedFilterType do not retarget this flow.
                    viewModel.getState().selectedFilterType.let {
                        viewModel.hoodModelProvider.observeFilterType(
                            viewModel.applianceId,
                            it
                        )
                    }
                        .catch { viewModel.showError(it.message) }
                        .collect { appliance ->
                            if (appliance != null) {
                                // Each non-null emission re-reads hoodModel and selectedFilterType
                                // from the current state. A null emission does nothing, so
                                // progress stays raised.
                                viewModel.filterImageProvider.getImageUrl(
                                    viewModel.getState().hoodModel,
                                    viewModel.getState().selectedFilterType
                                ).onSuccess { imageUrl ->
                                    val isSaveButtonEnabled =
                                        viewModel.getState().initialFilterType != viewModel.getState().selectedFilterType
                                    // There are three separate updates: first the image, then the
                                    // save flag (true when initialFilterType differs from
                                    // selectedFilterType), then progress off.
                                    viewModel.updateState {
                                        it.copy(filterImage = imageUrl)
                                    }
                                    viewModel.updateState {
                                        it.copy(isSaveButtonEnabled = isSaveButtonEnabled)
                                    }
                                    viewModel.updateState { it.copy(progress = false) }
                                }.onFailure {
                                    // Passing null makes showError fall back to the generic error
                                    // label.
                                    viewModel.showError(null)
                                }
                            }
                        }
                }
            }
        }
    }
}
