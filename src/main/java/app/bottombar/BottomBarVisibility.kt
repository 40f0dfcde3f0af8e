package app.bottombar

/** The BottomBarVisibility values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class BottomBarVisibility {
    Default,
}
