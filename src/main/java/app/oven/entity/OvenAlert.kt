package app.oven.entity

import kotlinx.serialization.Serializable

/**
 * Custom serializer; the secondary constructor puts seen second so its signature never collides
 * with the primary one.
 */
@Serializable(with = OvenAlertSerializer::class)
data class OvenAlert(
    val severity: String? = null,
    val acknowledgeStatus: String? = null,
    val code: String? = null,
) {
    // Used by the serializer: a field whose bit is not set in seen was absent and stays null
    constructor(
        severity: String?,
        seen: Int,
        acknowledgeStatus: String?,
        code: String?,
    ) : this(
        if ((seen and 0x01) == 0) null else severity,
        if ((seen and 0x02) == 0) null else acknowledgeStatus,
        if ((seen and 0x04) == 0) null else code,
    )

    /**
     * Prints as Alert, not OvenAlert.
     */
    override fun toString(): String =
        "Alert(severity=$severity, acknowledgeStatus=$acknowledgeStatus, code=$code)"
}
