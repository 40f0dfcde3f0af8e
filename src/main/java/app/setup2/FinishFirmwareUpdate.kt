/*
 * Work answer whose only value is one appliance identifier string.
 */
package app.setup2

data class FinishFirmwareUpdate(val applianceIdentifier: String) : WorkAnswer()
