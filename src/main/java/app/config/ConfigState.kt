package app.config

/** A type seen only in app.compose4.DefaultsInvoker's casts. */
class ConfigState
