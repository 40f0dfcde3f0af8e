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
import cleaning.CleaningStatus
import cleaning.Direction
import cleaning.MopMode
import cleaning.Placement
import cleaning.Stretch
import cleaning.VacuumMode
import wellbeing.ApplianceMode
import wellbeing.Instruction
import wellbeing.RvcVariant
import wellbeing.WellbeingCapabilities

/*
 * What the robot cleaners' state mappers (EntityConverter, MapDataConverter, VacuumStateUpdater,
 * app.ui.maps.MapStateMapper) share: the robot's capabilities and features (no file gives them for
 * a robot: none, CYCLE.md ruling 2) and the robot built from the values it reports.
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
}
