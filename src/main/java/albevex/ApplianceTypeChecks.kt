package albevex

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType

/*
 * Which state mapper serves which appliance type (ApplianceHandlers.resolveHandler), paired by the
 * models each mapper builds (a relation pairs what the names on both sides match).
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

/** The care appliances and the dishwasher, whose SolroNix entities app.care2.SolroNixMapper (imported as ApplianceRequest) reads. */
internal fun ApplianceType.usesApplianceRequest(): Boolean = isCare() || isDishwasher()

/** The air conditioners, whose model (app.capabilities2.WellbeingAc) app.ac.AcFactory builds. */
internal fun ApplianceType.usesAcFactory(): Boolean =
    this == ApplianceType.WellbeingLegacyAC || this == ApplianceType.WellbeingCombiAc || this == ApplianceType.WellbeingAzul ||
        this == ApplianceType.WellbeingPanther || this == ApplianceType.WellbeingTelica || this == ApplianceType.WellbeingBogong

/** The value item purifiers (Verbier, Muju, Fuji: wellbeing.WellbeingAirPurifier), app.ac.ApplianceStateMapper's. */
internal fun ApplianceType.usesApplianceStateMapper(): Boolean = hasValueItemStatus()

/** The Pure i9 robot vacuum, whose entities (WellbeingRvcI9Entity) app.ac.VacuumStateUpdater reads. */
internal fun ApplianceType.usesVacuumStateUpdater(): Boolean = this == ApplianceType.WellbeingPureI9

/** The Gordias robot, whose entities (WellbeingRvcGordiasEntity) app.ac.MapDataConverter reads. */
internal fun ApplianceType.usesMapDataConverter(): Boolean = this == ApplianceType.WellbeingGordias

/** The Cybele robot, whose entities (WellbeingRvcCybeleEntity) app.ui.maps.MapStateMapper reads. */
internal fun ApplianceType.usesMapStateMapper(): Boolean = this == ApplianceType.WellbeingCybele

/** The hob, whose state app.appliance.state.ApplianceStateConverter maps (HobModule, HobZone). */
internal fun ApplianceType.usesApplianceStateConverter(): Boolean = isHob()

/** The entity's info block (its applianceData), null where it has none. */
internal fun L7.ApplianceEntity.calneTec(): L7.ApplianceData? = applianceData

/** The type code of the info block. */
internal val L7.ApplianceData.applianceType: String? get() = type
