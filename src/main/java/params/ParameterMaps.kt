package params

import analytics.AnalyticsEventFactory

/** [parameters] with [key] set to [value] (a key already there takes the new value). */
fun putParameter(key: String, value: Any?, parameters: Map<String, Any?>): Map<String, Any?> =
    AnalyticsEventFactory.withParameter(key, value, parameters)
