package app.options

/**
 * The logger source that a cooking state bundle (app.model.StateBundle) is built with; seen only
 * as a parameter type.
 */
class LoggerProvider
