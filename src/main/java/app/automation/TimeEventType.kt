package app.automation

/** What starts a routine's time event (app.routine2.TimeEvent.source): the [TimeEventSource] under the name the routine editor's callbacks use. */
typealias TimeEventType = TimeEventSource
