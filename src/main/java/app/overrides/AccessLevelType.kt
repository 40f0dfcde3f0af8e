package app.overrides

/** The AccessLevelType values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class AccessLevelType {
    READ,
    READWRITE,
    WRITE,
}
