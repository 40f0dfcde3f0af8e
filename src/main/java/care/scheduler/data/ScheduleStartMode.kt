package care.scheduler.data

/** When a scheduler preset starts the appliance, under the name the scheduler refresh reads it by ([PresetType]). */
typealias ScheduleStartMode = PresetType
