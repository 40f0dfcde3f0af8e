package app.routine

/**
 * Where the user's routines live: kept on the device (Local) or in the appliance cloud's
 * routine service (OCP). The routines state's mode picks the repository that saves and adds.
 */
enum class Mode2 {
    Local,
    OCP,
}
