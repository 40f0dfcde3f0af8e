package selfcleanscreen

/** The SelfCleanScreenType values that its callers name, in the order of their names. */
enum class SelfCleanScreenType {
    Remote,
    Task,
}
