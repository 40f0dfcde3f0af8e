// Adapter, not library code: the R8-merged names under which the code reaches a Dagger provider
// (javax.inject.Provider, which b_2 extends) and the module object whose field `a` holds the
// application Context. Only the members the code uses are written.
package Av

interface b_2 : javax.inject.Provider<Any>

class c_2(@JvmField val a: Any?)
