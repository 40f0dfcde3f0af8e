package app.time

/** A length of time (see [kotlin.time.Duration]). */
typealias Duration2 = kotlin.time.Duration
