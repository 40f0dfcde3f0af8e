package app.background

/** The background most screens use. */
val DefaultScreenBackground: ScreenBackground = ScreenBackground.Primary
