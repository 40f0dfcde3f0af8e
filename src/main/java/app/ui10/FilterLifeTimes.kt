package app.ui10

import adapters.ComposeBridge
import app.coldstorage.FilterInfo
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.Duration.Companion.nanoseconds

/*
 * FilterInfo is a Java interface: it hands a filter's lifetimes to Kotlin as the raw longs that
 * kotlin.time.Duration is compiled to (as MDR4AirFilter, GenesiAirFilter and WaterFilterInfo
 * hold them). These read such a raw long back as a duration.
 */

/** A raw Duration long (as FilterInfo gives it) read in [unit], as Duration.toLong(unit) would. */
fun Long.toLong(unit: DurationUnit): Long = ComposeBridge.durationToLong(this, unit)

/** The raw Duration long (as FilterInfo gives it) less [other]. */
operator fun Long.minus(other: Duration): Duration = rawDuration(this) - other

/** How much of the filter's life is used up: its current lifetime, as a duration. */
fun FilterInfo.getUsedLifeTime(): Duration = rawDuration(getCurrentLifeTime())

private fun rawDuration(raw: Long): Duration = ComposeBridge.durationToLong(raw, DurationUnit.NANOSECONDS).nanoseconds
