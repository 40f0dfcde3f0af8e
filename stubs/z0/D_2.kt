// Adapter, not library code: the code names Compose runtime's change list
// (androidx.compose.runtime.changelist.Operations) by its R8 name z0.D_2 and its private fields by
// letters: c = intArgs, d = intArgsSize, e = objectArgs, f = objectArgsSize, g = pushedIntMask,
// h = pushedObjectMask, u() = peekOperation() (a = ints, b = objects, b(i) = intParamName,
// c(i) = objectParamName). The class is internal to the library, so each member hands on to the
// real object by reflection.
package z0

class D_2(val operations: Any) {
    private fun field(name: String) =
        operations.javaClass.getDeclaredField(name).apply { isAccessible = true }

    val c: IntArray get() = field("intArgs").get(operations) as IntArray
    val d: Int get() = field("intArgsSize").getInt(operations)
    val e: Array<Any?>
        @Suppress("UNCHECKED_CAST") get() = field("objectArgs").get(operations) as Array<Any?>
    val f: Int get() = field("objectArgsSize").getInt(operations)
    var g: Int
        get() = field("pushedIntMask").getInt(operations)
        set(value) = field("pushedIntMask").setInt(operations, value)
    var h: Int
        get() = field("pushedObjectMask").getInt(operations)
        set(value) = field("pushedObjectMask").setInt(operations, value)

    fun u(): Op = Op(
        operations.javaClass.getDeclaredMethod("peekOperation").apply { isAccessible = true }
            .invoke(operations)!!
    )

    /** The operation on top of the list (androidx.compose.runtime.changelist.Operation). */
    class Op(val operation: Any) {
        val a: Int get() = operation.javaClass.getMethod("getInts").invoke(operation) as Int
        val b: Int get() = operation.javaClass.getMethod("getObjects").invoke(operation) as Int

        fun b(parameter: Int): String = paramName("intParamName", parameter)

        fun c(parameter: Int): String = paramName("objectParamName", parameter)

        private fun paramName(prefix: String, parameter: Int): String =
            operation.javaClass.methods.first { it.name.startsWith(prefix) }
                .invoke(operation, parameter) as String
    }
}
