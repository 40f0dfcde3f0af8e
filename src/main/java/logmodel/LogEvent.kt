package logmodel

/** A logged event that is serialized for upload (app.core.DispatchHolder kind 10). */
interface LogEvent
