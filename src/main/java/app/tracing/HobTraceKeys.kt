@file:JvmName("HobTraceKeys")

package app.tracing

import app.connectivity2.TimerKey
import app.connectivity2.VitalsType

/**
 * The roundtrip of a hob-to-hood command (fan speed or hood state) sent to a hob. As with the other
 * roundtrip traces, the trace id is the constant's name in upper camel case.
 */
@JvmField
val HB_ROUNDTRIP_FAN_TOGGLE = TimerKey("HbRoundtripFanToggle", VitalsType.APP_VITALS)
