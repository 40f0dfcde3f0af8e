package app.api

import kotlinx.serialization.Serializable

/** A request body with no fields: it is sent as the empty JSON object `{}`. */
@Serializable
object EmptyRequestBody
