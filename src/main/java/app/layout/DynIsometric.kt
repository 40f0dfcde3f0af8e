package app.layout

/** The DynIsometric values that its callers name, in the order of their names. */
enum class DynIsometric {
    None,
}
