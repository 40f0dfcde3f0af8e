package app.weight

/** The weight screen's state: the weight being adjusted (null while none is known). */
data class WeightScreenState(val weightState: Any? = null)
