package state

/**
 * The state of a hob zone beside its model (app.ui11.ZoneTitle): seen only in casts (CYCLE.md
 * ruling 5), no members.
 */
open class ZoneState
