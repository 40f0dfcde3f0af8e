package app.home2

/**
 * A timer's type as the map screens' state setter (app.map2.StateSetterLambda kind 14) stores it: seen
 * only in that cast, no members.
 */
class TimerType
