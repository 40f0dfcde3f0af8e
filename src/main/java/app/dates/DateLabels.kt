package app.dates

import app.feed5.FeedTimeFormatter

object DateLabels {
    /** The abbreviated and readable times of the UTC date [utcDate], as feed cards show them. */
    fun format(utcDate: String) = FeedTimeFormatter.formatFeedStatus(utcDate)
}
