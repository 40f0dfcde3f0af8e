package app.ui10

import wellbeing.SensorErrorCode
import wellbeing.WellbeingPurifierError

/** Whether one of these errors has the code [code] (active or not). */
fun List<WellbeingPurifierError>.containsErrorCode(code: SensorErrorCode): Boolean = any { it.id == code }
