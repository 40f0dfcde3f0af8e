/*
 * Backs the WelveVia intro screen. It reads its route arguments from SavedStateHandle and sends a
 * screen view when created. Start and get-started each record the intro as presented, send an
 * analytics event and set the inherited navigation with needsProcessing. Get-started also loads
 * the appliance, so that its oven family and the current cavity program choose the next route. All
 * of this work runs in viewModelScope coroutines, so navigation changes only after the suspending
 * calls return.
 */
package app.welvevia.intro

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.checkout.models.CalneTecLoader
import app.checkout.models.WelveViaTracker
import app.cooking.ScreenAnalyticsCoordinator
import app.screens2.SettingsScreens3
import app.ui10.GoogleLinkRouter
import appliance.cooking.ui.CookingAnalyticsEvent
import appliance.cooking.ui.OnboardingStep
import appliance.oven.WelveViaProgramV2
import appliance.oven.CookModeCompanion
import appliance.oven.OvenFamily
import appliance.oven.OvenFamilyResolver
import appliance.oven.OvenStatus
import kotlinx.coroutines.launch

internal class WelveViaIntroViewModel(savedStateHandle: SavedStateHandle) :
    ViewModelBase() {
    private val introState = mutableStateOf(WelveViaIntroViewState())

    override val viewState get() = introState.value

    /**
     * Any of these arguments may be null: analytics calls are skipped without applianceId, while
     * buildRoute interpolates all three into the route as they are.
     */
    val applianceId = savedStateHandle.get<String>("applianceId")
    val cavityId = savedStateHandle.get<String>("cavityId")
    val openedFrom = savedStateHandle.get<String>("welveViaViewOpenedFrom")
    /**
     * The cavity type is resolved by name from cavityId and used later to pick the cavity whose
     * program is checked.
     */
    val cavityType = CookModeCompanion.fromName(cavityId)

    private val welveViaController: WelveViaTracker = SettingsScreens3.getKoin().get()
    private val cookingFlowRepository: ScreenAnalyticsCoordinator = SettingsScreens3.getKoin().get()
    private val translationProvider: CalneTecLoader = SettingsScreens3.getKoin().get()

    /**
     * Runs once per view model: the screen view needs an applianceId, but the displayed timestamp
     * is recorded either way.
     */
    init {
        viewModelScope.launch {
            applianceId?.let { id ->
                cookingFlowRepository.sendScreenView(
                    applianceId = id,
                    step = OnboardingStep.INTRO
                )
            }
            welveViaController.recordDisplayedTimestamp()
        }
    }

    override fun onStart() {
        viewModelScope.launch {
            welveViaController.recordIntroPresented()
            applianceId?.let { id ->
                GoogleLinkRouter.sendEvent(
                    analyticsRepo = cookingFlowRepository,
                    applianceId = id,
                    event = CookingAnalyticsEvent.FLOW_CANCELED,
                    stepName = "INTRO",
                )
            }
            // Flags navigation for processing without changing its destination.
            navigation = navigation.copy(needsProcessing = true)
        }
    }

    override fun onGetStartedClick() {
        viewModelScope.launch {
            welveViaController.recordIntroPresented()
            applianceId?.let { id ->
                GoogleLinkRouter.sendEvent(
                    analyticsRepo = cookingFlowRepository,
                    applianceId = id,
                    event = CookingAnalyticsEvent.GET_STARTED_BUTTON_CLICK,
                )
            }
            // A missing applianceId is passed as an empty string here.
            val appliance = translationProvider.getApplianceName(applianceId ?: "")
            val ovenFamilyPreferences: OvenFamily = OvenFamilyResolver.resolve(appliance)
            // Navigation is read only after the suspending calls, and buildRoute suspends again
            // while loading the appliance.
            val currentNavigation = navigation

            navigation = currentNavigation.copy(
                needsProcessing = true,
                destination = buildRoute(
                    this@WelveViaIntroViewModel,
                    ovenFamilyPreferences
                )
            )
        }
    }

    /**
     * Returns false when there is no applianceId or the loaded appliance has no state. Otherwise
     * the result is true only when the chosen cavity's program is WelveViaProgramV2.
     */
    suspend fun isProbeInserted(): Boolean {
        val appliance =
            translationProvider.loadAppliance(applianceId ?: return false)
        val melroZa =
            appliance.state as OvenStatus?
        if (melroZa == null) {
            return false
        }
        val cavityProgram = melroZa.cavityFor(cavityType).program

        return cavityProgram is WelveViaProgramV2
    }

    companion object {
        suspend fun buildRoute(
            viewModel: WelveViaIntroViewModel,
            ovenFamily: OvenFamily
        ): String {
            val isProbeInserted = viewModel.isProbeInserted()

            // With the probe inserted, a LUX oven goes to categories and any other family goes to
            // load settings; without a probe, it always goes to categories. The route then
            // becomes, for example,
            // "welveViaLoadSettingsViewRoute/<applianceId>/<cavityId>/<openedFrom>".
            val destination = when {
                isProbeInserted && ovenFamily == OvenFamily.LUX -> "welveViaCategoriesViewRoute"
                isProbeInserted -> "welveViaLoadSettingsViewRoute"
                else -> "welveViaCategoriesViewRoute"
            }
            return "$destination/${viewModel.applianceId}/${viewModel.cavityId}/${viewModel.openedFrom}"
        }
    }
}
