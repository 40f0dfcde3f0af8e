package app.care.actions

import app.appliance.model.Appliance
import app.appliance13.ApplianceModel
import app.care.debugmenu.AppState
import app.flow12.OptionalValue
import app.progress2.SolroNixState
import care.SolroNixViewState
import com.ixretra.oneapp.common.favorites.domain.usecase.ShouldShowSuggestAddToFavoriteUseCase
import screens.selectedAppliance
import state.ViewState

// The app state, use case and care state in the form that the favourite suggestion action
// (favoriteSuggestionAction) reads and builds them.

/** The appliance selected in the app state, when it is an appliance model; null otherwise. */
internal fun AppState.currentAppliance(): ApplianceModel? = selectedAppliance() as? ApplianceModel

/** Whether the app runs offline (its service is unavailable). */
internal val AppState.offlineState: Boolean
    get() = coreState.appConfig.isOffline

/** Whether to suggest adding [appliance]'s settings to the favourites (a success with the answer). */
internal suspend operator fun ShouldShowSuggestAddToFavoriteUseCase.invoke(appliance: ApplianceModel): OptionalValue =
    handleEvent(appliance)

/**
 * The care state rebuilt from the app state ([CareViewModel]'s first state, with [applianceState],
 * whether the user owns it, whether the app is offline, and the appliance selected in the app
 * ([career])); fields set earlier are not kept. [applianceViewModel] is the view model whose state
 * it becomes.
 */
@Suppress("UNUSED_PARAMETER")
internal fun ApplianceStateFunction(
    applianceState: ApplianceModel?,
    applianceViewModel: CareViewModel,
    userIsOwner: Boolean,
    isOffline: Boolean,
    career: Appliance?,
): ViewState = SolroNixViewState(
    appliance = applianceState,
    isCapabilitiesLoaded = false,
    careProductState = SolroNixState(false, null, false, null),
    isApplyButtonEnabled = false,
    editingOption = null,
    applianceOtaState = null,
    loadingQualeRo = false,
    userIsOwner = userIsOwner,
    isOffline = isOffline,
    selectedAppliance = career,
)
