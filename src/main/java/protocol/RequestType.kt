package protocol

/**
 * The requests that the app sends to an appliance's NIU, in the order the setup flow reads them by
 * position (README placeholder: no file gives the list; the login sits at 17,
 * the connect at 32 and the PNC check at 33, where the setup flow reads their answers; the other
 * positions below 34 are named by their position).
 */
enum class RequestType {
    REQUEST_0,
    REQUEST_1,
    REQUEST_2,
    REQUEST_3,
    REQUEST_4,
    REQUEST_5,
    REQUEST_6,
    REQUEST_7,
    REQUEST_8,
    REQUEST_9,
    REQUEST_10,
    REQUEST_11,
    REQUEST_12,
    REQUEST_13,
    REQUEST_14,
    REQUEST_15,
    REQUEST_16,
    DELTA_NIU_LOGIN,
    REQUEST_18,
    REQUEST_19,
    REQUEST_20,
    REQUEST_21,
    REQUEST_22,
    REQUEST_23,
    REQUEST_24,
    REQUEST_25,
    REQUEST_26,
    REQUEST_27,
    REQUEST_28,
    REQUEST_29,
    REQUEST_30,
    REQUEST_31,
    DELTA_NIU_CONNECT,
    DELTA_NIU_VALIDATE_PNC,
    DELTA_NIU_SET_PASSWORD_AFTER_CONNECTION,
    DELTA_NIU_FIRMWARE_VERSIONS,
    DELTA_NIU_SET_APPLIANCE_PASSWORD,
}
