package app.appliance.model2

/**
 * Where the appliance being set up stands in its cloud registration, and whether it still needs
 * a setup step after it.
 */
data class RegistrationInfo(
    val state: EnrollmentStatus2? = null,
    val needsSetup: Boolean = false,
) {
    val status: EnrollmentStatus2? get() = state
}
