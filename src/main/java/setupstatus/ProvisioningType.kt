package setupstatus

/** The provisioning protocol an appliance is set up with. */
enum class ProvisioningType {
    PROVISIONING_ONE_POINT_ZERO,
    PROVISIONING_TWO_POINT_ZERO,
}
