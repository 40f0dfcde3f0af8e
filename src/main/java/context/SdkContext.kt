// Stands in for the SDK context (DatadogContext) of the Datadog SDK, which the SDK keeps internal; the merged lambda app.ui.SwitchLambda2 names it here.

package context

import androidx.camera.core.impl.RumContextData

/** The device time and the offset to the server's clock. */
class TimeInfo(val serverTimeOffset: Long = 0L)

/** What the SDK knows when it writes an event: the time, its source and version, the RUM context. */
class SdkContext(
    val time: TimeInfo = TimeInfo(),
    val source: String = "android",
    val sdkVersion: String = "",
    val rumContext: RumContextData = RumContextData(),
)
