package app.status

/** The number in a reported value (its digits: "RPM_1400" gives "1400"); a value without digits as it is. */
fun displayNumber(value: String): String = value.filter { it.isDigit() }.ifEmpty { value }
