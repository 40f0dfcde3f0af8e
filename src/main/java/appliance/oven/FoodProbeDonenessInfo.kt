package appliance.oven

/** A food probe's doneness band: the kind of meat ([meatType]) and its core temperature range ([temperatureRange]). */
data class FoodProbeDonenessInfo(val meatType: MeatType, val temperatureRange: IntRange)
