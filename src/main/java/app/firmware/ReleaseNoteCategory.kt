package app.firmware

/** The ReleaseNoteCategory values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class ReleaseNoteCategory {
    NEW_FEATURES,
}
