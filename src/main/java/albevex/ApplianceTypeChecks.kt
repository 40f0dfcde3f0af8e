package albevex

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType

/*
 * Which state mapper serves which appliance type (ApplianceHandlers.resolveHandler), paired by the
 * models each mapper builds (CYCLE.md ruling 2: a relation pairs what the names on both sides match).
 */

/** The appliance's type ([Appliance.type]). */
internal val Appliance.applianceType: ApplianceType
    get() = type

/** The types whose model reports its connection in a value item status (wellbeing.WellbeingAirPurifier: Verbier, Muju, Fuji). */
internal fun ApplianceType.hasValueItemStatus(): Boolean =
    this == ApplianceType.WellbeingVerbier || this == ApplianceType.WellbeingMuju || this == ApplianceType.WellbeingFuji

/** The A5 and A7 purifiers, whose model (wellbeing.WellbeingPurifierA5A7) app.ac.AirPurifierStateMapper builds. */
internal fun ApplianceType.usesAirPurifierStateMapper(): Boolean = isWellbeingA5A7()

/** The A9 purifier, whose entities (WellbeingPurifierA9Entity) app.ac.AirPurifierStateMapper2 reads. */
internal fun ApplianceType.usesAirPurifierStateMapper2(): Boolean = isHimalayaPurifier()

/** The dehumidifier, whose entities (WellbeingDehumidifierEntity) app.ac.DeviceStateMapper reads. */
internal fun ApplianceType.usesDeviceStateMapper(): Boolean = this == ApplianceType.WellbeingDehumidifier

/** The Midas robot, whose entities app.ac.EntityConverter reads ("RVC state from Midas entities"). */
internal fun ApplianceType.usesEntityConverter(): Boolean = this == ApplianceType.WellbeingMidas

/** The fridge, whose state app.fridge.state.FridgeStateMapper maps. */
internal fun ApplianceType.usesFridgeStateMapper(): Boolean = isFridge()
