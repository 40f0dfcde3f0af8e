package app.meltezo

/**
 * The schedule of a task: a cron expression ([cronString]) and the time zone it is read in
 * ([timeZone], e.g. "Europe/Stockholm").
 */
data class TaskRef(
    var cronString: String? = null,
    val timeZone: String? = null,
) {
    /** The cron expression (the name the task list uses). */
    val cron: String? get() = cronString

    /** The cron expression of a start/end range (the name the dehumidifier mapper uses). */
    val range: String? get() = cronString

    /** The second part of the reference, carried over when ECP entries are merged. */
    val label: String? get() = timeZone
}
