package app.survey

import kotlinx.serialization.Serializable

/** What the app asks of the love survey for an appliance: send it now, or schedule it for later. */
@Serializable
enum class SurveyContinuation {
    SEND,
    SCHEDULE,
}
