package naming

/** Why a name is refused (the entries callers name). */
enum class NameValidationError {
    NAMING_24CHARS,
}
