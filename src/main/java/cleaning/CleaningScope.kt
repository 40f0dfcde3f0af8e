package cleaning

/** Where a robot cleaner cleans; a newly read robot cleans everywhere. */
enum class CleaningScope {
    CleanEverywhere,
}
