package app.provisioning.entity

/**
 * How an appliance is registered with the cloud: NIU_VALUE appliances through the OCP enrolment,
 * every other kind through the regular registration.
 */
enum class ApplianceType {
    NIU_VALUE
}
