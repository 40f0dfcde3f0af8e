package app.schedule

/** The schedule settings' view model, under the name the household destinations import it by. */
typealias ScheduleViewModel = app.scheduling.ScheduleViewModel
