/*
 * Backs a care-appliance scheduler screen where the user picks a start time on hour, minute and
 * period wheels and sees start and end labels for it. Construction launches a background time
 * tracker, a schedule-flow handler and a state observer, which bring picker data from the schedule
 * repository into state. Each wheel handler reads the current viewMapper from state, recomputes
 * the matching hour, minute, period, selected index and labels, and commits them in one setState
 * action. It then notifies the optional aggregator. validateEndTime moves a too-far end time to
 * the latest allowed hour and posts a snackbar message, while the smaller helpers track edits,
 * build presets and copy posted start-time changes into state.
 */
package app.scheduler.info

import androidx.lifecycle.viewModelScope
import app.actions.TimeIndexAction
import appliance.clean.ApplianceCommandTracker
import appliance.nudge.CareLowerTempNudge
import app.appliance13.ApplianceModel
import componentvalue.OptionKey as ComponentKey
import app.components.RangeConstraint
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.config8.Dispatcher
import app.core.DispatcherType
import app.flows.ScheduleFlow
import app.formatting.formatTimeLabel
import app.i18n.translationKey
import app.nudge.DishwasherEcoNudgeController
import co.HourOption
import co.MinuteOption
import app.providers.ApplianceModelProvider
import app.registry.ScheduleEntry
import app.schedule.ScheduleRegistry
import localization.translate
import app.time.TimeSpan
import app.snackbar.SnackbarType as SnackbarIcon
import app.util.indexOfPeriod
import app.util.initialTick
import app.util.usesNegativeOffset
import app.viewmodel2.FlowViewModel
import checkout.StatefulViewModel
import com.ixretra.oneapp.care.appliance.domain.usecases.SetApplianceDelayStart
import com.ixretra.oneapp.care.appliance.model.viewmapper.ViewMapperDoubleWheelPickerTimed
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerUpdateSelectedTimeUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Starts in SchedulerStatus.LOADING with empty hour, minute and period lists, default hour and
 * minute options, zero indices and empty labels until the schedule flow fills them in.
 */
internal class CareSchedulerViewModel(
    dispatcher: Dispatcher,
    val scheduleRepository: FlowViewModel,
    val updateSelectedTimeUseCase: CareSchedulerUpdateSelectedTimeUseCase,
    val trackingDispatcher: TrackingDispatcher,
    val applianceRepository: CareLowerTempNudge,
    val settingsMapper: DishwasherEcoNudgeController,
    val setDelayStartUseCase: SetApplianceDelayStart,
    val scheduleRegistry: ScheduleRegistry,
) : StatefulViewModel<CareSchedulerState>(
    CareSchedulerState(
        0, null, SchedulerStatus.LOADING, emptyList(), HourOption(), 0, emptyList(),
        MinuteOption(), 0, emptyList(), null, 0, "", "", "", "", "", "", false, "", "", "", "", "", "", true,
        null, "", ""
    ),
    dispatcher,
    1
), KoinComponent {

    /**
     * Optional; each wheel handler calls its onSelectionChanged after its state update, and
     * nothing is notified while it is null.
     */
    var aggregator: SchedulerInfoAggregatorViewModel? = null

    @JvmField var scheduleTimer: Job? = null

    val isUpdating: Boolean = false

    val maxDelayMinutes: Int = 60

    /**
     * Resolved from Koin on first access; every handler marks it touched before anything else,
     * even when no picker is loaded.
     */
    val hourPicker: ApplianceCommandTracker by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    val stringProvider: LabelResolver by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Lazy, but scheduleMapper and dateTimeProvider below read it in their initializers, so it is
     * created during construction.
     */
    val deviceConfig: ApplianceModel by lazy(ApplianceModelProvider(this, 3))

    val scheduleMapper = deviceConfig.viewMapperFactory()

    val dateTimeProvider = deviceConfig.status()

    /**
     * Starts at initialTick(); observeTicker hands each value to a ScheduleCollector.
     */
    val ticker = MutableStateFlow(initialTick())

    private var timeJob: Job? = null

    init {
        val scheduleFlow = scheduleRepository.schedule
        timeJob?.cancel(null)
        timeJob = launch(DispatcherType.BACKGROUND, ScheduleTimeTracker(this))
        // Schedule updates go through ScheduleFlow and ScheduleUpdateHandler on viewModelScope, so
        // this collection stops when the view model is cleared.
        ScheduleFlow(16, scheduleFlow, this)
            .onEach(ScheduleUpdateHandler(this))
            .launchIn(viewModelScope)
        launch(block = ScheduleObserver(this))
    }

    fun isStartOrStopTime(entry: ScheduleEntry): Boolean =
        entry.key == ComponentKey.StartTime.key || entry.key == ComponentKey.StopTime.key

    /**
     * Declared Nothing because collecting a StateFlow never completes; it ends only when the
     * calling coroutine is cancelled.
     */
    suspend fun observeTicker(): Nothing {
        ticker.collect(ScheduleCollector(this, 1))
    }

    // With a period set, the AM and PM hours are merged into one sorted list.
    fun hoursForPeriod(period: String?, picker: ViewMapperDoubleWheelPickerTimed): List<HourOption>? =
        if (period != null) {
            ((picker.options.hoursFor("AM") as Collection<HourOption>) + (picker.options.hoursFor("PM") as Iterable<HourOption>))
                .sortedWith(HourOptionComparator(0))
        } else {
            // Without a period the list comes straight from the options and may be null;
            // validateEndTime replaces a null list with allHours().
            picker.options.hoursFor(period)
        }

    fun buildTimeLabels(
        hour: HourOption,
        minute: MinuteOption,
        period: String?,
        offset: Int,
        picker: ViewMapperDoubleWheelPickerTimed
    ): Pair<String, String> {
        // Copies the hour with the passed period, so the formatter uses that period rather than
        // the option's own.
        val hourWithPeriod = HourOption(hour.id, hour.label, period = period, hourOfDay = hour.hourOfDay)
        // On appliances whose components use a negative offset the clock offset is negated; for
        // example an offset of 30 becomes -30 before it shifts the end label.
        val signedOffset = if (usesNegativeOffset(deviceConfig.definition().components)) -offset else offset
        val hours = hoursForPeriod(period, picker)
        // The start label is the picked time itself; the end label below is the same time shifted
        // by signedOffset.
        val startLabel = formatTimeLabel(hourWithPeriod, minute, hours)
        val endLabel = formatTimeLabel(hourWithPeriod, minute, hours, signedOffset)
        return Pair(startLabel, endLabel)
    }

    fun onStartTimeChanged(hourIndex: Int) {
        hourPicker.setTouched(true)
        val picker = state.value.viewMapper
        if (picker != null) {
            val offset = deviceConfig.status().clock().offset()
            // An out-of-range hourIndex gives null, so the previously selected hour is kept.
            val hour = state.value.hours.getOrNull(hourIndex)
            val selectedHour = hour ?: state.value.selectedHour
            // Re-matches the current minute value under the chosen hour, returning its index and
            // option.
            val minuteMatch = picker.findMinute(selectedHour, state.value.selectedMinute.minute)
            val minuteIndex = minuteMatch.first
            val minute = minuteMatch.second
            val periods = picker.periodsFor(selectedHour)
            var period: String? = state.value.selectedPeriod
            var periodIndex = state.value.selectedPeriodIndex
            // When the hour exists in only one period, the period wheel is forced to that hour's
            // timeFormat; with several periods the current period stays.
            if (periods.size == 1) {
                period = selectedHour.timeFormat
                periodIndex = indexOfPeriod(periods, period)
            }
            val selectedIndex = picker.selectedIndex(selectedHour, minute, period)
            val labels = buildTimeLabels(selectedHour, minute, period, offset, picker)
            setState(
                ScheduleStartAction(
                    picker, selectedIndex, selectedHour, period, periodIndex, labels, hourIndex, minute,
                    minuteIndex, periods
                )
            )
        }
        // Called even when no picker is loaded, so the aggregator can be told of a state that did
        // not change.
        aggregator?.onSelectionChanged()
    }

    fun onTimeIndexChanged(minuteIndex: Int) {
        hourPicker.setTouched(true)
        val picker = state.value.viewMapper
        if (picker != null) {
            val period = state.value.selectedPeriod
            val offset = deviceConfig.status().clock().offset()
            val selectedHour = state.value.selectedHour
            // Hour and period stay as they are; only the minute changes, read by index from the
            // selected hour's minutes.
            val minute = picker.minuteAt(selectedHour, minuteIndex)
            val selectedIndex = picker.selectedIndex(selectedHour, minute, period)
            val labels = buildTimeLabels(state.value.selectedHour, minute, period, offset, picker)
            setState(TimeIndexAction(picker, selectedIndex, labels, minute, minuteIndex))
        }
        aggregator?.onSelectionChanged()
    }

    fun onSelectedTimeChanged(periodIndex: Int) {
        hourPicker.setTouched(true)
        val picker = state.value.viewMapper
        if (picker != null) {
            // An out-of-range index falls back to the current period.
            val selectedPeriod = state.value.periods.getOrNull(periodIndex)
            val period = selectedPeriod ?: state.value.selectedPeriod
            val options = picker.options
            val periodHours = options.hoursFor(period)
            val selectedHour = state.value.selectedHour
            val offset = deviceConfig.status().clock().offset()
            val label = selectedHour.label
            // If the period has no hour list of its own, every hour is searched.
            val hours = periodHours ?: options.allHours()
            // Keeps the hour label in the new period, else any hour with that label, else the default hour.
            val match = hours.withIndex()
                .firstOrNull { it.value.label == label && period == it.value.timeFormat }
                ?.let { Pair(it.index, it.value) }
                ?: hours.withIndex()
                    .firstOrNull { it.value.label == label }
                    ?.let { Pair(it.index, it.value) }
                ?: Pair(picker.config.defaultHourIndex, picker.config.defaultHour)
            val hourIndex = match.first
            val hour = match.second
            // The previous minute value is re-matched under the new hour, because that hour's
            // minute options can differ.
            val minuteMatch = picker.findMinute(hour, state.value.selectedMinute.minute)
            val minuteIndex = minuteMatch.first
            val minute = minuteMatch.second
            val selectedIndex = picker.selectedIndex(hour, minute, period)
            val labels = buildTimeLabels(hour, minute, period, offset, picker)
            setState(
                SelectedTimeAction(
                    picker, selectedIndex, hour, labels, periodHours, hourIndex, minute, minuteIndex, period,
                    periodIndex
                )
            )
        }
        aggregator?.onSelectionChanged()
    }

    // Moves the selection to the latest available end time and shows a snackbar about it.
    fun validateEndTime(hour: HourOption, minute: MinuteOption) {
        hourPicker.setTouched(true)
        val current = state.value.viewMapper
        // A missing picker, or one with no hours, is replaced by a fresh mapper created from the
        // appliance config.
        val availableHours = current?.options?.allHours() ?: emptyList()
        val picker = if (availableHours.isEmpty()) {
            val usesTimedPicker = deviceConfig.usesTimedPicker()
            scheduleMapper.create(usesTimedPicker) as ViewMapperDoubleWheelPickerTimed
        } else {
            state.value.viewMapper
        }
        if (picker != null) {
            val period = hour.timeFormat
            val constraint = picker.config.component.definition.constraint
            // Without a RangeConstraint maxDelay is -1, which the integer division below turns
            // into 0 hours.
            val maxDelay = (constraint as? RangeConstraint)?.max ?: -1
            val offset = deviceConfig.status().clock().offset()
            // Gives -1 when the hour's period is not in the period list.
            val periodIndex = state.value.periods.indexOf(period)
            val periodHours = hoursForPeriod(period, picker)
            val selectedLabels = buildTimeLabels(hour, minute, period, offset, picker)
            val candidates = periodHours ?: picker.options.allHours()
            // When there are no candidate hours, no state is set.
            val lastHour = if (candidates.isEmpty()) null else Pair(candidates.lastIndex, candidates.last())
            if (lastHour != null) {
                val latestHour = lastHour.second
                // maxDelay is in seconds; for example a max of 86400 gives 86400 / 3600 = 24
                // hours.
                val maxHours = maxDelay / TimeSpan.HOUR.seconds.toInt()
                // Returns the minute index and option for the latest hour, limited by maxHours.
                val latestMinute = picker.clampToMaxDelay(latestHour, minute.minute, maxHours)
                val latestLabels = buildTimeLabels(latestHour, latestMinute.second, period, offset, picker)
                val clampedMinute = latestMinute.second
                val selectedIndex = picker.selectedIndex(latestHour, clampedMinute, period)
                val endLabels = buildTimeLabels(latestHour, clampedMinute, period, offset, picker)
                val icon = SnackbarIcon.CHECK
                // The message names the end label of the requested time and the end label of the
                // latest allowed time.
                val message = stringProvider.format(
                    translationKey("Snackbar_EndTooFarFuture"),
                    selectedLabels.second,
                    endLabels.second
                )
                val actionLabel = stringProvider.translate("Ok_Button")
                setState(
                    EndTimeAction(
                        picker, selectedIndex, periodIndex, lastHour, latestMinute, latestLabels, periodHours,
                        period, icon, message, actionLabel
                    )
                )
            }
        }
    }

    /** Whether the user has changed the start time on this screen. */
    class EditTracker {
        var isEdited: Boolean = false
            private set

        fun setEdited(edited: Boolean) {
            isEdited = edited
        }
    }

    private val editTracker = EditTracker()

    /** The tracker of the user's edits of the start time. */
    fun editTracker(): EditTracker = editTracker

    /**
     * Starts with four empty strings; stateFlow() exposes it as mutable, so readers can also write
     * to it.
     */
    private val cycleState = MutableStateFlow(CycleState("", "", "", ""))

    /** The cycle state with the delayed-start schedule and its days, as the start-time picker reads it. */
    fun stateFlow(): MutableStateFlow<CycleState> = cycleState

    /** The lead time of the appliance's delayed start, in minutes (placeholder: no file gives it). */
    class ScheduleTiming(private val leadMinutes: Int) {
        fun leadTime(): Int = leadMinutes
    }

    /** The configuration of the scheduled appliance: its [timing]. */
    class ScheduleConfiguration(private val timing: ScheduleTiming) {
        fun timing(): ScheduleTiming = timing
    }

    /** The scheduled appliance as the start-time picker reads it: its [configuration]. */
    class ScheduledAppliance(private val configuration: ScheduleConfiguration) {
        fun configuration(): ScheduleConfiguration = configuration
    }

    /** The scheduled appliance (a lead time of 0 minutes). */
    fun appliance(): ScheduledAppliance = ScheduledAppliance(ScheduleConfiguration(ScheduleTiming(0)))

    /** The minutes of one hour: the span the start-time minute is measured in. */
    val minuteSpan: Int = 60

    /** Sets the picked [hour] and [minute] as they are, without a schedule check. */
    fun applyManualTime(hour: HourOption, minute: MinuteOption) {
        // Neither index is touched, so selectedHourIndex and selectedMinuteIndex keep their
        // earlier values.
        updateState { it.copy(selectedHour = hour, selectedMinute = minute) }
    }

    /** The preset for the start at [hour] and [minute] on [dayLabel] in [schedule], with the [leadTime]. */
    fun choosePreset(hour: HourOption, minute: MinuteOption, dayLabel: String, leadTime: Int, schedule: CycleSchedule): SchedulePreset {
        // If presetIndex is out of range, getOrNull gives null and a new preset is built from the
        // day, hour of day, minute and lead time; a found preset only gets its leadTime replaced.
        val index = schedule.presetIndex(hour, minute, dayLabel)
        return schedule.presets.getOrNull(index)?.copy(leadTime = leadTime)
            ?: SchedulePreset(dayLabel, hour.hourOfDay, minute.minute, leadTime)
    }

    /** The last start-time change posted ([postChange]). */
    val changes = MutableStateFlow<CycleStateChange?>(null)

    /** Applies the picked start time of [change] to the screen state and records it in [changes]. */
    fun postChange(change: CycleStateChange) {
        // The first elements of selected and minutePair must be an HourOption and a MinuteOption,
        // or these casts throw.
        val hour = change.selected.first as HourOption
        val minute = change.minutePair.first as MinuteOption
        changes.value = change
        // An hour or minute missing from its list gets index 0 instead of -1 through
        // coerceAtLeast(0); the hour is looked up in the change's options and the minute in the
        // current state's minutes.
        updateState {
            it.copy(
                selectedHour = hour,
                selectedHourIndex = change.options.indexOf(hour).coerceAtLeast(0),
                selectedMinute = minute,
                selectedMinuteIndex = it.minutes.indexOf(minute).coerceAtLeast(0),
            )
        }
    }

    /**
     * A day with no entry in hoursByDay yields an empty list.
     */
    companion object {
        /** The hours that [dayLabel] offers in [schedule]. */
        fun optionsFor(dayLabel: String, schedule: CycleSchedule): List<HourOption> =
            schedule.hoursByDay[dayLabel].orEmpty()
    }
}
