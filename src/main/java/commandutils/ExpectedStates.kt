package commandutils

import commandrequest.ExpectedState
import commands.ConfigurableCommand

/** The state that shows [command] took effect: its capability holds its value. */
fun expectedStateOf(command: ConfigurableCommand): ExpectedState {
    val config = command.config()
    return ExpectedState(config.path, config.value)
}
