/*
 * Turns Midas appliance data into ApplianceWrapper robot-vacuum state in two ways: convertEntity
 * builds a full state from a MapCrumbMidasEntity snapshot, and mergeProperties folds a list of
 * name/value property reports into a new wrapper. Both methods map raw strings through the enums'
 * from() lookups and get capabilities from statusHelper using an Unknown variant. The constructor
 * sets the shared mapBuilder's phase to Midas, and the robot-position branch reads its map scale
 * from that phase. A property whose decoding throws is logged through logger and skipped, and the
 * merge continues.
 */
package app.ac

import app.dalvolia.VacuumStatusHelper
import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.cleaning2.CleaningMapBuilder
import app.cleaning2.MapPreset
import app.cleaning2.config
import app.cleaningmap.WallKey
import app.codec.DefaultValues
import app.connectivity2.CellularParser
import app.connectivity2.FeatureArea
import app.events.LastEventDto
import app.history.LastEvent
import app.mapitems.MapItems
import app.model3.MapCrumbMidasEntity2 as MapCrumbMidasEntity
import L7.ApplianceEntity
import app.numbers.NumberConversions
import app.payload.MapItemDto
import app.payload.PoseDto
import app.properties.DeviceProperty
import app.map.pose.WallKey as RobotPosition
import app.socket2.MetricsEntity
import app.observer.Observer as RequestContext
import app.connectivity2.DatadogLogger
import app.util.JsonFactory
import app.util.MapDataMapper
import cleaning.Alignment
import cleaning.ApplianceWrapper
import cleaning.CleaningRepetition
import cleaning.CleaningScope
import cleaning.CleaningStatus
import cleaning.Direction
import cleaning.MopMode
import cleaning.Placement
import cleaning.Stretch
import cleaning.VacuumMode
import kotlinx.datetime.LocalDateTime as B_2
import kotlinx.serialization.builtins.ListSerializer
import wellbeing.ApplianceMode
import wellbeing.Instruction
import wellbeing.RvcVariant
import java.util.ArrayList

/**
 * Builds RVC state from Midas entities and from property updates.
 */
class EntityConverter(
    mapBuilder: CleaningMapBuilder,
    statusHelper: VacuumStatusHelper,
    logger: CellularParser,
) : Composer(mapBuilder, statusHelper) {
    val mapBuilder: CleaningMapBuilder = mapBuilder
    val statusHelper: VacuumStatusHelper = statusHelper
    val logger: CellularParser = logger

    /**
     * Runs once per instance, before either conversion method can run, so buildLayout below always
     * reads the Midas preset's scale.
     */
    init {
        mapBuilder.phase = MapPreset.Midas
    }

    /**
     * Walks the reports in list order, so when a property name repeats, the later value wins. Only
     * mapSettings is read from currentRvc. The result has empty id and name, null appliance info,
     * Unsupported type and CleanEverywhere scope. applianceMode is used only when no mode property
     * was reported.
     */
    override fun mergeProperties(
        list: ArrayList<MetricsEntity>,
        currentRvc: ApplianceWrapper,
        applianceMode: ApplianceMode?,
    ): ApplianceWrapper {
        // ignoreUnknownKeys lets the zone, pose and event payloads carry fields that the DTOs
        // don't declare without failing to decode.
        val json = JsonFactory.create { ignoreUnknownKeys = true }
        // Int.MIN_VALUE means not reported, while a reported but non-numeric value becomes null.
        // For battery level and fan speed, both values pass straight into the result, so the two
        // cases stay distinct.
        var batteryLevel: Int? = Int.MIN_VALUE
        var fanSpeed: Int? = Int.MIN_VALUE
        var cleanedArea: Int? = Int.MIN_VALUE
        // The UUID marks a property that was not reported
        var modeName = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        var vacuumModeName = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        var mopModeName = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        var repetitionName = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        var statusName = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        var directionName = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        var placementName = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        var alignmentName = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        var stretchName = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        var firmwareVersion = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        var serialNumber = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        // These stay null when unreported, and ConnectionState.from then receives null.
        var connectionStateName: String? = null
        // Set by either the zone branch or the position branch. Whichever item is processed last
        // replaces the other's result; the two are not combined.
        var updatedSettings: WallKey? = null
        var lockEnabled: Boolean? = null
        var lastEventName: String? = null
        var lastEventTime: B_2? = null
        var sessionActive: Boolean? = null
        for (item in list) {
            val value = item.value
            // Each item has its own try, so one malformed payload is logged and the remaining
            // properties are still applied.
            try {
                // Names that don't match one of these cases fall through to else and are ignored.
                when (DeviceProperty.find(item.name)) {
                    DeviceProperty.FIRMWARE_VERSION -> firmwareVersion = value
                    DeviceProperty.SERIAL_NUMBER -> serialNumber = value
                    DeviceProperty.MAP_ZONES -> {
                        val items = json.decodeFromString(ListSerializer(MapItemDto.serializer()), value)
                        val mapData = MapDataMapper.toMapData(MapItems(items), false)
                        // When the mapper yields null, updatedSettings keeps any value an earlier
                        // item set.
                        if (mapData != null) {
                            updatedSettings = mapBuilder.applyMapData(currentRvc.mapSettings, mapData, null)
                        }
                    }
                    DeviceProperty.ROBOT_POSITION -> {
                        val pose: PoseDto? = json.decodeFromString(PoseDto.serializer(), value)
                        val point = pose?.point
                        val x = point?.x
                        val y = point?.y
                        // A pose with no point or a missing coordinate gives a null position, and
                        // a missing heading defaults to 0. For example, x=1.5, y=2.0 with no
                        // heading gives [1.5, 2.0, 0.0].
                        val position = if (pose != null && x != null && y != null) {
                            RobotPosition(null, listOf(x, y, pose.heading ?: 0.0f))
                        } else {
                            null
                        }
                        // Settings that are not a WallKey fall back to a default WallKey, which
                        // here only supplies the origin for the layout.
                        val settings = currentRvc.mapSettings as? WallKey ?: WallKey()
                        val scale = mapBuilder.phase.config().scale
                        val layout = mapBuilder.buildLayout(position, emptyList(), settings.origin, scale)
                        // If the current settings are not a WallKey, updatedSettings becomes null
                        // here. That discards the layout just built and any zone result from an
                        // earlier item.
                        updatedSettings = (currentRvc.mapSettings as? WallKey)?.copy(layout = layout)
                    }
                    DeviceProperty.CONNECTION_STATE -> connectionStateName = value
                    DeviceProperty.CLEANING_REPETITION -> repetitionName = value
                    DeviceProperty.CLEANING_STATUS -> statusName = value
                    DeviceProperty.PLACEMENT -> placementName = value
                    // toBoolean gives true only for "true" in any letter case; any other text
                    // gives false.
                    DeviceProperty.LOCK_ENABLED -> lockEnabled = value.toBoolean()
                    DeviceProperty.ALIGNMENT -> alignmentName = value
                    DeviceProperty.DIRECTION -> directionName = value
                    DeviceProperty.BATTERY_LEVEL -> batteryLevel = value.toIntOrNull()
                    DeviceProperty.FAN_SPEED -> fanSpeed = value.toIntOrNull()
                    DeviceProperty.CLEANED_AREA -> cleanedArea = value.toIntOrNull()
                    DeviceProperty.APPLIANCE_MODE -> modeName = value
                    DeviceProperty.VACUUM_MODE -> vacuumModeName = value
                    DeviceProperty.MOP_MODE -> mopModeName = value
                    // Sets name and time together. A later LAST_EVENT_NAME item replaces only the
                    // name and leaves this time in place.
                    DeviceProperty.LAST_EVENT -> {
                        val dto: LastEventDto? = json.decodeFromString(LastEventDto.serializer(), value)
                        val event = if (dto != null) LastEvent(dto.name, dto.time) else null
                        lastEventName = event?.name
                        lastEventTime = event?.time
                    }
                    DeviceProperty.LAST_EVENT_NAME -> lastEventName = value
                    // The value is not inspected: any report of this property marks the session
                    // active, and without one sessionActive stays null.
                    DeviceProperty.CLEANING_SESSION -> sessionActive = true
                    DeviceProperty.STRETCH -> stretchName = value
                    else -> Unit
                }
            } catch (e: Exception) {
                // Exceptions without a message are skipped without logging.
                val message = e.message
                if (message != null) {
                    logger.logError(message, FeatureArea.Wellbeing, null)
                }
            }
        }
        // Compares against the same marker string to tell an unreported mode from a reported one.
        val mode = if (modeName == "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            applianceMode
        } else {
            ApplianceMode.findByName(modeName)
        }
        // Type, timestamp, variant and scope are fixed here rather than taken from the reports.
        val type = ApplianceType.Unsupported
        val timestamp = DefaultValues.emptyValue
        val connectionState = ConnectionState.from(connectionStateName)
        val vacuumMode = VacuumMode.from(vacuumModeName)
        val mopMode = MopMode.from(mopModeName)
        val variant = RvcVariant.Unknown
        // Capabilities depend on the resolved mode, so they are computed after the fallback above.
        val capabilities = statusHelper.capabilities(variant, mode)
        val repetition = CleaningRepetition.from(repetitionName)
        val status = CleaningStatus.from(statusName)
        val direction = Direction.from(directionName)
        val scope = CleaningScope.CleanEverywhere
        val placement = Placement.from(placementName)
        val alignment = Alignment.from(alignmentName)
        val area = NumberConversions.asDouble(cleanedArea)
        val stretch = Stretch.from(stretchName)
        // Arguments are positional and follow the ApplianceWrapper constructor order. The two
        // leading empty strings fill the id and name slots, which convertEntity fills from the
        // entity.
        return ApplianceWrapper("", "", type, timestamp, null, connectionState, variant, updatedSettings,
            capabilities, placement, null, null, vacuumMode, mopMode, firmwareVersion, serialNumber, repetition,
            status, direction, batteryLevel, scope, emptyList(), lockEnabled, alignment, fanSpeed, area, null, mode,
            lastEventName, lastEventTime, sessionActive, stretch, null, null)
    }

    /**
     * Returns null unless source is a MapCrumbMidasEntity with an id and data that carries a name.
     * Missing status properties become null, empty strings, or whatever the enums' from() returns
     * for null.
     */
    override fun convertEntity(source: ApplianceEntity, info: CalneTec, context: RequestContext): Appliance? {
        val entity = source as? MapCrumbMidasEntity
        val id = entity?.id ?: return null
        val data = entity.data
        if (data?.name == null) {
            return null
        }
        val properties = entity.status?.properties
        val vacuumMode = VacuumMode.from(properties?.vacuumMode)
        val mopMode = MopMode.from(properties?.mopMode)
        val connectionState = ConnectionState.from(entity.connectionState)
        val instruction = Instruction(emptyMap())
        // Missing firmware and serial values become empty strings here, whereas mergeProperties
        // keeps its marker string for them.
        val firmwareVersion = properties?.firmwareVersion ?: ""
        val serialNumber = properties?.serialNumber ?: ""
        // A missing timestamp uses DefaultValues.emptyValue, the value mergeProperties uses every
        // time.
        val timestamp = data.timestamp ?: DefaultValues.emptyValue
        val variant = RvcVariant.Unknown
        val repetition = CleaningRepetition.from(properties?.repetition)
        val status = CleaningStatus.from(properties?.cleaningStatus)
        val lockEnabled = properties?.lockEnabled
        val alignment = Alignment.from(properties?.alignment)
        val mode = ApplianceMode.findByName(properties?.applianceMode)
        val stretch = Stretch.from(properties?.stretch)
        // Unlike mergeProperties, the type comes from the entity, and the features and supported
        // placements below are derived from it.
        val type = ApplianceType.from(data.type)
        val name = data.name ?: ""
        val capabilities = statusHelper.capabilities(variant, mode)
        val direction = Direction.from(properties?.direction)
        val batteryLevel = properties?.batteryLevel
        val scope = CleaningScope.CleanEverywhere
        val features = statusHelper.featuresFor(type)
        val placement = Placement.from(properties?.placement)
        val placements = Placement.supportedFor(type)
        val fanSpeed = properties?.fanSpeed
        val area = NumberConversions.asDouble(properties?.cleanedArea)
        // Map settings, last event name, last event time and session flag are passed as null.
        return ApplianceWrapper(id, name, type, timestamp, info, connectionState, variant, null, capabilities,
            placement, placements, null, vacuumMode, mopMode, firmwareVersion, serialNumber, repetition, status,
            direction, batteryLevel, scope, features, lockEnabled, alignment, fanSpeed, area, instruction, mode,
            null, null, null, stretch, null, null)
    }
}
