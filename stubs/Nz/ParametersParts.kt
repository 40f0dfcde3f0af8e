// Adapter, not library code: the R8-merged names of Ktor's URL parameters builder parts: B_2 = the
// decoded parameters builder contract (entries -> h, names, getAll -> o, appendAll -> q0), C_2 =
// the encoded StringValuesBuilder it keeps (d = its name-to-values map).
package Nz

interface B_2 {
    fun h(): Set<*>
    fun names(): Set<*>
    fun o(name: String): List<*>?
    fun q0(name: String, values: Iterable<*>)
}

class C_2 {
    @JvmField
    val d: MutableMap<String, MutableList<String>> = LinkedHashMap()

    fun o(name: String): List<*>? = d[name]

    fun q0(name: String, values: Iterable<*>) {
        d.getOrPut(name) { ArrayList() }.addAll(values.map { it.toString() })
    }
}
