/*
 * Derives minute values from a select option's duration progression, which is in seconds, and
 * injects string, time and device services through Koin. Every derived field is computed once,
 * when the object is constructed. The end time also reads the current instant then, so it does not
 * advance afterwards.
 */
package app.appliance.config

import app.appliance.capability.ApplianceSelectOption
import app.connectivity2.StringResolver
import app.device.DeviceConfig
import app.device.TimeFormatter
import app.schedule.TimeBoundary
import app.ui10.DurationUtil
import app.unit.VolumeUnit
import checkout.model.JsonModelMapper
import caldatia.NullableUtils
import kotlinx.datetime.TimeZone
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.time.Duration.Companion.seconds

class TimeManagerPresenter(
    private val resource: ApplianceSelectOption,
    private val timeoutSeconds: Int,
    private val pageTitle: String,
    private val pageDescription: String,
    timeBoundary: TimeBoundary,
) : KoinComponent {

    private val durations: IntProgression = resource.durations()
    private val buffer = JsonModelMapper(5)
    private val stringResolver: StringResolver by inject()
    private val timeFormatter: TimeFormatter by inject()
    private val deviceConfig: DeviceConfig by inject()
    /**
     * Takes the progression's last element and converts it to whole minutes; for example, 5400
     * seconds gives 90.
     */
    private val maxDurationMinutes = durations.last.seconds.inWholeMinutes

    // Positive durations (in seconds) converted to whole minutes
    private val durationsInMinutes: List<Long> = durations.mapNotNull { seconds ->
        if (seconds > 0) seconds.seconds.inWholeMinutes else null
    }
    /**
     * Truncates to whole minutes; for example, 90 seconds gives 1.
     */
    private val timeoutMinutes = timeoutSeconds.seconds.inWholeMinutes
    /**
     * Null when the progression has no positive value.
     */
    private val minDurationMinutes = durationsInMinutes.firstOrNull()
    private val maxSelectableMinutes = durationsInMinutes.lastOrNull()
    private val hourValue = VolumeUnit.HOUR.toBase()
    /**
     * Now plus the smallest positive duration, or plus the maximum when none is positive; for
     * example, durations 0, 1800 and 3600 give now plus 30 minutes.
     */
    private val endTime = DurationUtil.addMinutes(
        NullableUtils.instant(),
        durationsInMinutes.firstOrNull() ?: maxDurationMinutes,
        TimeZone.UTC
    )
    /**
     * Covers every entry, including the zero or negative ones that durationsInMinutes drops, so
     * these indices need not line up with that list.
     */
    private val durationIndices = durations.toList().indices
}
