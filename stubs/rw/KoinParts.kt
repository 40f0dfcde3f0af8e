// Adapter, not library code: the R8-merged names through which the code reaches Koin's global
// context: k5_2.d() is the started application, whose `d` is its root scope holder (pE.a_2).
package rw

object k5_2 {
    fun d(): KoinHandle = KoinHandle
}

object KoinHandle {
    val d: Any
        get() = pE.a_2(pE.ScopeLookup)
}
