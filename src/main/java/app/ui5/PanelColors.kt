package app.ui5

/** The PanelColors values that its callers name, in the order of their names. */
enum class PanelColors {
    Default,
}
