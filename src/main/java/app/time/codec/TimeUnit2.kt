package app.time.codec

/**
 * A time-based unit of time: [amount] nanoseconds (the exact-duration kind of unit, as against
 * units of days or months that follow the calendar). STEP is one step of an appliance's time values
 * (start, stop and remaining times), which count seconds.
 */
data class TimeUnit2(val amount: Long) {
    init {
        require(amount > 0) { "A time unit must be longer than zero nanoseconds, not $amount" }
    }

    companion object {
        /** One step of an appliance's time values: a second. */
        @JvmField
        val STEP = TimeUnit2(1_000_000_000L)
    }
}
