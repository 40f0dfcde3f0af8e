package app.model

/** How many errors a report holds. */
data class ErrorCount(val count: Long)
