package app.mapping

/** A legal terms document as the terms call answers it: its [key] (which terms it is) and where to read it. */
data class TermsResponse(
    val key: String?,
    val url: String? = null,
)
