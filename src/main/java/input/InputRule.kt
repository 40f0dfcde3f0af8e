package input

import appliance.config.NamingRules
import appliance.config.ValidationResult

/**
 * A rule that a text field's input must keep: the app's naming rule of the same name
 * ([NamingRules]), whose [validator] gives null when the input passes, otherwise a
 * [ValidationResult] in the error state.
 */
enum class InputRule {
    /** A name of 1 to 24 characters, leading and trailing blanks not counted. */
    NAMING_24CHARS;

    fun validator(): (String) -> ValidationResult? = NamingRules.valueOf(name).validator()
}
