package app.laundry2

import app.ui11.AirQualityComposables
import app.ui11.AppText
import app.ui11.ApplianceFields
import app.ui11.CycleComponentChecks
import app.ui11.getBooleanValue
import app.ui11.getIntOrZero
import appliance.state.MelroZa
import capabilities.CapabilityKey
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey

/*
 * The component reads ProgramFactory.kt makes through the app.ui11 helpers, under the names it
 * gives them, on the components of the laundry appliance's state machine (name -> component).
 */

private fun Map<String, *>.componentAt(key: String): EcpApplianceComponent? = this[key] as? EcpApplianceComponent

/** A component counts as usable when it is present, enabled and reports a value. */
private fun EcpApplianceComponent?.isUsable(): Boolean = this != null && isEnabled && getCurrentValue() != null

/** The optisense (load sensing) weight can't be used: missing, disabled or unset. */
fun CycleComponentChecks.isFcOptisenseLoadWeightUnusable(components: Map<String, *>): Boolean =
    !components.componentAt(CapabilityKey.FCOptisenseLoadWeight.descriptor.key).isUsable()

/** The optisense (load sensing) weight; 0 when it is not reported. */
fun CycleComponentChecks.parseFcOptisenseLoadWeight(components: Map<String, *>): Int =
    components.componentAt(CapabilityKey.FCOptisenseLoadWeight.descriptor.key).getIntOrZero()

/** The measured load weight can't be used: missing, disabled or unset. */
fun CycleComponentChecks.isMeasuredLoadWeightUnusable(components: Map<String, *>): Boolean =
    !components.componentAt(OptionKey.MeasuredLoadWeight.key).isUsable()

/** The care score as 1 or 2, any other value as 0; null when the appliance reports none (as app.ui11's indigoCareScore). */
fun CycleComponentChecks.mapIndigoCareScore(components: Map<String, *>): Int? {
    val component = components.componentAt(CapabilityKey.IndigoCareScore.descriptor.key) ?: return null
    val score = (component.getCurrentValue() as? Number)?.toInt() ?: return null
    return when (score) {
        1 -> 1
        2 -> 2
        else -> 0
    }
}

/** The on/off flag of [component]; false when it has none. */
fun AirQualityComposables.getFlagValue(component: EcpApplianceComponent?): Boolean = component.getBooleanValue()

/** The appliance is switched on: it reports a state other than off. */
fun AppText.isStatusOn(components: Map<String, Any>): Boolean =
    ApplianceFields.getApplianceState(components) != MelroZa.Off

/** The door state the appliance reports ([DoorStateParser.parse]). */
fun appliance.state.DoorStateParser.fromValue(value: String): appliance.state.DoorState = parse(value)

/** The components of a laundry appliance (name -> component) and whether its state machine holds a valid state. */
class LaundryStateSnapshot(val components: Map<String, EcpApplianceComponent>, val isValid: Boolean)

/** The appliance's components as its properties hold them, valid while the appliance is ready. */
fun app.appliance13.ApplianceModel.stateMachine(): LaundryStateSnapshot {
    val components = LinkedHashMap<String, EcpApplianceComponent>()
    properties?.forEach { (key, value) -> if (value is EcpApplianceComponent) components[key.toString()] = value }
    return LaundryStateSnapshot(components, isReady)
}

/*
 * The same reads on the component map of an appliance's ApplianceRepository (a Java map, keyed by
 * component name or by OptionKey): it is read as a map of component names.
 */

/** [this] keyed by component name: OptionKey keys by their key, other keys as text. */
private fun Map<*, *>.byComponentName(): Map<String, Any> {
    val named = LinkedHashMap<String, Any>()
    for ((key, value) in this) {
        if (value == null) continue
        val name = if (key is OptionKey) key.key else key?.toString() ?: continue
        named[name] = value
    }
    return named
}

fun ApplianceFields.getApplianceState(components: Map<*, *>): MelroZa = getApplianceState(components.byComponentName())

fun ApplianceFields.getRemoteControl(components: Map<*, *>): appliance.state.LockState = getRemoteControl(components.byComponentName())

fun ApplianceFields.getComponent(components: Map<*, *>, name: OptionKey): EcpApplianceComponent? = getComponent(components.byComponentName(), name)

fun ApplianceFields.hasFinishIn(components: Map<*, *>): Boolean = hasFinishIn(components.byComponentName())

fun ApplianceFields.getProgram(components: Map<*, *>): String? = getProgram(components.byComponentName())

/*
 * What ApplianceStateUpdater hands to the appliance's command rules (ApplianceCommandMapper.buildCommands)
 * from a care model: its connection state ("capabilities") and its primary alert ("configuration").
 */

/** The connection state of a laundry care model. */
val app.internal.MelroZaModel3.capabilities: app.commands.ConnectionData get() = operatingState

/** The primary alert of a laundry care model: its first reported alert as an alert, or the unknown one. */
fun app.internal.MelroZaModel3.configuration(): app.alerts.AlertEntry {
    val source = getStatusSource()
    val severity = if (source.label != null) alertstate.AlertSeverity.ALERT else alertstate.AlertSeverity.UNKNOWN
    return app.alerts.AlertEntry(severity, alertstate.AcknowledgeStatus.UNKNOWN, source.code)
}

/** The connection state of the dishwasher's care model. */
val app.internal.MelroZaModel2.capabilities: app.commands.ConnectionData get() = operatingState

/** The primary alert of the dishwasher's care model. */
fun app.internal.MelroZaModel2.configuration(): app.alerts.AlertEntry = primaryStatus

/** The id of a tumble dryer. */
val app.appliance13.TumbleDryerAppliance.applianceId: String get() = id

/** The id of an appliance. */
val app.appliance13.ApplianceModel.applianceId: String get() = id

/** The value a reported component carries. */
val app.alerts.ReportComponent.value: Any? get() = payload

/** The components of an ApplianceRepository's map keyed by component name. */
fun ApplianceFields.componentsByName(components: Map<*, *>): Map<String, Any> = components.byComponentName()
