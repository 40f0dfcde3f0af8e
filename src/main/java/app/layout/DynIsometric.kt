package app.layout

/** The DynIsometric values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class DynIsometric {
    None,
}
