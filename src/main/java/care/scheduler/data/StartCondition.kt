package care.scheduler.data

/** When a preset starts the appliance, under the name SemanticsMapper gives it: a [PresetType], like [PresetStartMode]. */
typealias StartCondition = PresetType
