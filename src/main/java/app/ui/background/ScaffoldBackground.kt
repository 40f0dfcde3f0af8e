package app.ui.background

/** The background that a scaffold draws behind its content (the entries its callers name). */
enum class ScaffoldBackground {
    Default,
}
