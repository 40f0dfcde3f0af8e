package app.appliance.model2

import kotlinx.serialization.Serializable

/**
 * The kind of setup an appliance goes through: none yet, the major-appliance flow, the OCP flow,
 * the two-step flow, or provisioning over AllJoyn. It is kept with the appliance while it is
 * being set up.
 */
@Serializable
enum class SetupPhase {
    NONE,
    MAJOR,
    OCP,
    TWO_STEP,
    PROVISIONING_ALLJYON,
}
