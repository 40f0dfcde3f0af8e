/*
 * Screen logic for the pollen feature of one appliance. It holds a local pollenConfig, mirrors it
 * into a PollenViewState flow, and turns user actions into store dispatches, analytics events and
 * navigation requests. Navigation works by setting destination and needsProcessing in the state.
 * The PollenStateCollector started in init overwrites pollenConfig and the state whenever the
 * store's entry for applianceId changes. So a local edit shows at once, and then whatever the
 * store emits after saveCurrentPollenState dispatches it takes over. The top-level buildUiState
 * merges a config into the previous state.
 */
package app.consent.onboarding

import androidx.lifecycle.viewModelScope
import app.actions2.ActionViewModel
import app.api.Keys
import app.appliance.model.Appliance
import app.care.debugmenu.AppState
import app.connectivity2.LogTag
import app.connectivity2.TextFlag
import app.connectivity2.text
import app.flags.FeatureGate
import app.flags.FlagKey
import pollen.PollenType
import app.flags.GetPollenData
import app.flags.GetPollenTelemetry
import app.flags.PollenAnalytics
import app.flags.PollenData
import app.flags.RemovePollenData
import app.flags.UpdatePollenData
import kotlinx.datetime.toKotlinInstant
import app.ui10.addApplianceState
import app.ui11.ApplianceNavigation
import app.ui11.ZoneComposables
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import capability.ApplianceLocation as ApplianceLocation
import app.analytics.AnalyticsEvent
import java.time.Clock

/**
 * applianceId selects this instance's entry in the store's pollen map and is appended to every
 * route built here except the expanded appliance route.
 */
class PollenViewModel(@JvmField val applianceId: String) : FillElementCompanion() {

    /**
     * Gives the base class the same read-only flow that the collector and the actions below
     * update.
     */
    override fun getUiStateSource(): StateFlow<PollenViewState> = uiState

    /**
     * Internal so PollenStateCollector and buildUiState can reach the store; every read of
     * currentState here is cast with as AppState, which throws if the store holds another type.
     */
    @JvmField internal val dispatcher: ActionViewModel = dependency()
    internal val featureFlags: FeatureGate = dependency()
    private val stringProvider: LogTag = dependency()
    private val analytics: PollenAnalytics = dependency()

    /**
     * Working copy of this appliance's pollen config. It is null until the store emits an entry or
     * a toggle creates a default PollenData, and both the collector and the toggle methods assign
     * it.
     */
    internal var pollenConfig: PollenData? = null

    /**
     * Writable so PollenStateCollector can publish new states; uiState is this same flow exposed
     * read-only.
     */
    internal val mutableUiState: MutableStateFlow<PollenViewState>
    val uiState: StateFlow<PollenViewState>

    /**
     * Both flow fields are assigned before the collector is launched. The collector may start
     * running at once, and it reads uiState and writes mutableUiState.
     */
    init {
        mutableUiState = MutableStateFlow(PollenViewState())
        uiState = mutableUiState

        viewModelScope.launch { PollenStateCollector(this@PollenViewModel).collect() }
    }

    /**
     * Starts from the current or a default config, inverts isOn, dispatches the save, and only
     * then rebuilds the state from the new local config.
     */
    override fun togglePollenMode() {
        val currentConfig = pollenConfig ?: PollenData()
        pollenConfig = currentConfig.copy(isOn = !(pollenConfig ?: PollenData()).isOn)
        saveCurrentPollenState()
        mutableUiState.value = buildUiState(this, pollenConfig)
    }

    /**
     * Only applianceId goes into the route; for id 42 the destination is
     * "pollenLegendViewRoute/42".
     */
    override fun onLegendClicked(pollenType: FlagKey) {
        updateUiState { it.copy(
            needsProcessing = true,
            destination = "pollenLegendViewRoute/$applianceId",
            isBackToExpandedView = false,
        ) }
    }

    /**
     * Requests fresh telemetry, then builds an event from the store state read right after that
     * dispatch. Nothing is tracked when analytics finds no item for this appliance or the store
     * has no pollen entry for it.
     */
    override fun onOutdoorTabTapped() {
        val action = GetPollenTelemetry(applianceId)
        dispatcher.dispatch(action)
        val appState = dispatcher.actionHandler.currentState as AppState
        analytics.findItemByName(appState, applianceId)
            ?.let { pollenItemState ->
                appState.calneTec.pollenData[applianceId]?.let { telemetryMap ->
                    val timeStamp = Clock.systemUTC().instant().toKotlinInstant()
                    val timeDiff = analytics.secondsSince(
                        timeStamp = timeStamp,
                        fromProp = "pollenOutdoorTabTappedLastTime",
                        toProp = "pollenOutdoorTabTappedLastTime",
                    )

                    with(pollenItemState) {
                        // Every property value is turned into a string with toString, under the
                        // key names from the companion object.
                        val event = AnalyticsEvent(
                            4,
                            "pollen_outdoor_tab_tapped",
                            mapOf(
                                TELEMETRY_DATA_KEY to telemetryMap.telemetryData.toString(),
                                RISK_DATA_KEY to telemetryMap.riskData.toString(),
                                SELECTED_POLLEN_TYPE_KEY to telemetryMap.pollenMap.toString(),
                                TIME_STAMP_KEY to timeStamp.toString(),
                                FAN_SPEED_KEY to pollenItemState.fanSpeed.toString(),
                                MODE_KEY to pollenItemState.mode.toString(),
                                COUNTRY_KEY to appState.coreState.userProfile.country.toString(),
                                TIME_DIFF_KEY to timeDiff.toString(),
                                IS_ON_KEY to telemetryMap.isOn.toString(),
                            ),
                        )
                        ApplianceNavigation.ClothingViewDelegate(event, pollenItemState)
                        ApplianceNavigation.AppliancePropertiesDelegate(event, pollenItemState)
                        event.addApplianceState(findAppliance())
                        analytics.store.track(event)
                    }
                }
            }
    }

    /**
     * Order: the removal is dispatched, then the expanded appliance route is set, then the revoke
     * snackbar message is queued.
     */
    override fun onRevokeConsent() {
        val revokeAction = RemovePollenData(applianceId)
        dispatcher.dispatch(revokeAction)

        navigateToApplianceRoute()

        updateIndependentUiState {
            copy(
                needsProcessing = true,
                message = stringProvider.text(Keys.of("PollenRevoke_Info_Snackbar")),
            )
        }
    }

    override fun onContinueTapped() {
        // The ApplianceLocation object itself is dispatched as the action, before the pollen data
        // fetch.
        val action = ApplianceLocation
        dispatcher.dispatch(action)

        val fetchDataAction = GetPollenData(applianceId)
        dispatcher.dispatch(fetchDataAction)

        // The route depends on the current onboarding flag: for id 42 it is "pollenViewRoute/42"
        // once onboarding is complete, else "pollenOnboardingViewRoute/42".
        val destination = if (uiState.value.hasCompletedOnboarding) {
            "pollenViewRoute"
        } else {
            "pollenOnboardingViewRoute"
        }
        updateUiState { it.copy(
            needsProcessing = true,
            destination = "$destination/$applianceId",
            isBackToExpandedView = false,
        ) }
    }

    override fun onOnboardingLocation() {
        updateUiState { it.copy(
            needsProcessing = true,
            destination = "pollenOnboardingLocationViewRoute/$applianceId",
            isBackToExpandedView = false,
        ) }
    }

    override fun onManageConsentTapped() {
        updateUiState { it.copy(
            needsProcessing = true,
            destination = "pollenManageConsentViewRoute/$applianceId",
            isBackToExpandedView = false,
        ) }
    }

    /**
     * Does nothing while pollenConfig is null; otherwise it dispatches the whole config with
     * fromUserInteractionWithModeOrFanSpeed set to false.
     */
    fun saveCurrentPollenState() {
        pollenConfig?.let { currentConfig ->
            val action = UpdatePollenData(
                applianceId = applianceId,
                pollenData = currentConfig,
                fromUserInteractionWithModeOrFanSpeed = false,
            )
            dispatcher.dispatch(action)
        }
    }

    /**
     * Flips hasConsent in the UI state only, with no dispatch. pollenConfig is made non-null first
     * because buildUiState ignores hasConsent when given a null config and returns defaults.
     */
    fun toggleOutdoorMode() {
        pollenConfig = pollenConfig ?: PollenData()
        mutableUiState.value = buildUiState(
            viewModel = this,
            pollenData = pollenConfig,
            hasConsent = !uiState.value.hasConsent,
        )
    }

    override fun onOnboardingComplete() {
        // Returns without any change or dispatch when the state says onboarding cannot be
        // completed.
        if (!uiState.value.canCompleteOnboarding()) {
            return
        }
        // The config is marked on and onboarded, and hasCompletedOnboarding is passed as true so
        // the screen state agrees before the save.
        pollenConfig = (pollenConfig ?: PollenData()).copy(isOn = true, isOnboardingDone = true)
        mutableUiState.value = buildUiState(this, pollenConfig, hasCompletedOnboarding = true)

        // The event reads the store before this config is saved, so it reports the stored pollen
        // data, not the isOn and onboarding values set just above.
        val appState = dispatcher.actionHandler.currentState as AppState
        analytics.findItemByName(appState, applianceId)
            ?.let { pollenItemState ->
                appState.calneTec.pollenData[applianceId]?.let { telemetryMap ->
                    val timeStamp = Clock.systemUTC().instant().toKotlinInstant()
                    val timeDiff = analytics.secondsSince(
                        timeStamp = timeStamp,
                        fromProp = "pollenConsentGrantedLastTime",
                        toProp = "pollenConsentRevokedLastTime",
                    )
                    val event = AnalyticsEvent(
                        4,
                        "pollen_onboarding_complete",
                        mapOf(
                            TELEMETRY_DATA_KEY to telemetryMap.telemetryData.toString(),
                            RISK_DATA_KEY to telemetryMap.riskData.toString(),
                            SELECTED_POLLEN_TYPE_KEY to telemetryMap.pollenMap.toString(),
                            TIME_STAMP_KEY to timeStamp.toString(),
                            FAN_SPEED_KEY to pollenItemState.fanSpeed.toString(),
                            MODE_KEY to pollenItemState.mode.toString(),
                            COUNTRY_KEY to appState.coreState.userProfile.country.toString(),
                            TIME_DIFF_KEY to timeDiff.toString(),
                            IS_ON_KEY to telemetryMap.isOn.toString(),
                        ),
                    )

                    ApplianceNavigation.ClothingViewDelegate(event, pollenItemState)
                    ApplianceNavigation.AppliancePropertiesDelegate(event, pollenItemState)
                    event.addApplianceState(findAppliance())
                    analytics.store.track(event)
                }
            }

        // The save is dispatched after the event, then the success route is set for this
        // appliance.
        saveCurrentPollenState()

        updateUiState { it.copy(
            needsProcessing = true,
            destination = "pollenOnboardingSuccessViewRoute/$applianceId",
        ) }
    }

    /** The screen state for [pollenData], with pollen mode shown as [isOn]. */
    fun buildUiState(pollenData: PollenData?, isOn: Boolean): PollenViewState =
        app.consent.onboarding.buildUiState(this, pollenData).copy(isPollenOn = isOn)

    /**
     * Returns null when the store's appliance list is null or holds no appliance with this id;
     * callers pass that null on to the flag checks and the event.
     */
    fun findAppliance(): Appliance? {
        val appState = dispatcher.actionHandler.currentState as AppState
        return appState.coreState.applianceList.appliances?.find { it.id == applianceId }
    }

    /**
     * Flips one entry in a copy of pollenMap, where a missing key counts as false. Example:
     * {A=true} with A tapped gives {A=false}. No type is then on, so isOn is forced to false and
     * an error snackbar is queued.
     */
    fun togglePollenType(pollenType: FlagKey) {
        val currentConfig = pollenConfig ?: PollenData()
        val currentTypes = currentConfig.pollenMap.toMutableMap()
        val newValue = !(currentTypes[pollenType] ?: false)
        currentTypes[pollenType] = newValue
        pollenConfig = currentConfig.copy(pollenMap = currentTypes)

        // With no pollen type selected, pollen mode is switched off.
        if (pollenConfig?.pollenMap?.none { it.value } == true) {
            pollenConfig = pollenConfig?.copy(isOn = false)
            updateIndependentUiState {
                copy(
                    needsProcessing = true,
                    isError = true,
                    message = stringProvider.text(Keys.of("Pollen_Disabled_Snackbar")),
                )
            }
        }

        // The state is rebuilt from the local config before the config is dispatched to the store.
        mutableUiState.value = buildUiState(this, pollenConfig)
        saveCurrentPollenState()
    }

    /** A pollen type of the onboarding list was tapped: it is switched. */
    override fun onTypeSelected(pollenType: PollenType) = togglePollenType(pollenType)

    /** The consent row was tapped: the consent is flipped. */
    override fun dismiss() = toggleOutdoorMode()

    /** The consent checkbox asks for [checked]: the consent is flipped when it differs. */
    override fun toggleConsent(checked: Boolean) {
        if (checked != uiState.value.hasConsent) toggleOutdoorMode()
    }

    /**
     * Reports only whether the store's appliance location is non-null.
     */
    override fun hasApplianceLocation(): Boolean {
        val appState = dispatcher.actionHandler.currentState as AppState
        return appState.applianceLocationState.location != null
    }

    /**
     * A null route from buildExpandedRoute becomes an empty destination. This is the only route
     * here that sets isBackToExpandedView to true.
     */
    override fun navigateToApplianceRoute() {
        val path = ZoneComposables.buildExpandedRoute(findAppliance(), null).orEmpty()
        updateUiState { it.copy(
            needsProcessing = true,
            destination = path,
            isBackToExpandedView = true,
        ) }
    }

    /**
     * Property names shared by the two analytics events built above.
     */
    private companion object {
        const val TELEMETRY_DATA_KEY = "telemetryData"
        const val RISK_DATA_KEY = "riskData"
        const val SELECTED_POLLEN_TYPE_KEY = "selectedPollenTypes"
        const val TIME_STAMP_KEY = "timeStamp"
        const val FAN_SPEED_KEY = "fanSpeed"
        const val MODE_KEY = "mode"
        const val COUNTRY_KEY = "country"
        const val TIME_DIFF_KEY = "timeDiff"
        const val IS_ON_KEY = "pollenIsOn"
    }
}

/**
 * Merges a config into the screen state, with the default arguments read from the current state at
 * call time. hasCompletedOnboarding stays true once either the config's isOnboardingDone or the
 * previous state has it; for example, false in the config and true in the state gives true.
 */
fun buildUiState(
    viewModel: PollenViewModel,
    pollenData: PollenData?,
    hasConsent: Boolean = viewModel.uiState.value.hasConsent,
    hasCompletedOnboarding: Boolean = pollenData?.isOnboardingDone == true || viewModel.uiState.value.hasCompletedOnboarding,
): PollenViewState =
    if (pollenData == null) {
        // With no config, the state is rebuilt from defaults and only the two feature flags are
        // kept. The previous consent, onboarding and type list are dropped, and the hasConsent and
        // hasCompletedOnboarding arguments are not used.
        PollenViewState(
            isPollenFeatureAvailable = viewModel.featureFlags.hasFlagValue(viewModel.findAppliance(), TextFlag.TEXT_WB_POLLEN_FLAG),
            isPollenTelemetryAvailable = viewModel.featureFlags.hasFlagValue(viewModel.findAppliance(), TextFlag.TEXT_WB_POLLEN_TELEMETRY_FLAG),
        )
    } else {
        // With a config, the previous state is copied, so any field not set here carries over
        // unchanged.
        val previousState = viewModel.uiState.value
        previousState.copy(
            isPollenFeatureAvailable = viewModel.featureFlags.hasFlagValue(viewModel.findAppliance(), TextFlag.TEXT_WB_POLLEN_FLAG),
            isPollenTelemetryAvailable = viewModel.featureFlags.hasFlagValue(viewModel.findAppliance(), TextFlag.TEXT_WB_POLLEN_TELEMETRY_FLAG),
            isPollenOn = pollenData.isOn,
            pollenData = pollenData,
            hasConsent = hasConsent,
            hasCompletedOnboarding = hasCompletedOnboarding,
            pollenTypes = pollenData.pollenTypes,
        )
    }
