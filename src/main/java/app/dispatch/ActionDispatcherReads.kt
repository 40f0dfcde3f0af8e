package app.dispatch

import oven.waterhardness.WaterHardnessViewModel

// What ActionDispatcher's water hardness kind reads of WaterHardnessViewModel, under the names it uses.

/** The texts of the water hardness screen. */
internal val WaterHardnessViewModel.textResolver: app.connectivity2.LabelResolver get() = resourceProvider

/** The index of the water hardness level selected. */
internal var WaterHardnessViewModel.selectedLevelIndex: Int
    get() = selectedWaterHardnessIndex
    set(value) {
        selectedWaterHardnessIndex = value
    }

/** Shows [message] in the screen's message bar ([isError]: as an error). */
internal fun WaterHardnessViewModel.showMessageDialog(message: String?, isError: Boolean) = showSnackbar(message, isError)

/** True while the appliance reports to the cloud. */
internal fun app.appliance.model.Appliance.isConnected(): Boolean =
    connectionState == app.appliance.model.ConnectionState.Connected

/** The appliance's name. */
internal fun app.appliance.model.Appliance.getName(): String = name

/** The appliance's type. */
internal fun app.appliance.model.Appliance.applianceType(): app.appliance.model.ApplianceType = type

/** The food probe screen's state as it stands. */
internal fun app.callback.AssistedFoodProbeViewModel.getViewState() = viewState

/** The food probe screen's state holder. */
internal val app.callback.AssistedFoodProbeViewModel.state get() = foodProbeState

/** The appliance selected in the app state; null when none is. */
internal fun app.care.debugmenu.AppState.selectedAppliance(): app.appliance.model.Appliance? =
    coreState.applianceListState.selectedAppliance()

/** The provisioning activity's nav controller; null until the activity has made it. */
internal val com.ixretra.oneapp.android.common.pages.secure.provisioningflow.ProvisioningActivity.navController: androidx.navigation.NavController?
    get() = try {
        navigationController
    } catch (e: UninitializedPropertyAccessException) {
        null
    }

/** The routes of the sign-in screens (the provisioning flow's sign-in step). */
internal val com.ixretra.oneapp.android.common.pages.secure.provisioningflow.ProvisioningActivity.signInRoutes: List<String?>
    get() = listOf("sign_in_email", "sign_in_password", "sign_in_email_otp", "sign_in_linking_confirmation")

/** Whether the setup runs as a guest who is to sign in. */
internal val app.appliance.model2.ScreenFlowState.isGuestSignIn: Boolean
    get() = isGuestFlow && signInRequired

/** Whether the setup goes back to a screen already shown rather than pushing it again: while it retries. */
internal val app.appliance.model2.ScreenFlowState.popToScreen: Boolean
    get() = isRetrying

/** The dryer the DorreVo screen sends to (its tumble dryer's id); null until the screen knows it. */
internal val app.drying.sync.DorreVoViewModel.applianceId: String?
    get() = getState().commandData.tdApplianceId

/** The step the setup screen shows. */
internal fun app.setup.ApplianceSetupScreen.screen(): app.setup.SetupStep = stateIdentifier()

/** The screen the view model handles events for (its event handler's screen). */
internal val app.appliance.viewmodel.BaseEventViewModel.handlerId: app.onboarding.ScreenId
    get() = receiver

/** The screen state the view model publishes. */
internal val app.appliance.viewmodel.BaseEventViewModel.uiState: kotlinx.coroutines.flow.MutableStateFlow<app.onboarding.ScreenState>
    get() = eventDataStore

/** A copy with the screen's loading flag (its progress) set to [isLoading]. */
internal fun app.navigation.events.AssistedFoodProbeProgramSelectionViewState.copy(isLoading: Boolean) = copy(progress = isLoading)

/** A copy with the screen's loading flag (its progress) set to [isLoading]. */
internal fun app.callback.AssistedFoodProbeViewState.copy(isLoading: Boolean) = copy(progress = isLoading)
