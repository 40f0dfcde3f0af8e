package app.meltezo

/**
 * A task's command template by its module and property (`TaskDefinition("CR1", "VacationHolidayMode")`):
 * a [Commands] whose value is filled in later (Commands.withValue).
 */
typealias TaskDefinition = Commands
