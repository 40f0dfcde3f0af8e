package app.appliance.model2

/**
 * The setup flow an appliance being set up goes through.
 */
enum class FlowType {
    GENERAL,
    MAJOR_APPLIANCES,
    MAJOR_MAGIC,
    OCP_APPLIANCES,
    OCP_MAGIC,
    TWO_STEPS_MAGIC,
    TWO_STEPS_MANUAL,
    LEGACY_WELLBEING,
    NIU_GTM3,
}
