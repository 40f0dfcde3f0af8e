package app.progress2

import Oh.CommandType
import j9.Event

/**
 * Event that switches the loading button for the given command type.
 */
data class UpdateLoadingButton(
    val commandType: CommandType
) : Event()
