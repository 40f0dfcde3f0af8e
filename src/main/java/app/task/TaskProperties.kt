package app.task

/**
 * The appliance-specific settings of a robot task as the robot task mapper
 * (app.device.mapping.RvcTaskMapper) holds them: the robot's task properties or [EmptyState], both
 * a [BaseState].
 */
typealias TaskProperties = BaseState
