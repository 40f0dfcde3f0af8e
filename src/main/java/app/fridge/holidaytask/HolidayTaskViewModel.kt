/*
 * Drives the screen that sets a holiday time range on a fridge task. It keeps the screen state and
 * the dialog state in Compose mutable state and replaces each one whole with a copy on every
 * change. On creation it reads the appliance and the task from the store's current state and
 * rebuilds the screen state from them. Title and picker edits go through updateSaveEnabled, which
 * compares them against currentTaskItem. START validates the range before handing on, while UPDATE
 * and REMOVE emit a TaskFlowUpdate into the store's event flow after first updating
 * currentTaskItem.
 */
package app.fridge.holidaytask

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.actions2.ActionViewModel
import app.api.Keys
import app.api.TextKey
import app.appliance.ui3.CookerHoodFilter
import app.coldstorage.FridgeAppliance
import app.comments.TaskAction as AppConfig
import app.connectivity2.LabelResolver
import app.fridge.holidaytask.HolidayTaskCallback as CallbackDispatcher
import app.di.lambdas.DateTimePickerData
import app.fan.control.FanEventHandler
import app.task.TaskItem
import app.uievent.ShowMessage
import app.fridge.holidaytask.TaskViewModel2 as TaskViewModel
import caldatia.NullableUtils
import app.care.debugmenu.AppState
import app.tasks.flow.TaskFlowUpdate
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

internal class HolidayTaskViewModel(
    @JvmField internal val storeViewModel: ActionViewModel,
    private val languageService: LabelResolver,
    savedStateHandle: SavedStateHandle,
) : TaskViewModel() {
    /**
     * Both ids come from the saved state and stay null when absent; a null or empty taskId marks
     * the task as new.
     */
    private val applianceId: String? = savedStateHandle["applianceId"]
    private val taskId: String? = savedStateHandle["taskId"]
    /**
     * The task last loaded or last sent to the store; while it is null, every picked date counts
     * as changed in updateSaveEnabled.
     */
    @JvmField var currentTaskItem: TaskItem? = null
    var currentTask: FridgeAppliance? = null
    /**
     * Starts from the placeholder state. With nulls, createInitialState takes the branch that
     * never reads viewState, which matters because this property is not yet assigned at that
     * point.
     */
    private val viewState = mutableStateOf<JalreFenHolidayViewState>(createInitialState(null, null))
    val dialogState = mutableStateOf(ShowMessage())
    override fun dialogState(): ShowMessage = dialogState.value

    override fun dialogState(dialogState: ShowMessage) {
        this.dialogState.value = dialogState
    }

    override fun viewState(): JalreFenHolidayViewState = viewState.value

    override fun onEvent(type: AppConfig) {
        when (type) {
            AppConfig.START -> {
                val time = viewState().selectedDateTimeData
                // Progress is shown and saving is blocked before validation; showMessage turns
                // progress back off when the range is rejected.
                viewState.value = viewState().copy(progress = true, isSaveButtonEnabled = false)

                // time is the range read before the copy above, so the callback gets exactly the
                // range that was checked.
                validateTimeRange(time.start, time.end, CallbackDispatcher(25, this, time))
            }

            AppConfig.CLOSE -> {
                // needsProcessing flags the navigation change for the screen to act on, leading
                // back to the task list.
                navigationState.value = navigationState().copy(
                    needsProcessing = true,
                    isBackToExpandedView = true,
                    destination = "tasks"
                )
            }

            AppConfig.UPDATE -> {
                viewModelScope.launch {
                    saveSelectedTime()
                }
            }

            AppConfig.REMOVE -> {
                viewModelScope.launch {
                    clearTimings()
                }
            }

            else -> {}
        }
    }

    // Runs onValid only if the start lies in the future and differs from the end; otherwise shows a snackbar.
    fun validateTimeRange(
        start: LocalDateTime,
        end: LocalDateTime,
        onValid: () -> Unit,
    ) {
        val startTime = start.time
        val startday = start.date
        // The date check uses now plus two seconds, so a start dated today is rejected in the last
        // two seconds before midnight: at 23:59:59 the current date is already tomorrow. The time
        // check compares only hours and minutes, so at 14:30:40 a start of 14:30 today still
        // passes. Any start on a later day passes whatever its time.
        val now = NullableUtils.now()
        val currentDate = NullableUtils.toLocalDateTime(now + 2.seconds).date
        if (startday >= currentDate) {
            val currentTime = NullableUtils.toLocalDateTime(NullableUtils.now()).time
            if (startTime.hour > currentTime.hour ||
                (startTime.hour == currentTime.hour && startTime.minute >= currentTime.minute) ||
                startday != currentDate
            ) {
                // A start equal to the end in both date and time is refused with its own message;
                // the return keeps the scheduling error from following it.
                if (start.time == end.time && start.date == end.date) {
                    showMessage(Keys.of("Snackbar_EndTimeErr"))
                } else {
                    onValid.invoke()
                }
                return
            }
        }
        showMessage(Keys.of("Snackbar_TaskSchedulingError"))
    }

    fun showMessage(message: TextKey) {
        // Clearing progress here undoes the progress that START showed when validation fails.
        viewState.value = viewState().copy(progress = false)
        dialogState.value = dialogState().copy(
            needsProcessing = true,
            isError = true,
            message = languageService.getString(message)
        )
    }

    override fun onEvent(newDate: DateTimePickerData) {
        viewState.value = viewState().copy(selectedDateTimeData = newDate)
        updateSaveEnabled()
    }

    fun updateSaveEnabled() {
        val view = viewState()

        // Branches are checked in order. An empty title never enables saving through the first
        // branch. When a loaded task is not new and its title and dates are unchanged, the button
        // stays disabled.
        val isSaveEnabled = when {
            view.taskTitle.isNotEmpty() && view.taskTitle != currentTaskItem?.title -> true
            view.selectedDateTimeData.start.toString() != currentTaskItem?.startTime ->
                true

            view.selectedDateTimeData.end.toString() != currentTaskItem?.endTime -> true
            view.isNewTask -> true
            else -> false
        }

        viewState.value = view.copy(isSaveButtonEnabled = isSaveEnabled)
    }

    init {
        viewModelScope.launch {
            // The cast throws if the store holds another state type. A task already in
            // taskState.taskItem wins over searching the task list by taskId.
            val initialState = storeViewModel.store.state.value as AppState
            val taskList = initialState.taskState
            val appliancesList = initialState.coreState.applianceListState.appliances
            currentTask = appliancesList?.find { it.id == applianceId } as? FridgeAppliance
            currentTaskItem = taskList.taskItem ?: taskList.tasks
                .firstOrNull { it.taskId == taskId }
            // The state is rebuilt only after both lookups; if either the appliance or the task
            // was not found, the placeholder state comes back.
            viewState.value =
                createInitialState(currentTaskItem, currentTask)
        }

        viewModelScope.launch {
            // Emits an event carrying this view model to the store, in a coroutine separate from
            // the state load.
            storeViewModel.store.events.emit(
                CookerHoodFilter(FanEventHandler(1, this@HolidayTaskViewModel), 10)
            )
        }
    }

    fun createInitialState(
        it: TaskItem?,
        applianceConfig: FridgeAppliance?,
    ): JalreFenHolidayViewState {
        return if (it != null && applianceConfig != null) {
            // isNew picks the title key and the initial save button state, so a new task can be
            // saved without any edit.
            val isNew = taskId.isNullOrEmpty()
            val viewState = viewState()
            val appBarTitle = if (isNew) Keys.of("AddTask_Title")
            else Keys.of("EditTask_Title")
            val title = languageService.getString(appBarTitle)
            val pickerData = it.let { data ->
                if (!data.startTime.isNullOrEmpty() && !data.endTime.isNullOrEmpty()) {
                    // Stored times are parsed as ISO text, the form that LocalDateTime.toString
                    // writes in saveSelectedTime; malformed text throws here.
                    val start = LocalDateTime.parse(data.startTime!!)
                    val end = LocalDateTime.parse(data.endTime!!)
                    DateTimePickerData(start, end, false)
                } else {
                    // Without both times, the range defaults to now through seven days later, for
                    // example Monday 10:00 to the next Monday 10:00.
                    val point = Clock.System.now()
                    val start = NullableUtils.toLocalDateTime(point)
                    val end = NullableUtils.toLocalDateTime(point + 7.days)
                    DateTimePickerData(start, end, false)
                }
            }
            // Copies the current state, so fields this branch does not set, such as progress and
            // applianceName, keep their values.
            viewState.copy(
                deleteButtonProgress = false,
                isNewTask = isNew,
                isSaveButtonEnabled = isNew,
                topBarTitle = title,
                taskTitle = it.title,
                selectedDateTimeData = pickerData
            )
        } else {
            val point = Clock.System.now()
            val start = NullableUtils.toLocalDateTime(point)
            val end = NullableUtils.toLocalDateTime(point + 7.days)
            JalreFenHolidayViewState(
                progress = false,
                deleteButtonProgress = false,
                isNewTask = false,
                isDeleteButtonEnabled = true,
                topBarTitle = "",
                applianceName = "",
                infoMessage = "",
                taskTitle = "",
                isSaveButtonEnabled = false,
                selectedDateTimeData = DateTimePickerData(start, end, false)
            )
        }
    }

    /**
     * Hands the task with the edited title and the picked start and end to the store, which saves
     * it; progress stays shown until the store's answer replaces the screen.
     */
    suspend fun saveSelectedTime() {
        // With no loaded task, a new TaskItem is built from the ids; an absent applianceId becomes
        // an empty string.
        val task = currentTaskItem ?: TaskItem(applianceId = applianceId.orEmpty(), taskId = taskId)
        val view = viewState()
        val updated = task.copy(
            title = view.taskTitle,
            startTime = view.selectedDateTimeData.start.toString(),
            endTime = view.selectedDateTimeData.end.toString(),
        )
        currentTaskItem = updated
        storeViewModel.store.events.emit(TaskFlowUpdate(updated, false))
    }

    /** Hands [task] (the task as edited, its range checked) to the store, which saves it. */
    suspend fun saveTaskItem(task: TaskItem) {
        currentTaskItem = task
        storeViewModel.store.events.emit(TaskFlowUpdate(task, false))
    }

    /** Hands the task to the store with its start and end cleared, which removes the holiday timing. */
    suspend fun clearTimings() {
        // With no task there is nothing to clear, and the delete progress is not shown.
        val task = currentTaskItem ?: return
        viewState.value = viewState().copy(deleteButtonProgress = true)
        // Only the times are nulled; the title and ids reach the store unchanged.
        val cleared = task.copy(startTime = null, endTime = null)
        currentTaskItem = cleared
        storeViewModel.store.events.emit(TaskFlowUpdate(cleared, false))
    }

    /**
     * Stores newName as the task title, then re-evaluates the save button.
     */
    override fun showError(newName: String) {
        viewState.value = viewState().copy(taskTitle = newName)
        updateSaveEnabled()
    }

    /** The screen state in the shape the task screen (app.ui10.ScreensKt) reads. */
    val uiState: HolidayTaskViewState get() = HolidayTaskViewState(viewState())

    /** The task's new title ([showError] under the name the task screen binds). */
    fun onNameChanged(name: String) = showError(name)

    /**
     * The task's new start, as the date selector gives it: the end moves with it, so the task
     * keeps its length.
     */
    fun onDateTimeSet(dateTime: java.time.LocalDateTime) {
        val data = viewState().selectedDateTimeData
        // The seconds and nanoseconds of the picked time are dropped, so the start has minute
        // precision.
        val start = kotlinx.datetime.LocalDateTime(
            dateTime.year, dateTime.monthValue, dateTime.dayOfMonth, dateTime.hour, dateTime.minute,
        )
        val zone = kotlinx.datetime.TimeZone.currentSystemDefault()
        // The length is measured between instants in the system zone. For example, 10:00 on the
        // 1st to 10:00 on the 8th is seven days, and a new start of 09:30 on the 3rd gives an end
        // of 09:30 on the 10th, unless a clock change lies between them and shifts the end's wall
        // time.
        val length = data.end.toInstant(zone) - data.start.toInstant(zone)
        val end = (start.toInstant(zone) + length).toLocalDateTime(zone)
        // Going through onEvent also refreshes the save button.
        onEvent(data.copy(start = start, end = end))
    }

    /** Saves the task ([onEvent] with START). */
    fun onSaveClicked() = onEvent(AppConfig.START)

    /** Puts [state] (the screen state in the Java task actions' shape) in place of the edit state. */
    fun setUiState(state: HolidayTaskViewState) {
        // Fields are passed by position, so this order must match the constructor of
        // JalreFenHolidayViewState.
        viewState.value = JalreFenHolidayViewState(
            state.progress, state.deleteButtonProgress, state.isNewTask, state.isDeleteButtonEnabled,
            state.topBarTitle, state.applianceName, state.infoMessage, state.taskTitle,
            state.isSaveButtonEnabled, state.selectedDateTimeData,
        )
    }
}
