package state

/**
 * The state of a hob zone beside its model (app.ui11.ZoneTitle): seen only in casts,
 * no members.
 */
open class ZoneState
