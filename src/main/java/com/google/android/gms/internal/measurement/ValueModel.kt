// The value model of the measurement rules as the program uses it (app/ui11/ZoneComposables.kt,
// app/core3/RouterView.kt, app/dispatch10/DispatchHolder.kt): a value is undefined, null, a string,
// a number, a boolean, a command (a name with its arguments), an object or a list; a1_2 is a value
// as it is stored (its type code and the fields of each type).
package com.google.android.gms.internal.measurement

/** A value of the rules. [U] is the undefined value, [V] the null value and [e0] the empty string. */
interface o_2 {
    companion object {
        @JvmField
        val U: o_2 = UndefinedValue

        @JvmField
        val V: o_2 = NullValue

        @JvmField
        val e0: o_2 = r_2("")
    }
}

/** The undefined value. */
object UndefinedValue : o_2 {
    override fun toString(): String = "undefined"
}

/** The null value. */
object NullValue : o_2 {
    override fun toString(): String = "null"
}

/** A string value. */
data class r_2(@JvmField val a: String) : o_2

/** A number value (null where it is not a number). */
data class h_2(@JvmField val a: Double?) : o_2

/** A boolean value (null where it is not set). */
data class f_2(@JvmField val a: Boolean?) : o_2

/** A command: its name and its arguments. */
data class p_2(@JvmField val a: String, @JvmField val b: List<o_2>) : o_2

/** An object value: its properties by name. */
class l_2 : o_2 {
    @JvmField
    val a: MutableMap<String, o_2> = LinkedHashMap()

    /** Sets the property [name] to [value]. */
    fun o(name: String, value: o_2) {
        a[name] = value
    }

    override fun toString(): String = a.toString()
}

/** A list value. */
class e_2 : o_2 {
    @JvmField
    val a: MutableList<o_2> = ArrayList()

    /** The number of elements. */
    fun y(): Int = a.size

    /** Puts [value] at [index] (an index past the end pads the list with undefined values). */
    fun E(index: Int, value: o_2) {
        while (a.size < index) a.add(o_2.U)
        if (index == a.size) a.add(value) else a[index] = value
    }

    override fun toString(): String = a.toString()
}

/**
 * A stored value: its type code ([y]: 2 string, 3 number, 4 boolean, 5 command), and for each
 * type whether it is set and its content: the string ([x], [s]), the number ([w], [q]), the
 * boolean ([v], [u]), the command's name ([r]) and arguments ([t]).
 */
data class a1_2(
    private val type: Int,
    private val string: String? = null,
    private val number: Double? = null,
    private val bool: Boolean? = null,
    private val name: String = "",
    private val children: List<a1_2> = emptyList(),
) {
    fun y(): Int = type
    fun x(): Boolean = string != null
    fun s(): String = string.orEmpty()
    fun w(): Boolean = number != null
    fun q(): Double = number ?: 0.0
    fun v(): Boolean = bool != null
    fun u(): Boolean = bool ?: false
    fun r(): String = name
    fun t(): List<a1_2> = children
}
