package options

/**
 * The id of an appliance option (a program option or a cycle option), as the option lists key
 * their entries: [value] is the option's id text.
 */
@JvmInline
value class OptionId(val value: String)
