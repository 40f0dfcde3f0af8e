package naming

/** A rule a name must keep: NAMING_24CHARS, at most 24 characters and not blank. */
enum class NameRule(private val maxLength: Int) {
    NAMING_24CHARS(24);

    /** Whether [name] keeps the rule (an error when it does not). */
    fun validator(name: String): NameCheck {
        val trimmed = name.trim()
        return NameCheck(trimmed.isEmpty() || trimmed.length > maxLength, NameValidationError.valueOf(this.name))
    }
}

/** The check of a name against a [NameRule]: [isError] when the name breaks it, as [error]. */
data class NameCheck(val isError: Boolean, val error: NameValidationError)
