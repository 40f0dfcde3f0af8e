package app.provisioning.entity

/**
 * The OCP enrolment of an appliance: its product number, id and serial number.
 */
data class EnrollPayload(
    val pncId: String? = null,
    val applianceId: String? = null,
    val serialNumber: String? = null,
)
