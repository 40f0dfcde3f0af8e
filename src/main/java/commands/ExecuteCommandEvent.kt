package commands

/** The user asked to execute the appliance command [command] (start, pause, stop ...). */
data class ExecuteCommandEvent(val command: CommandType)
