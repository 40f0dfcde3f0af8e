package ota

/** The firmware update status of an appliance (the entries its callers name). */
enum class OtaStatus {
    READY_TO_UPDATE,
}
