package app.ui.background

/** The background that a scaffold draws behind its content (CYCLE.md ruling 2: the entries its callers name). */
enum class ScaffoldBackground {
    Default,
}
