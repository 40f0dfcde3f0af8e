package app.display

/**
 * Where the help of an appliance's alert leads: the guided steps, the tips, or contacting
 * support.
 */
enum class CommandType {
    INTERSTITIAL_STEPS,
    INTERSTITIAL_TIPS,
    CONTACT_US
}
