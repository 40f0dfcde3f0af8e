package app.routine2

/** The app's settings as the start sheet hands them on. */
class Settings
