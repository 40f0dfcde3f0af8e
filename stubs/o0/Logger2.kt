// Adapter, not library code: a generated Dagger factory of a library's component graph, under the
// name the code gives it; the code only builds it over three providers.
package o0

class Logger2(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?)
