package app.api

import kotlinx.serialization.Serializable

/**
 * A body whose content does not matter: sent as an empty JSON object where a request needs a
 * body, and read where a response body is ignored.
 */
@Serializable
object DoNotCare
