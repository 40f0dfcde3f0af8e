package app.selection

/**
 * What one step of the dish advisor asks about: how full the dishwasher is, what is in it, how
 * dirty it is, and what matters most for the wash.
 */
enum class ParameterType {
    LOAD,
    TYPE,
    DIRT,
    PREFERENCE,
}
