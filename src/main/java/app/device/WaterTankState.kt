package app.device

/** The water tank switch's state: [enabled] when the tank may be switched. */
data class WaterTankState(val enabled: Boolean)
