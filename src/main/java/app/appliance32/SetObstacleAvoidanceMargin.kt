/*
 * Declares a command pairing an appliance id with an obstacle avoidance mode.
 */
package app.appliance32

import cleaning.ObstacleAvoidanceMode

data class SetObstacleAvoidanceMargin(val applianceId: String, val obstacleAvoidanceMode: ObstacleAvoidanceMode) : ApplianceCommand()
