package wellbeing2

import kotlinx.serialization.Serializable

/**
 * All fields are nullable with null defaults, so partial alert objects decode without error.
 */
@Serializable
data class WellbeingAcAlertEntity(
    val errorCode: String? = null,
    val code: String? = null,
    val severity: String? = null,
    val acknowledgeStatus: String? = null,
) {
    /** The alert's type, which its code names (shown where no error code is given). */
    val alertType: String? get() = code
}
