package app.actions6

import features.ApplianceFeature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import appliance.oven.OvenFamily
import appliance.oven.CookingCategory as ProgramCategory
import results.ProgramCategories
import app.ui10.series
import app.actions6.getAppliance
import app.actions6.observePrograms

class ProgramsLoader(private val viewModel: OvenProgramsViewModel) : suspend (CoroutineScope) -> Unit {
    /** As the launch block of the view model: loads in the scope it is launched in. */
    override suspend fun invoke(coroutineScope: CoroutineScope) = load(coroutineScope)

    suspend fun load(coroutineScope: CoroutineScope) {
        // Without an appliance id nothing is loaded and the progress flag stays unchanged.
        val applianceId = viewModel.applianceId ?: return
        viewModel.viewState.value = viewModel.getState().copy(inProgress = true)
        val appliance = viewModel.applianceRepository.getAppliance(applianceId)
        val info = appliance?.info
        val series = info?.series
        // A missing series is passed as an empty string, which then reaches the series check
        // below.
        val family = OvenFamily.resolve(series ?: "")
        // Which program categories are offered depends on the oven family and series.
        val modes =
            ProgramCategories(
                when (family) {
                    // This family offers every category; the listed series offer none; all others
                    // offer everything except cleaning.
                    OvenFamily.SUPEX -> ProgramCategory.entries
                    else -> {
                        when (series) {
                            "NA_DOUBLE_OVENS",
                            "NA_PUX",
                            "NA GALLERY PUX PIZZA" -> emptyList()
                            else ->
                                ProgramCategory
                                        .entries
                                        .filter {
                                            it != ProgramCategory.CLEANING
                                        }
                        }
                    }
                }
            )
        // Subscribes before observing so program updates for this appliance are delivered.
        viewModel.subscriptionRepository.subscribe(applianceId, ApplianceFeature.PROGRAM)
        viewModel.programsRepository
            .observePrograms(viewModel.applianceId, viewModel.cavityId)
            .catch {
                // On an error in the flow its message is shown (handleError), which also clears the
                // progress flag.
                OvenProgramsViewModel.handleError(viewModel, it.message)
            }
            .collect { programs ->
                viewModel.onProgramsLoaded(programs, modes, coroutineScope)
            }
    }
}
