package app.ui11

/** [value], or [fallback] where it is not a number (a map transform's identity value). */
fun nanSafe(value: Float, fallback: Float): Float = if (value.isNaN()) fallback else value
