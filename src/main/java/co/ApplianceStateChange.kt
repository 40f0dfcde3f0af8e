package co

import appliance.config.TimeUnit

/** One option of a time picker: an amount of a unit of time. */
interface ApplianceStateChange {
    val value: Int
    val timeUnit: TimeUnit
}
