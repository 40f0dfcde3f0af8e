/*
 * Edits or creates a timed food-program task for one fridge appliance. The appliance id, task id
 * and program name come from the SavedStateHandle. The screen state is a single Compose state
 * value, and every handler replaces it with a modified copy. buildState turns the program's
 * duration limits into day and hour wheel options, stores them in dateOptions, and records the
 * picked positions in selectedDayIndex and selectedHourIndex. currentDescription later reads those
 * picks back as seconds for the add, update and delete use cases. dateOptions is only assigned by
 * a buildState call that gets a task, a fridge and limits, so summary must not run before that.
 */
package app.comments

import app.actions2.ActionViewModel
import app.analytics4.NumberedScreenFive
import app.analytics4.NumberedScreenSix
import app.api.Keys
import app.api.TextKey
import app.appliance.task.SetFeedbackLikeStatus
import app.appliance.task.SubmitFeedback
import app.coldstorage.DurationLimits
import app.coldstorage.FoodProgram
import app.coldstorage.FoodProgramDescription2 as FoodProgramDescription
import app.coldstorage.FridgeAppliance
import app.coldstorage.ProfileType
import app.coldstorage.ProgramEntry
import app.coldstorage.programEntries
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import localization.translate
import app.continuation2.ListItem
import app.device.TimeFormatStyle
import app.device.TimeFormatter
import app.device.formatDuration
import app.device.maps.DurationFormatter
import co.DayOption
import app.duration.DurationOptions
import app.duration.hourOption
import app.faq.types.FAQDetail2 as FAQDetail
import app.task.TaskItem
import app.time.TimeSpan
import app.usecases.AddFridgeFoodProgramTaskUseCase
import app.usecases.RemoveFridgeFoodProgramTaskUseCase
import app.usecases.UpdateFridgeFoodProgramTaskUseCase
import wheelpicker.WheelPickerData
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import kotlin.time.DurationUnit

class TaskEditViewModel(
    val storeViewModel: ActionViewModel,
    private val languageService: LabelResolver,
    private val timeService: TimeFormatter,
    private val analyticsService: TrackingDispatcher,
    private val taskTimerPresentationExtensions: DurationFormatter,
    private val addFridgeFoodProgramTaskUseCase: AddFridgeFoodProgramTaskUseCase,
    private val updateFridgeFoodProgramTaskUseCase: UpdateFridgeFoodProgramTaskUseCase,
    private val removeFridgeFoodProgramTaskUseCase: RemoveFridgeFoodProgramTaskUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    val applianceId: String? = savedStateHandle["applianceId"]
    val taskId: String? = savedStateHandle["taskId"]
    /**
     * A null program keeps buildState on its blank branch and stops saving and the feedback
     * dispatches.
     */
    private val selectedFoodProgram: FoodProgram? = FoodProgram.fromName(savedStateHandle["selectedFoodProgram"])
    /**
     * All three arguments are null, so buildState returns its blank state. That branch must not
     * call getState(), because stateFlow is not assigned yet at this point.
     */
    val stateFlow = mutableStateOf(
        buildState(
            null,
            null,
            null,
        )
    )

    /**
     * These are positions in dateOptions' day labels and in the chosen day's hour labels. They can
     * be -1 when indexOf finds no matching label. The pickers and buildState write them;
     * isSaveEnabled, summary and currentDescription read them.
     */
    var selectedDayIndex = 0
    var selectedHourIndex = 0
    lateinit var dateOptions: DurationOptions

    init {
        viewModelScope.launch { loadItems2() }
        viewModelScope.launch { loadRemote2() }
        viewModelScope.launch { refreshState() }
        // Looks up the appliance in the store's current snapshot; a missing id or a non-fridge
        // appliance sends no screen event.
        val appliance = storeViewModel.store.state.value.applianceData.appliances.items
            ?.firstOrNull { it.id == applianceId } as? FridgeAppliance
        appliance?.let { fridge ->
            if (getState().isOwner) {
                analyticsService.sendEvent(NumberedScreenFive.screen.screenViewEvent(fridge.applianceType, fridge))
            } else {
                analyticsService.sendEvent(NumberedScreenSix.screen.screenViewEvent(fridge.applianceType, fridge))
            }
        }
    }

    /**
     * Text comes from the key first, then the raw text, then the generic try-again translation.
     * The loading flag is cleared in every case.
     */
    fun showError(error: TextKey? = null, errorText: String? = null) {
        stateFlow.value = getState().copy(isLoading = false)
        val text = if (error != null) {
            languageService.getString(error)
        } else {
            errorText ?: languageService.translate("Error_TryAgain_Body")
        }
        message = message.copy(isVisible = true, isError = true, text = text)
    }

    /**
     * Only the last field varies, carrying the current like status; everything else is fixed.
     */
    override fun getPlaceholder(): FAQDetail {
        return FAQDetail(
            "0",
            "",
            "",
            "",
            "",
            false,
            getState().isLikePressed
        )
    }

    override fun getHeaderItems(): List<ListItem> {
        return listOf(
            ListItem(
                29,
                text = languageService.getString(Keys.textKey("Foods_Header"))
            ),
            ListItem(
                29,
                text = languageService.getString(Keys.textKey("Custom_Title"))
            ),
        )
    }

    override fun getState(): TaskEditState {
        return stateFlow.value
    }

    /**
     * The duration is cut to whole hours before being turned into seconds: a 90-minute entry gives
     * 1 × 3600 = 3600.
     */
    override fun onDateChanged(date: ProgramEntry) {
        stateFlow.value = getState().copy(
            programEntry = date,
            programDurationText = taskTimerPresentationExtensions.formatRemaining(date.duration.toLong(DurationUnit.HOURS) * 3600L, false),
        )
    }

    override fun onTypeChanged(type: Int) {
        // An ordinal outside the enum falls back to PREDEFINED.
        val selectedType = ProfileType.values().firstOrNull { it.ordinal == type } ?: ProfileType.PREDEFINED
        stateFlow.value = getState().copy(
            selectedFoodType = selectedType,
            isSaveButtonEnabled = isSaveEnabled(selectedCycleType = selectedType),
        )
    }

    override fun onCommentChanged(comment: String) {
        val programEntry = getState().programEntry
        val food = selectedFoodProgram
        // When the program or entry is unknown, the comment is dropped without dispatching or any
        // message.
        if (food != null && programEntry != null) {
            storeViewModel.dispatch(SubmitFeedback(food, programEntry, comment))
        }
    }

    override fun onNameChanged(newName: String) {
        stateFlow.value = getState().copy(
            taskTitle = newName,
            isSaveButtonEnabled = isSaveEnabled(taskTitle = newName),
        )
    }

    /**
     * The arguments let a handler test values it has not stored yet; null means use the current
     * state. Because && binds tighter than ||, PREDEFINED always enables saving. CUSTOM needs a
     * nonzero day or hour index and a non-empty title: day 0, hour 2 and "Pizza" gives true, while
     * day 0, hour 0 gives false.
     */
    private fun isSaveEnabled(
        selectedCycleType: ProfileType? = null,
        taskTitle: String? = null,
    ): Boolean {
        val cycleType = selectedCycleType ?: getState().selectedFoodType
        val title = taskTitle ?: getState().taskTitle
        return cycleType == ProfileType.PREDEFINED || (selectedDayIndex != 0 || selectedHourIndex != 0) && title.isNotEmpty()
    }

    /**
     * This is the day wheel's callback from buildState. It changes only the selected day label;
     * the hour list stays as it was built.
     */
    fun onDaysChanged(index: Int, day: String) {
        selectedDayIndex = index
        stateFlow.value = getState().copy(
            days = getState().days?.copy(selectedItem = day),
            isSaveButtonEnabled = isSaveEnabled(),
        )
    }

    /** The screen's state holder (the same as [stateFlow]). */
    val uiState get() = stateFlow

    /** Resets the hour selection to [index] and [hours] after a day change (as [onHoursChanged]). */
    fun onDaysChanged2(index: Int, hours: String) = onHoursChanged(index, hours)

    /** The chosen day and hour as a duration text. */
    fun summary(): String {
        // Reads dateOptions directly, so calling this before a full buildState throws
        // UninitializedPropertyAccessException.
        val day = dateOptions.dayAt(selectedDayIndex)
        val hour = dateOptions.hours(day).getOrNull(selectedHourIndex)?.hour ?: 0
        // Day 1 and hour 3 give 1440 + 180 = 1620 minutes, which is 97200 seconds when passed on.
        val minutes = (day?.value ?: 0).toLong() * 1_440L + hour * 60L
        return taskTimerPresentationExtensions.formatRemaining(minutes * 60L, false)
    }

    /**
     * This is the hour wheel's callback from buildState. Save enabling is recomputed with the new
     * index.
     */
    fun onHoursChanged(index: Int, hours: String) {
        selectedHourIndex = index
        stateFlow.value = getState().copy(
            hours = getState().hours?.copy(selectedItem = hours),
            isSaveButtonEnabled = isSaveEnabled(),
        )
    }

    /**
     * Without a task, a fridge, limits and a selected program, this returns the blank state below.
     */
    fun buildState(task: TaskItem?, fridge: FridgeAppliance?, limits: DurationLimits?): TaskEditState {
        if (task != null && fridge != null && limits != null) {
            val program = selectedFoodProgram
            if (program != null) {
                // Every selectable duration in seconds, grouped by whole day and mapped to the hour within that day
                val durations = IntProgression.fromClosedRange(0, limits.maxSeconds, limits.stepSeconds)
                val daySeconds = TimeSpan.DAY.seconds.toInt()
                val hourSeconds = TimeSpan.HOUR.seconds.toInt()
                // With maxSeconds 172800 and stepSeconds 3600 there are 49 values. Days 0 and 1
                // each get hours 0–23, and day 2 gets only hour 0.
                val hoursByDay = durations
                    .groupBy { it / daySeconds }
                    .mapValues { entry ->
                        durations.filter { it / daySeconds == entry.key }.map { hourOption(it % daySeconds / hourSeconds) }
                    }
                    .mapKeys { entry ->
                        val day = entry.key
                        // Fetches the formatter from the global Koin container, not the injected
                        // timeService.
                        val formatter = GlobalContext.get().get<TimeFormatter>()
                        val formatted = formatter.formatDuration(day, TimeSpan.DAY, TimeSpan.DAY, TimeFormatStyle.Abbreviated)
                        DayOption(day, formatted.text, formatted.contentDescription)
                    }
                val options = DurationOptions(hoursByDay)
                dateOptions = options

                val description = task.settings as? FoodProgramDescription
                val durationSeconds = description?.durationSeconds ?: 0
                // With no saved description, the program's first entry is used; first() throws if
                // the program has no entries.
                val programEntry = description?.programEntry ?: program.programEntries().first()
                val type = description?.profileType ?: ProfileType.PREDEFINED
                val state = getState()
                // A null or empty taskId means the screen creates a task, and isOwner below
                // follows this flag.
                val isNewTask = taskId.isNullOrEmpty()
                val footnote = languageService.getString(
                    if (program == FoodProgram.DOUGH_PROVING) Keys.textKey("AddTask_Fridge_Footnote")
                    else Keys.textKey("AddTask_Drawer_Footnote")
                )
                val entries = program.programEntries()

                // Priority is the day label already in state, kept across rebuilds, then the
                // task's saved day (only for CUSTOM), then the first label.
                val selectedDayText = getState().days?.selectedItem
                val taskDay = options.findDay(durationSeconds)
                val selectedDay = selectedDayText
                    ?: taskDay?.label?.takeIf { type == ProfileType.CUSTOM }
                    ?: options.dayLabels().first()
                selectedDayIndex = options.dayLabels().indexOf(selectedDay)
                val days = WheelPickerData(
                    selectedDay,
                    options.dayLabels(),
                    hoursByDay.keys.toList().map { it.description },
                    ::onDaysChanged,
                )

                val currentDay = options.dayAt(selectedDayIndex)
                val hourLabels = options.hourLabels(currentDay)
                val hourDescriptions = options.hours(currentDay).map { it.description }
                val selectedHourText = getState().hours?.selectedItem
                val taskDayForHours = options.findDay(durationSeconds)
                // 97200 s gives 97200 % 86400 = 10800, and 10800 / 3600 = 3.
                val hourOfTask = (durationSeconds % 86400 / 3600L).toInt()
                val taskHour = taskDayForHours?.let { day -> options.hours(day).firstOrNull { it.hour == hourOfTask } }
                // Same priority as the day: the kept label, then the saved hour for CUSTOM tasks,
                // then the first hour of the current day.
                val selectedHour = selectedHourText
                    ?: taskHour?.label?.takeIf { type == ProfileType.CUSTOM }
                    ?: hourLabels.first()
                selectedHourIndex = hourLabels.indexOf(selectedHour)
                val hours = WheelPickerData(selectedHour, hourLabels, hourDescriptions, ::onHoursChanged)

                val durationText = taskTimerPresentationExtensions.formatRemaining(
                    programEntry.duration.toLong(DurationUnit.HOURS) * 3600L,
                    false
                )
                // Once days exist, a previous build has run, so the user's edited title and type
                // survive later store-driven rebuilds.
                val title = if (state.days != null) state.taskTitle else task.title
                val selectedType = if (state.days != null) state.selectedFoodType else type
                val saveEnabled = isSaveEnabled(selectedType, title)
                return state.copy(
                    isLoading = false,
                    isOwner = isNewTask,
                    applianceName = fridge.name,
                    footnote = footnote,
                    taskTitle = title,
                    selectedFoodType = selectedType,
                    foodPrograms = entries,
                    programEntry = programEntry,
                    days = days,
                    hours = hours,
                    programDurationText = durationText,
                    isSaveButtonEnabled = saveEnabled,
                )
            }
        }
        // This branch reads no state, which the initial stateFlow value depends on.
        return TaskEditState(
            false,
            true,
            "",
            "",
            "",
            ProfileType.PREDEFINED,
            emptyList(),
            null,
            null,
            null,
            "",
            false,
            false,
            false,
        )
    }

    /** Rebuilds the state from the latest store snapshot (RefreshStateJob). */
    suspend fun refreshState() = RefreshStateJob(this).run()

    /** Rebuilds the state on every store event (LoadItemsJob). */
    suspend fun loadItems2() = LoadItemsJob(this).run()

    /** Rebuilds the state on every store event (LoadRemoteJob). */
    suspend fun loadRemote2() = LoadRemoteJob(this).run()

    /** Rebuilds the state after the store event [event] from the latest store snapshot. */
    suspend fun fetchItems(event: Any?) = refreshState()

    /** Rebuilds the state after the store event [event] from the latest store snapshot. */
    suspend fun fetchRemote(event: Any?) = refreshState()

    /** The state built from [task], [fridge] and its program's [limits] (the name RefreshStateJob calls it by). */
    fun buildUiState(task: TaskItem?, fridge: FridgeAppliance?, limits: DurationLimits?): TaskEditState =
        buildState(task, fridge, limits)

    override fun onAction(type: TaskEditAction) {
        when (type) {
            // Save, delete and confirm run as coroutines in viewModelScope, so this handler
            // returns before they finish.
            TaskEditAction.SAVE_BUTTON_PRESSED -> viewModelScope.launch { saveTask() }
            TaskEditAction.DELETE_BUTTON_PRESSED -> viewModelScope.launch { deleteTask() }
            TaskEditAction.DELETE_CONFIRMED -> viewModelScope.launch { confirmDeleteTask() }
            TaskEditAction.LIKE_BUTTON_PRESSED -> {
                // The toggle is stored first, so the dispatch below sends the new value.
                stateFlow.value = getState().copy(isLikePressed = !getState().isLikePressed)
                val foodPlan = getState().programEntry
                val food = selectedFoodProgram
                if (food != null && foodPlan != null) {
                    storeViewModel.dispatch(SetFeedbackLikeStatus(food, foodPlan, getState().isLikePressed))
                }
            }
            TaskEditAction.COMMENT_BUTTON_PRESSED -> {
                stateFlow.value = getState().copy(isCommentIconPressed = !getState().isCommentIconPressed)
            }
            // Nothing happens for this action.
            TaskEditAction.SETTINGS_ICON_HIDDEN -> {}
        }
    }

    /** The settings the editor's state stands for: the picked days and hours, the entry and the kind of duration. */
    private fun currentDescription(): FoodProgramDescription? {
        val state = getState()
        val entry = state.programEntry ?: return null
        // Returns null before a full buildState, and saveTask then shows the generic error.
        if (!::dateOptions.isInitialized) return null
        val day = dateOptions.dayAt(selectedDayIndex)
        val hour = dateOptions.hours(day).getOrNull(selectedHourIndex)?.hour ?: 0
        // For CUSTOM, day 1 and hour 3 give 86400 + 10800 = 97200 seconds. Otherwise the entry's
        // own duration is used and the picks are ignored.
        val seconds = if (state.selectedFoodType == ProfileType.CUSTOM) {
            (day?.value ?: 0) * TimeSpan.DAY.seconds.toInt() + hour * TimeSpan.HOUR.seconds.toInt()
        } else {
            entry.duration.inWholeSeconds.toInt()
        }
        return FoodProgramDescription(seconds, entry, state.selectedFoodType)
    }

    /** Adds the task (a new one) or updates it, then hides the progress; a failure shows the error. */
    private suspend fun saveTask() {
        val id = applianceId
        val program = selectedFoodProgram
        val description = currentDescription()
        // A missing appliance id, program or description shows the generic error and calls neither
        // use case.
        if (id == null || program == null || description == null) {
            showError()
            return
        }
        stateFlow.value = getState().copy(isLoading = true)
        // An empty or null taskId adds a new task; any other id updates that task.
        val saved = if (taskId.isNullOrEmpty()) {
            addFridgeFoodProgramTaskUseCase(id, program, description)
        } else {
            updateFridgeFoodProgramTaskUseCase(id, taskId, program, description)
        }
        if (saved) stateFlow.value = getState().copy(isLoading = false) else showError()
    }

    /** Asks to confirm the removal; the task goes on DELETE_CONFIRMED. */
    private suspend fun deleteTask() {
        // Only shows a confirmation message; the task is removed when DELETE_CONFIRMED triggers
        // confirmDeleteTask.
        message = message.copy(isVisible = true, isError = false, text = languageService.translate("Tasks_DeleteTask_Body"))
    }

    /** Removes the task; a failure shows the delete error. */
    private suspend fun confirmDeleteTask() {
        val id = applianceId
        val task = taskId
        // A task that was never saved returns without any message or loading change.
        if (id == null || task.isNullOrEmpty()) return
        stateFlow.value = getState().copy(isLoading = true)
        // Success clears loading and shows the deleted message; failure shows the delete error
        // through showError, which also clears loading.
        if (removeFridgeFoodProgramTaskUseCase(id, task)) {
            stateFlow.value = getState().copy(isLoading = false)
            message = message.copy(isVisible = true, isError = false, text = languageService.translate("Task_Deleted"))
        } else {
            showError(Keys.textKey("Snackbar_DeleteTask_Err"))
        }
    }
}
