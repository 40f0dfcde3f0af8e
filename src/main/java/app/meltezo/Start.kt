package app.meltezo

/**
 * When a scheduled task starts: the days it repeats on and the time of day. Every field defaults
 * to null, so partial start schedules still decode (the start side of [End]).
 */
data class Start(
    var weekDays: List<String>? = null,
    var time: String? = null,
)
