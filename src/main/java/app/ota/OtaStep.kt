package app.ota

/** The step an appliance's firmware update (OTA) stands at during setup. */
enum class OtaStep {
    /** The app asks the user's leave to update the appliance's firmware. */
    REQUEST_PERMISSION_FOR_OTA,
}
