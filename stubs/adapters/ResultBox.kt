// Thin adapter, not app code: hands on to the real kotlin.Result (Kotlin stdlib). It stands in stubs/
// because Java code of the app boxes a value into kotlin.Result (what the compiled form does with
// Result.box-impl), which javac cannot call; Java calls ResultBox.success(value) instead.
package adapters

object ResultBox {
    /** kotlin.Result.success(value), returned boxed (a kotlin.Result instance), as Result.box-impl does. */
    @JvmStatic
    fun success(value: Any?): Any = Result.success(value)
}
