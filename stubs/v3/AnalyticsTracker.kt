// Adapter, not library code: a generated Dagger factory of a library's component graph, under the
// name the code gives it; the code only builds it over one provider.
package v3

class AnalyticsTracker(@JvmField val source: Any?)
