package app.analytics5

import app.connectivity2.TimerKey
import app.connectivity2.VitalsType

/**
 * The performance traces the app measures (app start, provisioning, command roundtrips), as the
 * keys [app.connectivity2.TraceDispatcher] starts and stops them by. A trace name may hold no
 * spaces or underscores, so each is the constant's name in upper camel case.
 */
object AnalyticsEvents {
    private fun app(name: String) = TimerKey(name, VitalsType.APP_VITALS)
    private fun provisioning(name: String) = TimerKey(name, VitalsType.PROVISIONING_VITALS)

    @JvmField val ANALYTICS_LOAD_APP_START = app("AnalyticsLoadAppStart")
    @JvmField val ANALYTICS_LOAD_APP_START_FEDERATION = app("AnalyticsLoadAppStartFederation")
    @JvmField val ROUNDTRIP_LOGIN = app("RoundtripLogin")

    @JvmField val PROVISIONING_FLOW = provisioning("ProvisioningFlow")
    @JvmField val CONNECT = provisioning("Connect")

    @JvmField val TRACE_ROUNDTRIP_TOGGLE = app("TraceRoundtripToggle")
    @JvmField val AC_ROUNDTRIP_TOGGLE = app("AcRoundtripToggle")
    @JvmField val AIR_ROUNDTRIP_TOGGLE = app("AirRoundtripToggle")

    @JvmField val DW_ROUNDTRIP_START = app("DwRoundtripStart")
    @JvmField val DW_ROUNDTRIP_START_FULL = app("DwRoundtripStartFull")
    @JvmField val DW_ROUNDTRIP_PAUSE = app("DwRoundtripPause")
    @JvmField val TD_ROUNDTRIP_START = app("TdRoundtripStart")
    @JvmField val TD_ROUNDTRIP_START_FULL = app("TdRoundtripStartFull")
    @JvmField val TD_ROUNDTRIP_PAUSE = app("TdRoundtripPause")
    @JvmField val WD_ROUNDTRIP_START = app("WdRoundtripStart")
    @JvmField val WD_ROUNDTRIP_START_FULL = app("WdRoundtripStartFull")
    @JvmField val WD_ROUNDTRIP_PAUSE = app("WdRoundtripPause")
    @JvmField val WM_ROUNDTRIP_START = app("WmRoundtripStart")
    @JvmField val WM_ROUNDTRIP_START_FULL = app("WmRoundtripStartFull")
    @JvmField val WM_ROUNDTRIP_PAUSE = app("WmRoundtripPause")
    @JvmField val RVC_ROUNDTRIP_START = app("RvcRoundtripStart")
    @JvmField val RVC_ROUNDTRIP_PAUSE = app("RvcRoundtripPause")
}
