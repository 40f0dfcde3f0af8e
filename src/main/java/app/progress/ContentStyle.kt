package app.progress

/** The style a feature card is drawn in (app.composables.ScreenLambda mode 2 passes it on). */
interface ContentStyle
