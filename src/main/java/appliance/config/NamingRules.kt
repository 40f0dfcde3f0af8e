package appliance.config

import app.api.Keys

/**
 * The rules for names that the user gives (zones, maps ...). Each gives a [validator]: null when
 * the name passes, otherwise a failed [ValidationResult].
 */
enum class NamingRules(private val maxLength: Int) {
    /** A name of 1 to 24 characters, leading and trailing blanks not counted. */
    NAMING_24CHARS(24);

    fun validator(): (String) -> ValidationResult? = { input ->
        val trimmed = input.trim()
        if (trimmed.isNotEmpty() && trimmed.length <= maxLength) null
        else ValidationResult(Keys.keyOf(name), isError = true)
    }
}
