package app.capabilities2

/** Whether the air conditioner's flap oscillates (swings) or stays fixed. */
enum class FlapOscillate {
    ON,
    OFF,
    NOT_SET,
}
