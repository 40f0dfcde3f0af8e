package app.events

/** An event of the oven screen that is tracked under its [name]. */
interface EventId {
    val name: String
}
