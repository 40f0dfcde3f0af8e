package events

/** An event handed to an [listeners.EventListener]; its listeners take it as it is. */
open class Event
