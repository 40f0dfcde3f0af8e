package traces

import app.connectivity2.TimerKey
import app.connectivity2.VitalsType

/**
 * Performance traces of the oven's start and stop commands, started when the command is sent and
 * stopped when the send is answered; a trace id is the key's name in upper camel case, like
 * app.tracing.TraceKeys (placeholder ids).
 */
object OvenTraces {
    @JvmField
    val START_PROGRAM = TimerKey("OvenStartProgram", VitalsType.APP_VITALS)

    @JvmField
    val STOP_PROGRAM = TimerKey("OvenStopProgram", VitalsType.APP_VITALS)
}
