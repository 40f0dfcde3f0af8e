package app.ac

import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.codec.DefaultValues
import app.dalvolia.VacuumStatusHelper
import app.socket2.MetricsEntity
import cleaning.Alignment
import cleaning.ApplianceWrapper
import cleaning.CleaningRepetition
import cleaning.CleaningScope
import cleaning.CleaningSettings
import cleaning.CleaningStatus
import cleaning.DesiredSelfClean
import cleaning.Direction
import cleaning.MopMode
import cleaning.MopRoute
import cleaning.ObstacleAvoidanceMode
import cleaning.Placement
import cleaning.Spacing
import cleaning.Stretch
import cleaning.CleaningType
import cleaning.VacuumMode
import wellbeing.ApplianceMode
import wellbeing.Instruction
import wellbeing.RvcVariant
import wellbeing.WellbeingCapabilities

/*
 * What the robot cleaners' state mappers (EntityConverter, MapDataConverter, VacuumStateUpdater,
 * app.ui.maps.MapStateMapper) share: the robot's capabilities and features (no file gives them for
 * a robot: none) and the robot built from the values it reports.
 */

/** The capabilities of a robot of [variant] in [mode]: robots get no capabilities document, so none. */
internal fun VacuumStatusHelper.capabilities(variant: RvcVariant, mode: ApplianceMode?): WellbeingCapabilities? = null

/** The optional features of a robot of [type]: no file lists them, so none. */
internal fun VacuumStatusHelper.featuresFor(type: ApplianceType): List<Any> = emptyList()

/** The upgrade states a robot of [type] supports: no file lists them, so unknown (null). */
internal fun Placement.Companion.supportedFor(type: ApplianceType): List<Placement>? = null

/**
 * The values a robot reports, by the names its entity's reported block gives them (batteryStatus,
 * upgradeState, niuStatus, cleaningMode, vacuumMode, chargingStatus or charging, state, cleanSize,
 * mopInstalled, connectionState, firmwareVersion, serialNumber ...), built into a robot. A value not
 * reported keeps the mark [Composer.NOT_REPORTED] (Int.MIN_VALUE for numbers, null otherwise), so
 * [Composer.combine] keeps the robot's own.
 */
internal object RobotReports {

    /** The property updates [list] as reported values, a later one of a name winning. */
    fun values(list: List<MetricsEntity>): Map<String, String> = list.associate { it.name to it.value }

    fun robot(
        id: String,
        name: String,
        type: ApplianceType,
        info: CalneTec?,
        connectionState: String?,
        values: Map<String, String?>,
        applianceMode: ApplianceMode?,
        statusHelper: VacuumStatusHelper,
        withPlacements: Boolean,
    ): ApplianceWrapper {
        fun text(vararg keys: String): String = keys.firstNotNullOfOrNull { values[it] } ?: Composer.NOT_REPORTED
        fun number(vararg keys: String): Int? {
            val raw = keys.firstNotNullOfOrNull { values[it] } ?: return Int.MIN_VALUE
            return raw.trim().toIntOrNull()
        }
        fun flag(vararg keys: String): Boolean? = keys.firstNotNullOfOrNull { values[it] }?.trim()?.toBooleanStrictOrNull()

        val reportedMode = values["applianceMode"]
        val mode = if (reportedMode == null) applianceMode else ApplianceMode.findByName(reportedMode)
        val variant = RvcVariant.Unknown
        val area = number("cleanSize", "cleanedArea")
        return ApplianceWrapper(
            id, name, type, DefaultValues.emptyValue, info, ConnectionState.from(connectionState ?: values["connectionState"]),
            variant, null, statusHelper.capabilities(variant, mode),
            Placement.from(text("upgradeState")), if (withPlacements) Placement.supportedFor(type) else null, null,
            VacuumMode.from(text("vacuumMode")), MopMode.from(text("cleaningMode", "mopMode")),
            text("firmwareVersion", "VmNo_NIU", "vmNoNIU"), text("serialNumber"),
            CleaningRepetition.from(text("cleaningRepetition", "repetition")),
            CleaningStatus.from(text("state", "cleaningStatus")), Direction.from(text("niuStatus", "direction")),
            number("batteryStatus", "batteryLevel"), CleaningScope.CleanEverywhere,
            if (withPlacements) statusHelper.featuresFor(type) else emptyList(), flag("lockEnabled"),
            Alignment.from(text("alignment")), number("fanSpeed", "powerMode"),
            if (area == null) null else area.toDouble(), if (withPlacements) Instruction(emptyMap()) else null, mode,
            null, null, null, Stretch.from(text("chargingStatus", "charging")), null, null,
        ).let { robot -> flag("mopInstalled")?.let { robot.copy(mopAttached = it) } ?: robot }
    }

    /**
     * The robot's cleaning settings (what [cleaning.ApplianceWrapper.cleaningSettings] holds) as the
     * values [values] report them, by the names app.properties.DeviceProperty gives them (its CYBELE_
     * entries: cleaningType, mopRoute, waterStationAction, autoDustCollection ...), laid over [base]: a
     * setting not reported keeps base's, and without base stays unset (NotSet, null), as
     * CleaningSettings marks an absent value.
     */
    fun settings(values: Map<String, String?>, base: CleaningSettings?): CleaningSettings {
        fun text(key: String): String? = values[key]?.trim()
        fun flag(key: String): Boolean? = text(key)?.toBooleanStrictOrNull()
        fun number(key: String): Int? = text(key)?.toIntOrNull()
        fun <E : Enum<E>> named(key: String, entries: List<E>): E? = text(key)?.let { v -> entries.firstOrNull { it.name.equals(v, ignoreCase = true) } }
        return CleaningSettings(
            text("cleaningType")?.let { CleaningType.from(it) } ?: base?.cleaningType ?: CleaningType.NotSet,
            named("mopRoute", MopRoute.entries) ?: base?.mopRoute ?: MopRoute.NotSet,
            named("waterStationAction", Spacing.entries) ?: base?.waterStationAction ?: Spacing.NotSet,
            flag("stationCollectingDust") ?: base?.isStationCollectingDust,
            text("desiredSelfClean")?.let { DesiredSelfClean.from(it) } ?: base?.desiredSelfClean ?: DesiredSelfClean.Idle,
            flag("autoDustCollection") ?: base?.autoDustCollection,
            number("dustCollectionFreq") ?: base?.dustCollectionFreq,
            flag("autoMopWash") ?: base?.autoMopWash,
            flag("washMopWithHotWater") ?: base?.washMopWithHotWater,
            flag("autoDetergentUsage") ?: base?.autoDetergentUsage,
            number("mopWashFreqType") ?: base?.mopWashFreqType,
            number("mopWashFreqTime") ?: base?.mopWashFreqTime,
            flag("autoMopDry") ?: base?.autoMopDry,
            number("mopDryTime") ?: base?.mopDryTime,
            flag("carpetAvoid") ?: base?.carpetAvoid,
            flag("carpetBoost") ?: base?.carpetBoost,
            flag("autoMopArmExtension") ?: base?.autoMopArmExtension,
            number("mopArmExtensionFreq") ?: base?.mopArmExtensionFreq,
            flag("obstacleAvoidance") ?: base?.obstacleAvoidance,
            named("obstacleAvoidanceMode", ObstacleAvoidanceMode.entries) ?: base?.obstacleAvoidanceMode ?: ObstacleAvoidanceMode.NotSet,
            flag("aiRecognition") ?: base?.aiRecognition,
            flag("dirtRecognition") ?: base?.dirtRecognition,
        )
    }
}
