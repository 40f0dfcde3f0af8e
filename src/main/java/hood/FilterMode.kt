package hood

import app.brightness.FilterToggle

/**
 * Whether a hood's odor (charcoal) filter is switched on. Its wire value is its name, as the
 * hood's "hoodFilterCharcEnable" property reports it ([FilterToggle]).
 */
enum class FilterMode {
    OFF,
    ON;

    companion object {
        /** The mode that the hood's reported filter toggle means; a toggle not yet known reads as OFF. */
        fun fromToggle(toggle: FilterToggle): FilterMode = if (toggle == FilterToggle.ON) ON else OFF
    }
}
