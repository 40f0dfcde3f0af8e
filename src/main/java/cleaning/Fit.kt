package cleaning

/** The voice volume of a robot cleaner: muted, or the medium level it is unmuted to. */
enum class Fit {
    Mute,
    Medium,
}
