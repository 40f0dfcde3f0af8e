package app.home2

/**
 * A timer's mode as the map screens' state setter (app.map2.StateSetterLambda kind 15) stores it: seen
 * only in that cast (CYCLE.md ruling 5), no members.
 */
class TimerMode
