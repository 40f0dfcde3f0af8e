package controls

/**
 * A fan speed row (widgets.FanSpeedComposables.FanSpeedRow): seen only in casts and parameters (CYCLE.md ruling 5), no members.
 */
open class FanSpeedItem
