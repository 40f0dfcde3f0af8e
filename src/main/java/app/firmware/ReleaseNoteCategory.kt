package app.firmware

/** The ReleaseNoteCategory values that its callers name, in the order of their names. */
enum class ReleaseNoteCategory {
    NEW_FEATURES,
}
