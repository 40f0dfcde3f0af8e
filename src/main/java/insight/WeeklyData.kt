package insight

/**
 * An appliance's week as the weekly insight feeds report it (app.feed2.RobotWeeklyData,
 * app.feed2.AirPurifierWeeklyData).
 */
open class WeeklyData
