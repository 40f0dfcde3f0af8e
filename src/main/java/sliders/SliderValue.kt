package sliders

/** The value a slider position stands for: the position, not below zero. */
fun sliderValue(position: Float): Float = position.coerceAtLeast(0f)
