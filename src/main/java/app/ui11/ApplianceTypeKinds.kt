package app.ui11

import app.appliance.model.ApplianceType

/** A robot vacuum of the general kind (every robot vacuum type). */
fun ApplianceType.isRvcGeneral(): Boolean = isRobotVacuum()

/** An air conditioner: the types named AC (the legacy and the combined one). */
fun ApplianceType.isAirConditioner(): Boolean =
    this == ApplianceType.WellbeingLegacyAC || this == ApplianceType.WellbeingCombiAc

/** A dehumidifier. */
fun ApplianceType.isDehumidifier(): Boolean = this == ApplianceType.WellbeingDehumidifier
