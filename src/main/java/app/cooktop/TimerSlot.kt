package app.cooktop

/**
 * The four cooking-zone timers of a hob. Timer 1 belongs to the front-left zone, 2 to the
 * back-left, 3 to the front-right and 4 to the back-right (as the hob status rows map them).
 */
enum class TimerSlot {
    TIMER_1,
    TIMER_2,
    TIMER_3,
    TIMER_4,
}
