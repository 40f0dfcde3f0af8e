package app.design.background

/** The screen backgrounds under the names the design system's screens use. */
object ScreenBackground {
    /** A screen's usual background: the primary surface. */
    val Default: app.background.ScreenBackground = app.background.ScreenBackground.Primary
}
