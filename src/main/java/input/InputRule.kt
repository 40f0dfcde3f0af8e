package input

import appliance.config.ValidationResult

/**
 * A rule that a text field's input must keep. Its [validator] gives null when the input passes,
 * otherwise a [ValidationResult] in the error state. The tree gives no message text for these
 * rules, so the results carry none.
 */
enum class InputRule(private val maxLength: Int) {
    /** A name of at most 24 characters. */
    NAMING_24CHARS(24);

    fun validator(): (String) -> ValidationResult? = { input ->
        if (input.length <= maxLength) null else ValidationResult(null, isError = true)
    }
}
