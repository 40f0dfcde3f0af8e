/*
 * Sends an Appliance to a per-family transform picked by both its ApplianceType and its runtime
 * class, and looks up an AppStateAdapter for an appliance from the Koin global container.
 * applyApplianceTransformWithDefaults wraps the full dispatcher. It lets callers override only the
 * climate, wellbeing and robot transforms, and every laundry, kitchen and cold-storage transform
 * is identity. resolveApplianceAdapter reads GlobalContext directly, so Koin must be started
 * before it is called.
 */
package app.ui11

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance13.DishwasherAppliance
import app.appliance13.TumbleDryerAppliance
import app.appliance13.WashingMachineModel
import app.appliance13.WasherDryerAppliance
import app.appliance15.OcpAppliance
import app.brightness.HoodModel
import app.capabilities2.WellbeingAc
import cleaning.ApplianceWrapper
import app.coldstorage.FridgeAppliance
import app.payments.ops.AppStateAdapter
import app.payments.ops.ProgramItemMerger
import appliance.oven.OvenStatus
import albevex.ApplianceHandlers
import app.appliance.hob.ApplianceData
import org.koin.core.context.GlobalContext
import wellbeing.ListItemState
import wellbeing.WellbeingAirPurifier
import wellbeing.WellbeingDehumidifier
import wellbeing.WellbeingPurifier
import wellbeing.WellbeingPurifierA5A7
import app.ui11.resolveHandler

/** Passes the appliance to the transform matching its type and model class; any other appliance is returned unchanged. */
fun Appliance.applyApplianceTransform(
    ac: (Appliance) -> Appliance,
    wellVerbier: (Appliance) -> Appliance,
    purifier: (Appliance) -> Appliance,
    wellA5A7: (Appliance) -> Appliance,
    pureA9: (Appliance) -> Appliance,
    pureI9: (Appliance) -> Appliance,
    rvcGeneral: (Appliance) -> Appliance,
    muju: (Appliance) -> Appliance,
    dehumidifier: (Appliance) -> Appliance,
    tumbleDryer: (Appliance) -> Appliance,
    washingMachine: (Appliance) -> Appliance,
    washerDryer: (Appliance) -> Appliance,
    dishwasher: (Appliance) -> Appliance,
    fridge: (Appliance) -> Appliance,
    oven: (Appliance) -> Appliance,
    hob: (Appliance) -> Appliance,
    hood: (Appliance) -> Appliance,
): Appliance = when {
    // Branches are tried top to bottom and the first where both the type check and the class check
    // hold wins. A matching type with the wrong class falls through to the later branches and then
    // to else, so the appliance comes back unchanged.
    type == ApplianceType.WellbeingVerbier && this is WellbeingAirPurifier ->
        wellVerbier(this)

    // Verbier, Fuji and Muju all need a WellbeingAirPurifier but go to different transforms, so
    // only the type tells them apart.
    type == ApplianceType.WellbeingFuji && this is WellbeingAirPurifier ->
        purifier(this)

    type == ApplianceType.WellbeingMuju && this is WellbeingAirPurifier ->
        muju(this)

    // This branch and the RVC, air-conditioner and dehumidifier branches use type predicates
    // instead of equality, so more than one type can reach each of them.
    type.isWellbeingA5A7() && this is WellbeingPurifierA5A7 ->
        wellA5A7(this)

    type == ApplianceType.WellbeingA9 && this is WellbeingPurifier ->
        pureA9(this)

    type == ApplianceType.WellbeingPureI9 && this is ListItemState ->
        pureI9(this)

    type.isRvcGeneral() && this is ApplianceWrapper ->
        rvcGeneral(this)

    type.isAirConditioner() && this is WellbeingAc ->
        ac(this)

    type.isDehumidifier() && this is WellbeingDehumidifier ->
        dehumidifier(this)

    type == ApplianceType.TumbleDryer && this is TumbleDryerAppliance ->
        tumbleDryer(this)

    type == ApplianceType.WashingMachine && this is WashingMachineModel ->
        washingMachine(this)

    type == ApplianceType.WasherDryer && this is WasherDryerAppliance ->
        washerDryer(this)

    type == ApplianceType.Dishwasher && this is DishwasherAppliance ->
        dishwasher(this)

    type == ApplianceType.Fridge && this is FridgeAppliance ->
        fridge(this)

    // Oven and DualOven both go to the same oven transform when the object is an OvenStatus.
    type == ApplianceType.Oven && this is OvenStatus ->
        oven(this)

    type == ApplianceType.DualOven && this is OvenStatus ->
        oven(this)

    type == ApplianceType.Hob && this is ApplianceData ->
        hob(this)

    type == ApplianceType.Hood && this is HoodModel ->
        hood(this)

    else -> this
}

/**
 * Only the first nine transforms can be set here. The other eight, tumble dryer through hood, are
 * always passed as identity. For example, calling with only ac = f changes air conditioners, and
 * every other appliance is returned as given.
 */
fun Appliance.applyApplianceTransformWithDefaults(
    ac: (Appliance) -> Appliance = { it },
    wellVerbier: (Appliance) -> Appliance = { it },
    purifier: (Appliance) -> Appliance = { it },
    wellA5A7: (Appliance) -> Appliance = { it },
    pureA9: (Appliance) -> Appliance = { it },
    pureI9: (Appliance) -> Appliance = { it },
    rvcGeneral: (Appliance) -> Appliance = { it },
    muju: (Appliance) -> Appliance = { it },
    dehumidifier: (Appliance) -> Appliance = { it },
): Appliance =
    applyApplianceTransform(
        ac,
        wellVerbier,
        purifier,
        wellA5A7,
        pureA9,
        pureI9,
        rvcGeneral,
        muju,
        dehumidifier,
        { it },
        { it },
        { it },
        { it },
        { it },
        { it },
        { it },
        { it },
    )

fun resolveApplianceAdapter(appliance: Appliance): AppStateAdapter<*> {
    // GlobalContext.get() throws IllegalStateException when no Koin application has been started.
    val koin = GlobalContext.get()
    // ApplianceHandlers is fetched before the class check, so a missing binding fails even for an
    // OcpAppliance that never uses it.
    val koinSevenEleven: ApplianceHandlers = koin.get()

    // OcpAppliance is matched by class and gets ProgramItemMerger. Every other appliance is
    // resolved from its type through resolveHandler, with ApplianceHandlers as the receiver.
    return when (appliance) {
        is OcpAppliance -> koin.get<ProgramItemMerger>()
        else -> with(koinSevenEleven) { appliance.type.resolveHandler() }
    }
}
