/*
 * Picks the use case that matches a cleaning step, suspends until it returns, then emits a success
 * or failure lambda to the view model.
 */
package app.care.cleaning

import app.flow12.Failure
import app.flow12.Success
import app.ui.actions.ApplianceLambda

/**
 * Loads the guide content for [contentType] with the matching use case and
 * reports the outcome to [viewModel].
 */
class GuideContentLoader(
    private val viewModel: DrainFilterGuideViewModel,
    private val contentType: CleaningStep,
) {
    /**
     * The when has no else, so every CleaningStep value needs its own branch to compile; a new
     * step needs its own use case line here.
     */
    suspend fun load() {
        val result = when (contentType) {
            CleaningStep.CLEAN_SECONDARY_FLUFF_FILTER -> viewModel.secondaryFluffFilterUseCase(contentType)
            CleaningStep.CLEAN_THE_DRAIN_FILTER -> viewModel.drainFilterContentUseCase(contentType)
            CleaningStep.CLEAN_THE_CONDENSER -> viewModel.condenserContentUseCase(contentType)
            CleaningStep.CLEAN_THE_DRAIN_FILTER_LATAM -> viewModel.drainFilterLatamUseCase(contentType)
            CleaningStep.DW_CLEAN_THE_DRAIN_FILTER -> viewModel.dwDrainFilterContentUseCase(contentType)
            CleaningStep.DW_CLEAN_SPRAY_ARMS -> viewModel.dwSprayArmUseCase(contentType)
        }
        // A Failure is sent on as a command failure carrying its error. A Success forwards its
        // value as guide content. Nothing is emitted until the use case finishes.
        when (result) {
            is Failure -> viewModel.emit(ApplianceLambda.OnCMDFailure(result.error))
            is Success -> viewModel.emit(ApplianceLambda.OnGuidesContentSuccess(result.value))
        }
    }
}
