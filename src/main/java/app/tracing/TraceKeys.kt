package app.tracing

import app.connectivity2.TimerKey
import app.connectivity2.VitalsType

/**
 * Performance traces of hood commands, started when a command is sent and stopped when the send
 * is answered. Like [app.analytics5.AnalyticsEvents], a trace id is the key's name in upper camel
 * case (trace names may hold no spaces or underscores).
 */
object TraceKeys {
    /** The roundtrip of a fan level command to a hood. */
    @JvmField
    val hoodFanLevelCommand = TimerKey("HoodFanLevelCommand", VitalsType.APP_VITALS)
}
