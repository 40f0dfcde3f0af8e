/*
 * Action requesting an energy-saving command with the given power state.
 */
package app.fridge.control

import app.coldstorage.PowerState

data class SendEnergySavingCommand(
    val commandValue: PowerState
) : ApplianceAction()
