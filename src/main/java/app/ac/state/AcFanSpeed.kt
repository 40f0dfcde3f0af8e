package app.ac.state

/** The fan of an air conditioner: its speed, its switch, its level and whether it can be set. */
data class AcFanSpeed(
    val speed: FanSpeed,
    val onOff: OnOffValue,
    val level: Int?,
    val enabled: Boolean,
)
