package app.bottombar

/** The BottomBarVisibility values that its callers name, in the order of their names. */
enum class BottomBarVisibility {
    Default,
}
