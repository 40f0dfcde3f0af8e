/*
 * Describes one robot vacuum cleaner's reported status and settings as a flat
 * kotlinx.serialization data class. It covers battery, charging and dock state, cleaning and mop
 * options, dust collection, carpet and obstacle handling, and a list of map entries. Every
 * property is nullable and has a default, so a JSON object that carries only some of the keys
 * still decodes. Nothing in the class checks, converts or links the values; it only holds what was
 * decoded.
 */
package app.wellbeing.rvc

import kotlinx.serialization.Serializable
import sytanix.map.SytanixMemoryMapInfoEntity

/**
 * Defaults mark keys that were absent. Most strings get one shared placeholder text, and every Int
 * gets Int.MIN_VALUE. The Booleans, the map list, capabilitiesHash and waterStationAction get
 * null. So for any field whose default is not null, a null value can only have come from the input
 * itself.
 */
@Serializable
internal data class WellbeingCybeleReported(
    val capabilitiesHash: String? = null,
    val robotLanguage: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    val batteryStatus: Int? = Int.MIN_VALUE,
    val upgradeState: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    val niuStatus: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    val cleaningMode: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    val waterPumpRate: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    val vmNoNIU: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    val vmNoMCU: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    val vacuumMode: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    val mopInstalled: Boolean? = null,
    val charging: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    val state: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    val voiceVolume: Int? = Int.MIN_VALUE,
    val cleanTime: Int? = Int.MIN_VALUE,
    val cleanSize: Int? = Int.MIN_VALUE,
    val faultCode: Int? = Int.MIN_VALUE,
    val mapListInfo: List<SytanixMemoryMapInfoEntity>? = null,
    val inCharger: Boolean? = null,
    val roomSelected: Boolean? = null,
    val dndEnabled: Boolean? = null,
    val dockType: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    val cleaningType: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    val mopRoute: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    val stationCollectingDust: Boolean? = null,
    val waterStationAction: String? = null,
    val autoDustCollection: Boolean? = null,
    val dustCollectionFreq: Int? = Int.MIN_VALUE,
    val autoMopWash: Boolean? = null,
    val washMopWithHotWater: Boolean? = null,
    val autoDetergentUsage: Boolean? = null,
    val mopWashFreqType: Int? = Int.MIN_VALUE,
    val mopWashFreqTime: Int? = Int.MIN_VALUE,
    val autoMopDry: Boolean? = null,
    val mopDryTime: Int? = Int.MIN_VALUE,
    val numberOfCleaningRepetitions: Int? = Int.MIN_VALUE,
    val carpetAvoid: Boolean? = null,
    val carpetBoost: Boolean? = null,
    val autoMopArmExtension: Boolean? = null,
    val mopArmExtensionFreq: Int? = Int.MIN_VALUE,
    val obstacleAvoidance: Boolean? = null,
    val obstacleAvoidanceMode: Int? = Int.MIN_VALUE,
    val aiRecognition: Boolean? = null,
    val dirtRecognition: Boolean? = null,
)
