package J8

/**
 * The tap handler that app/zone/ZoneTapCollector.kt hands to app.dispatch8.TapGestureBlock; the
 * tree shows no member of it.
 */
class m0_2
