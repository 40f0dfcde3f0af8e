package app.niu

/**
 * The firmware update status that an appliance's OTA info reports: up to date, an update
 * available, or an error. The event handler acts on these three and ignores any other.
 */
enum class OtaStatus {
    UP_TO_DATE,
    UPDATE_AVAILABLE,
    ERROR,
}
