package hob

import androidx.lifecycle.viewModelScope
import app.api.Keys
import app.appliance.hob.ApplianceData
import app.appliance.hob.HobZone
import app.appliance.model.ConnectionState
import app.appliance11.ApplianceStateReader
import app.appliance12.HobProperty
import app.appliance17.ControlCommand
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.coroutines.HobManager
import app.support.FailureOutcome
import app.viewmodel2.FlowViewModel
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

/** One cooking zone as the hob's screen shows it: its [number], power [level] out of [maxLevel] and its timer's text. */
data class HobZoneRow(
    val number: Int,
    val level: Int,
    val maxLevel: Int,
    val timerText: String,
    val residualHeat: String,
    val potDetected: String,
)

/**
 * What the hob's screen shows: its [title], whether it is connected, its child lock, the fan speed
 * it runs the linked hood at, the hood timer's text, its reported zones, whether a command is under
 * way ([isBusy]) and a message to show once ([message], empty when none).
 */
data class HobRemoteState(
    val title: String = "",
    val isOnline: Boolean = false,
    val childLock: Boolean = false,
    val fanSpeed: String = "",
    val hoodTimer: Int = -1,
    val hoodTimerText: String = "",
    val zones: List<HobZoneRow> = emptyList(),
    val isBusy: Boolean = false,
    val message: String = "",
)

/**
 * The rules of a hob zone's power level: a level is taken only where the zone reports the power
 * levels it has ([HobZone.maxLevel]) and lies from 0 (off) to that highest level.
 */
object HobZoneLevels {
    /** The zones' names in the hob's reported state, in zone order (the state skips "hobZone6"). */
    val zoneProperties = listOf("hobZone1", "hobZone2", "hobZone3", "hobZone4", "hobZone5", "hobZone7", "hobZone8")

    /** The hob's zones in zone order, each with its number (1-7). */
    fun zonesOf(hob: ApplianceData): List<Pair<Int, HobZone>> =
        listOf(hob.zone1, hob.zone2, hob.zone3, hob.zone4, hob.zone5, hob.zone6, hob.zone7).mapIndexed { i, z -> (i + 1) to z }

    /** Whether [level] may be set on [zone]. */
    fun accepts(zone: HobZone, level: Int): Boolean = zone.maxLevel >= 0 && level in 0..zone.maxLevel

    /**
     * The command that sets zone [number] to [level]: the zone's level in the hob's reported state
     * ("hobZone1/heatingQualitativeLevel"; the command id is the property's path).
     */
    fun command(number: Int, level: Int): ControlCommand =
        ControlCommand("${zoneProperties[number - 1]}/heatingQualitativeLevel", level)
}

/**
 * The hob's screen: follows hob [applianceId] as the app store holds it (the hob the appliance
 * list's state converter builds) and sends its commands through the hob manager: a zone's power
 * level ([setZoneLevel], refused outside the zone's levels, [HobZoneLevels]) and, from its popups,
 * the stop of the zones' timer alarms ([send]). Once a command was taken the hob is read again, so
 * the screen shows what the hob now reports.
 */
class HobRemoteViewModel(private val applianceId: String) : HobViewModel(), KoinComponent {

    private val store: FlowViewModel = get()
    private val hobManager: HobManager = get()
    private val stateReader: ApplianceStateReader = get()
    private val labels: LabelResolver = get()

    private val state = MutableStateFlow(HobRemoteState())
    val uiState: StateFlow<HobRemoteState> = state.asStateFlow()

    /** The hob as last reported. */
    private var hob: ApplianceData? = null

    init {
        viewModelScope.launch {
            store.state
                .map { (it as? AppState)?.coreState?.applianceListState?.findAppliance(applianceId) }
                .distinctUntilChanged()
                .map { it }
                .filterNotNull()
                .collect { appliance -> (appliance as? ApplianceData)?.let { onHob(it, appliance.name) } }
        }
    }

    private fun onHob(model: ApplianceData, name: String) {
        hob = model
        val zones = HobZoneLevels.zonesOf(model).filter { (_, zone) -> zone.maxLevel >= 0 }.map { (number, zone) ->
            HobZoneRow(
                number = number,
                level = zone.zoneLevel,
                maxLevel = zone.maxLevel,
                timerText = zone.timerLabel ?: "",
                residualHeat = zone.residualHeatState.name,
                potDetected = zone.hobPotDetected.name,
            )
        }
        state.update {
            it.copy(
                title = name,
                isOnline = model.connectionState == ConnectionState.Connected,
                childLock = model.childLock,
                fanSpeed = model.programOptions.hobToHoodFanSpeed.name,
                hoodTimer = model.programOptions.timer,
                hoodTimerText = model.programOptions.timerLabel ?: "",
                zones = zones,
            )
        }
    }

    /** Sets zone [number] (1-7) to power level [level]; a level the zone does not take is refused with a message. */
    fun setZoneLevel(number: Int, level: Int) {
        val zone = hob?.let { HobZoneLevels.zonesOf(it).firstOrNull { (n, _) -> n == number }?.second }
        if (zone == null || !HobZoneLevels.accepts(zone, level)) {
            state.update { it.copy(message = labels.getString(Keys.keyOf("snackbar_save_failed"))) }
            return
        }
        sendCommands(HobZoneLevels.command(number, level))
    }

    /** The popup's command: [HobCommand.STOP_ALARM] stops the timer end sound of the zones. */
    override suspend fun send(command: HobCommand) {
        when (command) {
            HobCommand.STOP_ALARM -> run(
                listOf(
                    HobProperty.STOP_ZONE1_TIMER_END_SOUND, HobProperty.STOP_ZONE2_TIMER_END_SOUND,
                    HobProperty.STOP_ZONE3_TIMER_END_SOUND, HobProperty.STOP_ZONE4_TIMER_END_SOUND,
                ).map { ControlCommand(it.commandId(), true) },
            )
        }
    }

    /** Hides the message once shown. */
    fun clearMessage() {
        state.update { it.copy(message = "") }
    }

    private fun sendCommands(vararg commands: ControlCommand) {
        viewModelScope.launch { run(commands.toList()) }
    }

    private suspend fun run(commands: List<ControlCommand>) {
        state.update { it.copy(isBusy = true) }
        val result = hobManager.sendCommand(applianceId, commands.toTypedArray())
        if (result !is FailureOutcome) stateReader.reread(applianceId)
        state.update {
            it.copy(
                isBusy = false,
                message = if (result is FailureOutcome) labels.getString(Keys.keyOf("Error_SomethingWentWrong_Title")) else it.message,
            )
        }
    }
}
