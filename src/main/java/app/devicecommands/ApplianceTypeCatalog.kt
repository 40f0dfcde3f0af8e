package app.devicecommands

import app.appliance.model.ApplianceType

/**
 * The appliance types of the device models whose routines the task service keeps ([DeviceModel]:
 * the dehumidifier and the air conditioners), as the OCP routine repository
 * (app.routine.RoutineRepository2) reads them.
 */
object ApplianceTypeCatalog {
    val types: List<ApplianceType> = listOf(
        ApplianceType.WellbeingDehumidifier,
        ApplianceType.WellbeingLegacyAC,
        ApplianceType.WellbeingCombiAc,
    )
}
