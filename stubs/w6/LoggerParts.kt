// Adapter, not library code: the R8-merged names of Datadog's InternalLogger.Level (e_2) and
// InternalLogger.Target (f_2).
package w6

typealias e_2 = com.datadog.android.api.InternalLogger.Level

typealias f_2 = com.datadog.android.api.InternalLogger.Target
