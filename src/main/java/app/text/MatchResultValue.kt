package app.text

/** The text that a pattern matched in a log line ([values]: the whole match). */
class MatchResultValue(val values: String)
