package sensors

import util.containsError
import wellbeing.SensorErrorCode
import wellbeing.WellbeingPurifierError

/** Reads the error lists of the purifiers. */
object ErrorLists {
    /** Whether [errors] hold an active error of [code]. */
    fun containsError(errors: List<WellbeingPurifierError>, code: SensorErrorCode): Boolean = errors.containsError(code)
}
