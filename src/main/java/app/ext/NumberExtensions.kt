package app.ext

/** The number, or zero where it is null. */
fun Double?.orZero(): Double = this ?: 0.0

/** The number, or zero where it is null. */
fun Int?.orZero(): Int = this ?: 0

/** The number, or zero where it is null. */
fun Long?.orZero(): Long = this ?: 0L

/** The number, or zero where it is null. */
fun Float?.orZero(): Float = this ?: 0f
