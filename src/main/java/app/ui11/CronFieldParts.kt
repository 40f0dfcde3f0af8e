package app.ui11

/** The start of a cron field that holds a range ("8-17" gives "8"); a field without a range is its own start. */
fun extractHourSuffix(field: String): String = field.substringBefore('-').trim()

/** The end of a cron field that holds a range ("8-17" gives "17"); a field without a range is its own end. */
fun extractMinuteSuffix(field: String): String = field.substringAfter('-', field).trim()
