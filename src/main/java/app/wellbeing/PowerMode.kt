package app.wellbeing

/** Seen only as a type (a cast in app/screen2/ZoneSettingsRouter.kt); it declares nothing of its own. */
class PowerMode
