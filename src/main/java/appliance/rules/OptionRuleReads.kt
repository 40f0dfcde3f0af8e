package appliance.rules

import app.alerts.ReportComponent
import app.appliance13.ApplianceModel
import app.appliance17.ControlCommand
import app.optimistic.ApplianceRepository
import app.ui10.RemoteScreens
import app.ui11.ApplianceFields
import appliance.control.ApplianceOption
import capability.ApplianceCode
import componentvalue.ComponentValue
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey

/** The component the option sets: its key as an appliance code. */
fun OptionKey.toCode(): ApplianceCode = ApplianceCode(key)

/** The option's component name. */
fun OptionKey.keyName(): String = key

/** The option's value. */
fun ApplianceOption.getValue(): Any? = value

/** The component value's current value. */
fun ComponentValue.getValue(): Any? = currentValue

/** The repository holding the appliance's components. */
fun ApplianceModel.getHub(): ApplianceRepository = getRepository()

/** All components of the repository by name. */
@Suppress("UNCHECKED_CAST")
fun ApplianceRepository.getAllComponents(): Map<String, Any> = (getComponents() ?: emptyMap<String, Any>()) as Map<String, Any>

/** [findComponent][ApplianceFields.findComponent] over an untyped map (the Java getters'). */
@Suppress("UNCHECKED_CAST")
fun ApplianceFields.findComponent(components: Map<*, *>?, component: OptionKey): EcpApplianceComponent? =
    ApplianceFields.findComponent((components ?: emptyMap<String, Any>()) as Map<String, Any>, component)

/** The reported components as commands: each one's label with its payload. */
fun RemoteScreens.toControlCommands(reportedComponents: List<ReportComponent>): List<ControlCommand> =
    reportedComponents.map { ControlCommand(it.label(), it.payload) }
