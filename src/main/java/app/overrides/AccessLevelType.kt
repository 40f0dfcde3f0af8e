package app.overrides

/** The AccessLevelType values that its callers name, in the order of their names. */
enum class AccessLevelType {
    READ,
    READWRITE,
    WRITE,
}
