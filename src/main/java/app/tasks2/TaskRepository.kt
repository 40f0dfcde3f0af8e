/*
 * Wraps the remote task API behind an access-token check and turns routine data from the server
 * into task items for the UI. Each call first reads a token and, when it is empty, returns a
 * failed response with an authorization error before any network request. getTasks fetches
 * routines for all appliances in parallel and expands their cron entries. It then groups start and
 * end tasks by groupId, merges each group into one routine with mergeTasks, names unnamed tasks
 * and sorts the result. The companion's exceedsLimit counts grouped tasks against a per-model
 * limit.
 */
package app.tasks2

import app.tasks2.TaskApiResponse as ApiResponse
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.appliance.model.ApplianceType
import app.auth2.AuthRepository
import app.capabilities2.ProviderRegistry
import app.screens2.buildTaskModel
import app.meltezo.Command
import app.meltezo.Commands
import app.meltezo.RoutineDto
import app.meltezo.TaskOrderGroups
import app.meltezo.TaskOrderTag
import app.meltezo.TaskRef
import app.task.TaskItem
import app.tasks.ApplianceUtils
import app.ui11.CronSchedules as CronHelper
import app.ui11.StringNormalizer
import continuation.TaskRemoteApi
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import app.product.ProductLine

/**
 * Holds no state besides the two collaborators; every call asks tokenSource for a fresh token.
 */
class TaskRepository(private val remote: TaskRemoteApi,
                     private val tokenSource: AuthRepository) {

    /**
     * Builds the entity with the second argument false, where putTasksLegacy passes true, and
     * falls back to the Unsupported type when the item has no appliance. A failed response is
     * rebuilt to carry only its error; a successful one is returned unchanged.
     */
    suspend fun createTask(taskItem: TaskItem): ApiResponse {
        val token = tokenSource.getAccessToken()
        if (token.isEmpty()) return ApiResponse(
            success = false, errorResponse = ErrorResponse("createTask failed: not authorized", 0)
        )
        val entityToDb = taskItem.buildEntity(taskItem.appliance, false)
        val applianceType = taskItem.appliance?.type ?: ApplianceType.Unsupported

        val response = remote.createTask(token, taskItem.applianceId, entityToDb, applianceType)

        return if (!response.success) ApiResponse(success = false, errorResponse = response.errorResponse) else response
    }

    /**
     * Sends the item's stored taskEntity rather than a rebuilt one. The appliance type picks the
     * wellbeing or the legacy endpoint, and the returned RoutineDto is turned into a model using
     * the full item list.
     */
    suspend fun putTasks(taskItem: TaskItem,taskItems: List<TaskItem>
    ): ApiResponse {
        val token = tokenSource.getAccessToken()
        if (token.isEmpty()) return ApiResponse(
            success = false, errorResponse = ErrorResponse("putTasks failed: not authorized", 0)
        )

        // apply changes taskItem.taskEntity in place, so the caller's item keeps the new enabled
        // flags whatever the call's outcome.
        val entityToDb = taskItem.taskEntity.apply {
            isEnabled = taskItem.isEnabled
            timeDaysSettingsEnabled = taskItem.isEnabled
        }
        // Only WellbeingLegacyAC appliances and the Yushan model code also get the flags copied to
        // each grouped subtask.
        if(taskItem.appliance?.type == ApplianceType.WellbeingLegacyAC || taskItem.appliance?.info?.modelCode == ProductLine.Yushan.value){
            entityToDb.group?.forEach {
                it.timeDaysSettingsEnabled = taskItem.isEnabled
                it.isEnabled = taskItem.isEnabled
            }
        }

        val applianceType = taskItem.appliance?.type ?: ApplianceType.Unsupported
        val isWellbeing = ApplianceUtils.isWellbeingAppliance(applianceType)
        val response = if (isWellbeing) {
            remote.putTasks(token, entityToDb)
        } else {
            remote.putTasksLegacy(token, taskItem.applianceId, entityToDb, applianceType)
        }

        if (!response.success) {
            return ApiResponse(success = false, errorResponse = response.errorResponse)
        }

        // A success whose data is null still ends as a failure, carrying the response's error,
        // which may itself be null.
        val dto = response.data as RoutineDto? ?: return ApiResponse(success = false, errorResponse = response.errorResponse)
        val model = buildTaskModel(dto, taskItems)

        return ApiResponse(success = true, data = model)
    }

    /**
     * Same flow as putTasks, but it always uses the legacy endpoint and sends an entity freshly
     * built with buildEntity(..., true) instead of the stored one.
     */
    suspend fun putTasksLegacy(
        taskItem: TaskItem,taskItems: List<TaskItem>
    ): ApiResponse {
        val token = tokenSource.getAccessToken()
        if (token.isEmpty()) return ApiResponse(
            success = false,
            errorResponse = ErrorResponse("putTasks failed: not authorized", 0)
        )
        val entityToDb = taskItem.buildEntity(taskItem.appliance,true)
        val applianceType = taskItem.appliance?.type ?: ApplianceType.Unsupported

        val response =
            remote.putTasksLegacy(token, taskItem.applianceId, entityToDb, applianceType)

        if (!response.success) {
            return ApiResponse(success = false, errorResponse = response.errorResponse)
        }

        val dto =
            response.data as RoutineDto? ?: return ApiResponse(
                success = false,
                errorResponse = response.errorResponse
            )
        val model = buildTaskModel(dto, taskItems)

        return ApiResponse(success = true, data = model)
    }


    /**
     * Answers with a list of TaskItem as data: grouped and single ECP items come first, OCP items
     * after them.
     */
    suspend fun getTasks(appliances: ArrayList<TaskItem>):ApiResponse{
        val token = tokenSource.getAccessToken()
        if (token.isEmpty()) return ApiResponse(
            success = false, errorResponse = ErrorResponse("getTasks failed: not authorized", 0)
        )
        var apiResults: List<ApiResponse> = emptyList()
        // coroutineScope waits for every async request; if one throws, the others are cancelled
        // and the exception propagates out of getTasks.
        coroutineScope {
            apiResults = appliances.map { appliance ->
                async {
                    val applianceType = appliance.appliance?.type ?: ApplianceType.Unsupported
                    val isWellbeing = ApplianceUtils.isWellbeingAppliance(applianceType)
                    if (isWellbeing) {
                        remote.getRoutines(token, appliance.applianceId, applianceType)
                    } else {
                        remote.getRoutinesLegacy(token, appliance.applianceId, applianceType)
                    }
                }
            }.awaitAll()
        }
        // This can only happen when appliances is empty, since each appliance yields one response;
        // the data is then a list of RoutineDto, not TaskItem.
        if (apiResults.isEmpty()) {
            return ApiResponse(errorResponse = null, data = emptyList<RoutineDto>(), success = true)
        }
        // The merge counts as a success if at least one appliance succeeded. Each failure
        // overwrites errorResponse, so with two failures and one success the result is success =
        // true with the last failure's error.
        val success = apiResults.any { it.success }
        var errorResponse: ErrorResponse? = null
        // Read-only routines are dropped from successful results, and a null data list contributes
        // nothing.
        val combinedList = apiResults.flatMap { apiResponse ->
            if (apiResponse.success) {
                (apiResponse.data as List<RoutineDto>?)?.filter { !(it.taskDetail?.isReadOnly ?: false) }.orEmpty()
            } else {
                apiResponse.errorResponse?.let { errorResponse = it }
                emptyList()
            }
        }
        val mergedResponse = ApiResponse(data = combinedList, success = success, errorResponse = errorResponse)
        // When no appliance succeeded this stays null, and every later step works on an empty
        // list. One routine may expand into several through expandEntityCron.
        val routineDtos = (if (success) mergedResponse.data as List<RoutineDto>? else null)?.let { taskEntities ->
            buildList {
                for (entity in taskEntities) {
                    addAll(CronHelper.expandEntityCron(entity))
                }
            }.toMutableList()
        }
        val flatMap : MutableList<RoutineDto> = mutableListOf()
        for (t in routineDtos ?: mutableListOf()){
            // A task with a parentId but no groupId takes the parentId as groupId, so it joins its
            // parent's group below. For example, parentId "p1" with groupId null becomes groupId
            // "p1".
            val group = t.taskDetail?.parentId
            val task = if(group != null && t.taskDetail?.groupId == null) {
                t.copy(taskDetail = t.taskDetail?.copy(groupId = group))
            } else t
            flatMap.add(task)
        }

        val groups = flatMap.filter{ it.taskDetail?.groupId != null}
        //Task with start and end commands
        val taskGroups = groups.groupBy { it.taskDetail?.groupId }
        for ((key, value) in taskGroups) {
            for (task in value) {
                // The first ExecuteCommand entry decides the role. A value whose text contains "1"
                // marks a start; otherwise a value containing "0" marks an end, and that task's
                // command is cut down to this one entry. Because "1" is tested first, "10" counts
                // as a start. A missing entry gives the text "null", so neither flag is set.
                val commandsList = task.command?.commandsList?.firstOrNull { it?.property == "ExecuteCommand" }
                if (commandsList?.value.toString().contains("1")){
                    task.hasStart = true
                } else if (commandsList?.value.toString().contains("0")){
                    task.hasEnd = true
                    task.apply {
                        task.command = Command(commandsList = listOf(commandsList))
                    }
                }
            }
        }
        // Each groupId bucket, start and end tasks together, becomes one merged routine.
        val taskGroupList = taskGroups.values.map { entities ->
            mergeTasks(entities)
        }


        // Tasks with a detail but no groupId are merged one at a time. A task counts as a start
        // only when hasStart is true and hasEnd is exactly false; every other case is tagged
        // ECP_END.
        val entityGroups = flatMap.filter { it.taskDetail != null && it.taskDetail?.groupId == null}
        val entityGroupList = entityGroups.map {entity ->
            entity.copy(orderTag = TaskOrderTag.ECP_NO_GROUP_ID)
            when {
                entity.hasStart == true && entity.hasEnd == false -> mergeTasks(listOf((entity.copy(orderTag = TaskOrderTag.ECP_START))))
                else -> mergeTasks(listOf(entity.copy(orderTag = TaskOrderTag.ECP_END)))
            }
        }

        // Tasks with no detail at all are the OCP ones. They sort by tag, then by parsed cron time
        // text, then by ISO weekday.
        val ungroupedFlatMap = flatMap.filter { it.taskDetail == null}
        val ungrouped = ungroupedFlatMap.map { entity ->
            entity.copy(orderTag = TaskOrderTag.OCP_TASK)
        }
        val sortedUngrouped = ungrouped.sortedWith(compareBy<RoutineDto> { it.orderTag }
            .thenBy { CronHelper.parseCronToTime(it.taskRef?.cron.orEmpty()) }
            .thenBy { CronHelper.toISODayOfWeek(CronHelper.expandCronSpec(it.taskRef?.cron)) }
        )



        // The order is groups, then single ECP tasks, then sorted OCP tasks; the naming pass below
        // reads names in this order.
        val result = mutableListOf<RoutineDto>().apply {
            addAll(taskGroupList)
            addAll(entityGroupList)
            addAll(sortedUngrouped)
        }
        // Unnamed tasks get a default "Task N" label
        result.forEach {
            // Looks for the first "Task N" not yet used, checking names in list order. Because the
            // list is walked only once, a label still in use after that pass is skipped by the
            // check that follows it. With no other tasks, found
            // stays false and the label becomes "Task 2", not "Task 1".
            if(it.taskDetail?.name.isNullOrEmpty() && it.taskDetail != null){
                val base = "Task"
                var number = 1
                var label = "$base $number"
                var found = false
                for(item in result) {
                    if(item.taskDetail?.name == label){
                        number++
                        label = "$base $number"
                    }
                    else found = true
                }
                // Example: names "Task 2", "Task 1", then an unnamed task. The pass ends on "Task
                // 2", which is taken, so this loop moves on to "Task 3".
                while(result.any { item -> item.taskDetail?.name == label }) {
                    number++
                    label = "$base $number"
                }
                if (!found) {
                    label = "$base ${number + 1}"
                }
                // The label is written into taskDetail in place, so tasks named later in this pass
                // see it as taken.
                it.taskDetail?.name = label

            }
        }



        // Each routine becomes a TaskItem matched against the given appliances. Items whose tag is
        // neither OCP_TASK nor in TaskOrderGroups.groups are left out of the result.
        val routineDtosToTaskItems = result.map { dto -> buildTaskModel(dto,appliances)}
        val taskItemsOcp = routineDtosToTaskItems.filter { TaskOrderTag.OCP_TASK == it.taskEntity.orderTag }
        val taskItemsEcp = routineDtosToTaskItems.filter { it.taskEntity.orderTag in TaskOrderGroups.groups }
        // Sort keys in order: tag; then a marker from comparing the cron time text with the first
        // letter of the start time's last word; then the cron time text; then whether that text's
        // last word starts with 'a', where false sorts before true; then ISO weekday.
        val taskItemsOcpList = taskItemsEcp.sortedWith(
            compareBy<TaskItem> { it.taskEntity.orderTag }
                .thenBy {
                    val time = CronHelper.parseCronToTime(it.cron.orEmpty())
                    val lTime = CronHelper.parseCronToTime(it.taskEntity.startTime.orEmpty()).substringAfterLast(" ").lowercase().firstOrNull()
                    when{
                        time > lTime.toString() || time.substringAfterLast(" ") != lTime.toString() -> ">"
                        time < lTime.toString() || time.substringAfterLast(" ") != lTime.toString() -> "<"
                        else -> "="
                    }
                }
                .thenBy { CronHelper.parseCronToTime(it.cron.orEmpty()) }
                .thenBy {
                    val time = CronHelper.parseCronToTime(it.cron.orEmpty())
                    time.substringAfterLast(" ").lowercase().firstOrNull() == 'a'
                }
                .thenBy { CronHelper.toISODayOfWeek(CronHelper.expandCronSpec(it.cron)) }

        )
        // The success flag and error come from the merged network results, not from the processing
        // after them.
        return ApiResponse(
            errorResponse = mergedResponse.errorResponse,
            data = taskItemsOcpList.plus(taskItemsOcp),
            success = mergedResponse.success
        )
    }

    /**
     * Passes id, pk and the optional routine list straight through and keeps only success and
     * error from the response, dropping any data.
     */
    suspend fun deleteTask(taskId: String, pk: String, taskDtoList: List<RoutineDto>?,
                           applianceType: ApplianceType): ApiResponse {
        val token = tokenSource.getAccessToken()

        if (token.isEmpty()) return ApiResponse(success = false, errorResponse = ErrorResponse(
            "deleteTask failed: not authorized", 0))

        val response = remote.deleteTask(token, taskId, pk, taskDtoList, applianceType)

        return ApiResponse(success = response.success, errorResponse = response.errorResponse)
    }

    companion object{
        //one task for ECP group updates as its single task
        fun mergeTasks(tasksData : List<RoutineDto>) : RoutineDto{
            // Most fields are overwritten on each pass, so the last task supplies title, icon,
            // times, detail and taskRef. An empty list gives a routine with a null tag, an empty
            // command list and no group.
            val merged = RoutineDto()
            val daysList = mutableListOf<String>()
            var taskRefLabel = ""
            var start = ""
            var end = ""
            val conditions : MutableList<Commands> = mutableListOf()
            val conditionsOnList : MutableList<Commands> = mutableListOf()
            val conditionsOffList : MutableList<Commands> = mutableListOf()
            merged.orderTag = null
            // Each input task's orderTag is reset and set again here, which changes the caller's
            // objects.
            tasksData.forEach {
                it.orderTag = null
                // Only the first weekday parsed from each task's cron is collected for the
                // combined label.
                val cronValue = it.taskRef?.cron?.let { CronHelper.parseWeekdays(it) }
                if(!cronValue.isNullOrEmpty()){
                    daysList.add(cronValue[0])
                }
                if(it.hasStart == true) {
                    merged.hasStart = true
                    it.orderTag = it.orderTag ?: (TaskOrderTag.ECP_START)
                    if(it.orderTag == TaskOrderTag.ECP_END) {
                        it.orderTag = TaskOrderTag.ECP_SCHEDULE
                    }
                    // merged.orderTag keeps the first task's role until a task of the other role
                    // appears. For example, start then end gives ECP_START, then ECP_SCHEDULE.
                    merged.orderTag = merged.orderTag ?: (TaskOrderTag.ECP_START)
                    if(merged.orderTag == TaskOrderTag.ECP_END) {
                        merged.orderTag = TaskOrderTag.ECP_SCHEDULE
                    }
                    if(start.isEmpty())
                        // A missing cron gives an empty string, so a later start can fill it.
                        start = it.taskRef?.cron?.let { CronHelper.cronToTimeString(it) }.orEmpty()
                    // On-commands come from the first start task with a non-empty command list;
                    // null entries are dropped. Off-commands below follow the same rule for end
                    // tasks.
                    it.command?.commandsList?.let { conditions ->
                        if(conditionsOnList.isEmpty())
                            conditionsOnList.addAll(conditions.filterNotNull())
                    }
                }
                else {
                    merged.hasEnd = true
                    it.orderTag = it.orderTag ?: (TaskOrderTag.ECP_END)
                    if(it.orderTag == TaskOrderTag.ECP_START) {
                        it.orderTag = TaskOrderTag.ECP_SCHEDULE
                    }
                    merged.orderTag = merged.orderTag ?: (TaskOrderTag.ECP_END)
                    if(merged.orderTag == TaskOrderTag.ECP_START) {
                        merged.orderTag = TaskOrderTag.ECP_SCHEDULE
                    }
                    if(end.isEmpty())
                        end = it.taskRef?.cron?.let { CronHelper.cronToTimeString(it) }.orEmpty()
                    it.command?.commandsList?.let { conditions ->
                        if(conditionsOffList.isEmpty())
                        conditionsOffList.addAll(conditions.filterNotNull())
                    }
                }
                // When a task has no groupId, the group name falls back to the first task's name.
                val gpId = if(tasksData.first().name != null) tasksData.first().name else null
                val groupId =
                    if(it.taskDetail?.groupId != null) it.taskDetail?.groupId
                    else gpId
                merged.name = groupId
                merged.title = it.title
                merged.iconResName = it.iconResName
                // applianceId is set from the task's applianceId.
                merged.applianceId = it.applianceId
                merged.startTime = it.startTime
                merged.endTime = it.endTime
                merged.timeDaysSettingsEnabled = if(tasksData.isNotEmpty()) it.timeDaysSettingsEnabled == true else false
                merged.weekDays = it.weekDays
                merged.settingsPreview = it.settingsPreview
                merged.group = tasksData
                merged.taskDetail = it.taskDetail
                merged.taskDetail?.name = it.taskDetail?.name
                merged.taskRef = it.taskRef
                taskRefLabel = it.taskRef?.label ?: ""
            }
            // On-commands come before off-commands in the merged command list.
            conditions.addAll(conditionsOnList)
            conditions.addAll(conditionsOffList)

            // taskRef becomes a range built from the collected days and the first start and end
            // times, using the last task's label. When no cron gave a weekday, the last task's own
            // taskRef stays.
            if(daysList.isNotEmpty()){
                merged.taskRef = TaskRef(CronHelper.formatTimeRange(daysList.toList(), start, end), taskRefLabel)
            }

            merged.command = Command(commandsList = conditions)

            return merged
        }

        fun exceedsLimit(c: TaskItem?, list:List<TaskItem>): Boolean{
            // Null items and any type other than WellbeingLegacyAC never count as exceeding.
            if (c == null || c.appliance?.type != ApplianceType.WellbeingLegacyAC) return false

            val info = c.appliance?.info
            // The limit comes from the provider whose acsType primary value equals the normalized
            // model code, else from ProviderRegistry.Default, which is also used when there is no
            // model code.
            val limit = info?.modelCode?.let { modelCode ->
                val provider = ProviderRegistry.all().firstOrNull {
                    it.config.acsType?.primaryValue ==
                            StringNormalizer.normalize(modelCode)
                } ?: ProviderRegistry.Default
                provider.config.limit.toInt()
            } ?: ProviderRegistry.Default.config.limit.toInt()

            val ids = c.buildEntity(c.appliance,true)
            // Sums the group sizes of the other tasks on the same appliance, counting 0 for the
            // entry whose taskId equals the built entity's name. The size of the freshly built
            // group is then added. For example, limit 10, others 7 and a new group of 4 give 11 >
            // 10, so the result is true.
            var count = list.filter { it.applianceId == c.applianceId }
                .map {
                    if(it.taskId != ids.name)
                        (it.taskEntity.group?.size ?: 0)
                    else
                        0
                }
                .sum()
            count += (ids.group?.size ?: 0)
            return count > limit
        }
    }

    /**
     * Sends the routine list with an appliance type that may be null, and returns only success and
     * error.
     */
    suspend fun updateTasks(taskId: String, tasks: ArrayList<RoutineDto>, applianceType: ApplianceType?): ApiResponseEmpty {
        val token = tokenSource.getAccessToken()
        if (token.isEmpty()) return ApiResponseEmpty(success = false, errorResponse = ErrorResponse("updateTasks failed: not authorized", 0))

        val response = remote.updateTasks(token, tasks, applianceType)
        return ApiResponseEmpty(success = response.success, errorResponse = response.errorResponse)
    }
}
