package app.ui11

import co.DeviceModel

/** Helpers for the hour and minute lists of the time wheel pickers. */
object ListSectionUtils {

    /**
     * The minute items the second wheel offers once the hour at [hourIndex] of [model] is picked:
     * their labels, or their accessibility labels when [accessibility] is true. Null when [model]
     * has no hour at that index or the hour has no minutes, so callers leave their state as it is.
     */
    @JvmStatic
    fun pickItems(model: DeviceModel, hourIndex: Int, accessibility: Boolean): List<String>? {
        val hour = model.getHours().getOrNull(hourIndex) ?: return null
        val items = if (accessibility) model.getMinuteAccessibilityLabels(hour) else model.getMinuteLabels(hour)
        return items.ifEmpty { null }
    }

    /**
     * The labels of the wheel that the fan timer builds from [model]: the minute options' labels
     * when [minutes] is true, else the hours' labels, only those of the time format [timeFormat]
     * where one is given (all hours where it is null).
     */
    @JvmStatic
    fun buildLabels(model: DeviceModel, timeFormat: String?, minutes: Boolean): List<String> =
        if (minutes) {
            model.getMinuteOptions().map { it.nameTranslated }
        } else {
            val hours = if (timeFormat == null) model.getHours() else model.filterHoursByTimeFormat(timeFormat)
            hours.map { it.nameTranslated }
        }
}
