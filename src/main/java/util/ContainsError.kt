package util

import wellbeing.SensorErrorCode
import wellbeing.WellbeingPurifierError

/** Whether this error list of a purifier holds an error with the code [code]. */
fun List<WellbeingPurifierError>.containsError(code: SensorErrorCode): Boolean =
    any { it.id == code }
