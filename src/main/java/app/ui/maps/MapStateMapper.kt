package app.ui.maps

import L7.ApplianceEntity
import app.ac.Composer
import app.ac.RobotReports
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.cleaning2.CleaningMapBuilder
import app.dalvolia.VacuumStatusHelper
import app.observer.Observer
import app.socket2.MetricsEntity
import app.wellbeing.rvc.WellbeingRvcCybeleEntity
import cleaning.ApplianceWrapper
import wellbeing.ApplianceMode
import java.util.ArrayList

/**
 * The state mapper of the Cybele robot: the robot from its entity (its id, name, type and
 * connection; the reported values come with its live property updates, merged by name).
 */
class MapStateMapper(
    val mapBuilder: CleaningMapBuilder,
    val statusHelper: VacuumStatusHelper,
) : Composer(mapBuilder, statusHelper) {

    override fun convertEntity(source: ApplianceEntity, info: CalneTec, context: Observer): Appliance? {
        val entity = source as? WellbeingRvcCybeleEntity ?: return null
        val id = entity.applianceId ?: return null
        val data = entity.applianceData
        val name = data?.name ?: return null
        return RobotReports.robot(
            id, name, ApplianceType.from(data.type), info, entity.connectionState, emptyMap(), null, statusHelper, true,
        )
    }

    override fun mergeProperties(
        list: ArrayList<MetricsEntity>,
        currentRvc: ApplianceWrapper,
        applianceMode: ApplianceMode?,
    ): ApplianceWrapper = RobotReports.robot(
        "", "", ApplianceType.Unsupported, null, null, RobotReports.values(list), applianceMode, statusHelper, false,
    )
}
