package options

/** An option of a settings list, by the type of what choosing it does. */
data class OptionItem2(val type: OptionType2)

/** What choosing an option does: enable, disable, or an action of its own. */
enum class OptionType2 { Enable, Disable, Action }
