// Adapter, not library code: a generated Dagger factory of a library's component graph, under the
// name the code gives it ([kind] picks the merged form); the code only builds it over two providers.
package oB

class ApplianceFlag(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?)
