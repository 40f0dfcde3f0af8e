package scaffoldstyle

/** The ScaffoldStyle values that its callers name, in the order of their names. */
enum class ScaffoldStyle {
    Default,
}
