/*
 * Holds one map of live-activity metrics with open key and value types.
 */
package app.metrics

data class LiveActivityMetrics(val metrics: Map<*, *>)
