/*
 * Turns stored routines and default placeholders into TaskItems for two families of robot vacuum:
 * zone models, whose routines pick zones of a saved map, and room models, whose routines pick
 * rooms of a cleaning plan. mapTask chooses the branch by appliance type and builds a
 * TaskProperties body plus a header string. It then passes both to buildDetails for the visible
 * rows. For room routines it also posts events on a lazily resolved event bus, so the plan gets
 * selected or its rooms get requested. In both branches the selected zones or rooms are sorted to
 * the front in routine order.
 */
package app.device.mapping

import app.dalvolia.VacuumStatusHelper
import app.api.Keys
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.container.DependencyContainer
import app.device.TimeFormatter
import app.di.DependencyComponent
import app.viewmodel2.FlowViewModel as EventBus
import app.map.MapZone
import app.planning.PlanSelectedEvent
import app.plans.PlanRoom
import app.map.RepetitionFrequency
import app.roomplanning.PlanRoomsEvent
import app.runtime.DependencyContainers
import app.meltezo.RoutineDto
import app.task.EmptyState
import app.task.TaskItem
import app.task.TaskLabel
import app.task.TaskProperties
import app.task3.RvcGeneralTaskProperties2 as RvcGeneralTaskProperties
import app.task3.RvcI9TaskProperties
import app.task3.RvcTaskRoomFilter
import app.tasks.TaskMapper
import app.device.mapping.BaseTaskMapper3 as BaseTaskMapper
import app.util.ApplianceLabels
import app.util.EnumKeys
import app.wellbeing.ApplianceRvc
import wellbeing.CleaningMode
import app.appliance.model.Appliance as ListItemState
import wellbeing.Visibility
import cleaning.Alignment
import cleaning.ApplianceWrapper
import cleaning.CleaningPower
import cleaning.CleaningRepetition
import cleaning.DockMode
import kotlin.random.Random
import app.task.EmptyState.Instance as EmptyState

/**
 * Maps routines to [TaskItem]s for robot vacuum cleaners, covering zone-based
 * and room-based models.
 */
class RvcTaskMapper(
    val settings: VacuumStatusHelper,
    labelResolver: LabelResolver,
    timeFormatter: TimeFormatter
) : BaseTaskMapper(labelResolver, timeFormatter), DependencyComponent {

    /**
     * Resolved once, on the first post, through getContainer; the container must hold a
     * FlowViewModel before a room routine is mapped.
     */
    val eventBus: EventBus by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getContainer().get(EventBus::class.java)
    }

    /**
     * If no appliance has the given id, or it is neither class below, the task body is EmptyState.
     * The index is used only for the periodicity text.
     */
    override fun createDefaultTask(index: Int, pncId: String, appliances: List<Appliance>): TaskItem {
        val appliance = appliances.firstOrNull { it.id == pncId }

        val properties: TaskProperties = when (appliance) {
            is ApplianceRvc -> {
                // A default task always gets a concrete mode, with NotSet falling back to Quiet.
                val cleaningMode = if (appliance.cleaningMode == CleaningMode.NotSet)
                    CleaningMode.Quiet else appliance.cleaningMode
                RvcI9TaskProperties(appliance.maps, cleaningMode, 0)
            }

            is ApplianceWrapper -> {
                // Default mop level per model: Gordias gets Off; Midas gets Off only when its mop
                // control is visible, otherwise NotSet, which buildDetails hides; every other
                // model gets Low.
                val mopLevel = when (appliance.type) {
                    ApplianceType.WellbeingGordias -> Alignment.Off
                    ApplianceType.WellbeingMidas -> {
                        if (settings.mopVisibility(appliance.features) == Visibility.Visible) {
                            Alignment.Off
                        } else {
                            Alignment.NotSet
                        }
                    }
                    else -> Alignment.Low
                }
                // Random id in 1..999999, since the upper bound is exclusive.
                val requestId = Random.nextInt(1, 1000000)
                val plans = appliance.cleaningPlans?.plans
                val dockMode = appliance.dockSettings?.mode

                // A default room task cleans everywhere, with no plan id chosen and the room-clean
                // flag at 0.
                RvcGeneralTaskProperties(
                    appliance.cleaningPower,
                    mopLevel,
                    appliance.repetition,
                    requestId,
                    plans,
                    null,
                    RvcTaskRoomFilter.GlobalClean,
                    dockMode,
                    0
                )
            }

            else -> EmptyState
        }

        val title = ApplianceLabels.modelName(pncId, appliances)
        val name = ApplianceLabels.name(pncId, appliances)
        val periodicity = periodicityText(index)
        // The default task has no detail rows, so its label is built from an empty list.
        val details = emptyList<app.task.TaskDetail>()

        return TaskItem(
            pncId,
            null,
            title,
            name,
            true,
            periodicity,
            details,
            RoutineDto(),
            appliance,
            TaskLabel.forDetails(labelResolver, details),
            "",
            detailsHeader = "",
            taskBody = properties,
        )
    }

    /**
     * ListItemState is an alias of Appliance, so the safe cast fails only for a null appliance,
     * which yields null.
     */
    override fun mapTask(taskEntity: RoutineDto, appliance: Appliance?): TaskItem? {
        val item = appliance as? ListItemState ?: return null
        val content = taskEntity.content
        val mapped: Pair<TaskProperties, String>
        if (item.type.isZoneRvc()) {
            val rvc = item as ApplianceRvc
            val properties = content.properties
            val zones = properties?.zones
            // 0 when the routine's first zone carries no id
            val zonesFlag = if (zones != null && zones.isNotEmpty() && zones[0].id.isNullOrEmpty()) 0 else 1
            var maps = rvc.maps
            var zoneProperties = RvcI9TaskProperties(maps, rvc.cleaningMode, zonesFlag)
            val capabilities = rvc.capabilities
            val header: String
            // A single zone with a null id means "clean everywhere", and its power sets the mode.
            // A single zone with id "" matches neither this case nor the next, so it ends with an
            // empty header.
            if (zones != null && zones.size == 1 && zones[0].id == null) {
                header = ResourceStrings.getString(Keys.keyOf("RVC_CleanEverywhere_Header"))
                val cleaningMode = CleaningMode.from(
                    zones[0].power,
                    capabilities != null && capabilities.highPowerSupported
                )
                zoneProperties = zoneProperties.copy(mode = cleaningMode)
            } else if (properties != null && zones != null && zones.isNotEmpty() && !zones[0].id.isNullOrEmpty()) {
                header = ResourceStrings.getString(Keys.keyOf("RVC_CleanZones_Header"))
                // The map is looked up by the routine's mapId. If none matches, updatedZones stays
                // empty and maps are left unchanged.
                val map = maps.firstOrNull { it.id == properties.mapId }
                val updatedZones = ArrayList<MapZone>()
                if (map != null) {
                    for (zone in map.zones) {
                        val routineZone = zones.firstOrNull { it.id == zone.id }
                        if (routineZone != null) {
                            // The mode comes from the routine's zone power; when that is NotSet,
                            // the zone keeps the mode stored on the map.
                            var cleaningMode = CleaningMode.from(
                                routineZone.power,
                                capabilities != null && capabilities.highPowerSupported
                            )
                            if (cleaningMode == CleaningMode.NotSet) {
                                cleaningMode = zone.mode
                            }
                            updatedZones.add(zone.copy(mode = cleaningMode, selected = true))
                        } else {
                            updatedZones.add(zone.copy(selected = false))
                        }
                    }
                }
                // Two stable sorts. The first orders by position in the routine's zone list, so
                // zones absent from the routine get -1 and come first. The second moves selected
                // zones to the front. Example: routine [B, A] on map [A, B, C] gives C, B, A, then
                // B, A, C.
                updatedZones.sortBy { zone -> properties.zones?.indexOfFirst { it.id == zone.id } }
                updatedZones.sortByDescending { it.selected }
                val updatedMap = map?.copy(zones = updatedZones)
                if (updatedMap != null) {
                    // Only the map with the routine's id is replaced; the other maps pass through
                    // unchanged.
                    maps = maps.map { if (updatedMap.id == it.id) updatedMap else it }
                }
            } else {
                header = ""
            }
            // Maps are written back into the properties in every zone case; the header is empty
            // unless one of the two cases above matched.
            mapped = Pair(zoneProperties.copy(maps = maps), header)
        } else if (item.type.isRoomRvc()) {
            val rvc = item as ApplianceWrapper
            val properties = content.properties
            val roomSettings = properties?.roomSettings?.firstOrNull()
            // 1 when the routine cleans selected rooms only
            val roomClean = if (properties?.cleaningScope == RvcTaskRoomFilter.RoomClean.key()) 1 else 0
            val type = rvc.type
            // Cybele stores power per room and is read from its first room setting; the other room
            // models read power at routine level.
            val power = when (type) {
                ApplianceType.WellbeingCybele -> CleaningPower.from(roomSettings?.power)
                else -> CleaningPower.from(properties?.power)
            }
            // For room models the header is the label of the cleaning power.
            val header = ResourceStrings.getString(power.label(type, null))
            var planList = rvc.cleaningPlans?.plans
            val repetition = when (type) {
                ApplianceType.WellbeingCybele -> CleaningRepetition.from(roomSettings?.repetition)
                ApplianceType.WellbeingGordias -> CleaningRepetition.from(properties?.repetition)
                else -> {
                    val repetitionName = properties?.repetitionName
                    (CleaningRepetition.entries - CleaningRepetition.NotSet).firstOrNull {
                        it.apiValue(ApplianceType.WellbeingMidas).uppercase() ==
                            repetitionName?.let { name -> EnumKeys.normalize(name) }
                    }
                }
            }
            val mopLevel = when (type) {
                ApplianceType.WellbeingCybele -> Alignment.from(roomSettings?.mopLevel)
                else -> Alignment.from(properties?.mopLevel)
            }
            val requestId = properties?.requestId
            val planId = properties?.planId
            val scopeName = properties?.cleaningScope
            // The scope falls back to GlobalClean when the name is missing or matches no entry.
            val scope = RvcTaskRoomFilter.entries.firstOrNull {
                it.key().uppercase() == scopeName?.let { name -> EnumKeys.normalize(name) }
            } ?: RvcTaskRoomFilter.GlobalClean
            // The dock mode is taken from the first room setting for every room model.
            val dockMode = DockMode.from(roomSettings?.dockMode)
            val generalProperties = RvcGeneralTaskProperties(
                power,
                mopLevel,
                repetition,
                requestId,
                planList,
                planId,
                scope,
                dockMode,
                roomClean
            )
            // Only room-clean routines select a plan and rebuild its room list; otherwise the
            // plans pass through as loaded.
            if (roomClean != 0) {
                val selectedPlanId = properties?.planId
                if (selectedPlanId != null) {
                    eventBus.post(PlanSelectedEvent(rvc.id, selectedPlanId))
                }
                val plan = planList?.firstOrNull { it.id == properties?.planId }
                val rooms = ArrayList<PlanRoom>()
                val planRooms = plan?.rooms
                // When planId matches no plan, no rooms event is posted, rooms stays empty and
                // updatedPlan is null, so planList is unchanged.
                if (planRooms == null) {
                    // The plan has no rooms loaded yet; request them
                    val id = plan?.id
                    if (id != null) {
                        eventBus.post(PlanRoomsEvent(rvc.id, id, properties?.roomIds))
                    }
                } else {
                    for (room in planRooms) {
                        when (type) {
                            ApplianceType.WellbeingCybele -> {
                                // On Cybele, rooms with their own settings are marked selected and
                                // take those settings, with an unknown repetition falling back to
                                // Once. Rooms without settings are added as loaded.
                                val settingsForRoom = properties?.roomSettings?.firstOrNull { it.id == room.id }
                                if (settingsForRoom == null) {
                                    rooms.add(room)
                                } else {
                                    val frequency = RepetitionFrequency.entries.firstOrNull {
                                        it.value() == settingsForRoom.repetition
                                    } ?: RepetitionFrequency.Once
                                    rooms.add(
                                        room.copy(
                                            power = CleaningPower.from(settingsForRoom.power),
                                            mopLevel = Alignment.from(settingsForRoom.mopLevel),
                                            frequency = frequency,
                                            dockMode = DockMode.from(settingsForRoom.dockMode),
                                            selected = true,
                                        )
                                    )
                                }
                            }

                            else -> {
                                // On the other room models, a room is selected exactly when its id
                                // appears in roomIds.
                                val selectedRoomId = properties?.roomIds?.firstOrNull { it == room.id }
                                rooms.add(room.copy(selected = selectedRoomId != null))
                            }
                        }
                    }
                }
                // Uses the same two-sort pattern as zones, keyed by the position in roomSettings
                // (Cybele) or in roomIds. Rooms not listed get -1, or null when properties is
                // absent, and sort first before the selected-first pass.
                rooms.sortBy { room ->
                    if (rvc.type == ApplianceType.WellbeingCybele) {
                        properties?.roomSettings?.indexOfFirst { it.id == room.id }
                    } else {
                        properties?.roomIds?.indexOf(room.id)
                    }
                }
                rooms.sortByDescending { it.selected }
                val updatedPlan = plan?.copy(rooms = rooms)
                if (updatedPlan != null) {
                    planList = planList?.map { if (updatedPlan.id == it.id) updatedPlan else it }
                }
            }
            // The plans in the properties are replaced with the list that holds the reordered
            // plan.
            mapped = Pair(generalProperties.copy(plans = planList), header)
        } else {
            // Types that are neither zone nor room models get an EmptyState body and no header.
            mapped = Pair(EmptyState, "")
        }

        val (taskProperties, detailsHeader) = mapped
        // The cast holds because the room branch always builds RvcGeneralTaskProperties. NotSet
        // becomes null so buildDetails adds no mop row.
        val mopLevel: Alignment? = if (item.type.isRoomRvc()) {
            val general = taskProperties as RvcGeneralTaskProperties
            if (general.mopLevel == Alignment.NotSet) null else general.mopLevel
        } else {
            null
        }
        val taskTime = TaskMapper.taskTime(taskEntity)
        val taskDays = parseDays(content.schedule)
        // Cybele rows carry only time, days and cleaning scope. Other models show the header as
        // the settings row, plus the mop row on room models.
        val details = when (item.type) {
            ApplianceType.WellbeingCybele -> {
                val general = taskProperties as RvcGeneralTaskProperties
                buildDetails(
                    item,
                    time = taskTime.range,
                    days = taskDays.days,
                    cleaningScope = general.cleaningScope,
                )
            }

            else -> buildDetails(
                item,
                detailsHeader,
                taskTime.range,
                taskDays.days,
                mopLevel = mopLevel,
            )
        }

        // A missing id or periodicity becomes "", and a missing enabled flag becomes false.
        return TaskItem(
            taskEntity.id ?: "",
            taskEntity.region,
            item.modelName(),
            item.name,
            taskEntity.enabled ?: false,
            taskEntity.periodicity ?: "",
            details,
            taskEntity,
            item,
            TaskLabel.forSchedule(labelResolver, taskDays.schedule),
            taskTime.start,
            true,
            taskTime.end,
            taskProperties,
        )
    }

    /**
     * Looked up on every call; eventBus calls this only once because of its lazy initializer.
     */
    override fun getContainer(): DependencyContainer {
        return DependencyContainers.current()
    }
}
