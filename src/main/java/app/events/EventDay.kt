package app.events

/**
 * One entry of the place list that app/map2/ItemContentLambda.kt draws: its [details], whose title
 * is the row's text (a row without details shows an empty title).
 */
data class EventDay(val details: EventDetails?)

/** What an [EventDay] row shows: its [title]. */
data class EventDetails(val title: String?)
