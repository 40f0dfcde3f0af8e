package app.provisioning.model

/** The step of the Bluetooth setup: none yet, two-step, major appliance or OCP connection. */
enum class SetupStep {
    NONE,
    TWO_STEP,
    MAJOR,
    OCP,
}
