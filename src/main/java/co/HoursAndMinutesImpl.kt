/*
 * Answers hour and minute picker questions from a map of hour options to their minute lists. Hours
 * come from the map's keys in map order. The general minute list is the longest list of any hour.
 * Lookups by hour fall back to empty lists, the first entry or default options instead of failing.
 * The derived lists are computed once on first use and reused.
 */
package co

import app.ui11.ListFactory
import kotlin.math.abs

data class HoursAndMinutesImpl(
    override val items: Map<HourOption, List<MinuteOption>>
) : DeviceModel {
    /**
     * Hours follow the key order of the map.
     */
    override fun getHours(): List<HourOption> = hoursLazy.value

    override fun getMinuteOptions(): List<MinuteOption> = minutesLazy.value

    override fun getMinuteItems(): List<MinuteOption> = minuteItemsLazy.value

    /** The minute options (the longest list of any hour), as the fan timer reads them. */
    fun getMinutes(): List<MinuteOption> = getMinuteOptions()
    private val hourItemsLazy = lazy { items.keys.toList() }
    /**
     * An empty map gives 0.
     */
    private val minuteCountLazy = lazy { items.values.maxOfOrNull { it.size } ?: 0 }
    private val hoursLazy: Lazy<List<HourOption>> = lazy { hourItemsLazy.value }
    /**
     * On equal sizes the first longest list in map order is taken; an empty map gives an empty
     * list.
     */
    private val minutesLazy: Lazy<List<MinuteOption>> = lazy {
        items.values.maxByOrNull { it.size } ?: emptyList()
    }
    private val minuteItemsLazy: Lazy<List<MinuteOption>> = lazy {
        items.values.maxByOrNull { it.size } ?: emptyList()
    }

    override fun getMinuteCount(): Int {
        return minuteCountLazy.value
    }

    override fun getMinutesForHour(hour: HourOption): List<MinuteOption> {
        // Needs a key equal under HourOption equality, so a different index or label misses and
        // yields an empty list.
        return items[hour].orEmpty()
    }

    /**
     * Kotlin's nullable equals treats two nulls as equal, so passing null returns the hours that
     * have no time format.
     */
    override fun filterHoursByTimeFormat(timeFormat: String?): List<HourOption> {
        return getHours().filter { hour ->
            hour.timeFormat.equals(
                timeFormat,
                ignoreCase = true
            )
        }
    }

    /**
     * An out-of-range index returns a default HourOption with value 0.
     */
    override fun getHourAt(index: Int): HourOption {
        return getHours().getOrNull(index) ?: HourOption()
    }

    /**
     * Keeps the last option whose value matches. With no match it returns index 0 and the first
     * option, or a default option when the list is empty. For [0, 15, 30], minute 15 gives (1, 15)
     * and minute 20 gives (0, 0).
     */
    override fun findMinuteItem(hour: HourOption, minute: Int): Pair<Int, MinuteOption> {
        return getMinutesForHour(hour).withIndex().fold(
            0 to (getMinutesForHour(hour).firstOrNull() ?: MinuteOption())
        ) { acc, (i, item) ->
            if (item.value == minute) {
                i to item
            } else {
                acc
            }
        }
    }

    override fun getMinuteValues(hour: HourOption): List<Int> {
        return getMinutesForHour(hour).map { it.value }
    }

    override fun getMinuteLabels(hour: HourOption): List<String> {
        return getMinutesForHour(hour).map { it.nameTranslated }
    }

    override fun getMinuteAccessibilityLabels(hour: HourOption): List<String> {
        return getMinutesForHour(hour).map { it.nameTranslatedAccessibilityLabel }
    }

    override fun getMinuteOption(hour: HourOption, index: Int): MinuteOption {
        val minutes = getMinutesForHour(hour)
        // A bad index falls back to the first option, and an empty list to a default option.
        return minutes.getOrNull(index) ?: minutes.firstOrNull() ?: MinuteOption()
    }

    /**
     * Finds the minute option closest to [targetMinute]; on ties the later option wins,
     * and the last option is used when none is within the last option's value.
     */
    override fun findClosestMinute(
        hour: HourOption,
        targetMinute: Int,
        totalMinutes: Int
    ): Pair<Int, MinuteOption> {
        val minutes = getMinutesForHour(hour)

        return when {
            minutes.isEmpty() -> 0 to MinuteOption(0, "0")
            // A single option is returned whatever the target.
            ListFactory.hasSingleItem(minutes) -> 0 to minutes.first()
            else -> {
                // For [0, 15, 30, 45] and target 20 the seed (3, 45) becomes (0, 20), then (1, 5),
                // and 15 wins. For [0, 10, 20] and target 15, both 10 and 20 are 5 away and index
                // 2 wins.
                val closestIndex = minutes.withIndex().fold(minutes.lastIndex to minutes.last().value) { acc, (index, timeUnit) ->
                    val difference = abs(targetMinute - timeUnit.value)
                    if (difference <= acc.second) {
                        index to difference
                    } else {
                        acc
                    }
                }.first
                closestIndex to minutes[closestIndex]
            }
        }
    }
}
