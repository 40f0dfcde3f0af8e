package app.api

import kotlinx.serialization.Serializable

/**
 * Every field except message has a default, so a payload carrying only message still decodes; code
 * falls back to 0.
 */
@Serializable
data class ErrorResponse(
    var message: String,
    val code: Int? = 0,
    val detailedErrorCode: Int? = null,
    val detailedErrorMessage: String? = null,
    val oneAccountError: String? = null,
    val error: String? = "",
    val detail: String? = ""
) {
    /** Which request failed, set by the client that made it; not part of the payload. */
    @kotlinx.serialization.Transient
    var requestDescription: String? = null
}
