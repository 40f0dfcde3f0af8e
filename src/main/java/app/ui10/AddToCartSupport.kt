package app.ui10

import app.appliance.model.CalneTec
import app.connectivity2.LabelResolver
import app.continuation4.ItemPredicateSecond
import app.continuation4.ItemPredicateThird
import app.oven.entity.Program
import app.product.ProductPurchaseDetails
import app.viewmodel2.FlowViewModel
import appliance.AccessoryState
import appliance.oven.Appliance
import appliance.oven.CavityPosition
import appliance.oven.CavityUnknownKind
import appliance.oven.CookingCategory
import appliance.oven.DualOven
import appliance.oven.LockState
import appliance.oven.MelroZa
import appliance.oven.OvenCavity
import appliance.oven.ProbeInsertion
import market.Market
import org.koin.core.context.GlobalContext
import region.Region
import summary.OvenCavitySafety
import validation.FieldError

// What the add-to-cart section and the oven cavity checks of AddToCartUi read.

/** Whether the product can be bought. */
val ProductPurchaseDetails.isAvailable: Boolean get() = isPurchasable

/** How the quantity is read out: the number of items. */
fun LabelResolver.quantityDescription(quantity: Int): String = quantity.toString()

/** Whether the field errors (their codes) include [error]. */
fun List<String>.containsError(error: FieldError): Boolean = error.code in this

/** The product info of the cavity's oven. */
val OvenCavity.info: CalneTec? get() = calneTec

/** The type code of a product: its model. */
val CalneTec.typeCode: String get() = model

/** The product info of the oven. */
fun Appliance.deviceInfo(): CalneTec? = calneTec

/** Whether the cavity is busy: cooking, cleaning or waiting for its delayed start. */
fun OvenCavity.isBusy(): Boolean = isRunningCooking || isRunningCleaning || ovenState == MelroZa.DELAYED_START

/** Whether the cavity reports an alarm. */
fun OvenCavity.hasError(): Boolean = ovenState == MelroZa.ALARM

/** Whether the cavity is off. */
fun OvenCavity.isDisabled(): Boolean = ovenState == MelroZa.OFF

/** Whether the cavity's state is unknown. */
fun OvenCavity.isUnavailable(): Boolean = ovenState == MelroZa.UNKNOWN

/** Whether the cavity is paused. */
fun OvenCavity.isPaused(): Boolean = ovenState == MelroZa.PAUSED

/** The state of the cavity's program. */
val OvenCavity.programState: MelroZa get() = ovenState

/** The program the cavity is set to, as an oven mode (UNKNOWN when its name matches none). */
val OvenCavity.workingMode: CavityUnknownKind
    get() = program as? CavityUnknownKind ?: CavityUnknownKind.findByNormalizedName(program.name)

/** The programs the cavity offers. */
fun OvenCavity.programs(): List<Program> = availablePrograms

/** Whether the cavity reports fan support for an unknown mode: it reports none, so no. */
fun OvenCavity.isFanSupported(): Boolean = false

/** Whether the cavity supports OHD: it reports no such flag, so no. */
val OvenCavity.supportsOhd: Boolean get() = false

/** Whether an accessory (the pizza stone) is in the cavity: the pizza shield reads inserted, hot or cold. */
val OvenCavity.accessoryState: AccessoryState
    get() = if (pizzaShieldState == ProbeInsertion.INSERTED_HOT || pizzaShieldState == ProbeInsertion.INSERTED_COLD)
        AccessoryState.INSERTED else AccessoryState.NOT_INSERTED

/** The category of the mode (its program category; NONE where it has no standard one). */
fun CavityUnknownKind.category(): CookingCategory = category as? CookingCategory ?: CookingCategory.NONE

/** Whether the oven has two cavities. */
fun isDualCavity(appliance: Appliance): Boolean = appliance is DualOven

/** The oven's remote start state (its remote control state). */
fun Appliance.remoteStartState(): LockState = remoteControlState

/** Whether the oven is locked for the moment. */
fun Appliance.isLocked(): Boolean = remoteControlState == LockState.TEMPORARY_LOCKED

/** Whether the oven belongs to [region]: its market (EU, US, LATAM) is that region's. */
fun Appliance.isAvailableIn(region: Region): Boolean = when (market) {
    Market.EU -> region == Region.EU
    Market.US -> region == Region.US
    Market.LATAM -> region == Region.LAM
    else -> false
}

/** The user's region, from the country of the account's profile (OTHER where it has none). */
fun currentRegion(): Region {
    val state = GlobalContext.get().get<FlowViewModel>().getState() as? app.care.debugmenu.AppState
    return Region.resolve(state?.coreState?.profile?.country)
}

/**
 * Whether the cavity may be used without a safety restriction: [OvenCavitySafety.isSafetyRestricted] as the
 * class gives it, which is false only for a cavity running a cooking program under a remote control that is not
 * safety relevant (its callers also require that no program is under way).
 */
fun OvenCavitySafety.isSatisfied(): Boolean = isSafetyRestricted

/** Whether the cavity at [position] of [appliance] passes the filter. */
suspend fun ItemPredicateSecond.evaluate(appliance: Appliance, position: CavityPosition): Boolean = invoke(appliance, position)

/** Whether the cavity at [position] of [appliance] passes the filter. */
suspend fun ItemPredicateThird.evaluate(appliance: Appliance, position: CavityPosition): Boolean = invoke(appliance, position)
