package app.progress

/** The ContentTone values that its callers name, in the order of their names. */
enum class ContentTone {
    OnBackground,
}
