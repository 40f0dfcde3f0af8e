package app.ui.background

/** The BackgroundType values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class BackgroundType {
    OnBackground,
    OnSurface,
}
