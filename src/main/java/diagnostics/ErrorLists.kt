package diagnostics

import wellbeing.SensorErrorCode
import wellbeing.WellbeingPurifierError

/**
 * Look-ups in a purifier's error list, by error code (FilterErrorFactory decides which controls
 * stay enabled from the codes present).
 */
object ErrorLists {

    /** Whether [errors] holds an error with the code [code]. */
    @JvmStatic
    fun contains(errors: List<WellbeingPurifierError>, code: SensorErrorCode): Boolean =
        errors.any { it.id == code }
}
