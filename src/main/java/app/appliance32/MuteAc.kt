/*
 * Command carrying an appliance id and whether to mute it.
 */
package app.appliance32

data class MuteAc(override val applianceId: String, val mute: Boolean) : ApplianceIdCommand()
