package appliance.temperature

import kotlin.math.abs

/**
 * The position in [temperatures] of the one nearest to [targetTemperature] (the first of two as
 * near); 0 without a target or without temperatures.
 */
fun getNearestAvailableTemperature(temperatures: List<Int>, targetTemperature: Int?): Int {
    if (targetTemperature == null || temperatures.isEmpty()) return 0
    return temperatures.indices.minByOrNull { abs(temperatures[it] - targetTemperature) } ?: 0
}
