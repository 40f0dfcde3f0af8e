package live

/** The event of a live activity push, under the name the messaging service gives it. */
typealias LiveActivityEventType = prileno.data.entities.LiveActivityEvent
