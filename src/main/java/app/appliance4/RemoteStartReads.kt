package app.appliance4

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance13.ApplianceModel
import app.ui11.programWrapper
import appliance.clean.CareAdvisorState
import commands.CommandEntry
import componentvalue.BooleanValue
import componentvalue.EcpApplianceComponent
import componentvalue.OptionsSelector
import componentvalue.StepRangeInteger
import options.ApplianceOption
import options.ApplianceOption2
import options.ApplianceSelectOption
import options.PlainItem

/*
 * What RemoteStartHandler's command analytics read of an appliance, in the call form that it
 * uses: the appliance's selections (its program and the options it runs with), its components by
 * name, the care advisor state's value, and the values of options and components.
 */

/** The selections of an appliance: the [entries] (the options it runs with) and its [program]. */
class RemoteStartSelections(
    private val entries: List<CommandEntry>,
    private val program: CommandEntry?,
) {
    fun entries(): List<CommandEntry> = entries

    fun program(): CommandEntry? = program
}

/** The appliance's components by name (its properties). */
@Suppress("UNCHECKED_CAST")
fun ApplianceModel.optionValues(): Map<String, Any> =
    (properties ?: emptyMap<String, Any>()) as Map<String, Any>

/**
 * The appliance's selected program and the options of its components (each component as the
 * option that its value makes), the program's own component left out of the options.
 */
fun ApplianceModel.selectionState(): RemoteStartSelections {
    val components = optionValues()
    val program = components.programWrapper
    val options = components.values.filterIsInstance<EcpApplianceComponent>().mapNotNull { component ->
        when (component.value) {
            is OptionsSelector -> ApplianceOption(component)
            is StepRangeInteger -> ApplianceSelectOption(0, true, component)
            is BooleanValue -> PlainItem(component)
            else -> null
        }
    }.filter { option: ApplianceOption2 -> program == null || option.key != program.key }
    return RemoteStartSelections(options, program)
}

/** The value that the event carries for a care advisor state: the entry's name. */
fun CareAdvisorState.analyticsValue(): String = name

/** The appliance's type. */
fun Appliance.applianceType(): ApplianceType = type

/** The setting's value as the appliance reports it. */
fun CommandEntry.getValue(): Any? = value

/** The component's current value; null when it reports none. */
fun EcpApplianceComponent.value(): Any? = getCurrentValue()
