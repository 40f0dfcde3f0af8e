package care.scheduler.data

/** When a preset starts the appliance: the preset's kind ([PresetType]). */
typealias PresetStartMode = PresetType
