package app.ui.scaffold

/** How a screen's layout is set out; its callers ask for the default one only. */
enum class ScreenLayoutVariant { Default }
