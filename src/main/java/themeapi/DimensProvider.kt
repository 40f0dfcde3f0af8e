package themeapi

/** The spacing steps a theme hands out, smallest to largest, as plain numbers (the caller picks the unit). */
interface DimensProvider {
    val zero: Float
    val small: Float
    val medium: Float
    val large: Float
    val extraLarge: Float
}
