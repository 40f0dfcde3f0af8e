package app.screens2

import app.reducer2.CacheKey

/** What a Firelog event is built from: the user's [email], whether Firelog is on, and the event type. */
data class FirelogBuilderArgs(
    val email: String,
    val enableFirelog: Boolean,
    val firelogEventType: Int,
) : CacheKey<FirelogEvent> {
    override fun create(): FirelogEvent = FirelogEvent(email, enableFirelog, firelogEventType)
}

/** A Firelog event of the user [email]: whether Firelog is on and the event's type. */
data class FirelogEvent(
    val email: String,
    val enableFirelog: Boolean,
    val eventType: Int,
)
