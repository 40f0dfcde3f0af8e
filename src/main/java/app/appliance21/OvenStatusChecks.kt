package app.appliance21

import appliance.oven.Appliance
import appliance.oven.CavityPosition
import appliance.oven.OvenCavity

/** Whether the oven is disconnected ([Appliance.isDisconnected], as the oven screens call it). */
fun Appliance.isDisconnected(): Boolean = isDisconnected

/** The oven's cavity at [position] ([Appliance.cavityFor]). */
fun Appliance.cavityPosition(position: CavityPosition): OvenCavity = cavityFor(position)

/** The oven's device data as the expanded view's analytics read it: its profile (its oven family). */
class OvenDeviceInfo(private val appliance: Appliance) {
    fun profile(): OvenProfile = OvenProfile(appliance.model)
}

/** An oven profile: its family; [code] is the family's name, as the analytics event names carry it. */
class OvenProfile(val family: appliance.oven.OvenFamily) {
    val code: String get() = family.name
}

fun Appliance.deviceInfo(): OvenDeviceInfo = OvenDeviceInfo(this)

/** Whether the oven is sold in [market]. */
fun Appliance.isMarket(market: market.Market): Boolean = this.market == market

/** Whether the oven is locked: only the temporary lock counts, as for the other appliances. */
fun Appliance.isLocked(): Boolean = remoteControlState == appliance.oven.LockState.TEMPORARY_LOCKED

/** Whether the cavity runs a program. */
fun OvenCavity.isRunning(): Boolean = ovenState == appliance.oven.MelroZa.RUNNING

/** Whether the cavity waits for a delayed start. */
fun OvenCavity.isDelayed(): Boolean = ovenState == appliance.oven.MelroZa.DELAYED_START

/** Whether the cavity's program is paused. */
fun OvenCavity.isPaused(): Boolean = ovenState == appliance.oven.MelroZa.PAUSED

/** Whether the cavity's program reached its end. */
fun OvenCavity.isFinished(): Boolean = ovenState == appliance.oven.MelroZa.END_OF_CYCLE

/** Whether the cavity heats up to its target: preheating, or reheating after the door was opened. */
fun OvenCavity.isPreheating(): Boolean =
    preheatStatus == appliance.oven.PreheatState.PRE_HEAT_RUNNING || preheatStatus == appliance.oven.PreheatState.RE_HEAT_RUNNING

/** Whether the cavity's door is open. */
fun OvenCavity.isDoorOpen(): Boolean = doorState == appliance.state.DoorState.OPEN

/** Whether the cavity runs a cleaning program ([OvenCavity.isRunningCleaning]). */
fun OvenCavity.isCleaning(): Boolean = isRunningCleaning

/** The cavity's program name, the code its options summary is built from. */
val OvenCavity.breadcrumb: String? get() = programName

/** The option titles of a function, joined ([app.cooking.status.OptionSummaryFormatter.joinOptionTitles]). */
fun app.cooking.status.OptionSummaryFormatter.format(functionCode: String?, separator: String, ignoreCookingMode: Boolean): String =
    joinOptionTitles(functionCode, separator, ignoreCookingMode)

/** The cavity's temperature text ([app.cooking.status.TemperatureTextProvider.getTemperatureText]). */
fun app.cooking.status.TemperatureTextProvider.text(): String = getTemperatureText()

/** Whether the appliance [applianceId] runs a program in the cavity at [position] ([app.cooking.lookup.ProgramAvailabilityChecker.isProgramInCavity]). */
suspend fun app.cooking.lookup.ProgramAvailabilityChecker.isAvailable(applianceId: String, position: CavityPosition): Boolean =
    isProgramInCavity(applianceId, position)

/** The cooking summary items of the cavity at [position] ([summary.CookingSummaryBuilder.buildSummaryItems]). */
suspend fun summary.CookingSummaryBuilder.build(oven: Appliance, position: CavityPosition) = buildSummaryItems(oven, position)

/** The app's text flags as the oven screens read them: [store] gives a flag's text. */
class OvenTextFlags(val store: app.connectivity2.FeatureToggleManager)

/** The text flags beside the gate's features: the app's feature settings. */
val app.valroren.FeatureGate.textFlags: OvenTextFlags
    get() = OvenTextFlags(app.di.get())

/** The text of [flag] ([app.connectivity2.FeatureToggleManager.getStringFeature]); null when it has none. */
fun app.connectivity2.FeatureToggleManager.textFor(flag: app.connectivity2.TextFlag): String? = getStringFeature(flag)

/**
 * The options of the cavity's program: the protein and doneness of the assisted program its
 * program name matches ([app.cooking.lookup.ProgramLookup.findByName]); empty when none matches.
 */
val OvenCavity.options: List<Any>
    get() {
        val fanFunction = app.cooking.lookup.ProgramLookup.findByName(programName) ?: return emptyList()
        return listOfNotNull(fanFunction.protein(), fanFunction.doneness())
    }
