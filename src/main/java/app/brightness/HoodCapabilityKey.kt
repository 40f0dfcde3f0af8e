package app.brightness

/**
 * Hood capabilities that the app commands: [key] is the command id, the same name under which the
 * capability stands in the hood's capability JSON and the metric the hood reports.
 */
enum class HoodCapabilityKey(val key: String) {
    HOOD_FAN_LEVEL("hoodFanLevel"),
}
