package app.wellbeing.rvc

/**
 * The dust bin of a robot vacuum as the appliance reports it ([value] is the reported text, see
 * ApplianceModeResolver); NotSet when nothing, or nothing known, was reported.
 */
enum class ApplianceMode(val value: String) {
    Empty("Empty"),
    Full("Full"),
    Connected("Connected"),
    NotConnected("NotConnected"),
    NotSet("NotSet"),
}
