package app.task

/**
 * The appliance-specific settings of a new task as the air purifier task mapper
 * (app.device.mapping.FanStateMapper) holds them: the purifier's task properties or [EmptyState],
 * both a [BaseState].
 */
typealias TaskSettings = BaseState
