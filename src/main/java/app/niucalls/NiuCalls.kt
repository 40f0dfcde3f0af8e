package app.niucalls

import app.wellbeing.reducer.Action2

/** A call to the network module over ECP, or its result. */
interface NiuCall : Action2

data class GetInfoResult(val result: Any?) : NiuCall
data class GetInfoOnChangeResult(val result: Any?) : NiuCall
data class WifiScanResult(val result: Any?) : NiuCall
data class ConnectRequested(val request: Any?) : NiuCall
data class ConnectResult(val result: Any?) : NiuCall
data class CloseResult(val result: Any?) : NiuCall
data class UarRequested(val request: Any?) : NiuCall
data class UarResult(val result: Any?) : NiuCall
