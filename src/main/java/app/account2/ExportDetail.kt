package app.account2

/**
 * The detail of one data export request: its [id] and its [status] (the name of a request state).
 */
data class ExportDetail(
    val id: String? = null,
    val status: String? = null,
)
