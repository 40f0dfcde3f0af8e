// Adapter, not library code: the R8-merged name of Datadog's Android info provider (device name,
// brand, model, OS and architecture texts as d, f, l, n, p, q, r, t; the device type as u).
package Rv

interface m_2 {
    fun d(): String
    fun f(): String
    fun l(): String
    fun n(): String
    fun p(): String
    fun q(): String
    fun r(): String
    fun t(): String
    fun u(): com.datadog.android.api.context.DeviceType
}
