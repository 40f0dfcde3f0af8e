package app.air

/** The air modes that the air dimension screens tell apart; NOT_SET for a mode they do not know. */
enum class AirMode {
    HUMIDIFICATION,
    NOT_SET,
}
