// Adapter, not library code: the R8-merged name of Gson's object constructor contract
// (com.google.gson.internal.ObjectConstructor, construct() -> K()).
package Sy

interface o_2 {
    fun K(): Any
}
