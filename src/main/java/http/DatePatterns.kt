package http

import java.util.regex.Pattern

/**
 * The token patterns of an HTTP date ("Sun, 06 Nov 1994 08:49:37 GMT" and its older forms), as a
 * cookie's expiry is parsed: the time, the day of the month, the month's name and the year, each
 * followed by anything but a digit. The month names stand four characters apart in
 * [MONTH_PATTERN], from index 4 on, so a name's index divided by four is its month (1 to 12).
 */
object DatePatterns {
    @JvmField
    val YEAR_PATTERN: Pattern = Pattern.compile("(\\d{2,4})[^\\d]*")

    @JvmField
    val MONTH_PATTERN: Pattern = Pattern.compile("(?i)(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec).*")

    @JvmField
    val DAY_PATTERN: Pattern = Pattern.compile("(\\d{1,2})[^\\d]*")

    @JvmField
    val TIME_PATTERN: Pattern = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*")
}
