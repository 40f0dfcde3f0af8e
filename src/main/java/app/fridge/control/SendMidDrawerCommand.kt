/*
 * Action carrying the chosen mid-drawer temperature setting, which may be null.
 */
package app.fridge.control

import app.coldstorage.TemperatureSetting

data class SendMidDrawerCommand(val selectedOption: TemperatureSetting?) : ApplianceAction()
