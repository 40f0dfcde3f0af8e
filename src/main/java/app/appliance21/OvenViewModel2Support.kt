package app.appliance21

import app.cooking.status.CookingStatusTextProvider
import app.device.DisplaySize
import app.device.DurationFormat
import appliance.oven.CavityPosition
import appliance.oven.MelroZa
import appliance.oven.OvenCavity
import appliance.oven.OvenStatus
import appliance.oven.ProbeInsertion
import appliance.state.ApplianceSwitchState
import market.Market

/** A view model whose state is built from the app's dependencies (the options view model's role). */
interface Deserializer

/** The cavity options that the user picked last; light changes are sent only once there is one. */
class OvenOptionsSelection

/** An option card with [text] that is enabled where [isAvailable], its icon dimmed where [showHint]. */
fun OvenOptionCardState(text: String, isAvailable: Boolean, showHint: Boolean): OvenOptionCardState =
    OvenOptionCardState(text = text, isEnabled = isAvailable, isIconDimmed = showHint)

/** The status text with its times in the form for [format] (short for [DisplaySize.Short], else abbreviated). */
fun CookingStatusTextProvider.getStatusText(format: DisplaySize?): String =
    getStatusText(if (format == DisplaySize.Short) DurationFormat.Short else DurationFormat.Abbreviated)

/** The oven's cavities. */
val OvenStatus.cavities: List<OvenCavity>
    get() = getCavities()

/** The oven's cavity at [position]. */
fun OvenStatus.getCavity(position: CavityPosition): OvenCavity = cavity(position)

/** The region that an oven is sold in ([region]: its market's name). */
class RegionInfo(val region: String)

/** The oven's region: its market's; null where the oven has no details. */
val OvenStatus.regionInfo: RegionInfo?
    get() = calneTec?.let { RegionInfo(market.name) }

/** Whether the oven is sold in [market]. */
fun OvenStatus.isInMarket(market: Market): Boolean = this.market == market

/** Whether the app can't control the oven now: it is disconnected or switched off. */
fun OvenStatus.isRestricted(): Boolean = isDisconnected || !isPoweredOn

/** The id of the cavity's program ("" where it has none). */
fun OvenCavity.programId(): String = programName.orEmpty()

/** The options of the cavity's program. */
val OvenCavity.programOptions: Any?
    get() = program

/** Whether the cavity is locked: while it cleans itself, its door stays locked. */
fun OvenCavity.isLocked(): Boolean = isRunningCleaning

/** Whether the food probe is plugged in. */
val OvenCavity.foodProbeState: ProbeInsertion
    get() = foodProbeInsertionState

/** The cavity light, on or off. */
val OvenCavity.lightState: ApplianceSwitchState
    get() = cavityLight

/** The cavity's operation state. */
val OvenCavity.operationState: MelroZa
    get() = ovenState
