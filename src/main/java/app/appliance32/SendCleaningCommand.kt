/*
 * Appliance command carrying an appliance id, playback command, visible command and favorites.
 */
package app.appliance32

import wellbeing.Command
import wellbeing.PlaybackCommand

data class SendCleaningCommand(val applianceId: String, val cleaningCommand: PlaybackCommand, val visibleCommand: Command, val favorites: List<*>) : ApplianceCommand()
