/*
 * Turns a Gordias robot entity, or a batch of live metric updates, into the app's robot model.
 * Both paths end in RobotReports.robot, fed a map from property name to string value.
 * convertEntity builds that map from the entity's reported block, while mergeProperties takes it
 * from RobotReports.values over the metrics list.
 */
package app.ac

import L7.ApplianceEntity
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.cleaning2.CleaningMapBuilder
import app.connectivity2.ApiClient
import app.connectivity2.DatadogLogger
import app.dalvolia.VacuumStatusHelper
import app.home.HomeViewModel
import app.observer.Observer
import app.socket2.MetricsEntity
import app.wellbeing.rvc.WellbeingRvcGordiasEntity
import cleaning.ApplianceWrapper
import wellbeing.ApplianceMode
import java.util.ArrayList

/**
 * The state mapper of the Gordias robot (the mopping robot beside the Midas one of [EntityConverter]):
 * the robot from its entity's reported block, and its live property updates merged by name.
 */
class MapDataConverter(
    val mapBuilder: CleaningMapBuilder,
    val statusHelper: VacuumStatusHelper,
    val homeViewModel: HomeViewModel,
    val apiClient: ApiClient,
    val logger: DatadogLogger,
) : Composer(mapBuilder, statusHelper) {

    override fun convertEntity(source: ApplianceEntity, info: CalneTec, context: Observer): Appliance? {
        // Any entity other than a Gordias one, or one missing its id or data name, yields null, so
        // callers must cope with getting no appliance.
        val entity = source as? WellbeingRvcGordiasEntity ?: return null
        val id = entity.applianceId ?: return null
        val data = entity.applianceData
        val name = data?.name ?: return null
        val reported = entity.properties?.reported
        // Numbers and booleans go in as their toString text, and an absent field stays as a null
        // entry instead of being dropped; with no reported block the map is empty.
        val values: Map<String, String?> = if (reported == null) emptyMap() else mapOf(
            "batteryStatus" to reported.batteryStatus?.toString(),
            "upgradeState" to reported.upgradeState,
            "niuStatus" to reported.niuStatus,
            "cleaningMode" to reported.cleaningMode,
            "VmNo_NIU" to reported.VmNo_NIU,
            "vacuumMode" to reported.vacuumMode,
            "mopInstalled" to reported.mopInstalled?.toString(),
            "chargingStatus" to reported.chargingStatus,
            "state" to reported.state,
            "cleanSize" to reported.cleanSize?.toString(),
        )
        return RobotReports.robot(
            id, name, ApplianceType.from(data.type), info, entity.connectionState, values, null, statusHelper, true,
        )
    }

    /**
     * Builds with an empty id and name, the Unsupported type and no product info or connection
     * state, so only the metric values and applianceMode carry over.
     */
    override fun mergeProperties(
        list: ArrayList<MetricsEntity>,
        currentRvc: ApplianceWrapper,
        applianceMode: ApplianceMode?,
    ): ApplianceWrapper = RobotReports.robot(
        "", "", ApplianceType.Unsupported, null, null, RobotReports.values(list), applianceMode, statusHelper, false,
    )
}
