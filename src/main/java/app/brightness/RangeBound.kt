package app.brightness

/** An end of the hood light's timer range given as a plain number ([value]). */
data class RangeBound(private val bound: Int) : Cavity {
    fun value(): Int = bound
}
