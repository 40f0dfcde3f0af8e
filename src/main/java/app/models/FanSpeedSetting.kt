package app.models

/** The air conditioner fan speeds whose notes differ in dry mode. */
enum class FanSpeedSetting {
    AUTO,
    DRY,
}
