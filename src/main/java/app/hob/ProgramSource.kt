package app.hob

/** The ProgramSource values that its callers name, in the order of their names. */
enum class ProgramSource {
    AUTOMATIC,
}
