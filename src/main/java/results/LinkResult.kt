package results

/** The end of an account link: whether it succeeded, and the error it reported (null when none). */
data class LinkResult(val success: Boolean, val error: Any? = null)
