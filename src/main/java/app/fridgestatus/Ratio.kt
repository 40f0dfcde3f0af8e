package app.fridgestatus

/** [part] as a share of [whole] (0.5 for 30 of 60); a whole of zero gives 0. */
fun ratio(part: Number, whole: Number): Float {
    val total = whole.toDouble()
    return if (total == 0.0) 0f else (part.toDouble() / total).toFloat()
}
