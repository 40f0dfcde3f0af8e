package app.time

import co.CronExpression

/** Reads the cron expressions of stored routines (see app.ui11's parseCron). */
object CronParser {

    /** The expression's seven fields, by position; missing fields are empty. */
    fun parseCron(cronString: String): CronExpression = app.ui11.parseCron(cronString)

    /** The expression with every field empty, what a missing cron reads as. */
    fun emptyCron(): CronExpression = app.ui11.emptyCron()
}
