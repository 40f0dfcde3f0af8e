package app.ui11

import wellbeing.ApplianceValueItem

/** The target humidity values a purifier accepts, in ascending order. */
class TargetHumidityOptions(val values: List<Int>)

/** The purifier's target humidity options: its task capabilities' valid values. */
val ApplianceValueItem.targetHumidityOptions: TargetHumidityOptions
    get() = TargetHumidityOptions(taskCapabilities.targetHumidityValidValues.sorted())
