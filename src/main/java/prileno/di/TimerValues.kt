package prileno.di

import adapters.ComposeBridge
import kotlin.time.DurationUnit
import wellbeing.WellbeingTimerOption

/**
 * The length of a timer option in whole seconds, as ModuleConfigurator (kinds 25 and 26) reads a
 * timer value: the option's packed duration (a kotlin.time.Duration, read through ComposeBridge as
 * app.settings.actions.ReminderCallbackAction reads it).
 */
val WellbeingTimerOption.seconds: Long
    get() = ComposeBridge.durationToLong(duration, DurationUnit.SECONDS)
