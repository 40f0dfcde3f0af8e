/*
 * Loads the care advisor's clothing categories for the current appliance and moves the advisor on.
 * On failure it clears the loading flag and shows an error snackbar; on success it logs analytics,
 * filters the categories for WD appliances, stores them with their UI model, shows the clothing
 * type step and navigates. Both constructors keep only the view model and the retry flag.
 */
package advisor.ui

import navigation.CareAdvisorStepDestination as AdvisorScreen
import app.navigation13.CareAdvisorStep
import app.advisor.network.ClothingType
import app.analytics.AdvisorEventPlatform
import app.api.Keys
import app.appliance.model.ApplianceType
import app.core.result.ResponseState
import app.state.Navigate as NavigationEvent
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType

class LoadCategoriesFlow(
    private val viewModel: CareAdvisorViewModel,
    private val isRetry: Boolean
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the advisor's start buttons build it in (app.navigation.SwitchActionLambda): no completion yet. */
    constructor(viewModel: CareAdvisorViewModel, completion: kotlin.coroutines.Continuation<*>?, isRetry: Boolean) : this(viewModel, isRetry)

    /** Runs in the view model's scope (StatefulViewModel.launchInViewModelContext). */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The request is prepared for the view model's appliance id and invoked with Unit; the
        // when handles the Failure and Success cases.
        when (val result = viewModel.prepareRequest(viewModel.applianceId).invoke(Unit)) {
            is ResponseState.Failure -> {
                viewModel.updateState(update = { copy(isLoading = false) })
                viewModel.emitEvent(
                    SnackbarMessage(
                        viewModel.resourceStrings.getString(Keys.of("Error_SomethingWentWrong_Title")),
                        SnackbarType.ERROR
                    )
                )
            }

            is ResponseState.Success -> {
                val advisorResponse = result.value
                viewModel.advisorAnalytics(AdvisorEventPlatform)
                // WD appliances drop curtains, stockings and swimsuits from the list; a null
                // current appliance, or any other type, keeps every clothing type.
                val categories = if (viewModel.currentAppliance?.type == ApplianceType.WD) {
                    advisorResponse.clothingTypes.filterNot {
                        it.icon == ClothingType.CURTAINS ||
                                it.icon == ClothingType.STOCKINGS ||
                                it.icon == ClothingType.SWIMSUITS
                    }
                } else {
                    advisorResponse.clothingTypes
                }

                // The UI model is mapped from the same filtered list, so the stored categories and
                // payload match.
                viewModel.updateState(
                    update = {
                        copy(
                            isLoading = false,
                            categories =categories,
                            apiPayloadUiModel = viewModel.mapToUiModel(categories)
                        )
                    }
                )

                viewModel.showStep(AdvisorStep.CLOTHING_TYPE, true)

                // A retry navigates to the INTRO step and a first load to START; the event goes
                // out through the view model's event channel.
                viewModel.handleNavigation(
                    NavigationEvent(
                        AdvisorScreen(
                            if (isRetry) CareAdvisorStep.INTRO else CareAdvisorStep.START
                        )
                    ), viewModel.eventChannel
                )
            }
        }
    }
}
