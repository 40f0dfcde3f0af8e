package app.provisioning

/** The ProvisioningSpecType values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class ProvisioningSpecType {
    PROVISIONING_ALLJYON,
    PROVISIONING_ONE_POINT_ZERO,
}
