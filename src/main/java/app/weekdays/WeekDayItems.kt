package app.weekdays

/** The week days a routine's time event repeats on: the [app.automation.TimeGroups] the day picker hands back. */
typealias WeekDayItems = app.automation.TimeGroups
