package app.ocp

/**
 * The calls of appliance provisioning: requests to the network interface unit (NIU) of an
 * appliance over its local link (OCP, ECP, Delta and AllJoyn protocols) and the cloud calls made
 * along with them. Each call in flight or done is stored and looked up by its type.
 *
 * The order is part of the contract: the provisioning flows branch on [ordinal]
 * (app/appliance/reducer/NiuProvisioningFlow dispatches OCP successes on ordinals 0 to 9).
 */
enum class CallType {
    OCP_NIU_GET_INFO,
    OCP_CLOUD_CHALLENGE,
    OCP_NIU_SIGN,
    OCP_NIU_CONNECT,
    OCP_NIU_CLOSE,
    OCP_NIU_WIFI_SCAN,
    OCP_NIU_UAR,
    OCP_NIU_ENROLL_AND_REGISTER,
    OCP_CLOUD_POST_APPLIANCE,
    OCP_NIU_PROVISIONING_STATUS,
    OCP_NIU_LOG,
    AJ_NIU_CONNECT_AND_DISCOVER,
    AJ_NIU_WIFI_SCAN,
    AJ_NIU_ONBOARD,
    ECP_NIU_GET_INFO,
    ECP_NIU_GET_INFO_ON_CHANGE,
    ECP_NIU_WIFI_SCAN,
    ECP_NIU_CONNECT,
    ECP_NIU_CLOSE,
    ECP_NIU_PROVISIONING_STATUS,
    ECP_NIU_UPDATE_ENROLMENT_PROVIDER,
    DELTA_CLOUD_RANDOM_HASH,
    DELTA_NIU_COOKIE_SIGN,
    DELTA_NIU_WIFI_SCAN,
    DELTA_CLOUD_VALIDATE_BARCODE,
    DELTA_NIU_FIRMWARE_VERSIONS,
    DELTA_NIU_FIRMWARE,
    DELTA_NIU_SET_TIME_ZONE,
    DELTA_NIU_CONNECT,
    DELTA_NIU_CONNECT_DONE,
    DELTA_NIU_SET_CLOUD_PASSWORD,
    DELTA_NIU_SET_APPLIANCE_PASSWORD,
    DELTA_NIU_SET_PASSWORD_AFTER_CONNECTION,
    DELTA_NIU_HELLO,
    DELTA_NIU_SET_ROBOT_NAME,
    DELTA_ECP_NIU_UAR,
    DELTA_NIU_HTTP_REQUEST,
    DELTA_NIU_SETUP_DONE,
    DELTA_NIU_DONE,
    DELTA_NIU_OTA;

    /** The name used in error codes, such as `NIU_CALL_TIMEOUT_<label>`. */
    val label: String
        get() = name
}
