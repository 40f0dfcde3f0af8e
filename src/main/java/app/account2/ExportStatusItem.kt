package app.account2

/**
 * One of the user's data export requests as the cloud lists it: its [id], its [status] (the
 * name of a request state), the [url] of the export once it is ready and its [files].
 */
data class ExportStatusItem(
    val id: String? = null,
    val status: String? = null,
    val url: String? = null,
    val files: List<String>? = null,
)
