package app.home2

/**
 * A timer's mode as the map screens' state setter (app.map2.StateSetterLambda kind 15) stores it: seen
 * only in that cast, no members.
 */
class TimerMode
