package app.ui11

import app.appliance.model.ApplianceType

/** A robot vacuum of the general kind (every robot vacuum type). */
fun ApplianceType.isRvcGeneral(): Boolean = isRobotVacuum()

/** An air conditioner: the types named AC (the legacy and the combined one). */
fun ApplianceType.isAirConditioner(): Boolean =
    this == ApplianceType.WellbeingLegacyAC || this == ApplianceType.WellbeingCombiAc

/** A dehumidifier. */
fun ApplianceType.isDehumidifier(): Boolean = this == ApplianceType.WellbeingDehumidifier

/** A Well purifier (the A5 and A7). */
fun ApplianceType.isWell(): Boolean = isWellbeingA5A7()

/** A Pure purifier (the A9). */
fun ApplianceType.isPure(): Boolean = isHimalayaPurifier()

/** The Pure i9 robot vacuum. */
fun ApplianceType.isRvcI9(): Boolean = this == ApplianceType.WellbeingPureI9

/** An air conditioner. */
fun ApplianceType.isAc(): Boolean = isAirConditioner()
