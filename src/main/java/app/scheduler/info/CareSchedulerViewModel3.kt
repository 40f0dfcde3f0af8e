package app.scheduler.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.CallbackDispatcher
import app.care.cycle.VoiceCommandDispatcher
import care.scheduler.preset.CareSchedulerPresetsInitCoroutine
import care.scheduler.data.PresetType
import co.HourOption
import co.MinuteOption
import app.presets.PresetItem
import app.snackbar.SnackbarMessage
import care2.DelayStartInput
import com.ixretra.oneapp.care.appliance.domain.usecases.SetApplianceDelayStart
import componentvalue.OptionKey
import care.scheduler.preset.PresetsViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import presets.PresetsState

/*
 * The care scheduler screen in the shape that app/care/cycle/SchedulerScreens draws it
 * (CareSchedulerViewModel and CycleState here hold another version's shape).
 */

/**
 * The care scheduler screen's state: its [status], its [title], the presets of its [schedule]
 * (null until loaded), the preset picked ([selectedIndex], -1: none), the day shown on the cycle
 * timeline ([selectedDay]) and the [messages] waiting to be shown.
 */
data class CycleState3(
    val status: SchedulerStatus = SchedulerStatus.LOADING,
    val title: String = "",
    val schedule: List<PresetItem>? = null,
    val selectedIndex: Int = -1,
    val selectedDay: Int = 0,
    val messages: List<SnackbarMessage> = emptyList(),
    /**
     * The hour the picked preset starts at: the cheapest-energy preset's is the cheapest price tier's
     * ([SchedulerInfo.lowPriceTier]), another's (the wake-up preset's) the time that the aggregator's
     * time setter handed on ([CareSchedulerViewModel3.setTime]); null until one is found.
     */
    val startHour: Int? = null,
)

/** An event of the care scheduler screen that the screen acts on. */
sealed interface SchedulerEvent {
    /** The picked preset was applied. */
    data object Applied : SchedulerEvent

    /** The pending change was discarded. */
    data object Discarded : SchedulerEvent
}

/**
 * The care scheduler screen's view model: it follows the scheduler's info (its title and the preset
 * picked on it) and the presets, marks a pick that differs from the one applied
 * ([SchedulerStatus.APPLIED] while it is pending) and reports [events].
 */
class CareSchedulerViewModel3(
    /** The care scheduler's own delayed start (the tree's CareSchedulerViewModel.setDelayStartUseCase). */
    private val setDelayStart: SetApplianceDelayStart,
) : ViewModel() {
    private val mutableState = MutableStateFlow(CycleState3())
    val state: StateFlow<CycleState3> = mutableState.asStateFlow()

    private val mutableEvents = MutableSharedFlow<SchedulerEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<SchedulerEvent> = mutableEvents.asSharedFlow()

    /** The preset applied last (-1: none). */
    private var appliedIndex = -1

    /** The start hour that the aggregator's time setter handed on last ([setTime]); null until one is. */
    private val selectedHour = MutableStateFlow<HourOption?>(null)

    /** Loads the scheduler (its presets, the price tiers), then follows its info (its title, the cheapest start) and the presets (the schedule) until cancelled. */
    suspend fun start(aggregator: SchedulerInfoAggregatorViewModel, presets: PresetsViewModel) {
        // As the tree's start of the scheduler does (app/care/cycle/UpdateTimeCoroutine.java): the
        // presets load, then the aggregator's refresh loop (its presets, the zone check, the price
        // tiers of the zone and the cheapest-energy preset's start). There its hour and time setters
        // are the other version's CareSchedulerViewModel's (setHour, setTime); the loop reaches the
        // time setter through the aggregator's onTimeSelected (a preset's own start, the wake-up
        // preset's), which here is this view model's setTime.
        aggregator.onTimeSelected = ::setTime
        CareSchedulerPresetsInitCoroutine(presets).run()
        SchedulerRefreshLoop(
            aggregator,
            CallbackDispatcher(1, this, CareSchedulerViewModel3::class.java, "setHour", "setHour(Lco/HourOption;)V", 0, 25),
            VoiceCommandDispatcher(2, this, CareSchedulerViewModel3::class.java, "setTime", "setTime(Lco/HourOption;Lco/MinuteOption;)V", 0, 0),
        ).run()
        combine(aggregator.stateFlow, presets.stateFlow, selectedHour) { info, presetState, hour ->
            Triple(info, presetState as? PresetsState, hour)
        }.collect { (info, presetState, hour) ->
            // The preset picked on the aggregator (SchedulerInfo.thresholdPosition, -1: none); it is
            // pending until applied.
            val picked = info.thresholdPosition
            val current = mutableState.value
            // As the aggregator's applyStartTime: the cheapest-energy preset starts at its price tier,
            // another at the time it handed on.
            val cheapest = info.presetItems.getOrNull(picked)?.kind == PresetType.CHEAPEST_ENERGIE
            mutableState.value = current.copy(
                status = if (picked != appliedIndex) SchedulerStatus.APPLIED else SchedulerStatus.READY,
                title = info.headerTitleScheduler,
                schedule = presetState?.items ?: current.schedule ?: emptyList(),
                selectedIndex = picked,
                startHour = if (cheapest) (info.lowPriceTier as? HourOption)?.toHourOfDay() else hour?.toHourOfDay(),
            )
        }
    }

    /**
     * The aggregator's time setter (the tree's CareSchedulerViewModel.setTime): [hour] is the start of
     * a preset that is no cheapest-energy one (its own time); the scheduler's start is a whole hour.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setTime(hour: HourOption, minute: MinuteOption) {
        selectedHour.value = hour
    }

    /** Shows [day] on the cycle timeline. */
    fun selectDay(day: Int) {
        mutableState.value = mutableState.value.copy(selectedDay = day)
    }

    /**
     * Applies the pending pick: its start hour ([CycleState3.startHour]) goes to the appliance as its
     * delayed start (startTime: the whole hours from now, in seconds), through [setDelayStart].
     */
    fun apply() {
        appliedIndex = mutableState.value.selectedIndex
        mutableState.value = mutableState.value.copy(status = SchedulerStatus.READY)
        mutableEvents.tryEmit(SchedulerEvent.Applied)
        val hour = mutableState.value.startHour ?: return
        val delaySeconds = (hour - java.time.LocalTime.now().hour + 24) % 24 * 3600
        viewModelScope.launch { setDelayStart.setDelayStart(DelayStartInput(OptionKey.StartTime.key, delaySeconds)) }
    }

    /** Goes back to the preset applied last. */
    fun discardChanges() {
        mutableState.value = mutableState.value.copy(selectedIndex = appliedIndex, status = SchedulerStatus.READY)
        mutableEvents.tryEmit(SchedulerEvent.Discarded)
    }

    /**
     * Acts on [event] with the screen's [navController]: a discarded change keeps the screen (a
     * second back leaves it), an applied one too, so neither navigates.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onEvent(event: Any?, navController: androidx.navigation.NavController) {
    }
}
