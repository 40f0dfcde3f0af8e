package extensions

import wellbeing.RobotAlert

/** Whether the alerts hold [alert]. */
fun List<RobotAlert>.containsError(alert: RobotAlert): Boolean = contains(alert)
