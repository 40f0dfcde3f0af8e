package app.ac

import L7.ApplianceEntity
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.cleaning2.CleaningMapBuilder
import app.dalvolia.VacuumStatusHelper
import app.observer.Observer
import app.socket2.MetricsEntity
import app.wellbeing.rvc.WellbeingRvcI9Entity
import cleaning.ApplianceWrapper
import wellbeing.ApplianceMode
import java.util.ArrayList

/**
 * The state mapper of the Pure i9 robot vacuum: the robot from its entity's reported block (battery,
 * robot status, firmware, power mode), and its live property updates merged by name. Its power mode is
 * its suction: the level (wellbeing.CleaningMode: 1 Quiet, 2 Smart, 3 Power) is the robot's vacuum
 * mode of that name.
 */
class VacuumStateUpdater(
    val mapBuilder: CleaningMapBuilder,
    val statusHelper: VacuumStatusHelper,
) : Composer(mapBuilder, statusHelper) {

    override fun convertEntity(source: ApplianceEntity, info: CalneTec, context: Observer): Appliance? = robotOf(source, info)

    /** The robot of [source] without product info: its product info is read nowhere else, so it is built all the same. */
    override fun convertEntityWithoutInfo(source: ApplianceEntity, context: Observer): Appliance? = robotOf(source, null)

    private fun robotOf(source: ApplianceEntity, info: CalneTec?): Appliance? {
        val entity = source as? WellbeingRvcI9Entity ?: return null
        val id = entity.applianceId ?: return null
        val data = entity.applianceData
        val name = data?.name ?: return null
        val reported = entity.properties?.reported
        val values: Map<String, String?> = if (reported == null) emptyMap() else mapOf(
            "batteryStatus" to reported.batteryStatus?.toString(),
            "state" to reported.robotStatus?.toString(),
            "firmwareVersion" to reported.firmwareVersion,
            "powerMode" to reported.powerMode?.toString(),
            "vacuumMode" to reported.powerMode?.let { suctionOf(it) },
        )
        return RobotReports.robot(
            id, name, ApplianceType.from(data.type), info, entity.connectionState, values, null, statusHelper, true,
        )
    }

    override fun mergeProperties(
        list: ArrayList<MetricsEntity>,
        currentRvc: ApplianceWrapper,
        applianceMode: ApplianceMode?,
    ): ApplianceWrapper {
        val values = RobotReports.values(list)
        val suction = values["powerMode"]?.trim()?.toIntOrNull()?.let { suctionOf(it) }
        return RobotReports.robot(
            "", "", ApplianceType.Unsupported, null, null, if (suction == null) values else values + ("vacuumMode" to suction),
            applianceMode, statusHelper, false,
        )
    }

    /** The name of the suction of the power mode [level] (a wellbeing.CleaningMode value); null for a level it does not name. */
    private fun suctionOf(level: Int): String? =
        wellbeing.CleaningMode.values().firstOrNull { it != wellbeing.CleaningMode.NotSet && it.value == level }?.name
}
