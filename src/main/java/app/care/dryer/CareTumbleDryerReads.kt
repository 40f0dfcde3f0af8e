package app.care.dryer

import app.appliance.operating.OperatingState
import app.appliance.ui2.ApplianceScreenBase3
import app.internal.MelroZaModel
import app.ui11.ProgramHelpers
import componentvalue.BooleanValue
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey
import options.ApplianceOption2
import options.ApplianceSelectOption

/*
 * What CareTumbleDryerViewMapper reads from the helpers and models it uses, under the names and
 * parameters it gives them.
 */

/** The items of the components the appliance reports ([actualComponents]), as [mapper] maps them. */
internal fun ProgramHelpers.collectUpdatedComponents(
    mapper: ApplianceScreenBase3,
    resources: MelroZaModel,
    actualComponents: Map<OptionKey, Any?>,
): List<Any> = mapper.mapItems(actualComponents.values.filterIsInstance<EcpApplianceComponent>())

/**
 * The option sections: the items of the program's own components ([options], as [mapper] maps them),
 * then the appliance-wide options ([programOptions]) after them.
 */
internal fun ProgramHelpers.filterComponents(
    mapper: ApplianceScreenBase3,
    resources: MelroZaModel,
    options: List<Any>,
    programOptions: List<Any>,
): List<Any> = mapper.mapItems(options.filterIsInstance<EcpApplianceComponent>()) + programOptions

/** The component the appliance reports under [key]; null when it reports none. */
internal fun Map<OptionKey, Any?>.getComponent(key: OptionKey): EcpApplianceComponent? =
    this[key] as? EcpApplianceComponent

/** The appliance's operating state ([MelroZaModel.getOperatingState]). */
internal val MelroZaModel.operatingState: OperatingState
    get() = getOperatingState()

/** The component's current value ([EcpApplianceComponent.getCurrentValue]). */
internal val EcpApplianceComponent.currentValue: Any?
    get() = getCurrentValue()

/** Whether the switch is on. */
internal val BooleanValue.state: Boolean
    get() = currentValue

/** This range option, reported enabled ([isEnabled] true) or disabled. */
internal fun ApplianceSelectOption.copy(isEnabled: Boolean): ApplianceSelectOption = enabled(isEnabled)

/** Whether an item of an option group can be used now: an option as the appliance reports it, any other item always. */
internal fun Any?.isEnabled(): Boolean = (this as? ApplianceOption2)?.isEnabled() ?: true
