package app.setup2

/**
 * The session of an appliance setup ([ApplianceState.session]): the device capability manager of
 * the appliance being set up (null until the setup makes one).
 */
data class ProvisioningSession(
    val deviceCapabilityManager: Any? = null,
)
