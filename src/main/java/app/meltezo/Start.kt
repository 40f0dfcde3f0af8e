package app.meltezo

/**
 * When a scheduled task starts and what it sets then: the days it repeats on, the time of day and
 * the appliance settings it applies ([properties]). Every field defaults to null, so partial start
 * schedules still decode (the start side of [End]).
 */
data class Start(
    var weekDays: List<String>? = null,
    var time: String? = null,
    val properties: MelteZo? = null,
)
