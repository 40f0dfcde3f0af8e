package tokens

/** The spacing steps a theme hands out, smallest to largest, as plain numbers (the caller picks the unit). */
interface DimensProvider {
    val none: Float
    val small: Float
    val medium: Float
    val large: Float
    val xLarge: Float
}
