package app.feed2

import insight.WeeklyData

/**
 * A robot vacuum's week for the weekly insight feed: the time it cleaned (seconds), the area it
 * cleaned (square meters; null when unknown), its cleaning sessions and how often it charged.
 */
class RobotWeeklyData(
    val duration: Long,
    val area: Double?,
    val cleaningSessions: Int,
    val timesCharged: Int,
) : WeeklyData()

/**
 * An air purifier's week for the weekly insight feed: the hours it ran, the air it cleaned (cubic
 * meters), the particles it removed, and the humidity goal and reading where it has them.
 */
class AirPurifierWeeklyData(
    val hours: Float,
    val airVolume: Float,
    val particlesRemoved: Int,
    val humidityGoal: Int?,
    val humidity: Float?,
) : WeeklyData()
