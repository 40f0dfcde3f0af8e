package app.actions

/**
 * An action of a setup screen's button, by [kind]: 2 refreshes the list of Wi-Fi networks. The
 * screen hands it back to the setup flow when the button is pressed.
 */
data class SetupCallback(val kind: Int)
