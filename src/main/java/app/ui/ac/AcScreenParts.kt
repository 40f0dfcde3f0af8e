package app.ui.ac

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.capabilities2.WellbeingAc
import app.care.debugmenu.AppState
import app.connectivity2.TrackingDispatcher
import app.home.HomeViewModel
import app.navigation4.ScreenType
import app.screens2.AcActionPropertiesChanged
import app.state.GalriRix
import app.state.SleepSetting
import app.viewmodel2.FlowViewModel
import app.websocket.ApplianceListState
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import settings.OnOffState
import webshop.ui.WebShopNavigator
import webshop.ui.WebShopPromotionInterstitialViewState

// What the air conditioner's expanded view reads from the appliance, the home and the web shop
// navigator under names their classes do not give.

/** The air conditioner's model code: the variant of its product record ("" without one). */
class AcModel(private val value: String) {
    fun code(): String = value
}

/** The air conditioner's model. */
val WellbeingAc.model: AcModel get() = AcModel(calneTec?.variant.orEmpty())

/** The appliance the controls send their commands for. */
val WellbeingAc.device: Appliance get() = this

/** The sleep setting. */
val WellbeingAc.sleepSetting: SleepSetting get() = sleep

/** The sleep mode's choices. */
val WellbeingAc.sleepOptions: List<OnOffState> get() = OnOffState.entries

/** The self clean setting. */
val WellbeingAc.selfCleanSetting: OnOffState get() = selfClean

/** The fan swing setting. */
val WellbeingAc.galriRixSetting: GalriRix get() = galriRix

/** The fan swing's choices. */
val WellbeingAc.galriRixOptions: List<GalriRix> get() = GalriRix.entries

/**
 * Sends the air conditioner's picked settings to the app store as the remote actions of
 * app.appliance32 that the store's middleware (WellbeingApplianceMiddleware) sends to the
 * appliance: its mode (UpdateModeCommand), fan speed (UpdateFanSpeedSetting2), power (UpdatePower),
 * timer (SetTimer, minutes) and target temperature (Increase/DecreaseTargetTemperature). A setting
 * that has no remote action goes as the store's AcActionPropertiesChanged.
 */
class AcRemoteCallbacks(val applianceId: String, private val store: FlowViewModel) {
    /** Sends [value] for the setting [setting]. */
    fun send(setting: String, value: Any?) {
        val progress = app.payments.ops.ProgramStateMapper(18)
        val action: Any = when {
            setting == "mode" && value is aircon.AcMode -> app.appliance32.UpdateModeCommand(applianceId, value, progress)
            setting == "fanSpeedSetting" && value is remote.FanSpeed -> app.appliance32.UpdateFanSpeedSetting2(applianceId, value, progress)
            setting == "power" && value is wellbeing.RunState2 -> app.appliance32.UpdatePower(applianceId, value) {}
            setting == "timer" && acTimerMinutes(value) != null -> app.appliance32.SetTimer(applianceId, acTimerMinutes(value)!!) {}
            else -> AcActionPropertiesChanged(applianceId, mapOf(setting to value))
        }
        store.dispatch(action)
    }

    /** Asks for the target temperature [delta] degrees higher (lower where negative). */
    fun changeTargetTemperature(delta: Int) {
        store.dispatch(
            if (delta >= 0) app.appliance32.IncreaseTargetTemperature(applianceId, delta)
            else app.appliance32.DecreaseTargetTemperature(applianceId, -delta)
        )
    }
}

/** A timer choice's length in minutes: a number, or the first number of its text ("2h" is 120). */
fun acTimerMinutes(value: Any?): Long? = when (value) {
    is Number -> value.toLong()
    is String -> Regex("(\\d+)\\s*(h|m|min)?", RegexOption.IGNORE_CASE).find(value)?.let { match ->
        val amount = match.groupValues[1].toLong()
        if (match.groupValues[2].equals("h", ignoreCase = true)) amount * 60 else amount
    }
    else -> null
}

/** The callbacks through which the controls send this air conditioner's settings. */
fun WellbeingAc.remoteState(): AcRemoteCallbacks =
    AcRemoteCallbacks(id, KoinJavaComponent.get(FlowViewModel::class.java))

/** The home's appliances as the expanded view reads them. */
class AcHome(private val list: ApplianceListState) {
    val isRefreshing: Boolean get() = list.isLoading
    fun applianceById(id: String): Appliance? = list.findAppliance(id)
}

data class AcHomeData(val home: AcHome)

data class AcHomeState(val data: AcHomeData)

/** Follows the app store's appliance list for the home screens. */
class AcHomeRepository(store: FlowViewModel, scope: CoroutineScope) {
    val state = MutableStateFlow(stateOf(store.stateFlow.value))

    init {
        scope.launch { store.stateFlow.collect { state.value = stateOf(it) } }
    }

    private fun stateOf(value: Any?): AcHomeState =
        AcHomeState(AcHomeData(AcHome((value as? AppState)?.applianceListState ?: ApplianceListState())))
}

private val repositories = WeakHashMap<HomeViewModel, AcHomeRepository>()

/** The home's appliance list, one per home view model. */
val HomeViewModel.repository: AcHomeRepository
    get() = synchronized(repositories) {
        repositories.getOrPut(this) { AcHomeRepository(KoinJavaComponent.get(FlowViewModel::class.java), viewModelScope) }
    }

/** Tracks that the control sheet [screen] of the appliance [applianceId] was closed ("Home_ControlClosed"). */
fun HomeViewModel.onControlClosed(applianceId: String, screen: ScreenType) {
    KoinJavaComponent.getOrNull<TrackingDispatcher>(TrackingDispatcher::class.java)
        ?.track(AnalyticsEvent("Home_ControlClosed", mapOf("applianceId" to applianceId, "screen" to screen.name)))
}

/** A pending navigation of the web shop screen: shown or not, and its route ("" pops back). */
data class WebShopNavigation(val isVisible: Boolean, val route: String)

/** The pending navigation of the web shop screen. */
val WebShopNavigator.navigation: WebShopNavigation
    get() = navigationState.value.let { WebShopNavigation(it.needsProcessing, it.destination) }

/** The pending navigation of the web shop screen, to clear it once done. */
val WebShopNavigator.mutableNavigation: MutableState<WebShopNavigation>
    get() = object : MutableState<WebShopNavigation> {
        override var value: WebShopNavigation
            get() = navigation
            set(v) {
                navigationState.value = navigationState.value.copy(needsProcessing = v.isVisible, destination = v.route)
            }

        override fun component1(): WebShopNavigation = value
        override fun component2(): (WebShopNavigation) -> Unit = { value = it }
    }

/** The web shop screen's view state. */
fun WebShopNavigator.uiState(): WebShopPromotionInterstitialViewState = viewState

/** The back button of the web shop screen. */
fun WebShopNavigator.onBackButtonTapped() = onBack()

/** Logs the warning [message] for [area] with no attributes. */
fun app.connectivity2.DatadogLogger.logWarning(message: String, area: app.connectivity2.FeatureArea) =
    logWarning(message, area, null)
