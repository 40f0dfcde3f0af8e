package time

/** Gives the current time. */
fun interface CurrentTimeProvider {
    fun getCurrentTimeMillis(): Long
}
