package app.feedback2

import kotlinx.serialization.json.JsonObject

/** The rating the feedback service holds for a feedback subject, as the service sends it. */
data class RatingEntity(val json: JsonObject)
