package app.internal

import app.api.TextKey
import app.appliance.model.ApplianceName
import app.appliance.model.ApplianceType
import pelnotro.PelnoTro
import pelnotro.PelnoTroScale

/** The eco scale of these scores; the default scale (score 0) when there is none. */
val PelnoTro.scale: PelnoTroScale get() = ecoScore ?: PelnoTroScale(0)

/** The level of a scale: its score. */
val PelnoTroScale.level: Int get() = score

/** The text a scale carries for its score, if any. */
val PelnoTroScale.label: TextKey? get() = scoreDescription

/** The kind of appliance this type is, as named in [ApplianceName]; null for a type with none. */
fun ApplianceType.category(): ApplianceName? = when (this) {
    ApplianceType.WashingMachine -> ApplianceName.WASHING_MACHINE
    ApplianceType.WasherDryer -> ApplianceName.WASHER_DRYER
    ApplianceType.TumbleDryer -> ApplianceName.TUMBLE_DRYER
    ApplianceType.Dishwasher -> ApplianceName.DISHWASHER
    ApplianceType.Oven -> ApplianceName.OVEN
    ApplianceType.DualOven -> ApplianceName.DUAL_OVEN
    ApplianceType.Hob -> ApplianceName.HOBS
    ApplianceType.Hood -> ApplianceName.HOOD
    ApplianceType.Fridge -> ApplianceName.FRIDGE
    ApplianceType.WellbeingDehumidifier -> ApplianceName.DEHUMIDIFIER
    ApplianceType.WellbeingLegacyAC, ApplianceType.WellbeingCombiAc -> ApplianceName.AIR_CONDITIONER
    else -> when {
        isAirPurifier() -> ApplianceName.AIR_PURIFIER
        isRobotVacuum() -> ApplianceName.ROBOT
        else -> null
    }
}
