package app.provisioning.command

/**
 * The steps of connecting a new appliance whose outcome the provisioning flow reports: the
 * appliance's own access point commands (ECP), the cloud steps, and the AllJoyn network
 * interface commands (AJ_NIU).
 */
enum class CommandType {
    ECP_GET_INFO,
    ECP_GET_INFO_PROV2,
    ECP_WIFI_SCAN,
    ECP_CONNECT_TO_WIFI,
    ECP_ENROLL,
    ECP_DISCONNECT,
    ECP_CHECK_CONNECTION,
    CLOUD_ENROLLMENT,
    CLOUD_REGISTRATION,
    AJ_NIU_CONNECT_AND_DISCOVER,
    AJ_NIU_WIFI_SCAN,
    AJ_NIU_ONBOARD,
    AJ_NIU_SET_ENROLLMENT_PROVIDER,
    AJ_NIU_CHECK_ENROLLMENT
}
