package appliance.clean

import app.alerts.ComponentLookup
import app.alerts.ReportComponent
import app.appliance13.ApplianceModel
import app.appliance13.DishwasherAppliance
import app.ui11.ApplianceFields
import componentvalue.ComponentValue
import componentvalue.EcpApplianceComponent
import options.ApplianceOption
import options.ApplianceOption2
import options.ApplianceSelectOption
import options.PlainItem

/*
 * What the command tracker reads of an appliance: its program and settings, its components, and
 * whether a START is suppressed (the appliance waits in the scheduler).
 */

/** Whether a START now counts as leaving the scheduler (a delayed start was applied). */
data class SuppressionState(val isSuppressed: Boolean)

/** The program an appliance has selected and the options it runs with. */
class ProgramState(
    val selectedProgram: ApplianceOption?,
    val options: List<ApplianceOption2>,
)

/** The components of an appliance by name. */
class ComponentState(val components: Map<String, Any>)

/** The component's name on the wire. */
internal val EcpApplianceComponent.key: String get() = name

/** The kind of value the component holds. */
internal val EcpApplianceComponent.valueType: ComponentValue? get() = value

/** The appliance's components by name (its properties). */
@Suppress("UNCHECKED_CAST")
internal val ApplianceModel.componentState: ComponentState
    get() = ComponentState((properties ?: emptyMap<String, Any>()) as Map<String, Any>)

/** The appliance's selected program and its options (each component as the option its value makes). */
internal val ApplianceModel.programState: ProgramState
    get() = programStateOf(componentState.components)

/** The dishwasher's program and options, read from the components its repository holds. */
@Suppress("UNCHECKED_CAST")
internal val DishwasherAppliance.programData: ProgramState
    get() = programStateOf((componentsManager.components ?: emptyMap<String, Any>()) as Map<String, Any>)

/** The selected program among [components] and the options they make. */
private fun programStateOf(components: Map<String, Any>): ProgramState {
    val options = components.values.filterIsInstance<EcpApplianceComponent>().mapNotNull { component ->
        when (component.value) {
            is componentvalue.OptionsSelector -> ApplianceOption(component)
            is componentvalue.StepRangeInteger -> ApplianceSelectOption(0, true, component)
            is componentvalue.BooleanValue -> PlainItem(component)
            else -> null
        }
    }
    return ProgramState(ApplianceFields.getProgramWrapper(components), options)
}

/** The component [key] among [components]; null when there are none. */
internal fun find(key: String, components: List<ReportComponent>?): ReportComponent? =
    components?.let { ComponentLookup.find(key, it) }
