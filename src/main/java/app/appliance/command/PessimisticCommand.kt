package app.appliance.command

import app.alerts.StringComponent
import app.appliance17.ControlCommand

data class PessimisticCommand(
    val commands: List<ControlCommand>,
    val expectedResult: List<StringComponent>,
    val id: String = commands.fold("") { id, command -> id + command.commandId }
) {
    constructor(command: ControlCommand, expectedResult: StringComponent) : this(listOf(command), listOf(expectedResult))

    constructor(command: ControlCommand, expectedResult: List<StringComponent>) : this(listOf(command), expectedResult)
}
