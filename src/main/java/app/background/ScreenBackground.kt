package app.background

/** The background of a screen: the primary surface or the secondary (grouped list) surface. */
enum class ScreenBackground {
    Primary,
    Secondary,
}
