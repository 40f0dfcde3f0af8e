package options

import capability.ApplianceCode
import commands.CommandEntry
import commands.CommandValue
import componentvalue.EcpApplianceComponent

/**
 * One component of an appliance (a program, an option of the program, a setting) as the screen
 * mappers and the care use cases handle it: the [component] the appliance reports, seen by the
 * kind of its value. A selector is an [ApplianceOption], an integer range an
 * [ApplianceSelectOption], a switch a [PlainItem]. Each is also a setting sent as a command
 * ([CommandEntry]) and the value of one setting ([CommandValue]): the component's current value.
 */
sealed class ApplianceOption2(val component: EcpApplianceComponent) : CommandEntry, CommandValue {
    /** The component's name on the wire, e.g. the name that [componentvalue.OptionKey.key] gives. */
    val key: String
        get() = component.name

    /** The component's name on the wire; the value `OptionKey.X.id()` is compared with. */
    fun id(): String = component.name

    /** The component's name on the wire as a code, by which screens look up its title and texts. */
    val property: ApplianceCode
        get() = ApplianceCode(component.name)

    /** The component's current value as the appliance reports it; null when it reports none. */
    override val value: Any?
        get() = component.getCurrentValue()

    /** Whether the user may change this component now (the appliance reports it not disabled). */
    fun isEnabled(): Boolean = component.isEnabled

    /** Whether this component can be used now; the same as [isEnabled]. */
    fun isAvailable(): Boolean = isEnabled()

    /** A copy of this component that the appliance reports as disabled. */
    abstract fun disabled(): ApplianceOption2

    /** A copy of this component that the appliance reports as enabled ([enabled] true) or disabled. */
    abstract fun enabled(enabled: Boolean): ApplianceOption2

    /** The component with its details marked disabled; a component without details stays as is. */
    protected fun disabledComponent(): EcpApplianceComponent =
        component.copy(details = component.details?.copy(disabled = true))

    /**
     * The component with its details marked enabled ([enabled] true) or disabled; a component
     * without details stays as is.
     */
    protected fun enabledComponent(enabled: Boolean): EcpApplianceComponent =
        component.copy(details = component.details?.copy(disabled = !enabled))
}
