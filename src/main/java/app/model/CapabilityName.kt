package app.model

/**
 * Hob capabilities the app reads or commands: [value] is the command id, and the enum name in
 * camel case (snakeToCamelCase) is the key of the capability in the hob's capability JSON.
 */
enum class CapabilityName(val value: String) {
    HOB_TO_HOOD_FAN_SPEED("hobToHoodFanSpeed"),
    HOB_TO_HOOD_STATE("hobToHoodState"),
    TARGET_DURATION("targetDuration"),
    HOOD_DRYING_CYCLE("hoodDryingCycle"),
}
