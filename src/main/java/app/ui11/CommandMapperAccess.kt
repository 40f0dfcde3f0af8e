package app.ui11

import app.alerts.StringComponent
import app.optimistic.ApplianceRepository
import app.optimistic.UpdateSource
import appliance.state.MelroZa
import componentvalue.ComponentValue
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey

// What the command mappers (ApplianceCommandMapper.kt) read under other names than the classes give them.

/** Writes [component] into the repository's state, as an update from [source]. */
fun ApplianceRepository.updateComponent(component: StringComponent, source: UpdateSource) {
    mapByUpdate(component, source)
}

/** The repository's component named [key]; null where it holds none. */
fun ApplianceRepository.componentByKey(key: String): EcpApplianceComponent? =
    (getComponents() as Map<*, *>?)?.values?.filterIsInstance<EcpApplianceComponent>()?.firstOrNull { it.name == key }

/** The option's definition: the option itself, whose [OptionKey.key] names its component. */
fun OptionKey.definition(): OptionKey = this

/** The state as the appliance reports it ([MelroZa.getState]). */
fun MelroZa.value(): String = state

/** What the component's value holds now (a command list for the execute-command component). */
val ComponentValue.data: Any?
    get() = currentValue

/** A component of [name] holding the text [value], at no particular level. */
fun StringComponent(name: String, value: String): StringComponent = StringComponent(name, value, "")

/** The appliance's state as it reports it ([app.appliance13.ApplianceModel.getStatus2]). */
val app.appliance13.ApplianceModel.applianceState: MelroZa
    get() = status2

/**
 * The settings of the program [program] with their values: the appliance's components by name
 * (the tree gives no table of per-program defaults, so every component the appliance reports).
 */
fun app.screens2.BoostModeUi.lookupWithDefaults(components: ApplianceComponents, program: Any): Map<String, EcpApplianceComponent> =
    components.components

/** The care resources of the appliance (its care model, [app.appliance13.ApplianceModel.getLocation]). */
val app.appliance13.ApplianceModel.resources: app.internal.MelroZaModel
    get() = location

/** The cycle data of the care model ([app.internal.MelroZaModel.getComponentData]). */
val app.internal.MelroZaModel.status2: app.internal.CycleData
    get() = getComponentData()

/** The phase of the cycle. */
val app.internal.CycleData.cycle: program.CyclePhase
    get() = cyclePhase
