package options

import componentvalue.EcpApplianceComponent
import componentvalue.OptionsSelector

/**
 * An option of an appliance's program settings whose value is picked from a list (a selector
 * component): it offers a set of values, each under a key (a setting name such as EXTRA_RINSE_1,
 * or ENABLED / DISABLED for a toggle), and gives the option holding the value that a key selects.
 * It is also one setting that the user changes and that is sent as a command.
 */
class ApplianceOption(component: EcpApplianceComponent) :
    ApplianceOption2(component), app.appliance.capability.ApplianceOption, formatting.StringFormatter {

    private val selector: OptionsSelector?
        get() = component.value as? OptionsSelector

    /** The key of the value the option holds now; null when the appliance reports none. */
    override val value: String?
        get() = selector?.currentValue

    /** The keys of the values this option offers, in the order the appliance reports them. */
    val keys: List<String>
        get() = selector?.options?.map { it.key } ?: emptyList()

    /** The keys of the values this option offers. */
    val values: List<String>
        get() = keys

    /** The keys (ids) of the values this option offers, in the order the appliance reports them. */
    val options: List<String>
        get() = keys

    /** The option holding the value that [key] selects; null when the option offers no such key. */
    fun getOption(key: String): ApplianceOption? = if (key in keys) withValue(key) else null

    /** The option holding the value that the state named [name] selects (ENABLED or DISABLED for a toggle). */
    fun valueFor(name: String): ApplianceOption? = getOption(name)

    /** The keys of the values this option offers. */
    fun values(): List<String> = keys

    override fun optionNames(): List<String> = keys

    /** A copy of this option holding [value] as its current value. */
    fun withValue(value: String?): ApplianceOption {
        val current = selector ?: return this
        return ApplianceOption(component.copy(value = current.copy(currentValue = value.orEmpty())))
    }

    /** A copy of this option offering only the values whose key [predicate] accepts. */
    fun filterValues(predicate: (String) -> Boolean): ApplianceOption {
        val current = selector ?: return this
        return ApplianceOption(component.copy(value = current.copy(options = current.options.filter { predicate(it.key) })))
    }

    /** A copy of this option offering its values sorted by [selector] of their keys, ascending or not. */
    fun <T : Comparable<T>> sortValues(selector: (String) -> T, ascending: Boolean): ApplianceOption {
        val current = this.selector ?: return this
        val sorted = if (ascending) current.options.sortedBy { selector(it.key) } else current.options.sortedByDescending { selector(it.key) }
        return ApplianceOption(component.copy(value = current.copy(options = sorted)))
    }

    /** The option holding the value named [value] (a picked tab's name), as a command sends it. */
    override fun format(value: Any?): ApplianceOption = withValue(value?.toString())

    override fun disabled(): ApplianceOption = ApplianceOption(disabledComponent())

    override fun enabled(enabled: Boolean): ApplianceOption = ApplianceOption(enabledComponent(enabled))
}
