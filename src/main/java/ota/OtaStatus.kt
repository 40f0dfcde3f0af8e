package ota

/** The firmware update status of an appliance (the entries its callers name, CYCLE.md ruling 2). */
enum class OtaStatus {
    READY_TO_UPDATE,
}
