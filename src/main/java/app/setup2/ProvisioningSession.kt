package app.setup2

/**
 * The session of an appliance setup ([ApplianceState.session]): the device capability manager of
 * the appliance being set up (null until the setup makes one), the id of the appliance the setup
 * talks to ([applianceId], the provisioning calls' address), whether the session handles state
 * changes ([mode]) and how long the enrollment poll waits between two status reads
 * ([pollIntervalSeconds]; placeholder 5 s, the interval the workflow's own comment gives).
 */
data class ProvisioningSession(
    val deviceCapabilityManager: Any? = null,
    val applianceId: String = "",
    val mode: SessionMode = SessionMode(),
    val pollIntervalSeconds: Long = 5,
) {
    /** Whether the session handles the setup's state changes. */
    class SessionMode(val enabled: Boolean = true) {
        fun isEnabled(): Boolean = enabled
    }
}
