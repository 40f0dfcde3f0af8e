package app.errors

/**
 * A type that app.ui10.TimerActionHandler names only in the parameters of its abstract merge
 * functions (CYCLE.md ruling 5): no member of it is used.
 */
class GraphNode
