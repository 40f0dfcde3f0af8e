// Adapter, not library code: the R8-merged name of Datadog's DeviceType.
package x6

typealias c_2 = com.datadog.android.api.context.DeviceType
