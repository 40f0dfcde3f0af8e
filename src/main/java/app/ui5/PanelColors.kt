package app.ui5

/** The PanelColors values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class PanelColors {
    Default,
}
