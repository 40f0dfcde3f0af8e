// Adapter, not library code: the R8-merged names of Ktor's URL parameters builder parts: B_2 = the
// decoded parameters builder contract (entries -> h, names, getAll -> o, appendAll -> q0), C_2 =
// the encoded StringValuesBuilder it keeps (d = its name-to-values map), c_2 = Ktor's URL codecs
// (e = decodeURLQueryComponent with its default mask, f = encodeURLParameter), handing on to
// io.ktor.http.
package Nz

import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.encodeURLParameter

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

object c_2 {
    /** decodeURLQueryComponent(text, start, end, plusIsSpace) as the compiled default call: mask bit 1 leaves start out, 2 end, 4 plusIsSpace. */
    fun e(start: Int, end: Int, mask: Int, text: String, plusIsSpace: Boolean): String =
        text.decodeURLQueryComponent(
            start = if (mask and 1 != 0) 0 else start,
            end = if (mask and 2 != 0) text.length else end,
            plusIsSpace = if (mask and 4 != 0) false else plusIsSpace,
        )

    fun f(text: String, spaceToPlus: Boolean): String = text.encodeURLParameter(spaceToPlus)
}
