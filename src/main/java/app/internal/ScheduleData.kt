package app.internal

/** The delayed start of a cycle under the name the dishwasher's component data gives it. */
typealias ScheduleData = DelayStartData
