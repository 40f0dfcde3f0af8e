package app.brightness

/** The display brightness setting a hood's settings list is shown with (CYCLE.md ruling 5: seen only as a parameter). */
class BrightnessState
