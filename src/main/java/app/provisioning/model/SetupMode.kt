package app.provisioning.model

/** How the appliance is set up: none chosen yet, two-step manual, guided or by pairing. */
enum class SetupMode {
    NONE,
    TWO_STEPS_MANUAL,
    GUIDED,
    PAIRING,
}
