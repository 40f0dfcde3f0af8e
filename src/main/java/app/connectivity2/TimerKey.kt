package app.connectivity2

data class TimerKey(
    val timerId: String,
    val type: TimerType
) {
    /** The kind of trace this key names. */
    val timerType: TimerType
        get() = type

    /**
     * Equality and hashing use only timerId, so keys with the same id and different types collide
     * as one entry.
     */
    override fun equals(other: Any?): Boolean =
        (other is TimerKey && this.timerId == other.timerId)

    override fun hashCode(): Int = timerId.hashCode()
}
