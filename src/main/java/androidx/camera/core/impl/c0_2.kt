// Stands in for the RUM telemetry handler (an obfuscated merged name) of the Datadog SDK, which the SDK keeps internal; the merged lambda app.ui.SwitchLambda2 names it here.

package androidx.camera.core.impl

import context.SdkContext

/** The RUM context a telemetry event is sent in. */
class RumContextData(
    val applicationId: String = "",
    val sessionId: String = "",
    val viewId: String? = null,
    val actionId: String? = null,
)

/** The telemetry handler: [d] is set once the network interceptor is set up. */
class c0_2 {
    @JvmField var d: Boolean = false

    /** A telemetry error event: [message] at [time], with its [stack] and [kind]. */
    data class ErrorPayload(val time: Long, val message: String, val stack: String?, val kind: String?, val context: RumContextData)

    companion object {
        /** The RUM context of [sdk]. */
        @JvmStatic
        fun e(sdk: SdkContext): RumContextData = sdk.rumContext

        /** The error event of [message] for [sdk] at [time]. */
        @JvmStatic
        fun b(handler: c0_2, sdk: SdkContext, time: Long, message: String, stack: String?, kind: String?): ErrorPayload =
            ErrorPayload(time, message, stack, kind, e(sdk))
    }
}
