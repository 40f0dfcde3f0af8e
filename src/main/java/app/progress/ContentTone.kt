package app.progress

/** The ContentTone values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class ContentTone {
    OnBackground,
}
