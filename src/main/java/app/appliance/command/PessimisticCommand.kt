/*
 * Pairs control commands with the reported components expected once they apply. By default the id
 * concatenates command ids in order, so ids "a" and "b" give "ab". The secondary constructors wrap
 * a single command.
 */
package app.appliance.command

import app.alerts.ReportComponent
import app.alerts.StringComponent
import app.appliance17.ControlCommand

data class PessimisticCommand(
    val commands: List<ControlCommand>,
    val expectedResult: List<ReportComponent>,
    val id: String = commands.fold("") { id, command -> id + command.commandId }
) {
    constructor(command: ControlCommand, expectedResult: StringComponent) : this(listOf(command), listOf(expectedResult))

    constructor(command: ControlCommand, expectedResult: List<ReportComponent>) : this(listOf(command), expectedResult)
}
