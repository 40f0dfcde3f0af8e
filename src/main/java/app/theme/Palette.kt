package app.theme

/** A type seen only in app.compose4.DefaultsInvoker's casts (CYCLE.md ruling 5). */
class Palette
