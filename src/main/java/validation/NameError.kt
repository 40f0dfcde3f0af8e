package validation

/** Why an entered name is refused, with the entries its callers name. */
enum class NameError {
    /** The name is longer than 24 characters. */
    NAMING_24CHARS,
}
