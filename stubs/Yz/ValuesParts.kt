// Adapter, not library code: the R8-merged name of Ktor's StringValues as the code reads it: h() =
// entries().
package Yz

interface w_2 {
    fun h(): Set<*>
}
