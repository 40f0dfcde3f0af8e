package app.scheduler.info

import app.callbacks.CallbackDispatcher
import app.care.cycle.VoiceCommandDispatcher
import app.care.debugmenu.AppState
import app.home2.MenuOptionKindD
import app.time.toDeviceDateTime
import app.util.currentInstant
import care.scheduler.data.PresetType
import co.HourOption
import co.MinuteOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The scheduler info as the refresh loop reads it. */
class SchedulerRefreshView(
    /** Whether the scheduler's appliance is connected. */
    val isConnected: Boolean,
    /** Whether a start time was already picked (a cheapest price hour is kept). */
    val isStartTimeAware: Boolean,
    /** The picked preset's position among the shown presets; -1 for none. */
    val selectedPresetIndex: Int,
    /** The shown presets. */
    val presets: List<MenuOptionKindD>,
)

/** Reads the scheduler info of [viewModel] as a [SchedulerRefreshView], fresh on each read. */
class SchedulerRefreshStateHolder(private val viewModel: SchedulerInfoAggregatorViewModel) {
    val value: SchedulerRefreshView
        get() {
            val info = viewModel.state().value
            return SchedulerRefreshView(
                isConnected = viewModel.getAppliance()?.isConnected == true,
                isStartTimeAware = info.lowPriceHour != null,
                selectedPresetIndex = info.thresholdPosition,
                presets = info.presetItems,
            )
        }
}

/** Whether the scheduler's dialogs may be used: while the scheduler info is enabled. */
class SchedulerDialogController(private val viewModel: SchedulerInfoAggregatorViewModel) {
    fun isEnabled(): Boolean = viewModel.state().value.isEnabled
}

val SchedulerInfoAggregatorViewModel.stateHolder: SchedulerRefreshStateHolder
    get() = SchedulerRefreshStateHolder(this)

val SchedulerInfoAggregatorViewModel.dialogController: SchedulerDialogController
    get() = SchedulerDialogController(this)

/** The price tier of the low price requests (the appliance's scheduler price tier level). */
val SchedulerInfoAggregatorViewModel.lowPriceTierId: Int
    get() = priceTierLevel

/** The app state, whose appliance connection the scheduler follows. */
val SchedulerInfoAggregatorViewModel.adapter: Flow<Any?>
    get() = millisecondsState

/** The low price information, whose changes the scheduler follows. */
val SchedulerInfoAggregatorViewModel.timeLabelFormatter: Flow<Any?>
    get() = lowPriceInfoUpdates

/** The preset's start mode (its kind). */
val MenuOptionKindD.startMode: PresetType
    get() = kind

/** The info with the zone check [summary] kept. */
fun SchedulerInfo.copy(summary: MultiZoneCheckOutput): SchedulerInfo = copy(zoneCheck = summary)

/** The info with the preset at [selectedPresetIndex] picked (-1: none). */
fun SchedulerInfo.copy(selectedPresetIndex: Int): SchedulerInfo = copy(thresholdPosition = selectedPresetIndex)

/**
 * The merged key selector class of the scheduler refresh: kind 3 keys the app state by whether the
 * current appliance is connected (null without one).
 */
class ConnectivityTrigger(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        3 -> (value as? AppState)?.currentAppliance?.isConnected
        else -> (value as? AppState)?.currentAppliance?.isConnected
    }
}

/**
 * The merged collector class of the scheduler refresh: kind 0 takes app states and enables the
 * scheduler info while the current appliance is connected; kind 1 takes low price information
 * and, since a picked preset was priced by the earlier information, clears the pick.
 */
class SchedulerInfoCollector(
    private val viewModel: SchedulerInfoAggregatorViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val connected = (value as? AppState)?.currentAppliance?.isConnected == true
                viewModel.updateState { it.copy(isEnabled = connected) }
            }
            else -> viewModel.resetIfActive()
        }
    }
}

/**
 * Applies the start time of the preset picked at [index] (the one the state holds): the member
 * [SchedulerInfoAggregatorViewModel.applyStartTime] with [attributePath] as the tracked preset,
 * the current hour as the selected hour, the view model's commit callback when a cheapest tier is
 * found, and the view model's time setter ([SchedulerInfoAggregatorViewModel.onTimeSelected], which
 * app/care/cycle/UpdateTimeCoroutine.java sets to the same [dispatcher]) for the picked time;
 * [scheduledStartToggle] tracks the pick. [callback] (the hour setter) is not needed by this form.
 */
fun SchedulerInfoAggregatorViewModel.applyStartTime(
    index: Int,
    attributePath: Int,
    callback: CallbackDispatcher,
    dispatcher: VoiceCommandDispatcher,
    scheduledStartToggle: Boolean,
) {
    val viewModel = this
    applyStartTime(
        presetId = attributePath,
        selectedHour = currentInstant().toDeviceDateTime().hour,
        onTimeInfoClicked = { viewModel.onCommit() },
        sucessCallback = { hour: HourOption, minute: MinuteOption -> viewModel.onTimeSelected(hour, minute) },
        trackSelection = scheduledStartToggle,
    )
}
