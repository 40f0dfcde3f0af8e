package app.appliance32

import cleaning.CleaningType
import cleaning.MopRoute

// The values a robot's preference request (app.wellbeing.network.ApplianceRequest) carries.

/** The cleaning type as the robot takes it: the text it reports ([CleaningType.value]). */
val CleaningType.apiValue: String?
    get() = value()

/**
 * The mop route as the robot takes it. No file of this build gives the route's wire text, so it is
 * the entry's name (placeholder).
 */
val MopRoute.apiValue: String
    get() = name

/**
 * The obstacle avoidance margin as the robot takes it. No file of this build gives its wire text, so
 * it is the entry's name (placeholder).
 */
fun cleaning.ObstacleAvoidanceMode.value(): String = name
