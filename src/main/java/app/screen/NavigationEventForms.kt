package app.screen

/**
 * [NavigationEvent] under the name the shortcut favorite screen gives its destination ([event]);
 * nullable so that a call by position keeps reaching the constructor.
 */
fun NavigationEvent(event: Any?): NavigationEvent = NavigationEvent(destination = event ?: Unit)
