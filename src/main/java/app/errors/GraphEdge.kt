package app.errors

/**
 * A type that app.ui10.TimerActionHandler names only in the parameters of its abstract merge
 * functions: no member of it is used.
 */
class GraphEdge
