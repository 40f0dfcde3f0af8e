package historyactions

/** Opens the details of a cleaning session. */
object OpenHistoryDetailsAction
