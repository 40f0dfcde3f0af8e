package controls

/**
 * A fan speed row (widgets.FanSpeedComposables.FanSpeedRow): seen only in casts and parameters, no members.
 */
open class FanSpeedItem
