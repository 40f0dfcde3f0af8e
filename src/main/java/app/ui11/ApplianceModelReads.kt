package app.ui11

import app.appliance13.ApplianceModel
import app.viewmapper.ViewMapperScreen
import commands.CommandEntry
import componentvalue.ComponentValue
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey

/** The components of an appliance, by their key, as its repository holds them. */
class ApplianceComponents(private val repository: app.optimistic.ApplianceRepository) {
    @Suppress("UNCHECKED_CAST")
    val components: Map<String, EcpApplianceComponent>
        get() = (repository.components as Map<*, *>?)
            ?.entries
            ?.mapNotNull { (key, value) -> (value as? EcpApplianceComponent)?.let { key.toString() to it } }
            ?.toMap()
            ?: emptyMap()
}

/** The appliance's components (through its repository). */
fun ApplianceModel.componentsManager(): ApplianceComponents = ApplianceComponents(repository)

/** What a component's value holds now. */
fun ComponentValue.content(): Any? = currentValue

/** Reads the components of an appliance. */
object ComponentValues {
    /** The current value of the component of [key]; null where the appliance has none. */
    fun read(key: OptionKey, components: ApplianceComponents): Any? = components.components[key.key]?.value?.content()
}

/** The program selected on the appliance's screen. */
fun ViewMapperScreen.selected(): CommandEntry? = program

/** Whether the setting's flag is on (null while the appliance has no such option). */
val app.elneto.WifiAlwaysOnContainer.flagEnabled: Boolean?
    get() = enabledState

/** Whether the setting's option can be changed now. */
val app.elneto.WifiAlwaysOnContainer.optionEnabled: Boolean
    get() = isEnabled

/** The text key of a room type's name. */
val app.zone2.AreaKind.label: app.api.TextKey
    get() = title

/** The code's value, under the name the program mappers compare it by. */
val capability.ApplianceCode.id: String
    get() = value

/** The option's key, under the name the program mappers compare it by. */
val OptionKey.entity: String
    get() = key
