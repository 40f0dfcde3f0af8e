package options

/**
 * An option of an appliance's program settings as the screen mapping handles it: it offers a set
 * of values, each under a key (a setting name such as EXTRA_RINSE_1, or ENABLED / DISABLED for a
 * toggle), and gives the value that a key selects. It is also one setting that the user changes
 * and that is sent as a command (care use cases hand it on as a [commands.CommandEntry]).
 */
interface ApplianceOption : app.appliance.capability.ApplianceOption, commands.CommandEntry {
    /** The key of the value the option holds now; null when the appliance reports none. */
    override val value: String?

    /** The keys of the values this option offers, in the order the appliance reports them. */
    val keys: List<String>

    /** The value of this option that [key] selects; null when the option offers no such key. */
    fun getOption(key: String): Any?

    /** The value that the state named [name] selects (for a toggle, ENABLED or DISABLED). */
    fun valueFor(name: String): Any? = getOption(name)

    /** The keys of the values this option offers. */
    fun values(): List<String> = keys

    override fun optionNames(): List<String> = keys
}
