package hood

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.Keys
import app.appliance.filter.DishSettingsSource
import app.appliance11.ApplianceStateReader
import app.appliance.model.ConnectionState
import app.appliance17.ControlCommand
import app.brightness.ControlFeature
import app.brightness.FanLevel
import app.brightness.HoodModel
import app.brightness.HoodModel2
import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel
import app.connectivity2.LabelResolver
import app.support.FailureOutcome
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import slider.SliderValues

/**
 * The hood's remote screen: follows hood [applianceId] as the app store holds it (the hood that the
 * appliance list's mapper builds, [HoodModel2], kept up to date by the appliance's live metrics, or
 * a [HoodModel]) and sends the fan and light commands. Placeholder limits: fan
 * speed steps 1-3 (FanLevel STEP_1..STEP_3), timer 0-60 minutes, colour temperature 0-100.
 */
class HoodRemoteViewModel(private val applianceId: String?) : ViewModel(), KoinComponent {

    private val store: FlowViewModel = get()
    private val commandSender: DishSettingsSource = get()
    private val labels: LabelResolver = get()
    private val stateReader: ApplianceStateReader = get()

    private val state = MutableStateFlow(HoodRemoteState())
    val uiState: StateFlow<HoodRemoteState> = state.asStateFlow()

    private val notification = MutableStateFlow(HoodRemoteNotification())
    val notifications: StateFlow<HoodRemoteNotification> = notification.asStateFlow()

    init {
        val id = applianceId
        if (id != null) {
            viewModelScope.launch {
                store.state
                    .map { state -> HoodReading.of((state as? AppState)?.coreState?.applianceListState?.findAppliance(id)) }
                    .filterNotNull()
                    .distinctUntilChanged()
                    .collect { onHood(it) }
            }
        }
    }

    private fun onHood(model: HoodReading) {
        val fanOn = model.fanLevel != FanLevel.OFF && model.fanLevel != FanLevel.UNKNOWN
        val step = when (model.fanLevel) {
            FanLevel.STEP_1 -> 1f
            FanLevel.STEP_2 -> 2f
            FanLevel.STEP_3 -> 3f
            else -> 0f
        }
        val timerMinutes = model.targetDuration / 60
        state.update {
            it.copy(
                title = model.name,
                isOnline = model.connectionState == ConnectionState.Connected,
                fanOn = fanOn,
                fanToggleEnabled = model.connectionState == ConnectionState.Connected,
                fanSpeed = SliderValues(step, 1f, 3f),
                fanSpeedLabel = if (step > 0f) step.toInt().toString() else model.fanLevel.name,
                timer = SliderValues(timerMinutes.toFloat(), 0f, 60f),
                timerEnabled = fanOn,
                timerLabel = timerMinutes.toString(),
                lightOn = model.lightIntensity > 0,
                colorTemperature = SliderValues(model.lightColorTemperature.toFloat(), 0f, 100f),
                colorTemperatureLabel = model.lightColorTemperature.toString(),
                odorFilterLabel = filterLabel(model.odorFilter, model.odorFilterTimer),
                greaseFilterLabel = filterLabel(model.greaseFilter, model.greaseFilterTimer),
            )
        }
    }

    /** A filter's state as text: its indication where the hood reports one, and the hours it has run. */
    private fun filterLabel(indication: String?, hours: Int): String =
        listOfNotNull(indication?.takeIf { it.isNotEmpty() && it != "UNKNOWN" }, "$hours h").joinToString(" \u00b7 ")

    /** Switches the fan off, or on at the first step. */
    fun toggleFan() {
        val level = if (state.value.fanOn) FanLevel.OFF else FanLevel.STEP_1
        send(ControlCommand(ControlFeature.HOOD_FAN_LEVEL.key(), level.name))
    }

    /** Switches the light off, or on at full intensity. */
    fun toggleLight() {
        val intensity = if (state.value.lightOn) 0 else 100
        send(ControlCommand(ControlFeature.LIGHT_INTENSITY.key(), intensity))
    }

    /** Sets control [index] (0 fan speed, 1 timer in minutes, 2 colour temperature) to [value]. */
    fun setControl(index: Int, value: Float) {
        when (index) {
            0 -> send(ControlCommand(ControlFeature.HOOD_FAN_LEVEL.key(), "STEP_${value.toInt().coerceIn(1, 3)}"))
            1 -> send(ControlCommand("targetDuration", value.toInt() * 60))
            2 -> send(ControlCommand("lightColorTemperature", value.toInt()))
        }
    }

    /** Hides the message once shown. */
    fun clearNotification() {
        notification.value = HoodRemoteNotification()
    }

    private fun send(command: ControlCommand) {
        val id = applianceId ?: return
        viewModelScope.launch {
            state.update { it.copy(isBusy = true) }
            val result = commandSender.runQuery(id, command)
            // A command the cloud took: the hood is read again, so the screen shows what it now holds.
            if (result !is FailureOutcome) stateReader.reread(id)
            state.update { it.copy(isBusy = false) }
            if (result is FailureOutcome) {
                notification.value = HoodRemoteNotification(
                    isVisible = true,
                    message = labels.getString(Keys.keyOf("Error_SomethingWentWrong_Title")),
                )
            }
        }
    }
}

/**
 * What the remote screen reads of a hood, from either shape the app keeps a hood in: the one the
 * appliance list's mapper builds and the live metrics update ([HoodModel2]) or the hood screens'
 * [HoodModel]. Null for any other appliance.
 */
internal data class HoodReading(
    val name: String,
    val connectionState: ConnectionState,
    val fanLevel: FanLevel,
    val targetDuration: Int,
    val lightIntensity: Int,
    val lightColorTemperature: Int,
    val odorFilter: String?,
    val odorFilterTimer: Int,
    val greaseFilter: String?,
    val greaseFilterTimer: Int,
) {
    companion object {
        fun of(appliance: Any?): HoodReading? = when (appliance) {
            is HoodModel2 -> HoodReading(
                appliance.name, appliance.connectionState, appliance.fanLevel, appliance.targetDuration,
                appliance.lightIntensity, appliance.lightColorTemperature,
                appliance.filterCharc.name, appliance.hoodCharcFilterTimer,
                appliance.filterGrease.name, appliance.greaseFilterTimer,
            )
            is HoodModel -> HoodReading(
                appliance.name, appliance.connectionState, appliance.fanLevel, appliance.targetDuration,
                appliance.lightIntensity, appliance.lightColorTemperature,
                appliance.filterToggle.name, appliance.hoodCharcFilterTimer,
                null, appliance.greaseFilterTimer,
            )
            else -> null
        }
    }
}
