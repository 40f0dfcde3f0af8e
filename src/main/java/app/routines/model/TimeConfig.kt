package app.routines.model

import app.automation.CommandMarker
import app.time.codec.TimeValue

/** The time of a routine's time task: its [id], the time shown ([formattedTime]), the time of day ([time]) and how it is set ([mode]). */
data class TimeConfig(
    val id: String,
    val formattedTime: String,
    val time: TimeValue?,
    val mode: TimeMode,
) : CommandMarker
