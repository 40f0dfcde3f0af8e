package app.util

/** The first value of a clock ticker: the current time in milliseconds. */
fun initialTick(): Long = System.currentTimeMillis()
