package app.time.codec

import kotlinx.datetime.TimeZone

/** Time zones under the short name that the compiled code reads: [b] is the device's own zone. */
object F_2 {
    val b: TimeZone
        get() = TimeZone.currentSystemDefault()
}
