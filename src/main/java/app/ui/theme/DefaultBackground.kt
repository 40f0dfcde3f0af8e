package app.ui.theme

import app.background.ScreenBackground

/** The background most screens use. */
val DefaultBackground: ScreenBackground = ScreenBackground.Primary
