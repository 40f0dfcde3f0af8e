package app.appliance.model2

/**
 * Progress of the registration of an appliance with the cloud during setup: asked for, under
 * way, or done.
 */
enum class EnrollmentStatus2 {
    REQUESTED,
    RUNNING,
    REGISTERED,
}
