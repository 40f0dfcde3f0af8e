package cloud

/**
 * The cloud endpoints an appliance's module is pointed at during setup, by environment and region
 * (the OCP endpoints for the NIU path, the AWS and IBM ones otherwise). The id sent to the module is
 * the entry's name (placeholder).
 */
enum class EcpEndpoint {
    OCP_STAGING_EU_01,
    OCP_STAGING_US_01,
    OCP_STAGING_AP_01,
    OCP_PROD_EU_01,
    OCP_PROD_US_01,
    OCP_PROD_AP_01,
    OCP_DEV_EU_01,
    AWS_EU_01,
    AWS_EU_02,
    AWS_LA_01,
    IBM_LA_01,
    AWS_AP_01;

    companion object {
        /** The id of [endpoint] as the module takes it. */
        @JvmStatic
        fun idOf(endpoint: EcpEndpoint): String = endpoint.name
    }
}

/** The cloud an ECP module reports it must join in its region (the same thing as provisioning.ecp.CloudType). */
typealias EcpRegion = provisioning.ecp.CloudType
