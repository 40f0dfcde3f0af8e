/*
 * Command turning dirt recognition on or off for one appliance.
 */
package app.appliance32

data class SetDirtRecognition(val applianceId: String, val isEnabled: Boolean) : ApplianceCommand()
