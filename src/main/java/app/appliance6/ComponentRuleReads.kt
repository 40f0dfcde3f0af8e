package app.appliance6

import app.alerts.ComponentLookup
import app.alerts.ReportComponent
import app.appliance13.ApplianceModel
import componentvalue.EcpApplianceComponent
import options.ApplianceOption2

// The component reads of ApplianceHub's component rules (createCommands, mergeUserSelections), in
// the names it reads them by.

/** An appliance's components by name, as its model holds them. */
internal class ApplianceComponentSet(val components: Map<String, EcpApplianceComponent>) {
    /**
     * The components of the program [programKey] (those whose name holds the key, as the cycle
     * shortcuts group a slot's components); all of them when no program is known.
     */
    fun componentsFor(programKey: String?): Map<String, EcpApplianceComponent> =
        if (programKey == null) components else components.filterKeys { it.contains(programKey) }
}

/** The components the model holds among its properties, by name. */
internal fun ApplianceModel.capabilities(): ApplianceComponentSet =
    ApplianceComponentSet(
        (properties ?: emptyMap<Any?, Any?>()).values.filterIsInstance<EcpApplianceComponent>().associateBy { it.name }
    )

/** The program the listed components report (the key their program's components share); null when none. */
internal fun ComponentLookup.joinKeys(list: List<*>): String? = findProgramName(list.filterIsInstance<ReportComponent>())

/** The component's current value as the appliance reports it. */
internal val EcpApplianceComponent.currentValue: Any?
    get() = getCurrentValue()

/** The reported component's name. */
internal val ReportComponent.label: String
    get() = label()

/** The option's definition: the option itself, whose key names the component. */
internal fun ApplianceOption2.definition(): ApplianceOption2 = this
