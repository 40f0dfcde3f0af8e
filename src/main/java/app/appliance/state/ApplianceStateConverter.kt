/*
 * Turns reported hob data into ApplianceData snapshots and keeps them current. fromDeviceState
 * builds a full snapshot from a HobEntity, maps raw strings to enums and fills absent sections
 * with defaults, while withOrigin later fills the capability fields that fromDeviceState leaves at
 * false, HoodType.NONE and an empty string. withPropertyChanges applies a batch of named updates
 * to an existing snapshot, decoding each JSON value with the shared lenient json and merging it
 * field by field through mergeZone, mergeModule and an inline hood merge. It also cancels or
 * relaunches a per-appliance timer-finished job held in mdnsServiceFinder, based on the timers of
 * zones 1 to 4.
 */
package app.appliance.state

import appliance.HobEntity
import appliance.HobHoodEntity
import appliance.HobModuleEntity
import appliance.HobZoneEntity
import appliance.NetworkInterface
import app.codec.DefaultValues
import app.appliance.hob.AppInfo
import app.appliance.hob.ApplianceData
import app.appliance.hob.AutoFanSpeed
import app.appliance.hob.CavityMode
import app.brightness.FanLevel as FanSpeed
import app.appliance.hob.HistoryContinuation
import app.appliance.hob.HobModule
import app.appliance.hob.HobRelation
import app.appliance.hob.HobZone
import app.appliance.hob.HoodType
import app.appliance.hob.ModuleZoneState
import app.appliance.hob.PotDetection
import app.appliance.hob.ProgramOptions
import app.appliance.hob.ProgramSource
import app.appliance.hob.RemoteControlMode
import app.appliance.hob.ResidualHeatState
import app.appliance.hob.RunState
import app.appliance.hob.VolumeUnit
import app.appliance.mapping.DataStoreBackend
import app.appliance.model.CalneTec
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.appliance.model.Appliance as RoutineListState
import L7.ApplianceEntity as ApplianceRemoval
import app.appliance.update.PropertyUpdate
import app.capabilities.Capabilities
import app.codec.DurationFormatter
import app.serialization.JsonCodec2 as JsonCodec
import app.device.TimeFormatter
import app.bridge.BridgeMode
import app.observer.Observer
import app.util.chefTileRegionMapOf
import app.util.toIntValue
import app.util.toText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import java.util.ArrayList

/**
 * Implements DataStoreBackend for hobs. Every method returns null rather than throwing when the
 * state it is given is not ApplianceData, but JSON decoding errors in the merge paths are not
 * caught. mdnsServiceFinder is used only as the holder of timer jobs keyed by appliance id,
 * through its jobs map and its cancel and onTimerFinished calls.
 */
class ApplianceStateConverter(
    val mdnsServiceFinder: JsonCodec,
) : DataStoreBackend {

    // Resolved eagerly from Koin when the converter is created
    private val sensorPollScheduler: TimeFormatter = GlobalContext.get().get()

    /**
     * One Json instance, built on first access and then reused by json, mergeZone, mergeModule and
     * the hood and networkInterface decoding. ignoreUnknownKeys lets update payloads carry fields
     * the entity classes do not declare without failing.
     */
    val Scanner: Lazy<Json> = lazy { Json { ignoreUnknownKeys = true } }

    val json: Json
        get() = Scanner.value

    /**
     * Returns a copy of the snapshot with three capability-derived fields set, or null when raw is
     * not ApplianceData. Example: capabilities {"hobHood": {"hoodDryingCycle": …}} give
     * isHobCadence = true and HoodType.FAN. {"hobZone5": …} alone gives false and HoodType.ZONE.
     */
    override fun withOrigin(raw: RoutineListState?, capabilities: Capabilities): RoutineListState? {
        val raw2 = raw as? ApplianceData ?: return null
        val capsMap = capabilities.values
        val hasHobHood = capsMap.containsKey("hobHood")
        // The drying-cycle flag counts only when hobHood's value is a map that has that key. Any
        // other value type gives false.
        val hasHoodDryingCycle = if (hasHobHood) {
            val hobHood = capsMap["hobHood"] as? Map<*, *>
            hobHood?.containsKey("hoodDryingCycle") ?: false
        } else {
            false
        }
        val hasHobZone5 = capsMap.containsKey("hobZone5")
        // Computed from the whole capabilities object and stored as chefTileRegionMap.
        // fromDeviceState sets this field to an empty string.
        val hubLabel = chefTileRegionMapOf(capabilities)
        // A hood takes precedence over a fifth zone
        return raw2.copy(
            isHobCadence = hasHoodDryingCycle,
            capabilitiesHubLabel = if (hasHobHood) HoodType.FAN else if (hasHobZone5) HoodType.ZONE else HoodType.NONE,
            chefTileRegionMap = hubLabel,
        )
    }

    /**
     * The current state is ignored. The updated state is passed through when it is a hob snapshot,
     * and null is returned otherwise.
     */
    override fun withCharge(current: RoutineListState, updated: RoutineListState): RoutineListState? = updated as? ApplianceData

    /**
     * Builds a complete snapshot or returns null when the entity is not a HobEntity or lacks its
     * applianceId, descriptor, descriptor id or reported properties. Reported fields that are
     * absent become empty strings before enum lookup, so each enum's fromValue decides what ""
     * maps to.
     */
    override fun fromDeviceState(
        deviceState: ApplianceRemoval,
        remoteAddress: CalneTec?,
        logger: Observer?
    ): RoutineListState? {
        val hobEntity = deviceState as? HobEntity
        val state = hobEntity?.properties?.reported
        if (hobEntity == null) return null
        val identity = hobEntity.applianceId ?: return null
        val data = hobEntity.descriptor ?: return null
        val descriptorId = data.id
        if (descriptorId == null || state == null) return null
        val type = ApplianceType.fromValue(data.type)
        val startOffset = data.settings ?: DefaultValues.emptySettings
        val connectivity = ConnectionState.fromValue(hobEntity.connectivityState)
        // Appliances without a name still keep their slot in the list, as an empty string.
        val supportedSlots = state.connectedAppliances?.map { it.name ?: "" } ?: emptyList()
        val activeAttachment = state.fanOverrideMode ?: ""
        val limitVector = state.region ?: ""
        val alertEntity = state.currentProgram ?: ""
        val fieldState = RunState.fromValue(state.applianceState ?: "")
        val shutterObj = RemoteControlMode.fromValue(state.remoteControl ?: "")
        // The network interface supplies two fields: its mode becomes volumeUnit and its status
        // becomes startedBy.
        val c = state.networkInterface
        val oxidizedHistory = VolumeUnit.fromValue(c?.mode)
        val b2 = AppInfo.fromValue(c?.status)
        val m = state.hobModule1
        // A module section that was not reported becomes a default-constructed HobModule, not
        // null, so later merges always have a previous value to copy.
        val module1 = if (m != null) toModuleState(m) else HobModule()
        val n = state.hobModule2
        val module2 = if (n != null) toModuleState(n) else HobModule()
        val o = state.hobHood
        // With no hood section, every enum is UNKNOWN, the fan level is 0 and the timer is -1,
        // which is the value the merge path treats as carrying no label.
        val program = if (o != null) ProgramOptions(
            hobToHoodFanSpeed = FanSpeed.fromValue(o.hobToHoodFanSpeed ?: ""),
            hobToHoodState = ProgramSource.fromValue(o.hobToHoodState ?: ""),
            hoodFilterState = if (o.hoodFilterDirty) HobRelation.DIRTY else HobRelation.GOOD,
            hoodGreaseFilterState = if (o.hoodGreaseFilterDirty) HobRelation.DIRTY else HobRelation.GOOD,
            autoFanSpeed = AutoFanSpeed.fromValue(o.autoFanSpeed ?: ""),
            autoBreeze = HistoryContinuation.fromValue(o.autoBreeze ?: ""),
            hoodFanLevel = toIntValue(o.hoodFanLevel),
            timer = toIntValue(o.timer),
            timerLabel = toText(DurationFormatter.format(5, o.timer, false)),
            timerShortLabel = toText(DurationFormatter.format(1, o.timer, true)),
        ) else ProgramOptions(
            hobToHoodFanSpeed = FanSpeed.UNKNOWN,
            hobToHoodState = ProgramSource.UNKNOWN,
            hoodFilterState = HobRelation.UNKNOWN,
            hoodGreaseFilterState = HobRelation.UNKNOWN,
            autoFanSpeed = AutoFanSpeed.UNKNOWN,
            autoBreeze = HistoryContinuation.UNKNOWN,
            hoodFanLevel = 0,
            timer = -1,
            timerLabel = null,
            timerShortLabel = null,
        )
        val collectionKind = CavityMode.fromValue(state.keySoundTone ?: "")
        val r = state.hobZone1
        // Each reported zone section is converted by toZoneState, and a missing one becomes a
        // default HobZone. zone6 and zone7 are filled from the reported hobZone7 and hobZone8.
        val equalityRation = if (r != null) toZoneState(r) else HobZone()
        val s = state.hobZone2
        val attachmentKey = if (s != null) toZoneState(s) else HobZone()
        val u = state.hobZone3
        val localResult = if (u != null) toZoneState(u) else HobZone()
        val idList = state.hobZone4
        val appWidget = if (idList != null) toZoneState(idList) else HobZone()
        val receiver = state.hobZone5
        val operations = if (receiver != null) toZoneState(receiver) else HobZone()
        val uri = state.hobZone7
        val input = if (uri != null) toZoneState(uri) else HobZone()
        val inheritance = state.hobZone8
        val inputDescription = if (inheritance != null) toZoneState(inheritance) else HobZone()
        val hobCadence = HoodType.NONE
        // isHobCadence, capabilitiesHubLabel and chefTileRegionMap start as false, NONE and an
        // empty string here. withOrigin is the method that sets them from capabilities.
        return ApplianceData(
            // The hob's name (what the app shows it by): the name its appliance data gives, else its id.
            progress = hobEntity.applianceData?.name ?: identity,
            id = descriptorId,
            type = type,
            remainingTime = startOffset,
            progressStartDate = remoteAddress,
            connectivityState = connectivity,
            isApplianceOn = false,
            remainingTimeSource = "hob_placeholder",
            connectedAppliances = supportedSlots,
            fanOverrideMode = activeAttachment,
            region = limitVector,
            currentProgram = alertEntity,
            startedBy = b2,
            runState = fieldState,
            childLock = state.childLock,
            uiLockMode = state.uiLockMode,
            alertState = shutterObj,
            volumeUnit = oxidizedHistory,
            module1 = module1,
            module2 = module2,
            programOptions = program,
            cavityModeStatus = collectionKind,
            zone1 = equalityRation,
            zone2 = attachmentKey,
            zone3 = localResult,
            zone4 = appWidget,
            zone5 = operations,
            zone6 = input,
            zone7 = inputDescription,
            partnerModules = emptyList(),
            missingCommandError = -1,
            isHobCadence = false,
            capabilitiesHubLabel = hobCadence,
            chefTileRegionMap = "",
        )
    }

    /**
     * Merges a batch of updates into the current snapshot. For each property name, only the first
     * matching entry in changes is used. Zone, module, hood and networkInterface values are JSON
     * strings that are decoded here. The rest are plain strings mapped through fromValue or, for
     * the locks, toBoolean.
     */
    override fun withPropertyChanges(
        current: RoutineListState,
        changes: ArrayList<PropertyUpdate>,
        logger: Observer?
    ): RoutineListState? {
        val hob = current as? ApplianceData
        val runState = changes.firstOrNull { it.name == "applianceState" }?.let { RunState.fromValue(it.value) }
        val connectivity = changes.firstOrNull { it.name == "connectivityState" }?.let { ConnectionState.fromValue(it.value) }
        // mergeZone returns null when there is no previous zone. The final copy then keeps the
        // existing zone, so an update never creates a zone that was missing.
        val zone1 = changes.firstOrNull { it.name == "hobZone1" }?.let { mergeZone(hob?.zone1, it.value) }
        val zone2 = changes.firstOrNull { it.name == "hobZone2" }?.let { mergeZone(hob?.zone2, it.value) }
        val zone3 = changes.firstOrNull { it.name == "hobZone3" }?.let { mergeZone(hob?.zone3, it.value) }
        val zone4 = changes.firstOrNull { it.name == "hobZone4" }?.let { mergeZone(hob?.zone4, it.value) }
        val zone5 = changes.firstOrNull { it.name == "hobZone5" }?.let { mergeZone(hob?.zone5, it.value) }
        // The same zone-name mapping as in fromDeviceState applies here: the hobZone7 update goes
        // to zone6 and the hobZone8 update goes to zone7.
        val zone6 = changes.firstOrNull { it.name == "hobZone7" }?.let { mergeZone(hob?.zone6, it.value) }
        val zone7 = changes.firstOrNull { it.name == "hobZone8" }?.let { mergeZone(hob?.zone7, it.value) }
        val module1 = changes.firstOrNull { it.name == "hobModule1" }?.let { mergeModule(hob?.module1, it.value) }
        val module2 = changes.firstOrNull { it.name == "hobModule2" }?.let { mergeModule(hob?.module2, it.value) }
        // Fields left out of the hood payload keep their previous values, except the two filter
        // states. Those are always recomputed from the payload's booleans.
        val hood = changes.firstOrNull { it.name == "hobHood" }?.let { change ->
            val previous = hob?.programOptions
            val entity = json.decodeFromString(HobHoodEntity.serializer(), change.value)
            if (previous != null) {
                val fanSpeedValue = entity.hobToHoodFanSpeed
                val fanSpeed = if (fanSpeedValue != null) FanSpeed.fromValue(fanSpeedValue) else previous.hobToHoodFanSpeed
                val hoodStateValue = entity.hobToHoodState
                val hoodState = if (hoodStateValue != null) ProgramSource.fromValue(hoodStateValue) else previous.hobToHoodState
                val filterState = if (entity.hoodFilterDirty) HobRelation.DIRTY else HobRelation.GOOD
                val greaseFilterState = if (entity.hoodGreaseFilterDirty) HobRelation.DIRTY else HobRelation.GOOD
                val autoFanSpeedValue = entity.autoFanSpeed
                val autoFanSpeed = if (autoFanSpeedValue != null) AutoFanSpeed.fromValue(autoFanSpeedValue) else previous.autoFanSpeed
                val autoBreezeValue = entity.autoBreeze
                val autoBreeze = if (autoBreezeValue != null) HistoryContinuation.fromValue(autoBreezeValue) else previous.autoBreeze
                val fanLevel = entity.hoodFanLevel ?: previous.hoodFanLevel
                val timer = entity.timer
                // A missing timer keeps the previous number. The label test below still sees null,
                // which passes the test, and DurationFormatter's result falls back to the previous
                // label when it is null.
                val timerValue = timer ?: previous.timer
                // A timer of 0 or -1 carries no label
                val timerLabel = if (timer != 0 && timer != -1) {
                    DurationFormatter.format(5, timer, false) ?: previous.timerLabel
                } else {
                    null
                }
                val timerShortLabel = if (timer != 0 && timer != -1) {
                    DurationFormatter.format(1, timer, true) ?: previous.timerShortLabel
                } else {
                    null
                }
                previous.copy(
                    hobToHoodFanSpeed = fanSpeed,
                    hobToHoodState = hoodState,
                    hoodFilterState = filterState,
                    hoodGreaseFilterState = greaseFilterState,
                    autoFanSpeed = autoFanSpeed,
                    autoBreeze = autoBreeze,
                    hoodFanLevel = fanLevel,
                    timer = timerValue,
                    timerLabel = timerLabel,
                    timerShortLabel = timerShortLabel,
                )
            } else {
                // With no earlier programOptions the hood update is dropped, and the copy below
                // keeps hob.programOptions.
                null
            }
        }
        // These are kept as raw strings and converted with toBoolean in the copy, so only "true"
        // in any letter case gives true. For example, "1" gives false.
        val childLock = changes.firstOrNull { it.name == "childLock" }?.value
        val uiLockMode = changes.firstOrNull { it.name == "uiLockMode" }?.value
        val remoteControl = changes.firstOrNull { it.name == "remoteControl" }?.let { RemoteControlMode.fromValue(it.value) }
        val keySoundTone = changes.firstOrNull { it.name == "keySoundTone" }?.let { CavityMode.fromValue(it.value) }
        // The networkInterface payload is decoded twice, once for mode and once for status. A null
        // mode or status leaves the existing value in place.
        val volumeUnit = changes.firstOrNull { it.name == "networkInterface" }?.let {
            val mode = json.decodeFromString(NetworkInterface.serializer(), it.value).mode
            if (mode != null) VolumeUnit.fromValue(mode) else null
        }
        val appInfo = changes.firstOrNull { it.name == "networkInterface" }?.let {
            val status = json.decodeFromString(NetworkInterface.serializer(), it.value).status
            if (status != null) AppInfo.fromValue(status) else null
        }

        val timers = mdnsServiceFinder
        // This is a separate lenient Json created per call, used only to read the timer from zones
        // 1 to 4. The zone values are decoded again inside mergeZone with the shared json.
        val zoneJson by lazy { Json { ignoreUnknownKeys = true } }
        val timer1 = changes.firstOrNull { it.name == "hobZone1" }?.let {
            zoneJson.decodeFromString(HobZoneEntity.serializer(), it.value).timer
        }
        val timer2 = changes.firstOrNull { it.name == "hobZone2" }?.let {
            zoneJson.decodeFromString(HobZoneEntity.serializer(), it.value).timer
        }
        val timer3 = changes.firstOrNull { it.name == "hobZone3" }?.let {
            zoneJson.decodeFromString(HobZoneEntity.serializer(), it.value).timer
        }
        val timer4 = changes.firstOrNull { it.name == "hobZone4" }?.let {
            zoneJson.decodeFromString(HobZoneEntity.serializer(), it.value).timer
        }
        // A timer that this batch did not report falls back to the zone's stored timer. That
        // fallback is used only for the running check, not for the finished check.
        val knownTimer1 = timer1 ?: hob?.zone1?.timer
        val knownTimer2 = timer2 ?: hob?.zone2?.timer
        val knownTimer3 = timer3 ?: hob?.zone3?.timer
        val knownTimer4 = timer4 ?: hob?.zone4?.timer
        val reportedTimers = listOf(timer1, timer2, timer3, timer4)
        val knownTimers = listOf(knownTimer1, knownTimer2, knownTimer3, knownTimer4)
        // Only timers reported in this batch count as finished. Example: a batch has hobZone1 with
        // timer 0, and zone2 previously stored 300. Then anyTimerFinished is true, but
        // anyTimerRunning is also true because of the 300, so the job is cancelled rather than
        // started.
        val anyTimerFinished = reportedTimers.any { it == 0 }
        val anyTimerRunning = knownTimers.any { it != null && it != -1 && it != 0 }
        // A missing snapshot gives an empty id, and the job logic below still runs under that key
        // before the method returns null.
        val applianceId = hob?.id ?: ""
        // A running zone timer cancels the pending job; a zone timer that reached 0 (re)starts it
        if (anyTimerRunning) {
            timers.cancel(applianceId)
        } else if (anyTimerFinished) {
            // An active job already stored for this appliance is cancelled first, so at most one
            // job launched here runs per id. The new job then replaces the old one in the map.
            var job: Job? = timers.jobs[applianceId]
            if (job != null && job.isActive) {
                job.cancel()
            }
            // The lambda passes its own job, taken from its coroutine context, so the value does
            // not depend on when the coroutine first runs.
            job = CoroutineScope(Dispatchers.Default).launch {
                timers.onTimerFinished(applianceId, coroutineContext[Job])
            }
            timers.jobs[applianceId] = job
        }

        // Each field keeps its old value when its update is absent or could not be merged. id,
        // type and the capability fields are never changed here.
        return if (hob != null) {
            hob.copy(
                connectivityState = connectivity ?: hob.connectivityState,
                startedBy = appInfo ?: hob.startedBy,
                runState = runState ?: hob.runState,
                childLock = if (childLock != null) childLock.toBoolean() else hob.childLock,
                uiLockMode = if (uiLockMode != null) uiLockMode.toBoolean() else hob.uiLockMode,
                alertState = remoteControl ?: hob.alertState,
                volumeUnit = volumeUnit ?: hob.volumeUnit,
                module1 = module1 ?: hob.module1,
                module2 = module2 ?: hob.module2,
                programOptions = hood ?: hob.programOptions,
                cavityModeStatus = keySoundTone ?: hob.cavityModeStatus,
                zone1 = zone1 ?: hob.zone1,
                zone2 = zone2 ?: hob.zone2,
                zone3 = zone3 ?: hob.zone3,
                zone4 = zone4 ?: hob.zone4,
                zone5 = zone5 ?: hob.zone5,
                zone6 = zone6 ?: hob.zone6,
                zone7 = zone7 ?: hob.zone7,
            )
        } else {
            null
        }
    }

    /**
     * Decodes the module payload before checking previous, so a malformed value throws even when
     * there is no previous module. Each field present in the payload replaces the old one. Enum
     * fields go through fromValue, and count fields are copied as decoded.
     */
    fun mergeModule(previous: HobModule?, value: String): HobModule? {
        val entity = json.decodeFromString(HobModuleEntity.serializer(), value)
        if (previous == null) return null
        val bridgeModeValue = entity.bridgeMode
        val rearZoneValue = entity.hobRearZone
        val middleZoneValue = entity.hobMiddleZone
        val frontZoneValue = entity.hobFrontZone
        return previous.copy(
            activeBridges = entity.activeBridges ?: previous.activeBridges,
            bridgeMode = if (bridgeModeValue != null) BridgeMode.fromValue(bridgeModeValue) else previous.bridgeMode,
            bridgeCycles = entity.bridgeCycles ?: previous.bridgeCycles,
            defaultBridgeModes = entity.defaultBridgeModes ?: previous.defaultBridgeModes,
            hobRearZone = if (rearZoneValue != null) ModuleZoneState.fromValue(rearZoneValue) else previous.hobRearZone,
            hobMiddleZone = if (middleZoneValue != null) ModuleZoneState.fromValue(middleZoneValue) else previous.hobMiddleZone,
            hobFrontZone = if (frontZoneValue != null) ModuleZoneState.fromValue(frontZoneValue) else previous.hobFrontZone,
        )
    }

    /**
     * Decoding happens before the null check, as in mergeModule. Numeric fields fall back to
     * previous when absent. Each label is the formatter's result for the new value, or the
     * previous label when the formatter returns null. Unlike toZoneState, values of Int.MIN_VALUE
     * are not replaced.
     */
    fun mergeZone(previous: HobZone?, value: String): HobZone? {
        val entity = json.decodeFromString(HobZoneEntity.serializer(), value)
        if (previous == null) return null
        val residualHeatValue = entity.residualHeatState
        val potDetectedValue = entity.hobPotDetected
        return previous.copy(
            requestedTemperature = entity.requestedTemperature ?: previous.requestedTemperature,
            residualHeatState = if (residualHeatValue != null) ResidualHeatState.fromValue(residualHeatValue) else previous.residualHeatState,
            hobPotDetected = if (potDetectedValue != null) PotDetection.fromValue(potDetectedValue) else previous.hobPotDetected,
            zoneLevel = entity.zoneLevel ?: previous.zoneLevel,
            cookingTime = entity.cookingTime ?: previous.cookingTime,
            timer = entity.timer ?: previous.timer,
            timerLabel = DurationFormatter.format(5, entity.timer, false) ?: previous.timerLabel,
            timerShortLabel = DurationFormatter.format(1, entity.timer, true) ?: previous.timerShortLabel,
            cookingTimeLabel = DurationFormatter.format(5, entity.cookingTime, false) ?: previous.cookingTimeLabel,
            maxLevel = entity.hobMaxPowerLevel ?: previous.maxLevel,
        )
    }

    companion object {
        /**
         * Builds a module from a freshly reported entity. Absent strings become an empty string
         * for fromValue, and the counts go through toIntValue. No earlier state is consulted.
         */
        fun toModuleState(value: HobModuleEntity): HobModule {
            return HobModule(
                activeBridges = toIntValue(value.activeBridges),
                bridgeMode = BridgeMode.fromValue(value.bridgeMode ?: ""),
                bridgeCycles = toIntValue(value.bridgeCycles),
                defaultBridgeModes = toIntValue(value.defaultBridgeModes),
                hobRearZone = ModuleZoneState.fromValue(value.hobRearZone ?: ""),
                hobMiddleZone = ModuleZoneState.fromValue(value.hobMiddleZone ?: ""),
                hobFrontZone = ModuleZoneState.fromValue(value.hobFrontZone ?: ""),
            )
        }

        // Missing or Int.MIN_VALUE times become -1
        fun toZoneState(value: HobZoneEntity): HobZone {
            // Example: a timer of Int.MIN_VALUE is stored as -1, but the labels are formatted from
            // the original value, because timer and cookingTime are passed to DurationFormatter
            // unchanged.
            val cookingTime = value.cookingTime
            val timer = value.timer
            return HobZone(
                requestedTemperature = toIntValue(value.requestedTemperature),
                residualHeatState = ResidualHeatState.fromValue(value.residualHeatState ?: ""),
                hobPotDetected = PotDetection.fromValue(value.hobPotDetected ?: ""),
                zoneLevel = toIntValue(value.zoneLevel),
                cookingTime = if (cookingTime == null || cookingTime == Int.MIN_VALUE) -1 else cookingTime,
                timer = if (timer == null || timer == Int.MIN_VALUE) -1 else timer,
                timerLabel = toText(DurationFormatter.format(5, timer, false)),
                timerShortLabel = toText(DurationFormatter.format(1, timer, true)),
                cookingTimeLabel = toText(DurationFormatter.format(5, cookingTime, false)),
                maxLevel = toIntValue(value.hobMaxPowerLevel),
            )
        }
    }
}
