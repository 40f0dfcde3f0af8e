package app.fan.model

/** Who sets the fan's speed: the user, or the appliance itself. */
enum class ModeControl { MANUAL, AUTOMATIC }
