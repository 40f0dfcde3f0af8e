package presets

/** The scheduler's preset list screen state (care.scheduler.preset.ScheduleListViewModel): whether it is loading. */
data class PresetListState(val isLoading: Boolean = false)
