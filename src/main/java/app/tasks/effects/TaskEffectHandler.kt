/*
 * Routes reducer actions to effect objects for several screens, and holds the task and search
 * routines those effects call back into. invoke switches on kind, casts the state to AppState and
 * wraps an effect for the action in an EffectFlow, passing this handler so the effect can reach
 * dependency and extra; actions with no match yield an empty flow. The task routines report in two
 * ways: one-off TaskAddEvent notices go to the shared dispatch flow, while state changes such as
 * TaskListUpdate, TaskEdited and SaveTaskSuccess go to the effect's collector. The search path
 * keeps mutable state in extra, the last debounced query, so overlapping calls on one handler see
 * each other's writes.
 */
package app.tasks.effects

import app.api.ApiResponse
import app.api.textKey
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.coldstorage.FridgeAppliance
import app.coldstorage.FridgeNoteProperties
import app.coldstorage.JalreFenProperties
import app.coldstorage.TaskOrigin
import app.connectivity2.TrackingEventType as EventType
import app.connectivity2.TrackingDispatcher
import app.connectivity2.localizedText
import app.countries.CountryNames
import app.flow.EffectFlow
import app.lifecycle.ScreenOpened
import app.navigation.BackPressed
import app.overview.OverviewEffect
import app.profile.BackPressedEffect
import app.profile.ChangeCountry
import app.profile.ChangeCountryEffect
import app.profile.ChangeLanguage
import app.profile.ChangeLanguageEffect
import app.profile.ChangePassword
import app.profile.ChangePasswordEffect
import app.profile.ChangeUnits
import app.profile.ChangeUnitsEffect
import app.profile.DeleteAccount
import app.profile.DeleteAccountEffect
import app.profile.ExportData
import app.profile.ExportDataEffect
import app.profile.LinkAccount
import app.profile.LinkAccountEffect
import app.profile.LoadProfile
import app.profile.LoadProfileEffect
import app.profile.LoadSettings
import app.profile.LoadSettingsEffect
import app.profile.OpenHelp
import app.profile.OpenHelpEffect
import app.profile.OpenPrivacy
import app.profile.OpenPrivacyEffect
import app.profile.OpenTerms
import app.profile.OpenTermsEffect
import app.profile.SaveProfile
import app.profile.SaveProfileEffect
import app.profile.SignOut
import app.profile.SignOutEffect
import app.profile.ToggleNotifications
import app.profile.ToggleNotificationsEffect
import app.profile.UnlinkAccount
import app.profile.UnlinkAccountEffect
import app.profile.UpdateEmail
import app.profile.UpdateEmailEffect
import app.profile.UpdateName
import app.profile.UpdateNameEffect
import app.profile.UpdatePhone
import app.profile.UpdatePhoneEffect
import app.programs.SettingGroup
import app.programs.SettingValue
import app.programs.SettingsMerger
import app.places.ClearSearchAction as ClearSearch
import app.search.ClearSearchEffect
import app.search.LoadMore
import app.search.LoadMoreEffect
import app.search.RetrySearch
import app.search.RetrySearchEffect
import app.search.SaveResult
import app.search.SaveResultEffect
import app.search.SearchEffect
import app.places.SearchRequest as SearchQueryChanged
import app.search.SearchRepository
import app.search.SearchScreenOpenedEffect
import app.search.SearchSubmitted
import app.search.SearchSubmittedEffect
import app.search.SelectResult
import app.search.SelectResultEffect
import app.search.ToggleResult
import app.search.ToggleResultEffect
import app.care.debugmenu.AppState
import app.tasks.analytics.TaskAnalytics
import app.tasks2.TaskRepository2 as TaskRepository
import app.tasks.flow.AddTask
import app.tasks.flow.AddTaskEffect
import app.tasks.flow.ChangeTaskProperties
import app.tasks.flow.ChangeTaskPropertiesEffect
import app.tasks.flow.ChangeTaskSetting
import app.tasks.flow.ChangeTaskSettingEffect
import app.tasks.flow.DeleteTask
import app.tasks.flow.DeleteTaskEffect
import app.tasks.flow.EditTask
import app.tasks.flow.EditTaskEffect
import app.tasks.flow.LoadTasks
import app.tasks.flow.LoadTasksEffect
import app.tasks.flow.RefreshTasks
import app.tasks.flow.RefreshTasksEffect
import app.tasks.flow.SaveTask
import app.tasks.flow.SaveTaskEffect
import app.tasks.flow.SaveTaskSuccess
import app.tasks.flow.SaveTaskSuccessEffect
import app.tasks.flow.SelectTask
import app.tasks.flow.SelectTaskEffect
import app.tasks.flow.TaskAddEvent2 as TaskAddEvent
import app.tasks.flow.TaskEdited
import app.tasks.flow.TaskListState
import app.tasks.flow.TaskListUpdate
import app.tasks.flow.TaskScreenState
import app.tasks.flow.TaskState
import app.tasks.flow.TasksScreenOpenedEffect
import app.tasks.flow.ToggleTask
import app.tasks.flow.ToggleTaskEffect
import app.tasks.flow.UpdateTask
import app.tasks.flow.UpdateTaskEffect
import app.task.TaskItem
import app.tasks.model.TaskProperties
import app.task3.AirPurifierTaskProperties
import app.tasks.properties.ProgramTaskProperties
import app.tasks.rules.TaskLimits
import app.analytics.AnalyticsEvent
import app.tracking.appliance.addApplianceParameters
import app.tracking.fridge.addFridgeParameters
import app.wellbeing.reducer.Action2 as Action
import app.wellbeing.reducer.Effect
import app.wellbeing.reducer.State
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Effect handler shared by several screens; [kind] selects which screen's actions are handled.
 * For the tasks screen (kind 1) [dependency] is the [TaskRepository] and [extra] the [TrackingDispatcher];
 * for the search screen (kind 3) [extra] holds the last query.
 */
class TaskEffectHandler(
    val kind: Int,
    val dependency: Any?,
    var extra: Any?,
) : Effect {

    /**
     * Builds a search handler (kind 3) whose extra starts as null and is first written by a
     * debounced query change in handleSearch.
     */
    constructor(searchRepository: SearchRepository) : this(3, searchRepository, null)

    /** The service of this handler's screen (its [dependency]), as the routine and place steps read it. */
    val source: Any? get() = dependency

    /** The handler's second service (its [extra]), as the routine steps read it. */
    val target: Any? get() = extra

    /**
     * Picks the effect for one action and returns it unstarted as a flow. Every branch casts state
     * to AppState, so any other State type fails with a ClassCastException before any effect is
     * built. Effects that need a service get this handler, and those that post notices also get
     * dispatch.
     */
    override suspend fun invoke(
        state: State,
        action: Action,
        dispatch: MutableSharedFlow<Any>,
    ): Flow<Action> {
        // Any kind other than 0 to 3 falls through to the profile actions in the else branch.
        return when (kind) {
            // Kind 0 handles only task selection and deselection.
            0 -> {
                val appState = state as AppState
                when (action) {
                    is TaskSelected -> EffectFlow(TaskSelectedEffect(action, this, dispatch, appState, null))
                    is TaskDeselected -> EffectFlow(TaskDeselectedEffect(this, dispatch, appState, null))
                    else -> emptyFlow()
                }
            }
            // Kind 1 handles the task list actions, and its effects call back into
            // handleFetchResult, saveTask, addTask and applySettingValue.
            1 -> {
                val appState = state as AppState
                when (action) {
                    is ScreenOpened -> EffectFlow(TasksScreenOpenedEffect(appState, null))
                    is LoadTasks -> EffectFlow(LoadTasksEffect(appState, this, null))
                    is AddTask -> EffectFlow(AddTaskEffect(action, this, dispatch, appState, null))
                    is SaveTaskSuccess -> EffectFlow(SaveTaskSuccessEffect(action, appState, null))
                    is UpdateTask -> EffectFlow(UpdateTaskEffect(action, this, dispatch, appState, null))
                    is RefreshTasks -> EffectFlow(RefreshTasksEffect(this, dispatch, appState, null))
                    is DeleteTask -> EffectFlow(DeleteTaskEffect(action, this, appState, null))
                    is SelectTask -> EffectFlow(SelectTaskEffect(action, appState, null))
                    is ToggleTask -> EffectFlow(ToggleTaskEffect(action, appState, null))
                    is EditTask -> EffectFlow(EditTaskEffect(action, appState, null))
                    is SaveTask -> EffectFlow(SaveTaskEffect(this, dispatch, appState, null))
                    is ChangeTaskProperties -> EffectFlow(ChangeTaskPropertiesEffect(action, this, dispatch, appState, null))
                    is ChangeTaskSetting -> EffectFlow(ChangeTaskSettingEffect(action, this, dispatch, appState, null))
                    else -> emptyFlow()
                }
            }
            // Kind 2 sends every action, whatever its type, to OverviewEffect, so this branch
            // never returns an empty flow.
            2 -> {
                val appState = state as AppState
                EffectFlow(OverviewEffect(action, this, appState, null))
            }
            // Search routing, with its debounce, lives in handleSearch.
            3 -> handleSearch(state as AppState, action, dispatch)
            else -> {
                // Only some profile effects get this handler; the rest use the state alone.
                val appState = state as AppState
                when (action) {
                    is LoadProfile -> EffectFlow(LoadProfileEffect(action, appState, null))
                    is LoadSettings -> EffectFlow(LoadSettingsEffect(action, appState, null))
                    is UpdateName -> EffectFlow(UpdateNameEffect(action, appState, null))
                    is UpdateEmail -> EffectFlow(UpdateEmailEffect(action, this, appState, null))
                    is UpdatePhone -> EffectFlow(UpdatePhoneEffect(action, appState, null))
                    is BackPressed -> EffectFlow(BackPressedEffect(appState, null))
                    is ChangeLanguage -> EffectFlow(ChangeLanguageEffect(action, appState, null))
                    is ChangeCountry -> EffectFlow(ChangeCountryEffect(action, appState, null))
                    is ChangeUnits -> EffectFlow(ChangeUnitsEffect(action, appState, null))
                    is ToggleNotifications -> EffectFlow(ToggleNotificationsEffect(action, appState, null))
                    is SaveProfile -> EffectFlow(SaveProfileEffect(action, this, appState, null))
                    is OpenPrivacy -> EffectFlow(OpenPrivacyEffect(action, appState, null))
                    is OpenTerms -> EffectFlow(OpenTermsEffect(action, appState, null))
                    is OpenHelp -> EffectFlow(OpenHelpEffect(action, appState, null))
                    is ChangePassword -> EffectFlow(ChangePasswordEffect(action, appState, null))
                    is DeleteAccount -> EffectFlow(DeleteAccountEffect(action, this, appState, null))
                    is SignOut -> EffectFlow(SignOutEffect(action, this, appState, null))
                    is LinkAccount -> EffectFlow(LinkAccountEffect(action, this, appState, null))
                    is UnlinkAccount -> EffectFlow(UnlinkAccountEffect(action, this, appState, null))
                    is ExportData -> EffectFlow(ExportDataEffect(action, this, appState, null))
                    else -> emptyFlow()
                }
            }
        }
    }

    /**
     * Turns a task fetch that follows an add or update into a notice and a list state. The added
     * or updated notice always goes out first, before the result is looked at.
     */
    suspend fun handleFetchResult(
        response: ApiResponse<List<TaskItem>>,
        collector: FlowCollector<Action>,
        dispatch: MutableSharedFlow<Any>,
        isNewTask: Boolean,
        emptyState: TaskListState,
    ) {
        // isNewTask picks which notice goes out: TASK_ADDED or TASK_UPDATED.
        if (isNewTask) {
            dispatch.emit(TaskAddEvent(TaskState.TASK_ADDED, null))
        } else {
            dispatch.emit(TaskAddEvent(TaskState.TASK_UPDATED, null))
        }
        val tasks = response.data
        // A response error is always reported; otherwise a null or empty list yields the empty
        // state.
        if (response.error != null) {
            // On an error the collector gets nothing, so the list state stays as it was and only a
            // fetch-error notice is posted.
            dispatch.emit(TaskAddEvent(TaskState.FETCH_TASKS_ERROR, textKey("Error_SomethingWentWrong_Title")))
        } else if (tasks != null && !tasks.isEmpty()) {
            // The !! cannot fail here, because tasks is the same response.data and was just
            // checked for null.
            collector.emit(TaskListUpdate(TaskListState.TASKS_LIST, response.data!!))
        } else {
            // With no error and data that is null or an empty list, the caller's emptyState is
            // posted with an empty list.
            collector.emit(TaskListUpdate(emptyState, emptyList()))
        }
    }

    /**
     * Applies one changed setting value to a task being edited and reports whether the result
     * differs from the stored draft.
     */
    suspend fun applySettingValue(
        groups: List<SettingGroup>,
        value: SettingValue,
        groupId: Int?,
        properties: ProgramTaskProperties,
        taskId: String,
        state: AppState,
        collector: FlowCollector<Action>,
    ) {
        // Only the group whose id equals groupId gets merged settings, and all other groups pass
        // through as they are. For example, with groups 4 and 7 and groupId 7, only group 7's
        // settings go through SettingsMerger.merge.
        val updatedGroups = groups.map { group ->
            if (group.id == groupId) {
                // A group with null settings keeps null, because merge is called only on a
                // non-null list.
                val settings = group.settings?.let { SettingsMerger.merge(it, value) }
                group.copy(settings = settings)
            } else {
                group
            }
        }
        // With no task item in the screen state, nothing is emitted and the merged groups are
        // thrown away.
        val current = state.taskState.taskItem ?: return
        val updated = current.copy(properties = properties.copy(settingGroups = updatedGroups))
        // taskDrafts decides the modified flag by comparing the rebuilt item with what it holds
        // under taskId.
        val modified = state.taskDrafts.isModified(taskId, updated)
        collector.emit(TaskEdited(updated.copy(), modified))
    }

    /**
     * Creates a task and then writes its item list back, posting a notice and stopping on the
     * first failure. The limit check runs before any repository call, so a task over the limit
     * never reaches the repository.
     */
    suspend fun saveTask(
        collector: FlowCollector<Action>,
        dispatch: MutableSharedFlow<Any>,
        task: TaskItem,
        tasks: List<TaskItem>,
        appliances: List<Appliance>,
    ) {
        if (TaskRepository.exceedsLimit(task, tasks)) {
            dispatch.emit(TaskAddEvent(TaskState.TASK_EXCEEDED_LIMIT, textKey("Err_Tasks_TooMany_Snackbar")))
            return
        }
        // Needs dependency to be the TaskRepository, as for the tasks screen; any other type fails
        // the cast here.
        val taskRepository = dependency as TaskRepository
        val title = task.title ?: ""
        // Null titles and item names become empty strings, and a null item list becomes an empty
        // list, so createTask always gets non-null values.
        val itemNames = task.taskEntity.items?.map { it.name ?: "" } ?: emptyList()
        // If the task's appliance is not in the list, or reports no type, the type sent is
        // ApplianceType.Unsupported.
        val applianceType = appliances
            .find { it.id == task.applianceId }
            ?.type() ?: ApplianceType.Unsupported

        val createResponse = taskRepository.createTask(task.applianceId, title, itemNames, applianceType)
        // A failed create ends the routine after the save-error notice, and updateTasks is then
        // not called.
        if (!createResponse.success) {
            dispatch.emit(TaskAddEvent(TaskState.TASK_NOT_ADDED, textKey("Snackbar_SaveTask_Err")))
            return
        }

        // Keep one item per category, enabled items first, then mandatory ones.
        val entity = task.buildEntity(task.appliance, true)
        // For enabled items in categories A, A and B, groupBy keeps the first A and the first B,
        // so two items remain.
        val enabledItems = entity.items
            ?.filter { it.enabled ?: false }
            ?.groupBy { it.category }
            ?.map { it.value.first() }
            ?: emptyList()
        // Mandatory items go through the same one-per-category pick, separately from the enabled
        // ones.
        val mandatoryItems = entity.items
            ?.filter { it.mandatory ?: false }
            ?.groupBy { it.category }
            ?.map { it.value.first() }
            ?: emptyList()
        // The stored list is the enabled picks followed by the mandatory picks, and it replaces
        // the task's items before the update call sends them.
        task.taskEntity.items = enabledItems + mandatoryItems
        val updateResponse = taskRepository.updateTasks(task, appliances)

        // Only a successful update is tracked, and tracking needs extra to be a
        // TrackingDispatcher. SaveTaskSuccess is emitted after tracking.
        if (updateResponse.success) {
            (extra as TrackingDispatcher).track(TaskAnalytics.editedTaskEvent(task))
            collector.emit(SaveTaskSuccess(true))
        } else {
            // A failed update posts the same save-error notice as a failed create.
            dispatch.emit(TaskAddEvent(TaskState.TASK_NOT_ADDED, textKey("Snackbar_SaveTask_Err")))
        }
    }

    /**
     * Maps search-screen actions to effects and handles query changes itself, with an optional
     * debounce.
     */
    suspend fun handleSearch(
        state: AppState,
        action: Action,
        dispatch: MutableSharedFlow<Any>,
    ): Flow<Action> {
        // Screen opening and submit are matched before the query-change check.
        if (action is ScreenOpened) {
            return EffectFlow(SearchScreenOpenedEffect(state, null))
        }
        if (action is SearchSubmitted) {
            return EffectFlow(SearchSubmittedEffect(action, this, dispatch, state, null))
        }
        // Every action that is not a query change either maps to its own effect or ends in an
        // empty flow.
        if (action !is SearchQueryChanged) {
            if (action is ClearSearch) {
                return EffectFlow(ClearSearchEffect(this, null))
            }
            if (action is RetrySearch) {
                return EffectFlow(RetrySearchEffect(this, dispatch, state, null))
            }
            if (action is SelectResult) {
                return EffectFlow(SelectResultEffect(action, this, dispatch, state, null))
            }
            if (action is ToggleResult) {
                return EffectFlow(ToggleResultEffect(action, state, null))
            }
            if (action is LoadMore) {
                return EffectFlow(LoadMoreEffect(this, dispatch, state, null))
            }
            return if (action is SaveResult) {
                EffectFlow(SaveResultEffect(action, this, state, null))
            } else {
                emptyFlow()
            }
        }
        // From here action is smart-cast to SearchQueryChanged, so query and debounce can be read.
        var query = action.query
        // An empty query is replaced by the localized name of the user's country. With no country,
        // localizedText gets null.
        if (query.isEmpty()) {
            val country = state.accountState.user.country
            query = localizedText(country?.let { CountryNames.textKeyFor(it.code) })
        }
        // The search effect is built before any waiting, but runs only if it is returned.
        val search = EffectFlow(SearchEffect(this, dispatch, query, state, null))
        // Without debounce the search runs at once, with no length check and without touching
        // extra.
        if (!action.debounce) {
            return search
        }
        // Debounce: only search if the query is unchanged after a second and has more than two non-space characters.
        extra = query
        delay(1000L)
        // For example, after "ab" is typed and then "abc" within the second, the first call sees
        // "abc" in extra and returns nothing. A lone " a b " has two non-space characters, so it
        // is dropped too, while "abc" would search.
        if ((extra as String?) != query || query.replace(" ", "").length <= 2) {
            return emptyFlow()
        }
        return search
    }

    /**
     * Adds the task from the screen state, optionally with new properties, then tracks an
     * analytics event chosen by appliance type. It returns early with no task item, and with a
     * notice when over the limit or when the add fails.
     */
    suspend fun addTask(
        taskState: TaskScreenState,
        dispatch: MutableSharedFlow<Any>,
        collector: FlowCollector<Action>,
        properties: TaskProperties?,
    ) {
        // With no properties the screen's task item is used unchanged; otherwise a copy carries
        // the new properties and a display name.
        val taskItem = if (properties == null) {
            taskState.taskItem
        } else {
            val current = taskState.taskItem
            // Both fridge property types supply their own title as the display name. Other types
            // keep the current name, or an empty string if there is none.
            val displayName = when (properties) {
                is JalreFenProperties -> properties.title
                is FridgeNoteProperties -> properties.title
                else -> current?.displayName ?: ""
            }
            current?.copy(displayName = displayName, properties = properties)
        } ?: return

        // The limit is checked only when TaskLimits says the appliance type has one. A null type
        // is passed to hasTaskLimit as it is.
        val exceedsLimit = if (TaskLimits.hasTaskLimit(taskItem.appliance?.type())) {
            TaskRepository.exceedsLimit(taskItem, taskState.tasks)
        } else {
            false
        }
        if (exceedsLimit) {
            dispatch.emit(TaskAddEvent(TaskState.TASK_EXCEEDED_LIMIT, textKey("Err_Tasks_TooMany_Snackbar")))
            return
        }

        // Needs dependency to be the TaskRepository. A failed add ends the routine before any
        // tracking.
        val response = (dependency as TaskRepository).addTask(taskItem)
        if (!response.success) {
            dispatch.emit(TaskAddEvent(TaskState.TASK_NOT_ADDED, textKey("Snackbar_SaveTask_Err")))
            return
        }

        // extra must be the TrackingDispatcher here, as for the tasks screen.
        val trackingDispatcher = extra as TrackingDispatcher
        val noParameters = emptyMap<String, String>()
        val appliance = taskItem.appliance
        val type = appliance?.type()
        // Without an appliance or its type, a Task_Add_AP event with no parameters is tracked.
        val event = if (appliance != null && type != null) {
            if (type.isAirConditioner()) {
                TaskAnalytics.airConditionerTaskEvent(taskItem, true)
            } else {
                val taskProperties = taskItem.properties
                if (type.isAirPurifier()) {
                    // The air-purifier event has its parameters built inline, with the model
                    // defaulting to an empty string when the appliance gives no info.
                    val mode = "Mode" to (taskProperties as AirPurifierTaskProperties).mode
                    val startTime = "Start_Time" to taskItem.startTime
                    val endTime = "End_Time" to taskItem.endTime
                    // Days holds the string form of the selected repeat days.
                    val days = "Days" to taskItem.repeatDays.selectedDays().toString()
                    val enabled = "State" to "Enabled"
                    val model = appliance.info()?.model ?: ""
                    AnalyticsEvent(
                        "Task_Add_AP",
                        mapOf(mode, startTime, endTime, days, enabled, "Appliance_Model" to model),
                        EventType.Event,
                    )
                } else if (type.isDehumidifier()) {
                    TaskAnalytics.dehumidifierTaskEvent(taskItem, true)
                } else if (type.isRobotVacuum()) {
                    TaskAnalytics.robotVacuumTaskEvent(taskItem, true)
                } else if (type.isHumidifier()) {
                    TaskAnalytics.humidifierTaskEvent(taskItem, true)
                } else if (type.isRefrigerator()) {
                    // Refrigerator events need a FridgeAppliance; otherwise a bare event is
                    // tracked.
                    val fridge = appliance as? FridgeAppliance
                    if (fridge == null) {
                        AnalyticsEvent("")
                    } else if (taskProperties is JalreFenProperties) {
                        val taskName = "TASK_NAME" to taskProperties.taskType.name
                        // Predefined tasks report their predefined item's name, and any other
                        // origin reports Custom.
                        val itemName = when (taskProperties.origin) {
                            TaskOrigin.PREDEFINED -> taskProperties.predefinedItem.name
                            else -> "Custom"
                        }
                        val fridgeEvent = AnalyticsEvent("Task_Add_CR", mapOf(taskName, "TASK_ITEM" to itemName))
                        // The appliance and fridge parameters are added to the event after it is
                        // built, before it is returned.
                        addApplianceParameters(fridgeEvent, fridge)
                        addFridgeParameters(fridgeEvent, fridge)
                        fridgeEvent
                    } else if (taskProperties is FridgeNoteProperties) {
                        TaskAnalytics.jalreFenEvent("Task_Add_CR", fridge)
                    } else {
                        AnalyticsEvent("")
                    }
                } else {
                    AnalyticsEvent("Task_Add_AP", noParameters)
                }
            }
        } else {
            AnalyticsEvent("Task_Add_AP", noParameters)
        }
        // Tracking happens before SaveTaskSuccess is emitted, so the event is sent even if
        // collection stops after the emit.
        trackingDispatcher.track(event)
        collector.emit(SaveTaskSuccess(true))
    }

}
