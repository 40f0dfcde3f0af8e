package app.theme

/** The spacing steps a theme hands out, smallest to largest, as plain numbers (the caller picks the unit). */
interface DimensProvider {
    val spaceNone: Float
    val spaceSmall: Float
    val spaceMedium: Float
    val spaceLarge: Float
    val spaceXLarge: Float
}
