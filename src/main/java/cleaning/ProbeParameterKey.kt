package cleaning

/** The capabilities of a robot cleaner that the cleaning screen looks up. */
enum class ProbeParameterKey {
    FindMe,
    CleaningMode,
}
