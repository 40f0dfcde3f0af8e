package app.scaffold

/** The TopBarStyle values that its callers name, in the order of their names. */
enum class TopBarStyle {
    Default,
}
