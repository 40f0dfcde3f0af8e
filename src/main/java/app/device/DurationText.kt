package app.device

import appliance.config.TimeUnit

/**
 * The text shown for a duration of [durationSeconds] seconds, written from days down to
 * [autoDurationFrom] (no unit above [autoDurationTo] is larger than a day here), in the style that
 * suits its length.
 */
fun formatDurationString(
    formatter: TimeFormatter,
    durationSeconds: Long,
    autoDurationFrom: TimeUnit,
    autoDurationTo: TimeUnit,
): String = ContourLookupTables.formatDurationValue(formatter, durationSeconds, TimeUnit.SECOND, autoDurationFrom, null).value
