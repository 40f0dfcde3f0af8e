package app.brightness

/** Settings of a hood that a favourite or suggestion can hold; [key] is the hood's property. */
enum class HoodSetting(val key: String) {
    HOOD_FAN_LEVEL("hoodFanLevel"),
    TARGET_DURATION("targetDuration"),
    LIGHT_INTENSITY("lightIntensity"),
    HUMAN_CENTRIC_LIGHT("humanCentricLightEventState"),
}
