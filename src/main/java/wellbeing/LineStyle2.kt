package wellbeing

/**
 * The state of a sensor value as the air quality helpers show it: a value (Circle), no value (X,
 * shown as a dash) or nothing to show (Triangle). Named like [LineStyle], whose constants the
 * other importers use.
 */
enum class LineStyle2 {
    Circle,
    X,
    Triangle
}
