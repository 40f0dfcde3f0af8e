package app.meltezo

/**
 * The command templates of tasks, by module and property. [vacationHolidayMode] is the fridge's
 * vacation/holiday mode command (the same template VacationHolidayTaskMapper.vacationHolidayMode
 * holds), which Commands.withValue fills with a value; it stands here so that the task entities
 * do not depend on the fridge task mapper.
 */
object TaskTemplates {
    val vacationHolidayMode: TaskDefinition = TaskDefinition("CR1", "VacationHolidayMode")
}
