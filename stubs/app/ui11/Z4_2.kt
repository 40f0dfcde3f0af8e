// Adapter, not library code: the R8-merged helper that views Ktor's encoded parameters builder
// (Nz.C_2) as string values (Yz.w_2), whose entries are its name-to-values pairs.
package app.ui11

object Z4_2 {
    fun c(builder: Nz.C_2): Any = object : Yz.w_2 {
        override fun h(): Set<*> = builder.d.entries.map { (name, values) -> name to values.toList() }.toSet()
    }
}
