package app.brightness

/** The display brightness setting a hood's settings list is shown with (seen only as a parameter). */
class BrightnessState
