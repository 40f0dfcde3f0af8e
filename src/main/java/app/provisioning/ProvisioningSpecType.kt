package app.provisioning

/** The ProvisioningSpecType values that its callers name, in the order of their names. */
enum class ProvisioningSpecType {
    PROVISIONING_ALLJYON,
    PROVISIONING_ONE_POINT_ZERO,
}
