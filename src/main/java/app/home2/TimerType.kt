package app.home2

/**
 * A timer's type as the map screens' state setter (app.map2.StateSetterLambda kind 14) stores it: seen
 * only in that cast (CYCLE.md ruling 5), no members.
 */
class TimerType
