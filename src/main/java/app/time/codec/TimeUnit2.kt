package app.time.codec

/**
 * Units of the time values that appliances report; [seconds] is the length of one unit. STEP is
 * one step of an appliance's time values (start, stop and remaining times), which count seconds.
 */
enum class TimeUnit2(val seconds: Long) {
    STEP(1),
}
