package app.theme

/** A type seen only in app.compose4.DefaultsInvoker's casts. */
class Palette
