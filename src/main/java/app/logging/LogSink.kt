package app.logging

/**
 * Where the app's provisioning logs are kept (LogWriter, bound in Koin as its own class): the type
 * a log writer is known by.
 */
interface LogSink
