package app.schedule

/** A routine's schedule. */
class ScheduleModel
