/*
 * Event carrying a single CommandType for a loading button update.
 */
package app.progress2

import commands.CommandType
import app.events.Event

data class UpdateLoadingButton(
    val commandType: CommandType
) : Event()
