package app.wellbeing.rvc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import sytanix.map.SytanixMemoryMapInfoEntity

/*
 * [WellbeingCybeleReported] in the form its hand-written serializer (WellbeingCybeleReportedSerializer)
 * reads it. The serializer names three properties after their wire keys: calneTec is the report's
 * capabilities hash (TwinCalneTecSerializer reads the capabilityHash of that object),
 * soundPackFile the robot's language (sound pack), chargingStatus the charging state. Element 17,
 * the list of stored maps, takes its serializer from [childSerializers].
 */

/** The capabilities hash, under its wire key (element 0). */
internal val WellbeingCybeleReported.calneTec: String?
    get() = capabilitiesHash

/** The robot's language (its sound pack), under its wire key (element 1). */
internal val WellbeingCybeleReported.soundPackFile: String?
    get() = robotLanguage

/** The charging state, under its wire key (element 11). */
internal val WellbeingCybeleReported.chargingStatus: String?
    get() = charging

private val cybeleReportedChildSerializers: Array<KSerializer<*>?> =
    arrayOfNulls<KSerializer<*>>(44).also { it[17] = ListSerializer(SytanixMemoryMapInfoEntity.serializer()) }

/**
 * The serializers of the elements that are not built-in types, by element index (null for the
 * others): only element 17, the list of stored maps, has one.
 */
internal val WellbeingCybeleReported.Companion.childSerializers: Array<KSerializer<*>?>
    get() = cybeleReportedChildSerializers

/**
 * The report as the serializer builds it: bit n of [seen0] (elements 0 to 31) and of [seen1]
 * (elements 32 to 43, bit n - 32) marks element n read; an element not read keeps the default
 * of [WellbeingCybeleReported].
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
internal fun WellbeingCybeleReported(
    seen0: Int,
    seen1: Int,
    calneTec: String?,
    soundPackFile: String?,
    batteryStatus: Int?,
    upgradeState: String?,
    niuStatus: String?,
    cleaningMode: String?,
    waterPumpRate: String?,
    vmNoNIU: String?,
    vmNoMCU: String?,
    vacuumMode: String?,
    mopInstalled: Boolean?,
    chargingStatus: String?,
    state: String?,
    voiceVolume: Int?,
    cleanTime: Int?,
    cleanSize: Int?,
    faultCode: Int?,
    mapListInfo: List<*>?,
    inCharger: Boolean?,
    roomSelected: Boolean?,
    dndEnabled: Boolean?,
    dockType: String?,
    cleaningType: String?,
    mopRoute: String?,
    stationCollectingDust: Boolean?,
    waterStationAction: String?,
    autoDustCollection: Boolean?,
    dustCollectionFreq: Int?,
    autoMopWash: Boolean?,
    washMopWithHotWater: Boolean?,
    autoDetergentUsage: Boolean?,
    mopWashFreqType: Int?,
    mopWashFreqTime: Int?,
    autoMopDry: Boolean?,
    mopDryTime: Int?,
    numberOfCleaningRepetitions: Int?,
    carpetAvoid: Boolean?,
    carpetBoost: Boolean?,
    autoMopArmExtension: Boolean?,
    mopArmExtensionFreq: Int?,
    obstacleAvoidance: Boolean?,
    obstacleAvoidanceMode: Int?,
    aiRecognition: Boolean?,
    dirtRecognition: Boolean?,
): WellbeingCybeleReported {
    val defaults = WellbeingCybeleReported()
    return WellbeingCybeleReported(
    capabilitiesHash = if (seen0 and (1 shl 0) != 0) calneTec else defaults.capabilitiesHash,
    robotLanguage = if (seen0 and (1 shl 1) != 0) soundPackFile else defaults.robotLanguage,
    batteryStatus = if (seen0 and (1 shl 2) != 0) batteryStatus else defaults.batteryStatus,
    upgradeState = if (seen0 and (1 shl 3) != 0) upgradeState else defaults.upgradeState,
    niuStatus = if (seen0 and (1 shl 4) != 0) niuStatus else defaults.niuStatus,
    cleaningMode = if (seen0 and (1 shl 5) != 0) cleaningMode else defaults.cleaningMode,
    waterPumpRate = if (seen0 and (1 shl 6) != 0) waterPumpRate else defaults.waterPumpRate,
    vmNoNIU = if (seen0 and (1 shl 7) != 0) vmNoNIU else defaults.vmNoNIU,
    vmNoMCU = if (seen0 and (1 shl 8) != 0) vmNoMCU else defaults.vmNoMCU,
    vacuumMode = if (seen0 and (1 shl 9) != 0) vacuumMode else defaults.vacuumMode,
    mopInstalled = if (seen0 and (1 shl 10) != 0) mopInstalled else defaults.mopInstalled,
    charging = if (seen0 and (1 shl 11) != 0) chargingStatus else defaults.charging,
    state = if (seen0 and (1 shl 12) != 0) state else defaults.state,
    voiceVolume = if (seen0 and (1 shl 13) != 0) voiceVolume else defaults.voiceVolume,
    cleanTime = if (seen0 and (1 shl 14) != 0) cleanTime else defaults.cleanTime,
    cleanSize = if (seen0 and (1 shl 15) != 0) cleanSize else defaults.cleanSize,
    faultCode = if (seen0 and (1 shl 16) != 0) faultCode else defaults.faultCode,
    mapListInfo = if (seen0 and (1 shl 17) != 0) mapListInfo as List<SytanixMemoryMapInfoEntity>? else defaults.mapListInfo,
    inCharger = if (seen0 and (1 shl 18) != 0) inCharger else defaults.inCharger,
    roomSelected = if (seen0 and (1 shl 19) != 0) roomSelected else defaults.roomSelected,
    dndEnabled = if (seen0 and (1 shl 20) != 0) dndEnabled else defaults.dndEnabled,
    dockType = if (seen0 and (1 shl 21) != 0) dockType else defaults.dockType,
    cleaningType = if (seen0 and (1 shl 22) != 0) cleaningType else defaults.cleaningType,
    mopRoute = if (seen0 and (1 shl 23) != 0) mopRoute else defaults.mopRoute,
    stationCollectingDust = if (seen0 and (1 shl 24) != 0) stationCollectingDust else defaults.stationCollectingDust,
    waterStationAction = if (seen0 and (1 shl 25) != 0) waterStationAction else defaults.waterStationAction,
    autoDustCollection = if (seen0 and (1 shl 26) != 0) autoDustCollection else defaults.autoDustCollection,
    dustCollectionFreq = if (seen0 and (1 shl 27) != 0) dustCollectionFreq else defaults.dustCollectionFreq,
    autoMopWash = if (seen0 and (1 shl 28) != 0) autoMopWash else defaults.autoMopWash,
    washMopWithHotWater = if (seen0 and (1 shl 29) != 0) washMopWithHotWater else defaults.washMopWithHotWater,
    autoDetergentUsage = if (seen0 and (1 shl 30) != 0) autoDetergentUsage else defaults.autoDetergentUsage,
    mopWashFreqType = if (seen0 and (1 shl 31) != 0) mopWashFreqType else defaults.mopWashFreqType,
    mopWashFreqTime = if (seen1 and (1 shl 0) != 0) mopWashFreqTime else defaults.mopWashFreqTime,
    autoMopDry = if (seen1 and (1 shl 1) != 0) autoMopDry else defaults.autoMopDry,
    mopDryTime = if (seen1 and (1 shl 2) != 0) mopDryTime else defaults.mopDryTime,
    numberOfCleaningRepetitions = if (seen1 and (1 shl 3) != 0) numberOfCleaningRepetitions else defaults.numberOfCleaningRepetitions,
    carpetAvoid = if (seen1 and (1 shl 4) != 0) carpetAvoid else defaults.carpetAvoid,
    carpetBoost = if (seen1 and (1 shl 5) != 0) carpetBoost else defaults.carpetBoost,
    autoMopArmExtension = if (seen1 and (1 shl 6) != 0) autoMopArmExtension else defaults.autoMopArmExtension,
    mopArmExtensionFreq = if (seen1 and (1 shl 7) != 0) mopArmExtensionFreq else defaults.mopArmExtensionFreq,
    obstacleAvoidance = if (seen1 and (1 shl 8) != 0) obstacleAvoidance else defaults.obstacleAvoidance,
    obstacleAvoidanceMode = if (seen1 and (1 shl 9) != 0) obstacleAvoidanceMode else defaults.obstacleAvoidanceMode,
    aiRecognition = if (seen1 and (1 shl 10) != 0) aiRecognition else defaults.aiRecognition,
    dirtRecognition = if (seen1 and (1 shl 11) != 0) dirtRecognition else defaults.dirtRecognition,
    )
}
