package app.scheduler.info

import care.scheduler.data.CareSchedulerSettingsPreset

/** The orderings of the care scheduler's presets, by [kind]; kind 5 (the only one built) orders them by their display order. */
class PresetOrdering(private val kind: Int) : Comparator<CareSchedulerSettingsPreset> {
    override fun compare(a: CareSchedulerSettingsPreset, b: CareSchedulerSettingsPreset): Int = when (kind) {
        5 -> a.order.compareTo(b.order)
        else -> throw IllegalArgumentException("No preset ordering of kind $kind")
    }
}
